package app.download.ui;

import android.webkit.JavascriptInterface;

import app.coroutine.scope.CoroutineLauncher;
import app.coroutine.scope.DispatcherHolder;
import app.intrinsics.KotlinIntrinsics;
import app.throttle.FetchThrottle;

public final class VideoJsBridge {
    public final VideoDownloadFragment browser;

    public VideoJsBridge(VideoDownloadFragment browser) {
        this.browser = browser;
    }

    @JavascriptInterface
    public final boolean doesSupportAudioSplitM3U8() {
        return true;
    }

    @JavascriptInterface
    public final boolean doesSupportM3U8() {
        return true;
    }

    @JavascriptInterface
    public final void log(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onVideoListFailedToFetch(String str, String str2) {
        KotlinIntrinsics.checkNotNullParameter(str, "str");
        KotlinIntrinsics.checkNotNullParameter(str2, "str2");
    }

    @JavascriptInterface
    public final void onVideoListFetched(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "str");
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore lists that arrive within a second of the last one
        if (currentTimeMillis - FetchThrottle.lastFetchTime >= 1000L) {
            VideoDownloadFragment fragment = this.browser;
            fragment.postLoadingState(true);
            // Results are cleared before the IO parse starts, so parsing fills an empty list.
            fragment.results.clear();
            CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatcherHolder.IO), null, new VideoListParser(null, str, fragment), 3);
            // Only accepted lists move the window. Dropped ones do not extend it.
            FetchThrottle.lastFetchTime = currentTimeMillis;
        }
    }
}
