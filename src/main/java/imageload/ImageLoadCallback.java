package imageload;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_LowQuality_DP;

/**
 * Picasso callback of the low-quality picture screen (Activity_LowQuality_DP): the spinner hides
 * once the picture has loaded or failed; a loaded picture can be saved (the button shows), a failed
 * one says so in the info text.
 */
public final class ImageLoadCallback implements Callback {
    public final Activity_LowQuality_DP activity;
    public final SpinKitView spinner;
    public final TextView infoText;
    public final Button saveButton;

    public ImageLoadCallback(Activity_LowQuality_DP activity, SpinKitView spinner, TextView infoText, Button saveButton) {
        this.activity = activity;
        this.spinner = spinner;
        this.infoText = infoText;
        this.saveButton = saveButton;
    }

    @Override
    public void onSuccess() {
        this.spinner.setVisibility(View.GONE);
        this.saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        this.spinner.setVisibility(View.GONE);
        this.saveButton.setVisibility(View.GONE);
        this.infoText.setText(this.activity.getString(R.string.dp_picture_not_loaded));
    }
}
