/*
 * Builds one result from the first URL of a list and posts it to the view model's
 * instagramResults. The entry has type "MP4_TYPE_URL" and a title made of "Instagram-" and the
 * current time. The downloadInsta flag is written to the fragment's settings before posting. The
 * list must hold at least one URL, because the first element is taken without a hasNext check.
 */
package app.download.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.ui.AppUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class InstagramUrlSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList urls;
    public final String source;
    public final VideoDownloadFragment fragment;

    public InstagramUrlSaveTask(ArrayList urls, String source, VideoDownloadFragment videoDownloadFragment, Continuation continuation) {
        super(2, continuation);
        this.urls = urls;
        this.source = source;
        this.fragment = videoDownloadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String source = this.source;
        return new InstagramUrlSaveTask(this.urls, source, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InstagramUrlSaveTask task = (InstagramUrlSaveTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Iterator it = this.urls.iterator();
            // An empty list makes next() throw NoSuchElementException, which the catch rethrows to
            // the coroutine.
            String url = (String) it.next();
            int probeContentLength = AppUtils.probeContentLength(new URL(url));
            Integer length = new Integer(probeContentLength);
            Long currentTimeMillis = System.currentTimeMillis();
            // Example: a clock value of 12345 gives "Instagram-12345", with no space after the
            // dash.
            String title = "Instagram-" + currentTimeMillis;
            Intrinsics.checkNotNullExpressionValue(title, "toString(...)");
            ArrayList results = new ArrayList();
            results.clear();
            String source = this.source;
            // Differs from InstagramImageSaveTask's entry only in its title and in "MP4_TYPE_URL"
            // in place of "Image" as the type.
            results.add(new GeneralVideoInfo(length, title, url, url, "720", false, null, null, "MP4_TYPE_URL", source, "instagram", null, 2272));
            this.fragment.getSettings().putBoolean("downloadInsta", true);
            if (!results.isEmpty()) {
                this.fragment.getViewModel().postResults(results, this.fragment.getViewModel().instagramResults);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable, checked or not, leave unchanged without
        // being declared.
        throw (T) thrown;
    }
}
