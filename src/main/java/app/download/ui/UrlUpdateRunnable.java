/*
 * A Runnable starts a fetch on a VideoDownloadFragment when its token differs from the static
 * cookieToken. The type given at construction chooses the fetch arguments and any extra
 * conditions. A matching token skips the fetch and at most calls finishLoadingAfter.
 */
package app.download.ui;

import android.os.SystemClock;

import app.dialogs.UrlUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UrlUpdateRunnable implements Runnable {

    public final int type;

    public final String token;

    public final VideoDownloadFragment fragment;

    public final String query;

    public final String link;

    public UrlUpdateRunnable(String str, VideoDownloadFragment videoDownloadFragment, String str2, String str3, int i) {
        this.type = i;
        this.token = str;
        this.fragment = videoDownloadFragment;
        this.query = str2;
        this.link = str3;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.link;
        String str2 = this.query;
        String str3 = this.token;
        VideoDownloadFragment videoDownloadFragment = this.fragment;
        switch (i) {
            case 0:
                if (!VideoDownloadFragment.cookieToken.equals(str3)) {
                    // String.valueOf turns a null token into the text "null", and that text is
                    // what gets stored and fetched.
                    VideoDownloadFragment.cookieToken = String.valueOf(str3);
                    videoDownloadFragment.setLoadingState(true);
                    videoDownloadFragment.fetchData(str2, VideoDownloadFragment.cookieToken, str);
                    break;
                } else if (videoDownloadFragment.results.size() > 0) {
                    videoDownloadFragment.finishLoadingAfter(10L);
                }
                break;
            case 1:
                // Type 1 also starts the loading timer and passes its values in the order (query,
                // link, token). When the token repeats, it finishes loading only if the results
                // list is empty, the reverse of types 0 and 2.
                if (!VideoDownloadFragment.cookieToken.equals(str3)) {
                    Intrinsics.checkNotNullParameter(str3, "str");
                    VideoDownloadFragment.cookieToken = str3;
                    videoDownloadFragment.setLoadingState(true);
                    videoDownloadFragment.startLoadingTimer();
                    videoDownloadFragment.fetchData(str2, str, str3);
                    break;
                } else if (videoDownloadFragment.results.size() <= 0) {
                    videoDownloadFragment.finishLoadingAfter(10L);
                }
                break;
            default:
                if (videoDownloadFragment.isFbCooldownOver()) {
                    // Type 2 proceeds only once the cooldown is over. The timestamp is taken
                    // before the token check, so a repeated token still restarts the cooldown.
                    videoDownloadFragment.lastFbParse = SystemClock.elapsedRealtime();
                    if (!VideoDownloadFragment.cookieToken.equals(str3)) {
                        Intrinsics.checkNotNull(str3);
                        VideoDownloadFragment.cookieToken = str3;
                        videoDownloadFragment.setLoadingState(true);
                        // "https" is prefixed directly to the normalized link with no "://" added,
                        // and a null link first becomes the text "null".
                        videoDownloadFragment.fetchData(str2, "https".concat(UrlUtils.normalize(String.valueOf(str))), str3);
                        break;
                    } else if (videoDownloadFragment.results.size() > 0) {
                        videoDownloadFragment.finishLoadingAfter(10L);
                    }
                }
                break;
        }
    }

    public UrlUpdateRunnable(VideoDownloadFragment videoDownloadFragment, String str, String str2, String str3) {
        // This constructor fixes type 2 and takes its arguments in the order (fragment, token,
        // query, link).
        this.type = 2;
        this.fragment = videoDownloadFragment;
        this.token = str;
        this.query = str2;
        this.link = str3;
    }
}
