package app.download.ui;

import android.app.Activity;
import android.widget.Toast;

import app.callbacks2.StringUtils;
import app.dao.TabsStatementAction;
import app.dao.StatusRepository;
import database.DatabaseExecutor;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import intrinsics.KotlinIntrinsics;

/**
 * Constructor argument order selects the kind. (bucket, fragment) gives kind 0, the toast.
 * (fragment, bucket) gives kind 1, the database action.
 */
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
                // The toast is skipped only when the domain is "popular" and the name also
                // contains "temp".
                if (!KotlinIntrinsics.areEqual(downloadBucket.getVideoDomainName(), "popular") || !StringUtils.contains(downloadBucket.getVideoName(), "temp", false)) {
                    androidx.fragment.app.x_2 f_inner = this.fragment;
                    Activity activity = f_inner.s();
                    if (activity != null && f_inner.D() && !f_inner.f0) {
                        try {
                            // The toast is shown only for an activity that is neither finishing
                            // nor destroyed. Any exception is printed and swallowed.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                Toast.makeText(activity, f_inner.z(2132017415), 0).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default: {
                StatusRepository statusRepository = this.fragment.getViewModel().repository;
                int id = this.bucket.getId();
                // Hands the bucket id to DatabaseExecutor. This kind never shows a toast.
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
