/*
 * Kotlin one-argument callbacks for the in-progress downloads screen. The kind selects the branch,
 * and each branch reads or replaces state held on InProgressFragment, chiefly its adapter,
 * inProgressBuckets and selectedVideoNames. Kind 0 reacts to a DownloadBucket; 1 cancels or
 * resumes MP4 downloads according to the network and the Wi-Fi-only preference; 2 and 3 drive
 * selection mode and select-all; 4 reloads buckets when AdvanceDownloaderService is not running; 5
 * filters a new bucket list into the adapter. Any other kind reschedules a delayed task, and every
 * branch returns Unit.
 */
package app.download.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Bc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.adapter2.InProgressAdapter;
import kotlin.text.StringsKt;
import app.dao.DispatchLambda;
import app.dialogs.DialogUtils;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.download.tasks.LoadDownloadBucketsCoroutine;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InProgressCallback implements Function1 {
    public final int kind;
    public final InProgressFragment fragment;

    public InProgressCallback(InProgressFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = "noNetwork";
        switch (kind) {
            case 0: {
                DownloadBucket bucket = (DownloadBucket) obj;
                // A null bucket is ignored.
                if (bucket != null) {
                    boolean haveToDownload = bucket.getHaveToDownload();
                    InProgressFragment f_inner = fragment;
                    if (haveToDownload) {
                        // Comparing against pendingFilename keeps repeated emissions of the same
                        // video name from starting the download twice, though the toast runnables
                        // below are still posted each time.
                        if (!Intrinsics.areEqual(f_inner.pendingFilename, bucket.getVideoName())) {
                            f_inner.pendingFilename = bucket.getVideoName();
                            f_inner.startBucketDownload(bucket);
                        }
                        View view = f_inner.getView();
                        if (view != null) {
                            // Argument order picks ToastRunnable's kind. (bucket, fragment) shows
                            // the toast from the view's queue; (fragment, bucket), posted with a
                            // 200 ms delay, hands the bucket id to the repository's database
                            // executor.
                            view.post(new ToastRunnable(bucket, f_inner));
                        }
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new ToastRunnable(f_inner, bucket), 200L);
                    } else if (AdvanceDownloaderService.itemCount == 0) {
                        f_inner.postDelayedRefresh();
                    } else {
                        Context context = f_inner.getActivity();
                        if (context != null) {
                            context.startService(new Intent(f_inner.getActivity(), AdvanceDownloaderService.class).setAction("FIND_MY_LIST"));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean isWifiFinal = (Boolean) obj;
                InProgressFragment f_inner = fragment;
                // Nothing happens while the adapter holds no buckets.
                if (f_inner.adapter.buckets.size() > 0) {
                    if (isWifiFinal) {
                        f_inner.cancelAllMp4Downloads();
                    } else {
                        Object systemService = f_inner.requireActivity().getSystemService("connectivity");
                        ConnectivityManager connectivityManager = null;
                        if (systemService instanceof ConnectivityManager) {
                            connectivityManager = (ConnectivityManager) systemService;
                        }
                        // Current network type: "wifi", "mobileData" or "noNetwork"
                        if (connectivityManager != null) {
                            // Transport 1 is TRANSPORT_WIFI and 0 is TRANSPORT_CELLULAR; a network
                            // with neither transport keeps the default value.
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                            str = networkCapabilities == null ? "noNetwork" : networkCapabilities.hasTransport(1) ? "wifi" : networkCapabilities.hasTransport(0) ? "mobileData" : str;
                        }
                        SharedPreferences sharedPreferences = f_inner.getPreferences().preferences;
                        // A null preferences object makes wifiOnly null, and checkNotNull then
                        // throws.
                        Boolean wifiOnly = sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("isWifi", false)) : null;
                        Intrinsics.checkNotNull(wifiOnly);
                        // With Wi-Fi-only off, downloads resume on Wi-Fi or mobile data and
                        // nothing happens offline. With it on, they resume on Wi-Fi, mobile data
                        // asks through a dialog, and offline shows an info dialog.
                        if (!wifiOnly) {
                            if (str.equals("wifi") || str.equals("mobileData")) {
                                f_inner.resumeStoppedMp4Downloads();
                            }
                        } else if (str.equals("wifi")) {
                            f_inner.resumeStoppedMp4Downloads();
                        } else if (str.equals("mobileData")) {
                            InProgressActionHandler actionHandler = new InProgressActionHandler(f_inner, 0);
                            DialogUtils.showSimpleDialog(f_inner.requireActivity(), actionHandler);
                        } else {
                            DialogUtils.showInfoDialog(f_inner.requireActivity());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean isWifi2 = (Boolean) obj;
                InProgressFragment f_inner = fragment;
                // The selected names are cleared whichever way the flag points.
                f_inner.selectedVideoNames.clear();
                boolean selectionOn = isWifi2.booleanValue();
                InProgressAdapter f_1 = f_inner.adapter;
                if (selectionOn) {
                    Bc binding = f_inner.binding;
                    // Selection mode is entered only when the card view is GONE (8); if the card
                    // is already visible, this call just clears the names.
                    if (binding != null && ((CardView) binding.H).getVisibility() == 8) {
                        f_inner.cancelAllMp4Downloads();
                        f_1.setSelectionMode(true);
                        Context context2 = f_inner.requireActivity();
                        try {
                            NotificationManager notificationManager = null;
                            // API 26 and up use the typed getSystemService, while older versions
                            // look the service up by name. Any exception is printed and swallowed,
                            // so selection mode still stands.
                            if (Build.VERSION.SDK_INT >= 26) {
                                notificationManager = (NotificationManager) context2.getSystemService(NotificationManager.class);
                            } else {
                                Object systemService2 = context2.getSystemService("notification");
                                if (systemService2 instanceof NotificationManager) {
                                    notificationManager = (NotificationManager) systemService2;
                                }
                            }
                            if (notificationManager != null) {
                                notificationManager.cancelAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    f_1.setSelectionMode(false);
                    f_inner.hideBatchCard();
                    // Leaving selection mode hides the card and resets isBatchShowing.
                    if (f_inner.isBatchShowing) {
                        f_inner.isBatchShowing = false;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean isWifiFinal = (Boolean) obj;
                InProgressFragment f_inner = fragment;
                f_inner.selectedVideoNames.clear();
                // For select-all, the names are rebuilt from inProgressBuckets, with a null name
                // stored as an empty string, and the card is shown with 100 px of bottom padding
                // on the list. With no buckets, only the clearing happens.
                if (isWifiFinal) {
                    if (f_inner.inProgressBuckets.size() > 0) {
                        Bc binding = f_inner.binding;
                        if (binding != null) {
                            ((CardView) binding.H).setVisibility(0);
                        }
                        Bc binding2 = f_inner.binding;
                        if (binding2 != null) {
                            ((RecyclerView) binding2.I).setPadding(0,0,0,100);
                        }
                        Iterator it = f_inner.inProgressBuckets.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            InProgressDownloadBucket bucket = (InProgressDownloadBucket) next;
                            ArrayList f_2 = f_inner.selectedVideoNames;
                            String videoName = bucket.getVideoName();
                            if (videoName == null) {
                                videoName = "";
                            }
                            f_2.add(videoName);
                        }
                    }
                } else {
                    f_inner.hideBatchCard();
                }
                boolean booleanValue2 = isWifiFinal;
                InProgressAdapter f_3 = f_inner.adapter;
                // Positions are counted from the adapter's own bucket list, and contains keeps
                // them unique. With 3 buckets and [1] already selected, the list becomes [1, 0,
                // 2]; false clears it.
                ArrayList f_22 = f_3.selectedPositions;
                if (booleanValue2) {
                    int size3 = f_3.buckets.size();
                    for (int i2 = 0; i2 < size3; i2++) {
                        if (!f_22.contains(Integer.valueOf(i2))) {
                            f_22.add(Integer.valueOf(i2));
                        }
                    }
                } else {
                    f_22.clear();
                }
                // A full rebind is used because the checked state of any row may have changed.
                f_3.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 4: {
                Activity activity = (Activity) obj;
                // The reload, which also clears all notifications, happens only when the service
                // is not running.
                if (!AppUtils.isServiceRunning(activity, AdvanceDownloaderService.class)) {
                    AppUtils.cancelAllNotifications(activity);
                    InProgressFragment f_inner = fragment;
                    DownloadViewModel viewModel = f_inner.getViewModel();
                    // A new MutableLiveData replaces the old one before the load is launched, so
                    // the observer added below starts on an instance with no earlier value. The
                    // coroutine runs on the default dispatcher in a scope not tied to the
                    // fragment.
                    viewModel.bucketsLive = new androidx.lifecycle.MutableLiveData();
                    BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDownloadBucketsCoroutine(viewModel, null));
                    androidx.lifecycle.LiveData bucketsLive = viewModel.bucketsLive;
                    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = f_inner.getViewLifecycleOwner();
                    DispatchLambda f_obs = new DispatchLambda(f_inner, 20, activity);
                    // Observing with the view lifecycle owner stops delivery when the fragment's
                    // view is destroyed; each call adds its observer to the new LiveData.
                    bucketsLive.observe(viewLifecycleOwner, new FunctionObserver(9, f_obs));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                List buckets = (List) obj;
                // inProgressBuckets is replaced by a fresh list on every call, so no earlier
                // entries survive.
                ArrayList f_buck = new ArrayList();
                InProgressFragment f_inner = fragment;
                f_inner.inProgressBuckets = f_buck;
                InProgressAdapter f_elseIfBranch = f_inner.adapter;
                if (buckets != null) {
                    Iterable l = buckets;
                    ArrayList arr = new ArrayList();
                    // Skip audio-only parts and "popular" entries
                    for (Object el : l) {
                        // Matching is case-sensitive, and a null video name fails checkNotNull.
                        // For example, a.mp4, a.m4a and a popular b.mp4 leave only a.mp4.
                        InProgressDownloadBucket bucket = (InProgressDownloadBucket) el;
                        String videoName = bucket.getVideoName();
                        Intrinsics.checkNotNull(videoName);
                        if ((!StringsKt.contains(videoName, ".m4a", false) && !Intrinsics.areEqual(bucket.getVideoDomainName(), "popular"))) {
                            arr.add(el);
                        }
                    }
                    f_inner.inProgressBuckets.addAll(arr);
                    ArrayList f_inBuckets = f_inner.inProgressBuckets;
                    f_elseIfBranch.buckets = f_inBuckets;
                    f_elseIfBranch.fragment = f_inner;
                    f_elseIfBranch.notifyDataSetChanged();
                    // The empty-state layout is visible only when filtering left nothing.
                    if (f_inner.inProgressBuckets.size() < 1) {
                        Bc binding = f_inner.binding;
                        if (binding != null) {
                            ((RelativeLayout) binding.J).setVisibility(View.VISIBLE);
                        }
                    } else {
                        Bc binding = f_inner.binding;
                        if (binding != null) {
                            ((RelativeLayout) binding.J).setVisibility(View.GONE);
                        }
                    }
                }
                // Repeated after the null check so that a null list still hands the adapter the
                // fresh empty list and redraws it.
                ArrayList f_inBuckets = f_inner.inProgressBuckets;
                f_elseIfBranch.buckets = f_inBuckets;
                f_elseIfBranch.fragment = f_inner;
                f_elseIfBranch.notifyDataSetChanged();

                return Unit.INSTANCE;
            }
            default: {
                Boolean isWifiFinal = (Boolean) obj;
                if (isWifiFinal) {
                    InProgressFragment f_inner = fragment;
                    // Removing every pending callback and message first means repeated true values
                    // keep pushing the 3000 ms task back, so it runs once, 3 s after the last one.
                    // False leaves any pending task alone.
                    f_inner.mainHandler.removeCallbacksAndMessages(null);
                    f_inner.mainHandler.postDelayed(new InProgressTask(f_inner, 1), 3000L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
