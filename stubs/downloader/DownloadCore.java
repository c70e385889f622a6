// Stand-in for the download engine that no registry serves: the queue. initialize() makes the small
// pool that runs up to three downloads at once; it keeps the requests by id, answers pause,
// resume, cancel and status, and posts every listener call to the main thread.
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadCore {
    private static final int PARALLEL_DOWNLOADS = 3;

    // Guarded by DownloadCore.class; a request's lock may be taken inside it, never the reverse.
    private static final Map<Integer, DownloadRequest> requests = new HashMap<>();
    private static final Map<Integer, Status> endedStatus = new HashMap<>();
    private static final Object EXECUTOR_LOCK = new Object();
    private static ExecutorService executor;
    private static Handler mainHandler;

    private DownloadCore() {
    }

    public static void initialize() {
        executor();
    }

    static ExecutorService executor() {
        synchronized (EXECUTOR_LOCK) {
            if (executor == null) {
                AtomicInteger count = new AtomicInteger();
                executor = Executors.newFixedThreadPool(PARALLEL_DOWNLOADS, runnable -> {
                    Thread thread = new Thread(runnable, "downloader-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
            }
            return executor;
        }
    }

    static void post(Runnable runnable) {
        Handler handler;
        synchronized (EXECUTOR_LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(runnable);
    }

    /** The same url, folder and file name always give the same id. */
    static int idOf(String url, String dirPath, String fileName) {
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    static int add(DownloadRequest request) {
        int id = request.downloadId;
        boolean adopted = false;
        synchronized (DownloadCore.class) {
            DownloadRequest existing = requests.get(id);
            if (existing != null) {
                synchronized (existing) {
                    if (existing.status == Status.QUEUED || existing.status == Status.RUNNING
                            || existing.status == Status.PAUSED) {
                        // Already queued, running or paused: that download goes on and reports
                        // to the new listeners; a paused one is resumed below.
                        existing.adoptListeners(request);
                        adopted = true;
                    }
                }
            }
            if (!adopted) {
                requests.put(id, request);
                endedStatus.remove(id);
            }
        }
        if (adopted) {
            resume(id);
            return id;
        }
        synchronized (request) {
            if (request.status == Status.QUEUED) {
                request.future = executor().submit(new DownloadRunnable(request));
            }
        }
        return id;
    }

    static synchronized DownloadRequest get(int id) {
        return requests.get(id);
    }

    static synchronized void finish(DownloadRequest request, Status status) {
        if (requests.get(request.downloadId) == request) {
            requests.remove(request.downloadId);
        }
        endedStatus.put(request.downloadId, status);
    }

    static void pause(int id) {
        DownloadRequest request = get(id);
        if (request == null) {
            return;
        }
        boolean pausedHere = false;
        synchronized (request) {
            if (request.status == Status.RUNNING) {
                // The worker stops at its next read (the connection is closed to wake it), keeps
                // the partial file and reports PAUSED.
                request.pauseRequested = true;
                disconnect(request.connection);
            } else if (request.status == Status.QUEUED) {
                request.status = Status.PAUSED;
                if (request.future != null) {
                    request.future.cancel(false);
                }
                pausedHere = true;
            }
        }
        if (pausedHere) {
            postPause(request);
        }
    }

    static void resume(int id) {
        DownloadRequest request = get(id);
        if (request == null) {
            return;
        }
        synchronized (request) {
            if (request.status == Status.PAUSED && !request.running) {
                request.pauseRequested = false;
                request.status = Status.QUEUED;
                request.future = executor().submit(new DownloadRunnable(request));
            }
        }
    }

    static void cancel(int id) {
        DownloadRequest request = get(id);
        if (request == null) {
            return;
        }
        boolean cancelledHere = false;
        synchronized (request) {
            if (request.status == Status.RUNNING) {
                // The worker stops, deletes the partial file and reports CANCELLED.
                request.cancelRequested = true;
                disconnect(request.connection);
            } else if (request.status == Status.QUEUED || request.status == Status.PAUSED) {
                request.status = Status.CANCELLED;
                if (request.future != null) {
                    request.future.cancel(false);
                }
                cancelledHere = true;
            }
        }
        if (cancelledHere) {
            request.tempFile().delete();
            DownloaderComponents.instance.dbHelper().remove(id);
            finish(request, Status.CANCELLED);
            postCancel(request);
        }
    }

    static void cancelAll() {
        List<Integer> ids;
        synchronized (DownloadCore.class) {
            ids = new ArrayList<>(requests.keySet());
        }
        for (int id : ids) {
            cancel(id);
        }
    }

    static Status getStatus(int id) {
        DownloadRequest request = get(id);
        if (request != null) {
            return request.getStatus();
        }
        synchronized (DownloadCore.class) {
            Status status = endedStatus.get(id);
            return status != null ? status : Status.UNKNOWN;
        }
    }

    private static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            // Off the caller's (often the main) thread: closing a socket is network work.
            new Thread(connection::disconnect, "downloader-stop").start();
        }
    }

    static void postStart(DownloadRequest request) {
        post(() -> {
            OnDownloadStartListener listener = request.startOrResumeListener();
            if (listener != null) {
                listener.onStart();
            }
        });
    }

    static void postProgress(DownloadRequest request, long currentBytes, long totalBytes) {
        post(() -> {
            Listener listener = request.progressListenerToCall();
            if (listener != null) {
                listener.onProgress(new DownloadProgress(currentBytes, totalBytes));
            }
        });
    }

    static void postPause(DownloadRequest request) {
        post(() -> {
            OnPauseListener listener = request.pauseListenerToCall();
            if (listener != null) {
                listener.onPause();
            }
        });
    }

    static void postCancel(DownloadRequest request) {
        post(() -> {
            OnCancelListener listener = request.onCancelListener;
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    static void postDone(DownloadRequest request) {
        post(() -> {
            LoadCallback callback = request.callback;
            if (callback != null) {
                callback.onDone();
            }
        });
    }

    static void postError(DownloadRequest request, ResultStatus error) {
        post(() -> {
            LoadCallback callback = request.callback;
            if (callback != null) {
                callback.onStatus(error);
            }
        });
    }
}
