// Stand-in for iZooto's NotificationActionReceiver (iZooto; not served by any registry): only the members this app calls.
package com.izooto;

/** Receives notification button clicks; q is the payload of the last click. */
public class NotificationActionReceiver {
    public static String q;
}
