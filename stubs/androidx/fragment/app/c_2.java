// Stand-in for a non-public internal of fragment (SpecialEffectsController's effect info, R8-renamed) that merged library code here refers to: only the members it calls.
package androidx.fragment.app;

/** An effect that reports its end once (e): the completion callback runs the first time only. */
public final class c_2 {
    private Runnable onComplete;

    public c_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    /** Marks the effect complete (completeSpecialEffect). */
    public void e() {
        Runnable r = onComplete;
        onComplete = null;
        if (r != null) {
            r.run();
        }
    }
}
