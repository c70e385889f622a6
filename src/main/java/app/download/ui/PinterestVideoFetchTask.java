/*
 * A coroutine body that adds one Pinterest download entry to a VideoDownloadFragment's results. It
 * probes the URL's length over the network and records it with the title, quality 720 and the
 * current search box text. It then restarts the page load only when the fragment's cookieHeader
 * equals that text. Results are not cleared first, so entries build up across calls.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PinterestVideoFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final VideoDownloadFragment fragment;
    public final String title;

    /**
     * The arguments run continuation, url, title, fragment, and create keeps that order; swapping
     * the two strings would swap URL and title with no error.
     */
    public PinterestVideoFetchTask(Continuation continuation, String str, String str2, VideoDownloadFragment videoDownloadFragment) {
        super(2, continuation);
        this.url = str;
        this.fragment = videoDownloadFragment;
        this.title = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        String str = this.title;
        return new PinterestVideoFetchTask(continuation, this.url, str, videoDownloadFragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PinterestVideoFetchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            String str = this.url;
            // Blocking network call; a malformed url throws, is rethrown unchanged below, and
            // leaves results untouched.
            int probeContentLength = AppUtils.probeContentLength(new URL(str));
            VideoDownloadFragment videoDownloadFragment = this.fragment;
            MainScreenBinding mainScreenBinding = videoDownloadFragment.binding;
            // The same URL fills both address slots. With no binding, String.valueOf turns the
            // page text into the string "null", not an empty string.
            videoDownloadFragment.results.add(new GeneralVideoInfo(new Integer(probeContentLength), this.title, str, str, "720", false, null, null, "MP4_TYPE_URL", String.valueOf(mainScreenBinding != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding.searchBar).searchInput).getText() : null), "Pinterest", null, 2272));
            MainScreenBinding mainScreenBinding2 = videoDownloadFragment.binding;
            // The search text is read again here. If cookieHeader is "abc" and the box shows
            // "abc", the page load restarts; "abc " does not match.
            if (Intrinsics.areEqual(videoDownloadFragment.cookieHeader, String.valueOf(mainScreenBinding2 != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding2.searchBar).searchInput).getText() : null))) {
                videoDownloadFragment.startPageLoad();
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
