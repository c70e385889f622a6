package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import app.adapter2.MultiViewAdapter;

/**
 * Share button of an Instagram story tile (MultiViewAdapter mode 1, kind 13): shares the saved
 * story file, named fileName inside the adapter's download directory (extra), through the app's
 * FileProvider. The MIME type comes from the file name's extension and may be null.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int kind;
    public final String fileName;

    public ActionClickHandler(MultiViewAdapter adapter, int kind, String fileName) {
        this.adapter = adapter;
        this.kind = kind;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        Context context = (Context) this.adapter.data;
        String directory = (String) this.adapter.extra;
        File file = new File(directory, this.fileName);
        String extension = MimeTypeMap.getFileExtensionFromUrl(directory + this.fileName);
        String mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
