/*
 * Coroutine body that reads script text files from the app's external Documents directory into
 * string fields of a VideoDownloadFragment. It lists the directory through a ScriptFileFilter and
 * matches each file's name against five fixed names. A matching file's whole UTF-8 text goes into
 * the field tied to that name, and other names are skipped. Nothing is read when the fragment has
 * no context or the directory is absent or not a directory; in those cases the fields keep their
 * earlier values.
 */
package app.download.ui;

import android.content.Context;
import android.os.Environment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.FilesKt;
import filters.ScriptFileFilter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class ScriptFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadFragment viewModel;

    /**
     * Arity 2 tells SuspendLambda that this body takes a scope and a continuation. The fragment is
     * captured so that create can build a fresh copy for each launch.
     */
    public ScriptFileLoader(VideoDownloadFragment videoDownloadFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoDownloadFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScriptFileLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // This invoke runs the body only for its side effects and returns Unit itself, whatever
        // invokeSuspend returned.
        ScriptFileLoader scriptFileLoader = (ScriptFileLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        scriptFileLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point, so it runs straight through in one call.
        // throwOnFailure rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        Context context = this.viewModel.getContext();
        if (context != null) {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // getExternalFilesDir returns null when shared storage is unavailable, and in that
            // case every read is skipped.
            if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.isDirectory()) {
                File[] listFiles = externalFilesDir.listFiles(new ScriptFileFilter(4));
                // File.listFiles returns null on an I/O error; mapping that to an empty list turns
                // the loop below into a no-op instead of a failure.
                List list = listFiles != null ? ArraysKt.toList(listFiles) : EmptyList.INSTANCE;
                VideoDownloadFragment videoDownloadFragment = this.viewModel;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    String name = file.getName();
                    if (name != null) {
                        // Names are matched exactly and case-sensitively. readText loads each
                        // matching file in one piece, so the whole file is held in memory and
                        // overwrites its field.
                        switch (name) {
                            case "xnxx.js":
                                videoDownloadFragment.mediaType = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                                break;
                            case "common.js":
                                videoDownloadFragment.videoUrl = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                                break;
                            case "xvideos.js":
                                videoDownloadFragment.thumbnailUrl = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                                break;
                            case "xhamster.js":
                                videoDownloadFragment.postId = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                                break;
                            case "youporn.js":
                                videoDownloadFragment.videoTitle = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
