/*
 * A coroutine body that replaces a VideoDownloadFragment's results with one Threads image entry.
 * It marks the fragment as loading, clears results and probes the image URL's length over the
 * network. It then adds a GeneralVideoInfo typed Image, with a timestamped title and the search
 * box text. Last, it starts the page load and schedules a refresh unless the fragment is paused.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatEditText;

import app.layout.MainScreenBinding;
import app.ui.AppUtils;
import norrerio.EngineSearchBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.net.URL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadsImageFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment fragment;
    public final String url;

    public ThreadsImageFetchTask(Continuation continuation, String str, VideoDownloadFragment videoDownloadFragment) {
        super(2, continuation);
        this.fragment = videoDownloadFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        return new ThreadsImageFetchTask(continuation, this.url, videoDownloadFragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThreadsImageFetchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            VideoDownloadFragment videoDownloadFragment = this.fragment;
            // Loading is posted before the network probe; if the probe throws, nothing in this
            // body posts it back to false.
            videoDownloadFragment.postLoadingState(true);
            // Clearing before the probe means a failed probe leaves results empty rather than
            // holding the previous entries.
            videoDownloadFragment.results.clear();
            int probeContentLength = AppUtils.probeContentLength(new URL(this.url));
            Integer num = new Integer(probeContentLength);
            MainScreenBinding mainScreenBinding = videoDownloadFragment.binding;
            // The title has the form "Threads Image-<current millis>" and the same URL fills both
            // address slots. A null binding makes the page text the string "null".
            videoDownloadFragment.results.add(new GeneralVideoInfo(num, "Threads Image-" + System.currentTimeMillis(), this.url, this.url, "Image", false, null, null, "Image", String.valueOf(mainScreenBinding != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding.searchBar).searchInput).getText() : null), "Threads", null, 2272));
            videoDownloadFragment.startPageLoad();
            // A paused fragment still gets the page load, but no refresh is scheduled.
            if (!videoDownloadFragment.paused) {
                videoDownloadFragment.scheduleRefresh();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
