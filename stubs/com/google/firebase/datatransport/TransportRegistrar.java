// Stand-in for Firebase's Datatransport component registrar (com.google.firebase.datatransport.TransportRegistrar) (not served by any registry): only the members this app calls.
package com.google.firebase.datatransport;

/**
 * Builds the transport factory components; a, b and c are the three registered factories, each
 * given the component container it is built from.
 */
public final class TransportRegistrar {
    /** A transport factory built for one container: kind tells which registration made it. */
    public static final class TransportFactory {
        public final Object container;
        public final int kind;

        TransportFactory(Object container, int kind) {
            this.container = container;
            this.kind = kind;
        }
    }

    private TransportRegistrar() {
    }

    public static Object a(Object container) {
        return new TransportFactory(container, 0);
    }

    public static Object b(Object container) {
        return new TransportFactory(container, 1);
    }

    public static Object c(Object container) {
        return new TransportFactory(container, 2);
    }
}
