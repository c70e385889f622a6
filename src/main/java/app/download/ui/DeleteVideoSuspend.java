package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

import app.download.tasks.FunctionObserver;

/**
 * Coroutine body that deletes a downloaded file and then its database record.
 */
public final class DeleteVideoSuspend extends Da.i implements Ka.p_2 {
    public final VideoDetailsBucket videoDetailsBucket;
    public final PinLockFragment fragment;
    public final File file;

    public DeleteVideoSuspend(Ba.d_2 continuation, VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment pinLockFragment) {
        super(2, continuation);
        this.videoDetailsBucket = videoDetailsBucket;
        this.fragment = pinLockFragment;
        this.file = file;
    }

    @Override
    public final Ba.d_2 create(Object obj, Ba.d_2 continuation) {
        return new DeleteVideoSuspend(continuation, this.videoDetailsBucket, this.file, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a fresh copy and always returns Unit. The body never
        // suspends.
        DeleteVideoSuspend task = (DeleteVideoSuspend) create((Va.A_2) obj, (Ba.d_2) obj2);
        wa.l_2 unit = wa.l_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(obj);
        VideoDetailsBucket videoDetailsBucket = this.videoDetailsBucket;
        // Batch items with a batch id also start observing every video in that batch. A missing id
        // is already excluded here, so the fallback to 0 is not reached.
        boolean isBatch = La.j.a(videoDetailsBucket.getBatch(), Boolean.TRUE);
        if (isBatch && videoDetailsBucket.getBatchId() != null) {
            Integer batchId = videoDetailsBucket.getBatchId();
            this.fragment.getViewModel().getVideosByBatchId(batchId != null ? batchId.intValue() : 0).d(this.fragment.A(), new FunctionObserver(11, new ActivityAction(this.fragment, 2)));
        }
        // The record is removed only when File.delete returns true. A file that cannot be deleted,
        // or is already gone, keeps its row.
        if (this.file.delete()) {
            this.fragment.getViewModel().deleteVideoById(videoDetailsBucket.getId());
        }
        return wa.l_2.a;
    }
}
