/*
 * Turns a list of image URLs into result entries on a VideoDownloadFragment. For each URL it
 * probes the content length through AppUtils, builds a title from the source and the current time,
 * and appends a GeneralVideoInfo to the fragment's shared results list. It acts only when that
 * list's size equals expectedCount. Several results refresh the fragment's list, while a single
 * result is posted to the view model and opens the options sheet. A "Threads" source also posts a
 * follow-up action and starts a page load.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.download.VideoOptionsSheet;
import app.download.tasks.DownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.text.StringJoiner;
import app.ui.AppUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList urls;
    public final String source;
    public final VideoDownloadFragment fragment;
    public final String sessionId;
    /**
     * Compared against the fragment's whole results list, which can hold entries added before this
     * task ran, not only this task's URLs.
     */
    public final int expectedCount;

    public ImageSaveTask(int expectedCount, Continuation continuation, String source, String sessionId, ArrayList urls, VideoDownloadFragment videoDownloadFragment) {
        super(2, continuation);
        this.urls = urls;
        this.source = source;
        this.fragment = videoDownloadFragment;
        this.sessionId = sessionId;
        this.expectedCount = expectedCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList urls = this.urls;
        String source = this.source;
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        String sessionId = this.sessionId;
        return new ImageSaveTask(this.expectedCount, continuation, source, sessionId, urls, videoDownloadFragment);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ImageSaveTask task = (ImageSaveTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Iterator iterator = this.urls.iterator();
            while (iterator.hasNext()) {
                String url = (String) iterator.next();
                // new URL throws a checked MalformedURLException for a bad string. The catch below
                // rethrows it unchanged, leaving any earlier entries already added.
                int probeContentLength = AppUtils.probeContentLength(new URL(url));
                StringBuilder builder = StringJoiner.builderOf(this.source, " Image- ");
                builder.append(System.currentTimeMillis());
                this.fragment.results.add(new GeneralVideoInfo(new Integer(probeContentLength), builder.toString(), url, url, "Image", false, null, null, "Image", this.sessionId, this.source, null, 2272));
            }

            // With expectedCount 3, results at 2 do nothing and results at 3 trigger a refresh. A
            // size above expectedCount also skips the UI step.
            if (!this.fragment.results.isEmpty() && this.fragment.results.size() == this.expectedCount) {
                if (this.fragment.results.size() > 1) {
                    VideoDownloadFragment.refreshResults(this.fragment);
                } else {
                    DownloadViewModel viewModel = this.fragment.getViewModel();
                    ArrayList list = this.fragment.results;
                    Intrinsics.checkNotNullParameter(list, "list");
                    viewModel.postResults(list, viewModel.downloadResults);
                    androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.fragment.getActivity();
                    // Showing a dialog fragment after the fragment manager has saved its state
                    // throws. The sheet is therefore shown only while the activity is live and its
                    // state is not saved.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && !activity.getSupportFragmentManager().isStateSaved()) {
                        new VideoOptionsSheet().show(activity.getSupportFragmentManager(), "DialogBottomSheetFragment");
                    }
                    // Posted to the main looper, so the action runs on the UI thread after the
                    // current message, whatever thread this body runs on.
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(this.fragment, 9));
                }
                // Checked on both the multi-result and single-result paths, as long as the count
                // matched.
                if (this.source.equals("Threads")) {
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(this.fragment, 10));
                    this.fragment.startPageLoad();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // as is rather than being wrapped. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
