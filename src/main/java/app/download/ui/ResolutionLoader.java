/*
 * Coroutine body that turns each ResolutionDetail into a GeneralVideoInfo entry in the fragment's
 * results list, then launches NetworkCheckCoroutine. For each detail it probes the quality URL's
 * content length, one request after another, and derives resolution and quality from the detail's
 * label. Every entry is tagged MP4_TYPE_URL and facebook and carries the shared title and
 * thumbnail. invoke creates a fresh instance and runs the body once without suspending, so the
 * probes block whichever thread calls it.
 */
package app.download.ui;

import java.net.URL;
import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import app.dialogs.QualityLabelUtils;
import app.ui.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ResolutionDetail;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ResolutionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment fragment;
    public final ArrayList details;
    public final String title;
    public final String thumbnail;

    public ResolutionLoader(VideoDownloadFragment videoDownloadFragment, ArrayList arrayList, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoDownloadFragment;
        this.details = arrayList;
        this.title = str;
        this.thumbnail = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolutionLoader(this.fragment, this.details, this.title, this.thumbnail, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResolutionLoader resolutionLoader = (ResolutionLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit p0 = Unit.INSTANCE;
        resolutionLoader.invokeSuspend(p0);
        return p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        try {
            ResultKt.throwOnFailure(p0);
            VideoDownloadFragment videoDownloadFragment = this.fragment;
            // Clearing first keeps a rerun from appending to entries left by an earlier load.
            videoDownloadFragment.results.clear();
            ArrayList arrayList = this.details;
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                // Indices follow list order, so results keep the order of details. A malformed URL
                // throws and stops the loop, leaving earlier entries in place.
                int contentLength = AppUtils.probeContentLength(new URL(((ResolutionDetail) arrayList.get(i2)).getVideoQualityURL()));
                Object obj2 = arrayList.get(i2);
                ResolutionDetail resolutions = (ResolutionDetail) obj2;
                videoDownloadFragment.results.add(new GeneralVideoInfo(Integer.valueOf(contentLength), QualityLabelUtils.toResolution(resolutions.getFBQualityLabel()), this.title, resolutions.getVideoQualityURL(), QualityLabelUtils.toQuality(resolutions.getFBQualityLabel()), false, null, null, "MP4_TYPE_URL", this.thumbnail, "facebook", null, 2272));
            }
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(videoDownloadFragment);
            CoroutineDispatcher scheduler = Dispatchers.getDefault();
            // The follow-up starts only after every probe has finished and runs on the IO
            // dispatcher in the fragment's lifecycle scope, so it is cancelled when the fragment
            // is destroyed.
            BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkCheckCoroutine(videoDownloadFragment, null));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, propagates unchanged to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
