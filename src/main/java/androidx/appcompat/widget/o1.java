package androidx.appcompat.widget;

/**
 * Binding shared by two row layouts: the row root in y and six of its views in H to M, in the order
 * the caller passes them. kind tells which layout filled it (4 the video row, 5 the tab row).
 */
public final class o1 {
    public final Object y;
    public final Object H;
    public final Object I;
    public final Object J;
    public final Object K;
    public final Object L;
    public final Object M;
    public final int kind;

    public o1(Object root, Object first, Object second, Object third, Object fourth, Object fifth,
            Object sixth, int kind) {
        this.y = root;
        this.H = first;
        this.I = second;
        this.J = third;
        this.K = fourth;
        this.L = fifth;
        this.M = sixth;
        this.kind = kind;
    }
}
