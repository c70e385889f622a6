package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/**
 * Deletes the bucket's database record by id only. No file on disk is touched.
 */
public final class DeleteBucketSuspend extends Da.i implements Ka.p_2 {
    public final PinLockFragment fragment;
    public final VideoDetailsBucket videoDetailsBucket;

    public DeleteBucketSuspend(PinLockFragment pinLockFragment, VideoDetailsBucket videoDetailsBucket, Ba.d_2 continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.videoDetailsBucket = videoDetailsBucket;
    }

    @Override
    public final Ba.d_2 create(Object obj, Ba.d_2 continuation) {
        return new DeleteBucketSuspend(this.fragment, this.videoDetailsBucket, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new instance and returns Unit, so the caller never sees a
        // suspension.
        DeleteBucketSuspend task = (DeleteBucketSuspend) create((Va.A_2) obj, (Ba.d_2) obj2);
        wa.l_2 unit = wa.l_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(obj);
        this.fragment.getViewModel().deleteVideoById(this.videoDetailsBucket.getId());
        return wa.l_2.a;
    }
}
