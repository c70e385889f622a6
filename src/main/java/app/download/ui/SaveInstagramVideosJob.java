/*
 * Coroutine body that adds a video URL to the main fragment's pendingLinks and finishes the batch
 * once the expected count is reached. It takes the first URL of the list, probes its content
 * length, and appends a GeneralVideoInfo carrying the shared name, quality, type and page URL.
 * When pendingLinks then holds exactly expectedCount entries and the fragment's timer is running,
 * the timer is cancelled, MainListLoader is launched on the IO dispatcher in the fragment's
 * lifecycle scope, and task 10 is posted to the fragment's view. pendingLinks is also filled by
 * other jobs, so the count check sees their entries too.
 */
package app.download.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import app.ui.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class SaveInstagramVideosJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList videoUrls;
    public final MainFragment fragment;
    public final String videoName;
    public final String quality;
    public final String videoType;
    public final String pageUrl;
    /**
     * Number of pendingLinks entries at which the batch counts as complete.
     */
    public final int expectedCount;

    public SaveInstagramVideosJob(ArrayList arrayList, MainFragment mainFragment, String str, String str2, String str3, String str4, int count, Continuation continuation) {
        super(2, continuation);
        this.videoUrls = arrayList;
        this.fragment = mainFragment;
        this.videoName = str;
        this.quality = str2;
        this.videoType = str3;
        this.pageUrl = str4;
        this.expectedCount = count;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.videoUrls;
        MainFragment mainFragment = this.fragment;
        String str = this.quality;
        String str2 = this.videoType;
        String str3 = this.pageUrl;
        return new SaveInstagramVideosJob(arrayList, mainFragment, this.videoName, str, str2, str3, this.expectedCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SaveInstagramVideosJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Iterator it = this.videoUrls.iterator();
            // Only the first URL of the list is read per run; an empty list adds nothing and
            // returns.
            if (it.hasNext()) {
                String str = (String) it.next();
                Integer num = new Integer(AppUtils.probeContentLength(new URL(str)));
                // The URL fills both link fields, while pageUrl goes in a later field.
                this.fragment.pendingLinks.add(new GeneralVideoInfo(num, this.videoName, str, str, this.quality, false, null, null, this.videoType, this.pageUrl, "Instagram", null, 2272));
                // Example: with expectedCount 2, a run leaving one entry does nothing more, and
                // the run that brings the size to 2 completes the batch; resetting isTimerRunning
                // below means a later matching run finds the flag false and skips completion.
                if (this.fragment.pendingLinks.size() == this.expectedCount && this.fragment.pendingLinks.size() > 0 && this.fragment.isTimerRunning) {
                    this.fragment.refreshTimer.cancel();
                    this.fragment.isTimerRunning = false;
                    // The loader runs on Dispatchers.IO in the fragment's lifecycle scope, so it
                    // is cancelled when the fragment is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MainListLoader(this.fragment, null));
                    View view = this.fragment.getView();
                    // The UI task is posted only while the fragment has a view; the loader is
                    // launched either way.
                    if (view != null) {
                        view.post(new MainFragmentTask(this.fragment, 10));
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // MalformedURLException and other failures propagate with their original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
