package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import tasks.ConfigFetchTask;

/**
 * The creation screen's storage/media permission result: once every permission is granted the
 * folder listing runs again (it finds nothing without them); a rationale lets the request go on.
 */
public final class PermissionResultListener implements MultiplePermissionsListener {
    public final Activity_Creation activity;

    public PermissionResultListener(Activity_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted() && !activity.isFinishing()) {
            new ConfigFetchTask(activity, 0).execute(new String[0]);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
