/*
 * Listens for a finished media scan and deletes the scanned item from the media store through the
 * activity's ContentResolver. Mode 0 first casts the activity to AppCompatActivity; other modes
 * use it as a plain Activity. In both cases a scan that returns no Uri leads to no action.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;
    public final Activity activity;

    public MediaScanCallback(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ContentResolver contentResolver;
        switch (this.mode) {
            case 0:
                if (uri != null) {
                    // This cast throws ClassCastException when mode 0 is given an activity that is
                    // not an AppCompatActivity.
                    contentResolver = ((AppCompatActivity) this.activity).getContentResolver();
                    if (contentResolver != null) {
                        // Null selection arguments mean the delete is aimed at the single item the
                        // scan Uri points to.
                        contentResolver.delete(uri, null, null);
                    }
                }
                return;
            default:
                if (uri != null) {
                    ContentResolver contentResolver3 = this.activity.getContentResolver();
                    if (contentResolver3 != null) {
                        contentResolver3.delete(uri, null, null);
                    }
                }
                return;
        }
    }
}
