// Stand-in for a non-public internal of WorkManager (SettableFuture) that merged library code here refers to: only the members it calls.
package futures;

public final class ResultFuture extends BaseFuture {
    public synchronized boolean setValue(Object result) {
        if (value != null) {
            return false;
        }
        value = result;
        return true;
    }

    /** Takes the other future's outcome once it has one. */
    public boolean setFrom(Object other) {
        if (other instanceof BaseFuture) {
            Object otherValue = ((BaseFuture) other).value;
            if (otherValue instanceof CancelledState) {
                return cancel(((CancelledState) otherValue).interrupted);
            }
            return otherValue != null && setValue(otherValue);
        }
        return setValue(other);
    }
}
