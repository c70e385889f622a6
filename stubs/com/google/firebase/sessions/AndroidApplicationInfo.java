// Stand-in for Firebase Sessions' AndroidApplicationInfo (not served by any registry): only the members this app calls.
package com.google.firebase.sessions;

public class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String versionCode;

    public AndroidApplicationInfo(String packageName, String versionName, String versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
