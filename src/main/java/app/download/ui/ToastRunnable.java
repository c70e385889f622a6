/*
 * Runnable whose constructor argument order picks its job. (bucket, fragment) sets kind 0, which
 * shows a toast; (fragment, bucket) sets kind 1, which submits a TabsStatementAction for the
 * bucket's id with argument 1 through DatabaseExecutor on the view model's repository.
 * InProgressCallback posts one of each for the same bucket.
 */
package app.download.ui;

import android.app.Activity;
import android.widget.Toast;

import kotlin.text.StringsKt;
import app.dao.TabsStatementAction;
import app.dao.StatusRepository;
import app.threading.DatabaseExecutor;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final InProgressFragment fragment;
    public final DownloadBucket bucket;

    public ToastRunnable(DownloadBucket downloadBucket, InProgressFragment inProgressFragment) {
        this.kind = 0;
        this.bucket = downloadBucket;
        this.fragment = inProgressFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadBucket downloadBucket = this.bucket;
                // The toast is skipped only when the domain is popular and the name also contains
                // temp; either condition alone still shows it. Matching is case-sensitive.
                if (!Intrinsics.areEqual(downloadBucket.getVideoDomainName(), "popular") || !StringsKt.contains(downloadBucket.getVideoName(), "temp", false)) {
                    androidx.fragment.app.Fragment f_inner = this.fragment;
                    Activity activity = f_inner.getActivity();
                    // The fragment must still be added and not detached, and its activity neither
                    // finishing nor destroyed, or the toast is dropped; any exception is printed
                    // and swallowed.
                    if (activity != null && f_inner.isAdded() && !f_inner.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                Toast.makeText(activity, f_inner.getString(2132017415), 0).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default: {
                // Only the bucket's id and the constant 1 reach the database action; no other
                // bucket field is read here.
                StatusRepository statusRepository = this.fragment.getViewModel().repository;
                int id = this.bucket.getId();
                DatabaseExecutor.execute(statusRepository, new TabsStatementAction(statusRepository, id, 1));
                break;
            }
        }

    }

    public ToastRunnable(InProgressFragment inProgressFragment, DownloadBucket downloadBucket) {
        this.kind = 1;
        this.fragment = inProgressFragment;
        this.bucket = downloadBucket;
    }
}
