package com.google.firebase.messaging;

/**
 * Binding shared by several layouts: the layout root in y and three of its views in H, I and J, in
 * the order the caller passes them. kind tells which layout filled it (12 the native ad sheet, 13
 * the tabs sheet, 14 the preset row, 15 the checkable media row).
 */
public final class u_2 {
    public final Object y;
    public final Object H;
    public final Object I;
    public final Object J;
    public final int kind;

    public u_2(Object root, Object first, Object second, Object third, int kind) {
        this.y = root;
        this.H = first;
        this.I = second;
        this.J = third;
        this.kind = kind;
    }
}
