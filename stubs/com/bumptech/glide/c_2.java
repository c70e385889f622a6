// Stand-in for Cloud Firestore's EncodedPath (not served by any registry), which R8 merged into this class name: only the members this app calls.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Member;

/** Turns resource paths into the strings stored in SQLite and back: segments joined by U+0001. */
public final class c_2 {
    private static final String SEPARATOR = "\u0001";

    private c_2() {
    }

    /** Encodes a path (decodeResourcePath's inverse). */
    public static String m(Member path) {
        return String.join(SEPARATOR, path.segments) + SEPARATOR;
    }

    /** Decodes a stored path. */
    public static Member l(String encoded) {
        List<String> segments = new ArrayList<>();
        for (String segment : Arrays.asList(encoded.split(SEPARATOR))) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new Member(segments);
    }
}
