// Stand-in for a non-public internal of emoji2 (EmojiCompatInitializer.BackgroundDefaultLoader, R8-renamed) that merged library code here refers to: only the members it calls.
package G0;

import android.content.Context;

/** Loads the default emoji font in the background for the application context x. */
public final class j {
    public final Context x;

    public j(Context context) {
        this.x = context.getApplicationContext();
    }
}
