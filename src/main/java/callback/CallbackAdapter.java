package callback;

import downloader.OnDownloadStartListener;
import downloader.OnPauseListener;

/**
 * The start and pause listeners the older video screen hangs on its download request (kind 17 the
 * start, kind 18 the pause). The screen follows its download through the progress listener and the
 * end callback only, so these do nothing.
 */
public final class CallbackAdapter implements OnDownloadStartListener, OnPauseListener {
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }
}
