// Stand-in for an R8-merged Firebase internal (not served by any registry): only the members this app calls.
// The merged code uses it in two roles: Cloud Firestore's client provider (t, H) and firebase-encoders'
// ProtobufEncoder (s), as in com.google.firebase.messaging's event logging.
package U3;

import java.io.IOException;
import java.io.OutputStream;

public final class e_2 {
    /** The Firestore client, built on first use. */
    public Object H;

    /** Makes sure the client exists (ensureClientConfigured). */
    public synchronized void t() {
        if (H == null) {
            H = new I5.m_2();
        }
    }

    /** Writes value as protocol buffer bytes to out. */
    public void s(Object value, OutputStream out) throws IOException {
        if (!(value instanceof Z5.e_2)) {
            throw new IOException("No encoder for " + (value == null ? null : value.getClass()));
        }
        ((Z5.e_2) value).writeTo(out);
    }
}
