// Stand-in for a non-public internal of fragment (DefaultSpecialEffectsController's animation listener, R8-renamed) that merged library code here refers to: only the members it calls.
package androidx.fragment.app;

import android.view.ViewGroup;

/** The container (a) whose view transition ends when an animation finishes. */
public final class g_2 {
    public final ViewGroup a;

    public g_2(ViewGroup container) {
        this.a = container;
    }
}
