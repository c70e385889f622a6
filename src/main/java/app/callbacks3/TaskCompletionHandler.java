/*
 * Connects a Play services Task to a waiting coroutine or thread, with mode choosing how. Modes 0
 * and 1 resume a CancellableContinuationImpl with the task's result or failure. Any other mode
 * counts down a CountDownLatch so a blocked thread can go on.
 */
package app.callbacks3;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskCompletionHandler implements OnCompleteListener {
    public final int mode;
    public final Object target;

    public TaskCompletionHandler(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(task, "task");
                boolean isSuccessful = task.isSuccessful();
                CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) this.target;
                if (isSuccessful) {
                    // The task result is passed straight to resumeWith and becomes the
                    // continuation's success value.
                    cancellableContinuation.resumeWith(task.getResult());
                    return;
                }
                Exception exception = task.getException();
                // A failed task with no exception still resumes as a failure, using a generic
                // "Task failed" exception.
                if (exception == null) {
                    exception = new Exception("Task failed");
                }
                cancellableContinuation.resumeWith(ResultKt.createFailure(exception));
                return;
            case 1:
                // Mode 1 checks the exception first, so a failed task resumes with that failure. A
                // cancelled task with no exception cancels the continuation instead of resuming
                // it.
                Exception exception2 = task.getException();
                CancellableContinuationImpl cancellableContinuation2 = (CancellableContinuationImpl) this.target;
                if (exception2 == null) {
                    if (task.isCanceled()) {
                        // A null cause cancels without attaching any specific exception.
                        cancellableContinuation2.cancel(null);
                        return;
                    } else {
                        cancellableContinuation2.resumeWith(task.getResult());
                        return;
                    }
                } else {
                    cancellableContinuation2.resumeWith(ResultKt.createFailure(exception2));
                    return;
                }
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }
}
