/*
 * A Runnable whose behaviour depends on which constructor created it. It checks or replaces the
 * static cookieToken shared by every VideoDownloadFragment before fetching or loading results.
 */
package app.download.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 fetches on a token change. Type 1 clears results and launches FandomLinkLoader2 on the io
 * dispatcher.
 */
public final class SearchQueryRunnable implements Runnable {

    public final int type;

    public final String token;

    public final VideoDownloadFragment fragment;

    public final String query;

    /**
     * The argument order (token, query, fragment) selects type 1. The other constructor takes
     * (token, fragment, query) and selects type 0.
     */
    public SearchQueryRunnable(String str, String str2, VideoDownloadFragment videoDownloadFragment) {
        this.type = 1;
        this.token = str;
        this.query = str2;
        this.fragment = videoDownloadFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.query;
        String str2 = this.token;
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        switch (i) {
            case 0:
                // A token equal to the stored one skips the fetch. finishLoadingAfter(10L) is then
                // called only when results already exist, and an empty list leaves the loading
                // state as it is.
                if (!VideoDownloadFragment.cookieToken.equals(str2)) {
                    Intrinsics.checkNotNullParameter(str2, "str");
                    VideoDownloadFragment.cookieToken = str2;
                    videoDownloadFragment.setLoadingState(true);
                    // The stored token is passed as both the second and the third argument,
                    // because it was just set from this token.
                    videoDownloadFragment.fetchData(str, VideoDownloadFragment.cookieToken, str2);
                    break;
                } else if (videoDownloadFragment.results.size() > 0) {
                    videoDownloadFragment.finishLoadingAfter(10L);
                }
                break;
            default:
                // Token and query are joined with no separator, so token "ab" and query "cd" give
                // "abcd".
                String strConcat = str2.concat(str);
                Intrinsics.checkNotNullParameter(strConcat, "<set-?>");
                videoDownloadFragment.postLoadingState(true);
                // Results are cleared after the loading state is posted and before the loader
                // launches, so the loader starts from an empty list.
                videoDownloadFragment.results.clear();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoDownloadFragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FandomLinkLoader2(null, strConcat, videoDownloadFragment));
                break;
        }
    }

    public SearchQueryRunnable(String str, VideoDownloadFragment videoDownloadFragment, String str2) {
        this.type = 0;
        this.token = str;
        this.fragment = videoDownloadFragment;
        this.query = str2;
    }
}
