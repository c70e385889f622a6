// Stand-in for Firebase Sessions' ApplicationInfo (not served by any registry): only the members this app calls.
package com.google.firebase.sessions;

public class ApplicationInfo {
    public final String appId;
    public final AndroidApplicationInfo androidAppInfo;

    public ApplicationInfo(String appId, AndroidApplicationInfo androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }
}
