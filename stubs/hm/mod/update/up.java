// Stand-in for hm.mod.update.up, an outside hook the splash screen calls: no registry serves it;
// written from its one call site (ActivitySplash). A no-op.
package hm.mod.update;

import android.app.Activity;

/** Outside "update" hook of the splash; does nothing. */
public final class up {
    private up() {
    }

    public static void process(Activity activity) {
    }
}
