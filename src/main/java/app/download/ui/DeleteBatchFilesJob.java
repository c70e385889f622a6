/*
 * Coroutine body that removes one completed batch entry. It deletes the bucket's video file from
 * disk when the file exists, then deletes the matching database row by id through the fragment's
 * view model repository. invoke builds a fresh instance with create and runs invokeSuspend once,
 * synchronously, returning Unit without ever suspending.
 */
package app.download.ui;

import java.io.File;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.download.tasks.DownloadViewModel;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DeleteBatchFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public DeleteBatchFilesJob(BatchDetailsBucket batchDetailsBucket, CompletedFragment completedFragment, Continuation continuation) {
        super(2, continuation);
        this.bucket = batchDetailsBucket;
        this.fragment = completedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteBatchFilesJob(this.bucket, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteBatchFilesJob job = (DeleteBatchFilesJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit p0 = Unit.INSTANCE;
        job.invokeSuspend(p0);
        return p0;
    }

    @Override
    public final Object invokeSuspend(Object suspendObj) {
        // Rethrows the failure if the coroutine was resumed with one, before any file or row is
        // touched.
        ResultKt.throwOnFailure(suspendObj);
        BatchDetailsBucket f_bucket = this.bucket;
        File file = new File(f_bucket.getVideoPath());
        // A missing file is not an error and the row is still deleted below. The boolean result of
        // delete is ignored, so a file that cannot be removed still leaves its row gone.
        if (file.exists()) {
            file.delete();
        }
        DownloadViewModel viewModel = this.fragment.getViewModel();
        viewModel.repository.database.deleteById(f_bucket.getId());
        return Unit.INSTANCE;
    }
}
