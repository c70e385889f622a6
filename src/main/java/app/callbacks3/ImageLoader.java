package app.callbacks3;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Completion listener handed to MediaScannerConnection.scanFile after a file is saved, moved or
 * deleted. The scan itself updates the media store; no caller needs the scanned path or uri, so
 * every kind (0 to 3, one per call site) ignores them.
 */
public final class ImageLoader implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ImageLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
