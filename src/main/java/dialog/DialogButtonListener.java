package dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A button that acts on a file path for its screen. Kind 5 (the older video screen's share button)
 * shares the video at the path through the system chooser, as a content URI of the app's
 * FileProvider.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final String path;

    public DialogButtonListener(Activity activity, int kind, String path) {
        this.activity = activity;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        if (this.kind != 5 || this.path == null) {
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider",
                    new File(this.path));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(Intent.createChooser(intent, "Share Video"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
