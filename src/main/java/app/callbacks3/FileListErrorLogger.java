/*
 * Runs as a coroutine body that prints the held exception's message to standard output with a
 * fixed prefix, then completes with Unit. create copies the exception into a new instance bound to
 * the given continuation. invoke builds that instance and runs invokeSuspend once, on the calling
 * thread.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class FileListErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;

    public FileListErrorLogger(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileListErrorLogger(this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileListErrorLogger fileListErrorLogger = (FileListErrorLogger) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is discarded, so invoke returns Unit in every case.
        fileListErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value holds a failure, it is rethrown here before anything is printed.
        ResultKt.throwOnFailure(obj);
        // String concatenation prints "null" when the exception has no message.
        System.out.println((Object) ("Failed to list files: " + this.error.getMessage()));
        return Unit.INSTANCE;
    }
}
