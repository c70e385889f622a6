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
    // The thumbnail row (kind 15, ShowMediaAdapter) under the names its loaders use: the image
    // (H) and the date and size line (J); null when this binding holds another layout.
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView fileDetails;

    public Bc(Object root, Object first, Object second, Object third, int kind) {
        this.y = root;
        this.H = first;
        this.I = second;
        this.J = third;
        this.kind = kind;
        this.thumbnail = first instanceof android.widget.ImageView ? (android.widget.ImageView) first : null;
        this.fileDetails = third instanceof android.widget.TextView ? (android.widget.TextView) third : null;
    }
}
