/*
 * Pairs a push registration id with its PushStatus. The constructor checks status with
 * Intrinsics.checkNotNullParameter, while id has no check and may be null.
 */
package app.push;

import jvm.Intrinsics;

import status.PushStatus;

public final class PushRegistration {
    private final String id;
    private final PushStatus status;

    public PushRegistration(String id, PushStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.status = status;
    }

    public final String getId() {
        return this.id;
    }

    public final PushStatus getStatus() {
        return this.status;
    }
}
