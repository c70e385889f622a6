/*
 * Builds one Facebook download entry from a parsed page and one chosen element, then asks the
 * fragment to show it. FacebookVideoLaunchTask starts this body on the IO dispatcher, so the
 * network size probe runs off the main thread. It switches the fragment into loading, clears the
 * fragment's shared results list, collects a thumbnail, watch link and direct video link, probes
 * the size and adds a single SD entry. The UI update is posted to the fragment's view instead of
 * being done here.
 */
package app.download.ui;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.ui.AppUtils;
import kotlin.ResultKt;

import java.net.URL;
import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FacebookVideoInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Element element;
    public final Document document;
    public final VideoDownloadFragment owner;

    public FacebookVideoInfoTask(VideoDownloadFragment owner, Document document, Element element, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.document = document;
        this.element = element;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Document doc = this.document;
        Element el = this.element;
        return new FacebookVideoInfoTask(owner, doc, el, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FacebookVideoInfoTask t = (FacebookVideoInfoTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit x = Unit.INSTANCE;
        t.invokeSuspend(x);
        return x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            VideoDownloadFragment fragment = this.owner;
            fragment.setLoadingState(true);
            fragment.startLoadingTimer();
            ArrayList results = fragment.results;
            // results is the fragment's own list, so after this body finishes it holds only the
            // entry built below.
            results.clear();
            Element image = this.document.selectFirst("img");
            String thumbnailUrl = null;
            // With no img element on the page the thumbnail stays null.
            if (image != null) {
                thumbnailUrl = image.attr("src");
            }

            String selector = "div[data-video-id]";
            // Elements.attr reads the first matching div that has the attribute; with no match the
            // id part of the link is empty.
            String fbUrl = "https://m.facebook.com/watch/?v=" + this.document.select(selector).attr("data-video-id");
            String videoUrl = this.element != null ? this.element.attr("data-video-url") : null;
            // A null element leaves videoUrl null, and new URL then throws MalformedURLException,
            // which the catch below rethrows.
            URL url = new URL(videoUrl);
            int contentLength = AppUtils.probeContentLength(url);
            Integer size = (Integer) contentLength;
            String quality = "SD";
            // The title embeds the current millisecond clock, so a clock value of 12345 gives
            // "Facebook-12345_SD".
            String title = "Facebook-" + System.currentTimeMillis() + "_SD";

            GeneralVideoInfo info = new GeneralVideoInfo(
                    size,
                    title,
                    thumbnailUrl,
                    videoUrl,
                    quality,
                    false,
                    null,
                    null,
                    "MP4_TYPE_URL",
                    fbUrl,
                    "facebook",
                    null,
                    2272
            );
            results.add(info);
            View view = fragment.getView();
            // When the fragment has no view the refresh is never posted, but the entry still stays
            // in results.
            if (view != null) {
                ActionRunnable runn = new ActionRunnable(fragment, 7);
                view.post(runn);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from new URL) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
