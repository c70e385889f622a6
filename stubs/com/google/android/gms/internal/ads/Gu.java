// Stand-in for com.google.android.gms.internal.ads.Gu (a Google Mobile Ads internal: the GASS clearcut logger; not served by any registry): only the members this app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** A clearcut logger: a is the remote log event builder, b tells whether logging is on. */
public final class Gu {
    /** The remote side of one log event. */
    public interface LogEvent {
        void d0(byte[] data) throws RemoteException;

        void F0(int eventCode) throws RemoteException;

        void c(int eventFlags) throws RemoteException;

        void b1() throws RemoteException;

        void zzf() throws RemoteException;
    }

    public final LogEvent a;
    public boolean b;

    public Gu(LogEvent a, boolean enabled) {
        this.a = a;
        this.b = enabled;
    }
}
