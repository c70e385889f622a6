package app.download.ui;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;

public final class FileDownloadClickListener implements View.OnClickListener {
    public final String directory;
    public final String fileName;
    public final FacebookFragment downloader;
    public final ObjectRef item;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public FileDownloadClickListener(String directory, String fileName, FacebookFragment facebookFragment, ObjectRef mutableRef, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.directory = directory;
        this.fileName = fileName;
        this.downloader = facebookFragment;
        this.item = mutableRef;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        // The path is plain concatenation, so directory must end with a separator. For example,
        // "/dl/" + "a.mp4" gives "/dl/a.mp4".
        // Named from the link of the picked row, so each quality is saved under its own name.
        String fileName = downloader.getFileNameFromUrl((String) item.element);
        String filePath = this.directory + fileName;

        // A download starts only when the file is absent. item.value must hold a String or the
        // cast throws.
        if (!new File(filePath).exists()) {
            downloader.startDownload(
                    (String) item.element,
                    fileName,
                    "Video"
            );
        } else {
            // The file is already on disk, so the user is told each time.
            Toast.makeText(downloader.getContext(), "Already Downloaded", Toast.LENGTH_SHORT).show();
        }

        // The sheet is dismissed on every path, including when nothing else happened.
        dialog.dismiss();
    }
}
