/*
 * Coroutine body that probes the first URL in a list for its content length, wraps it in a
 * GeneralVideoInfo and appends it to the fragment's shared videoInfoList. When that list reaches
 * the expected size, the fragment is notified. For the Threads platform it also clears the loading
 * state and shows the video options. create copies the captured arguments into a fresh instance,
 * and invoke runs that copy at once with Unit as its resume value.
 */
package app.download.ui;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import app.ui.AppUtils;

public final class BuildVideoInfoSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList urls;
    public final VideoDownloadFragment fragment;
    public final String platform;
    public final String source;
    /**
     * Target size for fragment.videoInfoList; the ready notification fires only when the list size
     * equals it exactly.
     */
    public final int expectedCount;

    public BuildVideoInfoSuspend(int i, kotlin.coroutines.Continuation continuation, String str, String str2, ArrayList arrayList, VideoDownloadFragment videoDownloadFragment) {
        super(2, continuation);
        this.urls = arrayList;
        this.fragment = videoDownloadFragment;
        this.platform = str;
        this.source = str2;
        this.expectedCount = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BuildVideoInfoSuspend(this.expectedCount, continuation, this.platform, this.source, this.urls, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BuildVideoInfoSuspend task = (BuildVideoInfoSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            Iterator iterator = this.urls.iterator();
            // Only the first URL is taken, because this is an if and not a loop; an empty list
            // adds nothing.
            if (iterator.hasNext()) {
                String url = (String) iterator.next();
                int contentLength = AppUtils.getContentLength(new URL(url));
                VideoDownloadFragment fragment = this.fragment;
                String platform;
                // The title is the platform name, a dash and System.currentTimeMillis(). The URL
                // fills both link fields and the quality is fixed at 720.
                fragment.videoInfoList.add(new GeneralVideoInfo(new Integer(contentLength), (platform = this.platform) + "-" + System.currentTimeMillis(), url, url, "720",
                        false, null, null, "MP4_TYPE_URL", this.source, platform, null, 2272));
                ArrayList videoInfoList = fragment.videoInfoList;
                // With expectedCount 2, the first run leaves size 1 and does nothing; the second
                // makes size 2 and notifies. A list that grows past the count never matches again.
                if (!videoInfoList.isEmpty() && videoInfoList.size() == this.expectedCount) {
                    VideoDownloadFragment.notifyVideoInfoReady(fragment);
                    if (platform.equals("Threads")) {
                        fragment.setLoading(false);
                        fragment.showVideoOptions();
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler, so a checked
            // exception such as MalformedURLException from new URL reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
