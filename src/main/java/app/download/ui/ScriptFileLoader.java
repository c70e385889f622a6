package app.download.ui;

import android.content.Context;
import android.os.Environment;

import app.coroutine.context.Continuation;
import base.Unit;
import collections.ArrayUtils;
import collections.EmptyList;
import coroutines.CoroutineScope;
import fileio.FileUtilsKt;
import filters.ScriptFileFilter;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import results.ResultUtils;
import suspension.CoroutineSingletons;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that reads script text files from the app's external Documents folder into fields
 * of the fragment. It never suspends.
 */
public final class ScriptFileLoader extends SuspendLambda implements SuspendFunction2 {
    public final VideoDownloadFragment viewModel;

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
        // The body runs to completion inside this call, and Unit is returned whatever it produced.
        ScriptFileLoader scriptFileLoader = (ScriptFileLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        scriptFileLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Context context = this.viewModel.u();
        // With no context, or with a missing or non-directory folder, nothing is loaded and the
        // fields keep their earlier values.
        if (context != null) {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.isDirectory()) {
                // A null listing becomes an empty list, so an unreadable folder loads nothing.
                File[] listFiles = externalFilesDir.listFiles(new ScriptFileFilter(4));
                List list = listFiles != null ? ArrayUtils.toList(listFiles) : EmptyList.INSTANCE;
                VideoDownloadFragment videoDownloadFragment = this.viewModel;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    String name = file.getName();
                    if (name != null) {
                        // Only these exact file names are recognized, each filling one field;
                        // other names are ignored. Each file is read whole into memory, and a read
                        // error propagates out of the coroutine.
                        switch (name) {
                            case "xnxx.js":
                                videoDownloadFragment.mediaType = FileUtilsKt.readText(file);
                                break;
                            case "common.js":
                                videoDownloadFragment.videoUrl = FileUtilsKt.readText(file);
                                break;
                            case "xvideos.js":
                                videoDownloadFragment.thumbnailUrl = FileUtilsKt.readText(file);
                                break;
                            case "xhamster.js":
                                videoDownloadFragment.postId = FileUtilsKt.readText(file);
                                break;
                            case "youporn.js":
                                videoDownloadFragment.videoTitle = FileUtilsKt.readText(file);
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
