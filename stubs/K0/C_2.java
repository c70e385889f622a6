// Stand-in for a non-public internal of the ads SDK's bundled player (MediaSource.MediaPeriodId, R8-renamed) that merged library code here refers to: only the members it calls.
package K0;

/** Identifies one media period by its period uid. */
public final class C_2 {
    public final Object a;

    public C_2(Object periodUid) {
        this.a = periodUid;
    }
}
