/*
 * Runs a follow-up for a status file, with the action code choosing one of two variants. Both
 * launch a coroutine with a save action for the file, ask MediaScannerConnection to rescan it with
 * an ImageLoader listener, and leave the screen through onBackPressed once currentList is empty.
 * Code 0 uses the activity's lifecycle scope; any other code uses a detached scope, shows a short
 * toast first, and checks for the empty list after the scan request.
 */
package app.callbacks3;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;

import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class StatusScanRunnable implements Runnable {
    public final int action;
    public final ShowWhatsappData activity;
    public final File file;

    public StatusScanRunnable(ShowWhatsappData activity, File file, int action) {
        this.action = action;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {
        File file = this.file;
        ShowWhatsappData activity = this.activity;
        switch (action) {
            case 0:
                {
                    int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                    // Launched in the activity's lifecycleScope on the IO dispatcher, so it is
                    // cancelled with the activity; the lines below do not wait for it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new SaveFileAction(activity, file, null));
                    if (activity.currentList.isEmpty()) {
                        activity.onBackPressed();
                    }
                    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.toString()}, null,
                            new ImageLoader(0));
                    return;
                }
            default:
                {
                    // A fresh scope on the IO dispatcher, so this coroutine keeps running after
                    // the activity is gone.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SaveFileAction2(activity, file, null));
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getResources().getString(2132017304), 0).show();
                    ImageLoader scanListener = new ImageLoader(2);
                    MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, scanListener);
                    if (activity.currentList.isEmpty()) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
