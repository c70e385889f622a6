/*
 * Removes a video's record from the fragment's view model, using the bucket's id. invoke creates a
 * new instance for the given completion and runs invokeSuspend to the end at once, returning Unit.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class FileMissingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinLockFragment fragment;
    public final VideoDetailsBucket bucket;

    public FileMissingTask(PinLockFragment pinLockFragment, VideoDetailsBucket videoDetailsBucket, Continuation continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.bucket = videoDetailsBucket;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileMissingTask(this.fragment, this.bucket, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FileMissingTask task = (FileMissingTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the view model is touched. The deletion itself
        // is a single synchronous call.
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().deleteVideo(this.bucket.getId());
        return Unit.INSTANCE;
    }
}
