/*
 * Probes the size of a video URL, replaces the fragment's result list with one GeneralVideoInfo
 * built from it, and queues a refresh on the fragment's view. invoke makes a fresh copy through
 * create and runs invokeSuspend at once. invokeSuspend has no suspension point, so the probe, the
 * list update and the post all happen in one pass on the calling thread. The Ref holders are
 * shared cells, so their element values are read when the job runs, not when it is built.
 */
package app.download.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import norrerio.EngineSearchBinding;
import app.layout.MainScreenBinding;
import app.ui.AppUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.net.URL;
import java.util.ArrayList;

public final class AddVideoInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared cell holding the URL string. It is read twice, once for the probe and once for the
     * stored entry.
     */
    public final Ref.ObjectRef urlHolder;
    public final VideoDownloadFragment fragment;
    public final Ref.ObjectRef titleHolder;
    public final String tag;
    public final Ref.ObjectRef mimeHolder;
    public final Ref.ObjectRef fileNameHolder;
    public final String quality;

    public AddVideoInfoJob(Ref.ObjectRef urlHolder, VideoDownloadFragment videoDownloadFragment, Ref.ObjectRef titleHolder, String tag, Ref.ObjectRef mimeHolder, Ref.ObjectRef fileNameHolder, String quality, Continuation continuation) {
        super(2, continuation);
        this.urlHolder = urlHolder;
        this.fragment = videoDownloadFragment;
        this.titleHolder = titleHolder;
        this.tag = tag;
        this.mimeHolder = mimeHolder;
        this.fileNameHolder = fileNameHolder;
        this.quality = quality;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddVideoInfoJob(this.urlHolder, this.fragment, this.titleHolder, this.tag, this.mimeHolder, this.fileNameHolder, this.quality, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies every captured field into a new instance bound to the given continuation.
        // The cast throws if the first argument is not a CoroutineScope.
        AddVideoInfoJob job = (AddVideoInfoJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows only when the incoming result is a failure. invoke always passes Unit, so
            // this does nothing on that path.
            kotlin.ResultKt.throwOnFailure(obj);
            // A malformed URL string throws MalformedURLException here, before the results list is
            // touched, so the old results stay in place.
            Integer contentLength = new Integer(AppUtils.probeContentLength(new URL((String) this.urlHolder.element)));
            VideoDownloadFragment videoDownloadFragment = this.fragment;
            ArrayList results = videoDownloadFragment.results;
            // Clearing before adding leaves exactly one entry: the newly probed video.
            results.clear();
            MainScreenBinding binding = videoDownloadFragment.binding;
            // With no binding the ternary yields null, and String.valueOf turns it into the text
            // "null", not an empty string.
            String searchText = String.valueOf(binding != null ? ((AppCompatEditText) ((EngineSearchBinding) binding.searchLayout).searchInput).getText() : null);
            results.add(new GeneralVideoInfo(contentLength, (String) this.titleHolder.element, this.tag, (String) this.urlHolder.element, (String) this.mimeHolder.element, false, null, null, (String) this.fileNameHolder.element, searchText, this.quality, null, 2272));
            View rootView = videoDownloadFragment.getView();
            // A detached fragment has no view; the list is still updated but no refresh is queued.
            if (rootView != null) {
                rootView.post(new ActionRunnable(videoDownloadFragment, 8));
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions pass through unchanged and unwrapped, because invokeSuspend
            // cannot declare them.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
