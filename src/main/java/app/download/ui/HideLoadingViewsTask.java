/*
 * A coroutine body that hides the video download fragment's status image, loading view and
 * progress bar. It then builds a MultiHolder around the loading view, with the activity as
 * payload, size 1 and count 300, and passes it to a second MultiHolder constructor.
 */
package app.download.ui;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.layout.MainScreenBinding;
import app.rpc.MultiHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideLoadingViewsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment fragment;

    public HideLoadingViewsTask(VideoDownloadFragment videoDownloadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoDownloadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideLoadingViewsTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideLoadingViewsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        MainScreenBinding mainScreenBinding = videoDownloadFragment.binding;
        // The binding is read again before each view, so each step is skipped on its own when it
        // is null. The value 8 is View.GONE, which also frees the view's layout space.
        if (mainScreenBinding != null) {
            ((AppCompatImageView) mainScreenBinding.statusImage).setVisibility(8);
        }
        MainScreenBinding mainScreenBinding2 = videoDownloadFragment.binding;
        if (mainScreenBinding2 != null) {
            mainScreenBinding2.loadingView.setVisibility(8);
        }
        MainScreenBinding mainScreenBinding3 = videoDownloadFragment.binding;
        if (mainScreenBinding3 != null) {
            ((ProgressBar) mainScreenBinding3.progressBar).setVisibility(8);
        }
        MainScreenBinding mainScreenBinding4 = videoDownloadFragment.binding;
        // With no binding, the MultiHolder is still built, just around a null view.
        MultiHolder multiHolder = new MultiHolder(mainScreenBinding4 != null ? mainScreenBinding4.loadingView : null);
        multiHolder.payload = videoDownloadFragment.getActivity();
        multiHolder.size = 1;
        multiHolder.count = 300;
        // The new holder is not kept. The fields above are set first so this constructor sees
        // them.
        new MultiHolder(multiHolder, (byte) 0);
        return Unit.INSTANCE;
    }
}
