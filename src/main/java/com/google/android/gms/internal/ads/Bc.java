package com.google.android.gms.internal.ads;

/**
 * Binding shared by several item and screen layouts: the layout root in y and three of its views
 * in H, I and J, in the order the caller passes them. kind tells which layout filled it (13 the
 * in-progress screen, 14 the caption row, 15 the thumbnail row).
 */
public final class Bc {
    public final Object y;
    public final Object H;
    public final Object I;
    public final Object J;
    public final int kind;

    public Bc(Object root, Object first, Object second, Object third, int kind) {
        this.y = root;
        this.H = first;
        this.I = second;
        this.J = third;
        this.kind = kind;
    }
}
