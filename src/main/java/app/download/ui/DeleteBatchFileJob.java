/*
 * A coroutine body that removes one batch download. It deletes the file at the bucket's video
 * path, then deletes the bucket's row by id through the fragment's view-model repository. create
 * copies the captured bucket and fragment into a fresh instance for each continuation, and invoke
 * builds that instance and runs invokeSuspend with Unit.
 */
package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;

import java.io.File;

public final class DeleteBatchFileJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public DeleteBatchFileJob(BatchDetailsBucket batchDetailsBucket, CompletedFragment completedFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bucket = batchDetailsBucket;
        this.fragment = completedFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DeleteBatchFileJob(this.bucket, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteBatchFileJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any file is touched.
        kotlin.ResultKt.throwOnFailure(result);
        File file = new File(this.bucket.getVideoPath());
        if (file.exists()) {
            file.delete();
        }
        // The row is removed whether or not a file existed, so a record whose file is already gone
        // is still cleared.
        this.fragment.getViewModel().repository.batchDao.deleteById(this.bucket.getId());
        return kotlin.Unit.INSTANCE;
    }
}
