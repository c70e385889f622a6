/*
 * Turns one Pinterest image URL and its title into a single result entry in
 * VideoDownloadFragment's results list. The body clears the list, gets a size from
 * AppUtils.probeContentLength, reads the current search text and adds a GeneralVideoInfo tagged as
 * an image. It then calls startPageLoad only when the fragment's cookieHeader equals that search
 * text. The body runs straight through without suspending, and any failure, checked exceptions
 * included, is rethrown unchanged to the caller.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatEditText;

import norrerio.EngineSearchBinding;
import app.layout.MainScreenBinding;
import kotlin.ResultKt;
import app.ui.AppUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PinterestImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final String url;
    public final VideoDownloadFragment fragment;

    public PinterestImageCoroutine(Continuation continuation, String str, String str2, VideoDownloadFragment videoDownloadFragment) {
        super(2, continuation);
        this.fragment = videoDownloadFragment;
        this.url = str;
        this.title = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the three captured values into a new instance bound to the given
        // continuation; the first argument is not used.
        return new PinterestImageCoroutine(continuation, this.url, this.title, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and returns Unit, whatever invokeSuspend produced.
        PinterestImageCoroutine pinterestImageCoroutine = (PinterestImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pinterestImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            ArrayList results = this.fragment.results;
            // Because the list is cleared first, a failure in the probe below leaves it empty
            // rather than holding entries from an earlier lookup.
            results.clear();
            VideoDownloadFragment videoDownloadFragment = this.fragment;
            String url = this.url;
            // A MalformedURLException from the URL constructor, or any error from the probe, is
            // passed on through the catch block below.
            int contentLength = AppUtils.probeContentLength(new URL(url));
            ArrayList resultList = videoDownloadFragment.results;
            Integer size = new Integer(contentLength);
            String title = this.title;
            MainScreenBinding binding = videoDownloadFragment.binding;
            // A missing binding or null text becomes the string "null", both here and in the
            // comparison below.
            String searchText = String.valueOf(binding != null ? ((AppCompatEditText) ((EngineSearchBinding) binding.searchBar).searchInput).getText() : null);
            // The same url fills two argument positions and "Image" fills two others; the entry
            // also carries the search text and "Pinterest".
            resultList.add(new GeneralVideoInfo(size, title, url, url, "Image", false, null, null, "Image", searchText, "Pinterest", null, 2272));
            String cookieHeader = videoDownloadFragment.cookieHeader;
            MainScreenBinding binding2 = videoDownloadFragment.binding;
            // areEqual accepts null, and the right-hand side is never null because String.valueOf
            // returns a string; so a null cookieHeader never matches and startPageLoad is skipped.
            if(Intrinsics.areEqual(cookieHeader, String.valueOf(binding2 != null ? ((AppCompatEditText) ((EngineSearchBinding) binding2.searchBar).searchInput).getText() : null))) {
                videoDownloadFragment.startPageLoad();
            }
            return Unit.INSTANCE;
        }
        catch(Throwable throwable) {
            // sneakyThrow never returns; the throw statement only lets the method end here without
            // a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
