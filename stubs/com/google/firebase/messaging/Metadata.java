// Stand-in for Firebase Cloud Messaging's Metadata (not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Facts about this app that tokens are tied to. */
public class Metadata {
    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    /** The app's version code as text, or null when the package cannot be read. */
    public String getAppVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
