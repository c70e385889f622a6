package com.google.android.gms.internal.measurement;

/**
 * Helper holding two values in the order the caller passes them. The WhatsApp screens pass the
 * activity and the item callback (x, y); the bio screen passes the category list and the activity.
 */
public final class M1_2 {
    public Object x;
    public Object y;

    public M1_2(Object first, Object second) {
        this.x = first;
        this.y = second;
    }

    public M1_2(Object first, Object second, boolean unused) {
        this(first, second);
    }
}
