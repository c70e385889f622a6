/*
 * Renames a stored video's file to the bucket's video name. On success it records the new name in
 * the view model; on failure it shows an error toast on the UI thread. It can run as a normal
 * coroutine through create and invoke. It can also run directly through the no-argument invoke,
 * which skips coroutine setup and calls invokeSuspend with Unit.
 */
package app.download.ui;

import android.os.Build;
import android.widget.Toast;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.ui.AppUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

public final class VideoRenameTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinLockFragment fragment;
    public final File file;
    public final VideoDetailsBucket bucket;

    /**
     * The continuation may be null, as the three-argument constructor passes. The body never reads
     * it.
     */
    public VideoRenameTask(Continuation continuation, VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment pinLockFragment) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.file = file;
        this.bucket = videoDetailsBucket;
    }

    public VideoRenameTask(VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment pinLockFragment) {
        this(null, videoDetailsBucket, file, pinLockFragment);
    }

    /** Runs the rename at once, for a caller already on its own IO coroutine (BucketProcessor). */
    public final Object invoke() {
        // Passing Unit as the result gives throwOnFailure nothing to rethrow, so the rename starts
        // right away.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file = this.file;
        return new VideoRenameTask(continuation, this.bucket, file, this.fragment);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VideoRenameTask task = (VideoRenameTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean renameFileWithExtension;
        // API 29 and below use renameFileWithExtension with its flag set to true. Newer versions
        // use renameMediaFile. Both receive the bucket's video name.
        if (Build.VERSION.SDK_INT <= 29) {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.fragment.requireActivity();
            File file = this.file;
            VideoDetailsBucket bucket = this.bucket;
            renameFileWithExtension = AppUtils.renameFileWithExtension(activity, file, bucket.getVideoName(), true);
        } else {
            androidx.appcompat.app.AppCompatActivity targetActivity = (androidx.appcompat.app.AppCompatActivity) this.fragment.requireActivity();
            File sourceFile = this.file;
            VideoDetailsBucket bucket = this.bucket;
            renameFileWithExtension = AppUtils.renameMediaFile(targetActivity, sourceFile, bucket.getVideoName());
        }
        if (renameFileWithExtension) {
            // The stored name joins the bucket's video path with the text after the last dot of
            // the video name. Path "x" and name "clip.mp4" give "x.mp4". A name without a dot,
            // such as "clip", gives "x.clip".
            this.fragment.getViewModel().updateName(this.bucket.getId(), this.bucket.getVideoPath() + "." + StringsKt.substringAfterLast(this.bucket.getVideoName(), ".", this.bucket.getVideoName()), false);
        } else {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.fragment.requireActivity();
            String message = this.fragment.getString(2132017800);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // A Toast needs a thread with a Looper. runOnUiThread moves it to the main thread when
            // this body runs on a background coroutine.
            activity.runOnUiThread(() -> Toast.makeText(activity, message, 0).show());
        }
        return Unit.INSTANCE;
    }
}
