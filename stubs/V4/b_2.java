// Stand-in for a non-public internal of emoji2 (DefaultEmojiCompatConfig's factory, R8-renamed) that merged library code here refers to: only the members it calls.
package V4;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** The default font-provider config of a device (c) with its metadata loader (b). */
public final class b_2 {
    public final FontRequestEmojiCompatConfig c;
    public final Object b;

    private b_2(FontRequestEmojiCompatConfig config) {
        this.c = config;
        this.b = new e0.n_2();
    }

    /** The default config, or null when the device has no emoji font provider (create). */
    public static b_2 h(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new b_2(config);
    }
}
