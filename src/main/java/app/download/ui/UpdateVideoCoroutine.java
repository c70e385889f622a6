/*
 * Updates an existing download entry in the VideoListFragment's view model with a new URL and path
 * for the given VideoDetailsBucket. It runs to completion without suspending. create copies all
 * four values into a fresh instance, and invoke runs that instance at once.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import kotlin.Unit;

public final class UpdateVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoListFragment viewModel;
    public final VideoDetailsBucket bucket;
    public final String url;
    public final String path;

    public UpdateVideoCoroutine(VideoListFragment videoListFragment, VideoDetailsBucket videoDetailsBucket, String url, String path, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoListFragment;
        this.bucket = videoDetailsBucket;
        this.url = url;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String str = this.url;
        String str2 = this.path;
        return new UpdateVideoCoroutine(this.viewModel, this.bucket, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((UpdateVideoCoroutine) create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The size is recorded as 0 and the last flag as false, whereas SaveDownloadCoroutine
        // passes the file length and true. bucket must not be null, because its id is read
        // directly.
        this.viewModel.getViewModel().updateDownloadEntry(this.bucket.getId(), this.url, this.path, 0L, false);
        return Unit.INSTANCE;
    }
}
