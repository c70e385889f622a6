package com.google.android.gms.internal.ads;

/**
 * View holder shared by several screens' bindings: the layout root and three of its views,
 * in the order the caller passes them. kind tells which layout filled it.
 */
public final class Md {
    public final Object y;
    public final Object H;
    public Object I;
    public final Object J;
    public final int kind;

    public Md(Object root, Object first, Object second, Object third, int kind) {
        this.y = root;
        this.H = first;
        this.I = second;
        this.J = third;
        this.kind = kind;
    }
}
