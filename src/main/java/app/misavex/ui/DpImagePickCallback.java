/*
 * Receives the image chosen in the picker and any error from a Dexter permission request. A
 * non-null pick is shown at once in the editor's selected image view through Glide, then decoded
 * off the main thread by ImageLoadTask in mode 0. A permission error only shows a short toast.
 */
package app.misavex.ui;

import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import androidx.activity.result.ActivityResultCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.layout.MediaScreenBinding;

public final class DpImagePickCallback implements ActivityResultCallback<Uri>, PermissionRequestErrorListener {


    public final ActivityMisaVex editor;

    public DpImagePickCallback(ActivityMisaVex editor) {
        this.editor = editor;
    }

    @Override
    public void onActivityResult(Uri uri) {
        int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
        // A null Uri means no image came back, so nothing changes.
        if (uri != null) {

            ActivityMisaVex activity = editor;
            RequestBuilder request = Glide.with(activity).load(uri);
            MediaScreenBinding binding = activity.binding;
            AppCompatImageView view;
            if (binding != null) {
                view = binding.selectedImage;
            } else {
                view = null;
            }
            // With no binding the view is null and this throws, so the binding must exist before a
            // pick returns.
            Objects.requireNonNull(view);
            request.into(view);

            // A fresh single-thread executor is made for each pick. Calling shutdown right after
            // execute still lets the queued decode finish before the thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ImageLoadTask(activity, uri, 0));
            executor.shutdown();
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
        Toast.makeText(editor, "Error occurred! ", 0).show();
    }
}
