/*
 * Runnable that handles a picked image in two steps chosen by mode. Mode 0 runs on a background
 * thread: it marks the activity as holding an image, posts a mode-1 copy of itself to the main
 * looper, then decodes the bitmap and stores it in UrlClassifier.thumbnail. Mode 1 and any other
 * mode give the Uri to the activity's adapter and ask it to redraw.
 */
package app.misavex.ui;

import app.adapter2.MultiViewAdapter;
import app.ui.UrlClassifier;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Objects;

public final class ImageLoadTask implements Runnable {


    public final int mode;
    public final ActivityMisaVex editor;
    public final Uri uri;

    public ImageLoadTask(ActivityMisaVex activityMisaVex, Uri uri, int mode) {
        this.mode = mode;
        this.editor = activityMisaVex;
        this.uri = uri;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityMisaVex activity = this.editor;
                Uri imageUri = this.uri;
                // Setting this before decoding is what lets the click modes that check isLoading
                // go ahead. A new picker launch clears it.
                activity.isLoading = true;
                // Adapter updates belong on the main thread, so they are posted rather than done
                // here, and they may run before the decode finishes.
                new Handler(Looper.getMainLooper()).post(new ImageLoadTask(activity, imageUri, 1));
                Bitmap bitmap = null;
                try {
                    ParcelFileDescriptor fileDescriptor = activity.getContentResolver().openFileDescriptor(imageUri, "r");
                    Objects.requireNonNull(fileDescriptor);
                    FileDescriptor fileDescriptor2 = fileDescriptor.getFileDescriptor();
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor2);
                    // Decodes at full size with no sampling options. An IOException leaves the
                    // thumbnail null.
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                UrlClassifier.thumbnail = bitmap;
                return;
            default:
                ActivityMisaVex editorActivity = this.editor;
                Uri selectedUri = this.uri;
                MultiViewAdapter adapter = editorActivity.adapter;
                if (adapter != null) {
                    adapter.extra = selectedUri;
                }

                RecyclerView.Adapter recyclerAdapter = editorActivity.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();

                }
                return;
        }
    }
}
