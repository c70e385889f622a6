/*
 * Coroutine body that turns a list of ResolutionDetail entries into downloadable items on the main
 * fragment. It empties pendingLinks, then for each resolution probes the content length of its
 * quality URL, derives a name and a quality from its label through QualityLabelUtils, and appends
 * one GeneralVideoInfo carrying the page URL in two fields. After the loop it posts task 11 to the
 * fragment's view so the follow-up runs on the UI thread.
 */
package app.download.ui;

import android.view.View;

import kotlin.coroutines.Continuation;
import app.dialogs.QualityLabelUtils;
import app.ui.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ResolutionDetail;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class LoadFacebookResolutionsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final ArrayList resolutions;
    public final String pageUrl;

    public LoadFacebookResolutionsJob(MainFragment mainFragment, ArrayList arrayList, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.resolutions = arrayList;
        this.pageUrl = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.resolutions;
        MainFragment mainFragment = this.fragment;
        return new LoadFacebookResolutionsJob(mainFragment, arrayList, this.pageUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LoadFacebookResolutionsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Clearing before the loop makes the list mirror this resolution set, e.g. three
            // resolutions leave exactly three entries; if a probe throws midway, the entries added
            // so far stay and no task is posted.
            this.fragment.pendingLinks.clear();
            Iterator it = this.resolutions.iterator();
            while (it.hasNext()) {
                ResolutionDetail resolutionDetail = (ResolutionDetail) it.next();
                // Probes run one after another, so total time grows with the number of
                // resolutions.
                int probeContentLength = AppUtils.probeContentLength(new URL(resolutionDetail.getVideoQualityURL()));
                String videoName = QualityLabelUtils.buildVideoName(resolutionDetail.getFBQualityLabel());
                String quality = QualityLabelUtils.qualityFromLabel(resolutionDetail.getFBQualityLabel());
                this.fragment.pendingLinks.add(new GeneralVideoInfo(new Integer(probeContentLength), videoName, this.pageUrl, resolutionDetail.getVideoQualityURL(), quality, false, null, null, "MP4_TYPE_URL", this.pageUrl, "facebook", null, 2272));
            }
            View view = this.fragment.getView();
            // getView is null once the fragment's view is destroyed; the list is then filled but
            // the follow-up task is skipped.
            if (view != null) {
                // View.post queues the task on the view's UI thread message queue rather than
                // running it here.
                view.post(new MainFragmentTask(this.fragment, 11));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
