package app.download.ui;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The name BatchDetailsCallback uses for {@link DownloadCompleteTask}: one entry of a batch leaves
 * the private folder (its file gets its name back, the rows follow). The arguments go through in
 * the same order.
 */
public final class BatchRecordCoroutine implements Function2<Object, Object, Object> {
    public final DownloadCompleteTask task;

    public BatchRecordCoroutine(PinLockFragment fragment, File file, String fileName, int downloadId, String baseName, String extension, int resultId, Continuation continuation) {
        this.task = new DownloadCompleteTask(fragment, file, fileName, downloadId, baseName, extension, resultId, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return task.invoke(scope, completion);
    }
}
