/*
 * Declares a queue of operations. Callers can wait for it to initialize, check whether an instance
 * of a given type is queued, add an operation with or without waiting for a Boolean outcome, and
 * force pending operations to run.
 */
package app.operations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

public interface OperationQueue {

    public Object awaitInitialized(Continuation<? super Unit> continuation);

    public <T extends Operation> boolean containsInstanceOf(KClass kClass);

    public void enqueue(Operation operation, boolean z);

    public Object enqueueAndWait(Operation operation, boolean z, Continuation<? super Boolean> continuation);

    public void forceExecuteOperations();

}
