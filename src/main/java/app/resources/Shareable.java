/*
 * A contract for an object with a shared flag and a suspending permission request that yields a
 * Boolean.
 */
package app.resources;

import app.coroutine.context.Continuation;

public interface Shareable {

    boolean isShared();

    void setShared(boolean shared);

    Object requestPermission(Continuation<? super Boolean> continuation);

}
