package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;

import java.io.File;

/**
 * Coroutine body that deletes one batch file and its row. create builds a fresh copy for each
 * continuation.
 */
public final class DeleteBatchFileJob extends Da.i implements Ka.p_2 {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public DeleteBatchFileJob(BatchDetailsBucket batchDetailsBucket, CompletedFragment completedFragment, Ba.d_2 continuation) {
        super(2, continuation);
        this.bucket = batchDetailsBucket;
        this.fragment = completedFragment;
    }

    @Override
    public final Ba.d_2 create(Object value, Ba.d_2 continuation) {
        return new DeleteBatchFileJob(this.bucket, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteBatchFileJob) create((Va.A_2) scope, (Ba.d_2) continuation)).invokeSuspend(wa.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ca.a coroutineSingletons = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(result);
        File file = new File(this.bucket.getVideoPath());
        if (file.exists()) {
            file.delete();
        }
        // The row is removed even when the file was already gone or delete failed, so a missing
        // file still clears its entry.
        this.fragment.getViewModel().repository.batchDao.deleteById(this.bucket.getId());
        return wa.l_2.a;
    }
}
