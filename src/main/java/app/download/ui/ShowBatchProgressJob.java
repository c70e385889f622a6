/*
 * Coroutine body that, for a video item belonging to a batch, starts observing that batch's
 * LiveData from the view model. The observer is a FunctionObserver wrapping a BatchDownloadPoster
 * built from the bucket, the item's view, its position and the item list, and it is bound to the
 * fragment's view lifecycle. Items without a batch id are left alone.
 */
package app.download.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import app.download.tasks.FunctionObserver;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;

public final class ShowBatchProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDetailsBucket bucket;
    public final VideoSelectionFragment fragment;
    public final View view;
    /**
     * Index of this item within items, passed on to BatchDownloadPoster.
     */
    public final int position;
    public final ArrayList items;

    public ShowBatchProgressJob(VideoDetailsBucket videoDetailsBucket, VideoSelectionFragment videoSelectionFragment, View view, int position, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.bucket = videoDetailsBucket;
        this.fragment = videoSelectionFragment;
        this.view = view;
        this.position = position;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.items;
        return new ShowBatchProgressJob(this.bucket, this.fragment, this.view, this.position, arrayList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ShowBatchProgressJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        if (videoDetailsBucket.getBatchId() != null) {
            // getBatchId is read again here; had it become null in between, batch 0 would be
            // requested.
            LiveData batchData = this.fragment.getViewModel().getBatch(videoDetailsBucket.getBatchId() != null ? videoDetailsBucket.getBatchId().intValue() : 0);
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view,
            // and binding to it ends the observation when the view is destroyed.
            LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
            ArrayList arrayList = this.items;
            VideoSelectionFragment videoSelectionFragment = this.fragment;
            // Each run adds a new observer; LiveData delivers the current value at once if one is
            // set, then every change while the view lifecycle is at least STARTED.
            batchData.observe(owner, new FunctionObserver(3, new BatchDownloadPoster(videoDetailsBucket, this.view, this.position, arrayList, videoSelectionFragment)));
        }
        return Unit.INSTANCE;
    }
}
