// Stand-in for the download engine that no registry serves: the worker for one run of one download.
// It GETs the url (from the bytes already in the partial file, with a Range header, when the
// resume store knows this download), appends to dirPath/fileName + ".temp", reports progress,
// and at the end renames the partial file to fileName. A pause keeps the partial file and its
// record, a cancel deletes both, a failure keeps both so that a new start goes on from them.
package downloader;

import downloaddb.DownloadDbHelper;
import downloaddb.DownloadRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class DownloadRunnable implements Runnable {
    private static final int BUFFER_SIZE = 8192;
    private static final long PROGRESS_INTERVAL_NANOS = 100_000_000L;

    private final DownloadRequest request;

    DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    /** A server answer of 400 or more. */
    private static final class ServerErrorException extends Exception {
        final ResultStatus status;

        ServerErrorException(ResultStatus status) {
            super(status.toString());
            this.status = status;
        }
    }

    @Override
    public void run() {
        synchronized (request) {
            if (request.status != Status.QUEUED) {
                return;
            }
            request.status = Status.RUNNING;
            request.running = true;
        }
        DownloadCore.postStart(request);
        DownloaderComponents components = DownloaderComponents.instance;
        DownloadDbHelper db = components.dbHelper();
        File temp = request.tempFile();
        boolean complete = false;
        ResultStatus error = null;
        try {
            complete = transfer(components, db, temp);
            if (complete) {
                File target = request.targetFile();
                if (target.exists() && !target.delete()) {
                    throw new IOException("Cannot replace " + target);
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("Cannot rename " + temp + " to " + target);
                }
            }
        } catch (ServerErrorException e) {
            complete = false;
            error = e.status;
        } catch (IOException | RuntimeException e) {
            complete = false;
            error = ResultStatus.connection(e);
        } finally {
            request.connection = null;
        }

        Status end;
        synchronized (request) {
            request.running = false;
            if (complete) {
                end = Status.COMPLETED;
            } else if (request.cancelRequested) {
                end = Status.CANCELLED;
            } else if (request.pauseRequested) {
                end = Status.PAUSED;
            } else {
                end = Status.FAILED;
            }
            request.cancelRequested = false;
            request.pauseRequested = false;
            request.status = end;
        }
        switch (end) {
            case COMPLETED:
                db.remove(request.downloadId);
                DownloadCore.finish(request, end);
                DownloadCore.postDone(request);
                break;
            case CANCELLED:
                temp.delete();
                db.remove(request.downloadId);
                DownloadCore.finish(request, end);
                DownloadCore.postCancel(request);
                break;
            case PAUSED:
                // Stays known by id, so Downloader.resume(id) goes on from temp.length().
                db.updateProgress(request.downloadId, temp.length(), request.totalBytes);
                DownloadCore.postPause(request);
                break;
            default:
                db.updateProgress(request.downloadId, temp.length(), request.totalBytes);
                DownloadCore.finish(request, end);
                DownloadCore.postError(request, error != null ? error
                        : ResultStatus.connection(new IOException("Download stopped")));
                break;
        }
    }

    private boolean stopRequested() {
        synchronized (request) {
            return request.pauseRequested || request.cancelRequested;
        }
    }

    /** True when the whole body is in temp; false when a pause or cancel stopped it. */
    private boolean transfer(DownloaderComponents components, DownloadDbHelper db, File temp)
            throws IOException, ServerErrorException {
        int id = request.downloadId;
        DownloadRecord record = db.find(id);
        long from = 0;
        if (record != null && record.url.equals(request.url) && temp.exists()) {
            from = temp.length();
        } else {
            if (temp.exists() && !temp.delete()) {
                throw new IOException("Cannot delete old " + temp);
            }
            db.save(new DownloadRecord(id, request.url, request.dirPath, request.fileName));
        }
        File dir = temp.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("Cannot create " + dir);
        }
        for (int attempt = 0; ; attempt++) {
            if (stopRequested()) {
                return false;
            }
            HttpURLConnection connection = components.httpClient().open(request.url, from,
                    components.connectTimeout(), components.readTimeout(), components.userAgent());
            request.connection = connection;
            try {
                if (stopRequested()) {
                    return false;
                }
                int code = connection.getResponseCode();
                if (code == 416 && from > 0 && attempt == 0) {
                    // The stored part does not fit the file on the server any more: start over.
                    if (!temp.delete()) {
                        throw new IOException("Cannot delete old " + temp);
                    }
                    from = 0;
                    continue;
                }
                if (code >= 400) {
                    throw new ServerErrorException(ResultStatus.server(code, errorText(connection)));
                }
                if (from > 0 && code != 206) {
                    from = 0; // the server ignored the Range header and sends the whole file
                }
                long length = connection.getContentLengthLong();
                long total = length >= 0 ? from + length : -1;
                request.totalBytes = total;
                db.updateProgress(id, from, total);
                return copy(connection, temp, from, total, db);
            } finally {
                connection.disconnect();
            }
        }
    }

    private boolean copy(HttpURLConnection connection, File temp, long from, long total,
                         DownloadDbHelper db) throws IOException {
        int id = request.downloadId;
        long written = from;
        request.downloadedBytes = written;
        try (InputStream in = connection.getInputStream();
             FileOutputStream out = new FileOutputStream(temp, from > 0)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            long lastPost = System.nanoTime() - PROGRESS_INTERVAL_NANOS;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                request.downloadedBytes = written;
                long now = System.nanoTime();
                if (now - lastPost >= PROGRESS_INTERVAL_NANOS) {
                    lastPost = now;
                    db.updateProgress(id, written, total);
                    DownloadCore.postProgress(request, written, total);
                }
                if (stopRequested()) {
                    db.updateProgress(id, written, total);
                    return false;
                }
            }
        }
        db.updateProgress(id, written, total);
        if (total >= 0 && written < total) {
            throw new IOException("Connection closed after " + written + " of " + total + " bytes");
        }
        DownloadCore.postProgress(request, written, total >= 0 ? total : written);
        return true;
    }

    private static String errorText(HttpURLConnection connection) {
        try (InputStream err = connection.getErrorStream()) {
            if (err != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while (bytes.size() < 4096 && (n = err.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                if (bytes.size() > 0) {
                    return bytes.toString("UTF-8");
                }
            }
            return connection.getResponseMessage();
        } catch (IOException e) {
            return String.valueOf(e.getMessage());
        }
    }
}
