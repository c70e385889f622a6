// Stand-in for Cloud Firestore's bloom filter (com.google.firebase.firestore.remote.BloomFilter) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

/** The filter itself lives in app/rpc/MultiHolder (kind 0); this keeps its creation error. */
public final class BloomFilter {
    private BloomFilter() {
    }

    /** Bad bitmap, padding or hash count given to a bloom filter. */
    public static final class BloomFilterCreateException extends Exception {
        public BloomFilterCreateException(String message) {
            super(message);
        }
    }
}
