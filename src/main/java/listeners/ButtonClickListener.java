package listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_LowQuality_DP;

/**
 * The save button of the low-quality picture screen (Activity_LowQuality_DP): writes the shown
 * picture as a JPEG named after the user into Download/All Video Downloader, has the media scanner
 * index it, and says in the info text whether it was saved. The spinner shows while it writes.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Activity_LowQuality_DP activity;
    public final Button button;
    public final TextView infoText;
    public final SpinKitView spinner;
    public final PhotoView photoView;

    public ButtonClickListener(Activity_LowQuality_DP activity, Button button, TextView infoText, SpinKitView spinner, PhotoView photoView) {
        this.activity = activity;
        this.button = button;
        this.infoText = infoText;
        this.spinner = spinner;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View view) {
        Drawable drawable = this.photoView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            this.infoText.setText(this.activity.getString(R.string.dp_picture_not_loaded));
            return;
        }
        this.spinner.setVisibility(View.VISIBLE);
        this.button.setEnabled(false);
        boolean saved = savePicture(this.activity, (BitmapDrawable) drawable, this.activity.userModel != null ? this.activity.userModel.username : null);
        this.spinner.setVisibility(View.GONE);
        this.button.setEnabled(true);
        if (saved) {
            this.infoText.setText(this.activity.getString(R.string.image_sucessful));
        } else {
            this.infoText.setText(this.activity.getString(R.string.dp_picture_not_saved));
        }
    }

    /**
     * Writes a shown picture as a JPEG named after the user (or "profile_" and the time) into
     * Download/All Video Downloader and has the media scanner index it; false where it could not.
     */
    public static boolean savePicture(Context context, BitmapDrawable drawable, String username) {
        if (drawable.getBitmap() == null) {
            return false;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader");
        folder.mkdirs();
        File file = new File(folder, (username == null || username.isEmpty() ? "profile_" + System.currentTimeMillis() : username) + ".jpg");
        boolean saved;
        try (OutputStream out = new FileOutputStream(file)) {
            saved = drawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        if (saved) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return saved;
    }
}
