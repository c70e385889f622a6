// Stand-in for Firebase Storage's Slashes (not served by any registry): only the members this app calls.
package com.google.firebase.storage.internal;

import android.text.TextUtils;

public final class Slashes {
    private Slashes() {
    }

    /** Drops leading, trailing and doubled slashes: "/a//b/" becomes "a/b"; null gives "". */
    public static String normalizeSlashes(String uriSegment) {
        if (TextUtils.isEmpty(uriSegment)) {
            return "";
        }
        if (uriSegment.startsWith("/") || uriSegment.endsWith("/") || uriSegment.contains("//")) {
            StringBuilder result = new StringBuilder();
            for (String segment : uriSegment.split("/", -1)) {
                if (!TextUtils.isEmpty(segment)) {
                    if (result.length() > 0) {
                        result.append("/");
                    }
                    result.append(segment);
                }
            }
            return result.toString();
        }
        return uriSegment;
    }
}
