/*
 * A coroutine body that copies the content behind a content Uri into the app's private files
 * directory. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend queries the provider for the display name and picks the target File, inside a
 * subfolder when folderName is non-empty. It stores that File in fileHolder so the caller can read
 * the chosen path, then streams the bytes across in 1 KB blocks. The cursor and both streams are
 * closed on success and on error, and any failure is rethrown unchecked.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class CopyUriToFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerActivity activity;
    public final Uri uri;
    /**
     * Shared with the caller and set to the target File before copying starts, so it holds the
     * path even when the copy later fails.
     */
    public final Ref.ObjectRef fileHolder;
    public final String folderName;

    public CopyUriToFileJob(PlayerActivity activity, Uri uri, Ref.ObjectRef fileHolder, String folderName, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
        this.fileHolder = fileHolder;
        this.folderName = folderName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.ObjectRef fileHolder = this.fileHolder;
        String folderName = this.folderName;
        return new CopyUriToFileJob(this.activity, this.uri, fileHolder, folderName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension points here, so the result is always Unit.
        CopyUriToFileJob copyUriToFileJob = (CopyUriToFileJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copyUriToFileJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows at once if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            Context context = this.activity;
            ContentResolver contentResolver = context.getContentResolver();
            // These are the OpenableColumns display-name and size columns; only the name is read
            // below.
            String[] strArr = {"_display_name", "_size"};
            Uri uri = this.uri;
            Cursor query = contentResolver.query(uri, strArr, null, null, null);
            // With a null cursor nothing is copied, fileHolder stays unset and the job still
            // returns Unit.
            if (query != null) {
                Ref.ObjectRef fileHolder = this.fileHolder;
                String folderName = this.folderName;
                try {
                    // An empty result also leaves fileHolder unset and writes nothing.
                    if (query.getColumnCount() > 0 && query.moveToFirst()) {
                        // Keep only the last path segment so the provider's name cannot leave the target folder.
                        String displayName = new File(query.getString(query.getColumnIndex("_display_name"))).getName();
                        File file;
                        // Example: folderName "clips" with display name "a.mp4" gives
                        // filesDir/clips/a.mp4, while "" gives filesDir/a.mp4.
                        if (folderName.length() > 0) {
                            File folder = new File(context.getFilesDir(), folderName);
                            if (!folder.exists()) {
                                // mkdir creates one level only. If it fails, opening the
                                // FileOutputStream below throws.
                                folder.mkdir();
                            }
                            file = new File(folder, displayName);
                        } else {
                            file = new File(context.getFilesDir(), displayName);
                        }
                        fileHolder.element = file;
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                // Opening in this mode truncates any existing file with the same
                                // name.
                                FileOutputStream fileOutputStream = new FileOutputStream((File) fileHolder.element);
                                try {
                                    byte[] bArr = new byte[1024];
                                    while (true) {
                                        // Each read returns up to 1024 bytes, or -1 at end of
                                        // stream; only the bytes actually read are written.
                                        int read = openInputStream.read(bArr);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(bArr, 0, read);
                                    }
                                } catch (Throwable copyError) {
                                    // closeFinally closes the stream and adds any close failure to
                                    // the original error as suppressed before it is rethrown.
                                    CloseableKt.closeFinally(fileOutputStream, copyError);
                                    throw copyError;
                                }
                                // Output is closed before input, the same order try-with-resources
                                // would use.
                                fileOutputStream.close();
                            } catch (Throwable streamError) {
                                CloseableKt.closeFinally(openInputStream, streamError);
                                throw streamError;
                            }
                            openInputStream.close();
                        }
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(query, th);
                    throw th;
                }
                query.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Catching Throwable covers checked exceptions such as IOException, which
            // invokeSuspend cannot declare; they are rethrown as they are.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
