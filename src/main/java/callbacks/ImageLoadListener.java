package callbacks;

import android.widget.Toast;

import com.squareup.picasso.Callback;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;

/**
 * Picasso callback of the HD picture screen (Activity_ImageShow_DP): the loading dialog closes
 * either way; a loaded picture can be downloaded, a failed one is reported.
 */
public final class ImageLoadListener implements Callback {
    public final Activity_ImageShow_DP activity;

    public ImageLoadListener(Activity_ImageShow_DP activity) {
        this.activity = activity;
    }

    private void dismissLoading() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        dismissLoading();
        this.activity.downloadButton.setEnabled(true);
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        Toast.makeText(this.activity, R.string.dp_picture_not_loaded, Toast.LENGTH_SHORT).show();
    }
}
