// Stand-in for Cloud Firestore's EncodedPath (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.ResourcePath;

/** Writes a path as a string that sorts like the path: each segment escaped and ended by \u0001\u0001. */
public final class EncodedPath {
    private EncodedPath() {
    }

    public static String encode(ResourcePath path) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < path.length(); i++) {
            if (builder.length() > 0) {
                builder.append('\u0001').append('\u0001');
            }
            String segment = path.getSegment(i);
            for (int j = 0; j < segment.length(); j++) {
                char c = segment.charAt(j);
                if (c == '\u0000') {
                    builder.append('\u0001').append('\u0010');
                } else if (c == '\u0001') {
                    builder.append('\u0001').append('\u0011');
                } else {
                    builder.append(c);
                }
            }
        }
        return builder.append('\u0001').append('\u0001').toString();
    }
}
