package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Buttons of the older downloaded-image viewer: kind 0 goes back; kinds 1 (WhatsApp) and 2
 * (Instagram) send the image to that app, with a message when it is not installed; kind 3 shares
 * it through the system chooser. The image goes out as a content URI of the app's FileProvider.
 */
public final class ImageActionListener implements View.OnClickListener {
    public final Activity_ViewDownloadedImage activity;
    public final int kind;

    public ImageActionListener(Activity_ViewDownloadedImage activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity_ViewDownloadedImage activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                shareTo("com.whatsapp", "WhatsApp not installed");
                break;
            case 2:
                shareTo("com.instagram.android", "Instagram not installed");
                break;
            default:
                Intent intent = shareIntent();
                if (intent != null) {
                    activity.startActivity(Intent.createChooser(intent, "Share Image"));
                }
                break;
        }
    }

    private void shareTo(String packageName, String notInstalled) {
        if (this.activity.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Toast.makeText(this.activity, notInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = shareIntent();
        if (intent != null) {
            intent.setPackage(packageName);
            try {
                this.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** A SEND intent for the shown image, or null when the path lies outside the provider's roots. */
    private Intent shareIntent() {
        try {
            Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider",
                    new File(this.activity.imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
