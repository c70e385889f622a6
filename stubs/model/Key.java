// Stand-in for Cloud Firestore's DocumentKey (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package model;

/** The path of one document. */
public final class Key implements Comparable<Key> {
    public final Member path;

    public Key(Member path) {
        this.path = path;
    }

    @Override
    public int compareTo(Key other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && ((Key) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
