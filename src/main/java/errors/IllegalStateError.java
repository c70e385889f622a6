package errors;

/**
 * Error thrown by the app's own checks. kind 24 reports a late-initialized property read before it
 * was set (the message is the property name); any other kind keeps the message as given, e.g. a
 * player release that timed out.
 */
public final class IllegalStateError extends IllegalStateException {
    public final int kind;

    public IllegalStateError(String message, int kind) {
        super(kind == 24 ? "lateinit property " + message + " has not been initialized" : message);
        this.kind = kind;
    }
}
