// Stand-in for Cloud Firestore's ResourcePath (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A slash-separated path of segments, such as rooms/abc/messages/1. */
public final class ResourcePath {
    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    public static ResourcePath fromString(String path) {
        return new ResourcePath(Arrays.asList(path.split("/")));
    }

    public int length() {
        return segments.size();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
