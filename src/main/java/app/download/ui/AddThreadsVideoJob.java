/*
 * Coroutine body that turns one pasted video URL into a single entry of the fragment's result
 * list. It marks the fragment as loading, empties its results, probes the URL's content length,
 * and adds one GeneralVideoInfo holding that length, a timestamped name, the URL in both link
 * fields and the current search box text. It then asks the fragment to load the page and, unless
 * the fragment is paused, schedules a refresh.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatEditText;

import norrerio.EngineSearchBinding;
import kotlin.coroutines.Continuation;
import app.layout.MainScreenBinding;
import app.ui.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.net.URL;
import java.util.ArrayList;

public final class AddThreadsVideoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment fragment;
    public final String url;

    public AddThreadsVideoJob(Continuation continuation, String str, VideoDownloadFragment videoDownloadFragment) {
        super(2, continuation);
        this.fragment = videoDownloadFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        // Coroutine machinery calls create with a fresh continuation for each launch, so the
        // captured URL and fragment are passed on unchanged.
        return new AddThreadsVideoJob(continuation, this.url, videoDownloadFragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((AddThreadsVideoJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            VideoDownloadFragment videoDownloadFragment = this.fragment;
            videoDownloadFragment.postLoadingState(true);
            ArrayList arrayList = videoDownloadFragment.results;
            // Clearing first means the list holds only this URL's entry when the page load starts.
            arrayList.clear();
            String videoUrl = this.url;
            // A malformed URL makes the URL constructor throw MalformedURLException, which the
            // catch rethrows unchanged.
            int contentLength = AppUtils.probeContentLength(new URL(videoUrl));
            new Integer(contentLength);
            MainScreenBinding binding = videoDownloadFragment.binding;
            // With no binding, String.valueOf turns the null into the text "null", so the entry
            // always gets a non-null search string.
            String searchText = String.valueOf(binding != null ? ((AppCompatEditText) ((EngineSearchBinding) binding.searchBar).searchInput).getText() : null);
            // The name is "Threads-" plus the current epoch millis plus "_720", and the quality is
            // fixed at "720" whatever the stream actually is.
            arrayList.add(new GeneralVideoInfo(new Integer(contentLength), "Threads-" + System.currentTimeMillis() + "_720", videoUrl, videoUrl, "720", false, null, null, "MP4_TYPE_URL", searchText, "Threads", null, 2272));
            videoDownloadFragment.startPageLoad();
            if (!videoDownloadFragment.paused) {
                videoDownloadFragment.scheduleRefresh();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions leave through sneakyThrow without wrapping, so the coroutine sees
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
