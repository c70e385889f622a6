// Stand-in for Google Datatransport's LogEventDropped (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.firebase.transport;

/** How many events of one log source were dropped, and why. */
public final class LogEventDropped {
    public enum Reason {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        private final int number;

        Reason(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        /** The reason with the number the store's rows hold; an unknown number gives REASON_UNKNOWN. */
        public static Reason forNumber(int number) {
            for (Reason reason : values()) {
                if (reason.number == number) {
                    return reason;
                }
            }
            return REASON_UNKNOWN;
        }
    }

    public final long eventsDroppedCount;
    public final Reason reason;

    public LogEventDropped(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
