// Stand-in for firebase-messaging's MessagingClientEventExtension
// (com.google.firebase.messaging.reporting.MessagingClientEventExtension, R8-renamed) (not served by any registry):
// only the members this app calls.
package Z5;

import java.io.IOException;
import java.io.OutputStream;

/** A logged messaging event; event holds the already encoded MessagingClientEvent message (field 1). */
public final class e_2 {
    public final byte[] event;

    public e_2(byte[] event) {
        this.event = event;
    }

    /** Field 1, length-delimited: tag, varint length, bytes. */
    public void writeTo(OutputStream out) throws IOException {
        if (event == null) {
            return;
        }
        out.write(0x0A);
        int n = event.length;
        while ((n & ~0x7F) != 0) {
            out.write((n & 0x7F) | 0x80);
            n >>>= 7;
        }
        out.write(n);
        out.write(event);
    }
}
