/*
 * Runnable whose mode picks between two jobs on the editor activity. Mode 0, which the click
 * listener runs on a background executor, draws the editor layout into a bitmap, writes it as a
 * JPEG under the cache directory and opens ActivityPreview with the file path. Mode 1 and any
 * other mode stop the loading animation, hide the loading layout and show a string-resource toast;
 * these touch views, so they belong on the main thread.
 */
package app.misavex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityPreview;

import java.io.File;
import java.io.FileOutputStream;

import app.layout.MediaScreenBinding;

public final class FramePreviewTask implements Runnable {


    public final int mode;
    public final ActivityMisaVex editor;

    public FramePreviewTask(ActivityMisaVex activityMisaVex, int mode) {
        this.mode = mode;
        this.editor = activityMisaVex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActivityMisaVex activity = this.editor;
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                try {
                    File file = new File(activity.getCacheDir(), "AllVideoDownloaderAcme/DPCreator");
                    // mkdirs also creates missing parent folders. If the folder still cannot be
                    // made, the isDirectory test below skips all the work.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.isDirectory()) {
                        // The name is the folder, a slash, the current millis and a fixed suffix
                        // with no separator; for example, millis 12345 gives
                        // .../DPCreator/12345framePreview.jpeg.
                        String instance = file + "/" + System.currentTimeMillis() + "framePreview.jpeg";
                        File dest = new File(instance);
                        File parentFile = dest.getParentFile();
                        if (parentFile != null) {


                            parentFile.mkdirs();

                        }
                        MediaScreenBinding binding = activity.binding;
                        // The output matches the editor layout's current size. Without a binding
                        // both sizes are 0, Bitmap.createBitmap throws, and the catch below
                        // handles it.
                        int width = binding != null ? binding.editorLayout.getWidth() : 0;
                        binding = activity.binding;
                        int height = binding != null ? binding.editorLayout.getHeight() : 0;
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        Bitmap bitmapResult = Bitmap.createBitmap(width, height, config);

                        Canvas canvasContent = new Canvas(bitmapResult);
                        binding = activity.binding;
                        if (binding != null) {
                            // Renders the layout and its children onto the bitmap through the
                            // canvas.
                            binding.editorLayout.draw(canvasContent);
                        }

                        FileOutputStream out = new FileOutputStream(instance);
                        // Writes a JPEG at quality 80 out of 100. The stream is flushed and closed
                        // before the path is handed to the next screen.
                        bitmapResult.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.flush();
                        out.close();
                        Intent intent = new Intent(activity, ActivityPreview.class);
                        // The file path travels under the extra key imageUrl.
                        intent.putExtra("imageUrl", instance);
                        activity.startActivity(intent);

                    }
                } catch (Exception exception) {
                    // Any failure, including a createBitmap or file error, posts a runnable built
                    // from the activity, 23 and the exception to the main looper, then prints the
                    // stack trace.
                    new Handler(Looper.getMainLooper()).post(new com.google.firebase.perf.metrics.b_2(activity, 23, exception));
                    exception.printStackTrace();
                }
                return;
            }
            case 1: {
                ActivityMisaVex activity = this.editor;

                MediaScreenBinding binding = activity.binding;
                if (binding != null) {
                    // Each view is re-read from the binding and null-checked, so a missing binding
                    // or view only skips that step.
                    LottieAnimationView lottieAnimationView = binding.loadingAnimation;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                    }
                }

                binding = activity.binding;
                if (binding != null) {
                    View view = binding.loadingLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                Toast.makeText(activity, activity.getString(2132017800), 0).show();
                return;
            }
            default: {
                ActivityMisaVex activity = this.editor;

                MediaScreenBinding binding = activity.binding;
                if (binding != null) {
                    LottieAnimationView lottieAnimationView = binding.loadingAnimation;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                    }
                }

                binding = activity.binding;
                if (binding != null) {
                    View view = binding.loadingLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

                Toast.makeText(activity, activity.getString(2132017800), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }


}
