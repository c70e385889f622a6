// Stand-in for Cloud Firestore's ResourcePath (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A slash-separated path of a collection or document, e.g. "users/alice/posts". */
public final class Member implements Comparable<Member> {
    public final List<String> segments;

    public Member(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public Member append(String segment) {
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new Member(longer);
    }

    public boolean isPrefixOf(Member other) {
        return other.segments.size() >= segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public int compareTo(Member other) {
        return canonicalString().compareTo(other.canonicalString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Member && ((Member) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
