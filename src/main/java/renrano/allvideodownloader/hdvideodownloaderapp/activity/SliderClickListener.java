package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Buttons of the older image slider: kind 0 goes back; kind 1 shares the image on show (the
 * screen's current position) through the system chooser, as a content URI of the app's
 * FileProvider.
 */
public final class SliderClickListener implements View.OnClickListener {
    public final Activity_ViewSliderImage activity;
    public final int kind;

    public SliderClickListener(Activity_ViewSliderImage activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity_ViewSliderImage activity = this.activity;
        if (this.kind == 0) {
            activity.onBackPressed();
            return;
        }
        if (activity.imagePaths == null || activity.position < 0 || activity.position >= activity.imagePaths.size()) {
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                    new File(activity.imagePaths.get(activity.position)));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
