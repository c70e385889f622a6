package actions;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * Click listener shared by several buttons; kind picks the action. Kind 5: the "downloaded" sheet's
 * open button: closes the sheet and opens the saved file, a video in the app's player, anything
 * else in the app that views it.
 */
public final class FileClickListener implements View.OnClickListener {
    public final String path;
    public final Fragment fragment;
    public final BottomSheetDialog dialog;
    public final int kind;

    public FileClickListener(String path, Fragment fragment, BottomSheetDialog dialog, int kind) {
        this.path = path;
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!new File(path).exists()) {
            return;
        }
        if (path.endsWith(".mp4")) {
            // The app's player screen (ActivityVideoPlayer) plays the file named by the "path" extra.
            Intent intent = new Intent();
            intent.setClassName(fragment.requireContext(),
                    "renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityVideoPlayer");
            intent.putExtra("path", path);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A content URI through the app's FileProvider: another app may not be handed a file URI.
            intent.setDataAndType(FileProvider.getUriForFile(fragment.requireContext(),
                    fragment.requireContext().getPackageName() + ".provider", new File(path)), "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                fragment.startActivity(intent);
            }
        }
    }
}
