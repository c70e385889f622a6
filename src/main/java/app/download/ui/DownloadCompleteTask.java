/*
 * Renames a finished download's file to the chosen name. On success it records the new name and
 * path in the fragment's view model; on failure it shows an error toast. After either outcome it
 * cancels the app's notifications. invoke builds a fresh instance through create and runs
 * invokeSuspend to the end at once, because the body has no suspension points. All inputs come
 * from the constructor and are passed unchanged to each created instance.
 */
package app.download.ui;

import android.app.NotificationManager;
import android.content.Context;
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

import java.io.File;

public final class DownloadCompleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinLockFragment fragment;
    public final File file;
    public final String fileName;
    /**
     * downloadId keys the name update and resultId keys the path update. They go to two separate
     * view-model calls.
     */
    public final int downloadId;
    public final String baseName;
    public final String extension;
    public final int resultId;

    public DownloadCompleteTask(PinLockFragment pinLockFragment, File file, String fileName, int downloadId, String baseName, String extension, int resultId, Continuation continuation) {
        super(2, continuation);
        this.fragment = pinLockFragment;
        this.file = file;
        this.fileName = fileName;
        this.downloadId = downloadId;
        this.baseName = baseName;
        this.extension = extension;
        this.resultId = resultId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String extension = this.extension;
        int resultId = this.resultId;
        return new DownloadCompleteTask(this.fragment, this.file, this.fileName, this.downloadId, this.baseName, extension, resultId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create passes the captured fields to a new instance bound to the completion.
        // invokeSuspend then runs in one call and Unit is returned.
        DownloadCompleteTask task = (DownloadCompleteTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any file work
        // starts.
        ResultKt.throwOnFailure(obj);
        boolean renameFileWithExtension;
        // API 29 and below rename through renameFileWithExtension with its flag set to true. Newer
        // versions go through renameMediaFile. Both report success as a boolean.
        if (Build.VERSION.SDK_INT <= 29) {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.fragment.requireActivity();
            File file = this.file;
            String name = this.fileName;
            renameFileWithExtension = AppUtils.renameFileWithExtension(activity, file, name, true);
        } else {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.fragment.requireActivity();
            File file = this.file;
            String name = this.fileName;
            renameFileWithExtension = AppUtils.renameMediaFile(activity, file, name);
        }
        if (renameFileWithExtension) {
            // The saved name is baseName plus the text after the last dot of extension. For
            // baseName "clip", an extension of ".mp4" or "mp4" both give "clip.mp4", because
            // substringAfterLast returns the whole string when no dot is present.
            this.fragment.getViewModel().updateName(this.downloadId, this.baseName + "." + StringsKt.substringAfterLast(this.extension, ".", this.extension), false);
            String filePath = this.file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");
            // The path keeps everything before the last dot of the current absolute path and takes
            // its extension from fileName. "/d/video.tmp" with fileName "clip.mp4" becomes
            // "/d/video.mp4". A path with no dot is kept whole, so "/d/video" also becomes
            // "/d/video.mp4".
            this.fragment.getViewModel().updatePath(this.resultId, StringsKt.substringBeforeLast(filePath, ".", filePath) + "." + StringsKt.substringAfterLast(this.fileName, ".", this.fileName));
        } else {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.fragment.requireActivity();
            String message = this.fragment.getString(2132017800);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            Toast.makeText(activity, message, 0).show();
        }
        // Notifications are cleared after either outcome. requireActivity throws if the fragment
        // is no longer attached.
        Context context = this.fragment.requireActivity();
        try {
            NotificationManager systemService;
            // API 26 and above look the service up by class. Older versions fetch it by name and
            // cast only when the result really is a NotificationManager, otherwise leaving null.
            // Any exception here is printed and ignored.
            if (Build.VERSION.SDK_INT >= 26) {
                systemService = context.getSystemService(NotificationManager.class);
            } else {
                Object service = context.getSystemService("notification");
                if (service instanceof NotificationManager) {
                    systemService = (NotificationManager) service;
                } else {
                    systemService = null;
                }
            }
            if (systemService != null) {
                systemService.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
