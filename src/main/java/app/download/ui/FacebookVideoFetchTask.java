/*
 * A coroutine body that turns an already parsed Facebook page into a single SD download entry on
 * MainFragment. It clears videoInfoList, takes a thumbnail from the first img tag, a page link
 * from the data-video-id attribute and the video address from the given element. It then probes
 * the video's length over the network and adds one GeneralVideoInfo. Last, it posts a
 * MainFragmentTask with code 12 onto the fragment's view.
 */
package app.download.ui;

import android.view.View;
import android.webkit.URLUtil;

import app.ui.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.net.URL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FacebookVideoFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final Document document;
    public final Element videoElement;

    public FacebookVideoFetchTask(MainFragment mainFragment, Document document, Element element, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.document = document;
        this.videoElement = element;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FacebookVideoFetchTask(this.fragment, this.document, this.videoElement, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it at once; the body never suspends,
        // so Unit comes back directly.
        return ((FacebookVideoFetchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // The title has the form "Facebook-<current millis>" and gets an _SD suffix when the
            // entry is built.
            String title = "Facebook-" + System.currentTimeMillis();
            MainFragment mainFragment = this.fragment;
            // The list is cleared before any parsing or network work, so if a later step throws,
            // the list is left empty.
            mainFragment.videoInfoList.clear();
            Document document = this.document;
            Element selectFirst = document.selectFirst("img");
            String attr = selectFirst != null ? selectFirst.attr("src") : null;
            // Jsoup's Elements.attr gives the first match's value, or an empty string when no div
            // has it, which leaves only the bare site address.
            String str = "https://m.facebook.com/" + document.select("div[data-video-id]").attr("data-video-id");
            Element element = this.videoElement;
            String attr2 = element != null ? element.attr("data-video-url") : null;
            // A null or invalid thumbnail address becomes an empty string, so the entry never
            // carries null there.
            if (!URLUtil.isValidUrl(attr)) {
                attr = "";
            }
            // Blocking network probe on the thread running this coroutine. A null or empty
            // data-video-url makes new URL throw, which propagates through sneakyThrow.
            int probeContentLength = AppUtils.probeContentLength(new URL(attr2));
            mainFragment.videoInfoList.add(new GeneralVideoInfo(new Integer(probeContentLength), Intrinsics.stringPlus(title, "_SD"), attr, attr2, "SD", false, null, null, "MP4_TYPE_URL", str, "facebook", null, 2272));
            View view = mainFragment.getView();
            // getView is null when the fragment has no view; then nothing is posted, but the new
            // entry stays in the list.
            if (view != null) {
                view.post(new MainFragmentTask(mainFragment, 12));
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown as is without wrapping, so callers see the
            // original exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
