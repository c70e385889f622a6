/*
 * Declares one suspending call that registers for push and completes with a PushRegistration.
 */
package app.push;

import app.coroutine.context.Continuation;

public interface PushRegistrar {
    Object registerForPush(Continuation<? super PushRegistration> continuation);
}
