// Stand-in for a non-public internal of fragment (SpecialEffectsController.Operation, R8-renamed) that merged library code here refers to: only the members it calls.
package androidx.fragment.app;

import android.view.View;

/** A pending change of a fragment's view: c holds the view (k0), a_3 the state it ends in (see V5.d_2). */
public final class d0_2 {
    /** The fragment whose view changes (its view is k0). */
    public static final class Target {
        public View k0;
    }

    public final Target c;
    public final int a_3;

    public d0_2(Target c, int finalState) {
        this.c = c;
        this.a_3 = finalState;
    }
}
