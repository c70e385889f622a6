// Stand-in for firebase-messaging's ProtoEncoderDoNotUse (R8-renamed) (not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

/** Holds the shared encoder for messaging's logged events. */
public final class q_2 {
    public static final U3.e_2 a_3 = new U3.e_2();

    private q_2() {
    }
}
