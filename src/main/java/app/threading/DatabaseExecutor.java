package app.threading;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * Runs repository and view-model work off the main thread (own code; the first commit calls it as
 * d9.c_2.a and DatabaseExecutor.execute/launch): the task gets an AppExecutors for its owner, and
 * hands its results back to the main thread with dispatch.
 */
public final class DatabaseExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DatabaseExecutor() {
    }

    /** Runs task(context of owner) on the background executor; an error is logged, not thrown. */
    public static Future<?> execute(Object owner, Function1 task) {
        AppExecutors context = new AppExecutors(owner);
        return AppExecutors.IO.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable t) {
                Log.e("DatabaseExecutor", "background task failed", t);
            }
        });
    }

    public static Future<?> launch(Object owner, Function1 task) {
        return execute(owner, task);
    }

    /**
     * Posts f(owner) to the main thread, unless the owner is gone. Returns whether it was posted.
     */
    public static boolean dispatch(Function1 f, AppExecutors context) {
        Object owner = context.weakRef.get();
        if (owner == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f.invoke(owner);
        } else {
            MAIN.post(() -> f.invoke(owner));
        }
        return true;
    }

    public static boolean execute(Function1 f, AppExecutors context) {
        return dispatch(f, context);
    }
}
