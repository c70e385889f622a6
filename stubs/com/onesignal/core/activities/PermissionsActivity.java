// Stand-in for OneSignal's PermissionsActivity (OneSignal; not served by any registry): only the members this app calls.
package com.onesignal.core.activities;

import android.app.Activity;

/** Asks for a runtime permission and finishes with the answer. */
public class PermissionsActivity extends Activity {
    /** The last answer: the permissions asked and what was granted. */
    public String[] lastPermissions;
    public int[] lastGrantResults;

    /** Takes the result of a permission request and closes the activity (onRequestPermissionsResult's posted body). */
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        activity.lastPermissions = permissions;
        activity.lastGrantResults = grantResults;
        activity.finish();
    }
}
