/*
 * Asks the media scanner to index one file. The constructor connects, the connected callback
 * requests a scan of the stored absolute path with no MIME type, and the completion callback
 * disconnects, so each instance serves one scan.
 */
package app.misavex.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import java.io.File;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

    public final MediaScannerConnection scanner;
    public final String filePath;

    public MediaScanClient(ActivityMisaVex context, File file) {
        this.filePath = file.getAbsolutePath();
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        scanner.scanFile(filePath, null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
