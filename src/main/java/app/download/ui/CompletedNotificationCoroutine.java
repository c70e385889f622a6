/*
 * Updates two video records in the view model, then clears the app's notifications. The first
 * record gets the given name minus its last extension. The second gets the given file's absolute
 * path minus its last extension. Both updates pass the same true flag. The notification step then
 * cancels everything this app has posted; it catches any exception, so a failure there does not
 * affect the two updates already sent.
 */
package app.download.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.download.tasks.DownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;

import java.io.File;

public final class CompletedNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Integer firstId;

    public final String firstName;

    public final CompletedFragment fragment;

    public final Integer secondId;

    public final File file;

    public CompletedNotificationCoroutine(CompletedFragment fragment, Integer firstId, String firstName,
                                          Integer secondId, File file, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.firstId = firstId;
        this.firstName = firstName;
        this.secondId = secondId;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CompletedNotificationCoroutine completedNotificationCoroutine = new CompletedNotificationCoroutine(this.fragment, this.firstId, this.firstName, this.secondId, this.file, continuation);
        return completedNotificationCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CompletedNotificationCoroutine completedNotificationCoroutine =
                (CompletedNotificationCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        completedNotificationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = this.fragment.getViewModel();
        // firstId and secondId are unboxed to int, so both must be non-null when this runs.
        int i = this.firstId;
        String name = this.firstName;
        if (name == null) {
            name = "";
        } else {
            // Strips from the last dot: "movie.final.mp4" becomes "movie.final". A name with no
            // dot is kept whole, and a null name becomes empty.
            name = StringsKt.substringBeforeLast(name, ".", name);
        }
        viewModel.updateVideoName(i, name, true);
        viewModel = this.fragment.getViewModel();
        i = this.secondId;
        String path = this.file.getAbsolutePath();
        // The same stripping runs on the full path, so "/dl/a.b/clip" would become "/dl/a" because
        // the last dot is in a folder name.
        viewModel.updateVideoName(i, StringsKt.substringBeforeLast(path, ".", path), true);
        CompletedFragment completedFragment = this.fragment;
        // requireContext throws if the fragment is no longer attached. That stops the method after
        // both renames but before any notification is cancelled.
        Context context = completedFragment.requireContext();
        try {
            NotificationManager notificationManager;
            // From API 26 the typed getSystemService overload is used. Older releases look the
            // service up by the "notification" name and keep it only if it is a
            // NotificationManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager = context.getSystemService(NotificationManager.class);
            } else {
                Object systemService = context.getSystemService("notification");
                notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
            }
            if (notificationManager != null) {
                // cancelAll removes every notification this app has shown, not only ones related
                // to these two records.
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
