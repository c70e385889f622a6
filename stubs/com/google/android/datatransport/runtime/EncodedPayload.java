// Stand-in for Google Datatransport's EncodedPayload (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;

/** Event bytes with the encoding they were written in. */
public final class EncodedPayload {
    private final Encoding encoding;
    private final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
