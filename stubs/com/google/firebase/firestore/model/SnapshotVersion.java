// Stand-in for Cloud Firestore's SnapshotVersion (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.model;

/** A point in the backend's time, in seconds and nanoseconds; NONE is before everything. */
public final class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion(0, 0);

    public final long seconds;
    public final int nanoseconds;

    public SnapshotVersion(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    /** Negative, zero or positive as this version is before, equal to or after the other. */
    public int compareVersion(SnapshotVersion other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotVersion && compareVersion((SnapshotVersion) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + seconds + ", nanos=" + nanoseconds + ")";
    }
}
