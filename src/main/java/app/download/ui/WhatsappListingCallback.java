/*
 * Handles results for one fragment's status-video screen; mode, set at construction, chooses the
 * handling. Modes 0 and 1 receive a finished list of file paths: they hide the loading indicator,
 * put the paths into the fragment's pending list, rebuild the list adapter over it, and show the
 * empty message if nothing was found. Mode 2 and all other values receive a permission answer. If
 * permission was granted, or the device runs API 31 or newer, they show loading and clear a
 * pending-permission flag. Then, if either status folder exists, they post any items already held,
 * replace the fragment's load job and scope, and start a new folder scan. Apart from mode, all the
 * state read and rewritten here belongs to the fragment.
 */
package app.download.ui;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiViewAdapter;
import app.callbacks.OnboardingBinding;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class WhatsappListingCallback implements Function1 {

    public final WhatsappVideosFragment fragment;

    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ArrayList<String> arrayList = (ArrayList) obj;
                this.fragment.setLoadingVisible(false);
                // Mode 0 clears the old list, then adopts the incoming list object itself as
                // pendingItems.
                this.fragment.pendingItems.clear();
                this.fragment.pendingItems = arrayList;
                OnboardingBinding onboardingBinding = this.fragment.binding;
                // The empty view is hidden first and is shown again below only when the list is
                // empty.
                if (onboardingBinding != null) {
                    ((LinearLayout) onboardingBinding.emptyView).setVisibility(View.GONE);
                    com.google.android.gms.internal.measurement.M1_2 videoAdapter = this.fragment.videoAdapter;
                    // checkNotNull throws if the fragment's videoAdapter is still null, so it must
                    // be set before any result arrives.
                    Intrinsics.checkNotNull(videoAdapter);
                    // A new adapter is built over pendingItems on every result instead of updating
                    // the old one. It is stored in videoData and attached to the recycler.
                    this.fragment.videoData = new MultiViewAdapter(this.fragment.pendingItems, "video",
                            videoAdapter);
                    ((RecyclerView) onboardingBinding.recyclerView).setAdapter(this.fragment.videoData);
                }
                // For an empty result the recycler still gets its empty adapter. The empty view is
                // then shown with a text and an image taken from resource ids.
                if (arrayList.isEmpty()) {
                    OnboardingBinding emptyBinding = this.fragment.binding;
                    if (emptyBinding != null) {
                        ((LinearLayout) emptyBinding.emptyView).setVisibility(View.VISIBLE);
                        String str = this.fragment.getString(2132017671);
                        ((AppCompatTextView) emptyBinding.emptyText).setText(str);
                        ((AppCompatImageView) emptyBinding.emptyImage).setImageResource(2131231270);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList<String> arrayList = (ArrayList) obj;
                this.fragment.setLoadingVisible(false);
                this.fragment.pendingItems.clear();
                // Mode 1 keeps the same pendingItems object and copies the paths into it, so
                // anything holding that list sees the new contents.
                Iterator<String> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    String path = iterator.next();
                    this.fragment.pendingItems.add(path);
                }
                OnboardingBinding binding = this.fragment.binding;
                if (binding != null) {
                    ((LinearLayout) binding.emptyView).setVisibility(View.GONE);
                    com.google.android.gms.internal.measurement.M1_2 videoAdapter = this.fragment.videoAdapter;
                    Intrinsics.checkNotNull(videoAdapter);
                    this.fragment.videoData =
                            new MultiViewAdapter(this.fragment.pendingItems, "video", videoAdapter);
                    ((RecyclerView) binding.recyclerView).setAdapter(this.fragment.videoData);
                }
                if (arrayList.isEmpty()) {
                    OnboardingBinding emptyBinding = this.fragment.binding;
                    if (emptyBinding != null) {
                        ((LinearLayout) emptyBinding.emptyView).setVisibility(View.VISIBLE);
                        String str = this.fragment.getString(2132017671);
                        ((AppCompatTextView) emptyBinding.emptyText).setText(str);
                        ((AppCompatImageView) emptyBinding.emptyImage).setImageResource(2131231270);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Below API 31 the scan goes ahead only if the Boolean says permission was
                // granted; from API 31 the answer is ignored. The argument must be a non-null
                // Boolean because it is unboxed.
                if ((Boolean) obj || Build.VERSION.SDK_INT > 30) {
                    this.fragment.setLoadingVisible(true);

                    // postValue can be called from any thread; the new value is delivered on the
                    // main thread later.
                    this.fragment.getViewModel().cachedPermissionPending.postValue(Boolean.FALSE);
                    // The scan starts only if one of the two status folder paths exists on
                    // storage. Otherwise this branch starts no load after showing the indicator.
                    if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") ||
                            AppUtils.fileExistsOnStorage(
                                    "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        ArrayList arrayList = this.fragment.cachedItems;
                        WhatsappVideosFragment whatsappVideosFragment = this.fragment;
                        // Items already held are posted to statusFiles before the new scan starts.
                        // An empty list posts nothing.
                        if (arrayList.size() > 0) {
                            whatsappVideosFragment.getViewModel().statusFiles.postValue(arrayList);
                        }
                        // The old job and scope are cancelled before they are replaced, so a scan
                        // from an earlier call stops instead of running next to the new one.
                        whatsappVideosFragment.loadJob.cancel((java.util.concurrent.CancellationException) null);
                        kotlinx.coroutines.CoroutineScopeKt.cancel(whatsappVideosFragment.scope, (java.util.concurrent.CancellationException) null);
                        whatsappVideosFragment.loadJob = JobKt.Job((kotlinx.coroutines.Job) null);
                        CoroutineDispatcher coroutineContextHolder = Dispatchers.getIO();
                        // The new scope combines the IO dispatcher with the new job, so cancelling
                        // loadJob later cancels everything started in this scope.
                        whatsappVideosFragment.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                                coroutineContextHolder.plus(
                                        whatsappVideosFragment.loadJob));
                        // Mode 2 hands UnitCallback(4) to the scan as its completion callback.
                        whatsappVideosFragment.loadFolderFiles(new UnitCallback(4));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch repeats mode 2 but uses videoPermissionPending, videoItems
                // and UnitCallback(5) instead of cachedPermissionPending, cachedItems and
                // UnitCallback(4).
                if ((Boolean) obj || Build.VERSION.SDK_INT > 30) {
                    this.fragment.setLoadingVisible(true);

                    this.fragment.getViewModel().videoPermissionPending.postValue(Boolean.FALSE);
                    if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") ||
                            AppUtils.fileExistsOnStorage(
                                    "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        ArrayList arrayList = this.fragment.videoItems;
                        WhatsappVideosFragment whatsappVideosFragment = this.fragment;
                        if (arrayList.size() > 0) {
                            whatsappVideosFragment.getViewModel().statusFiles.postValue(arrayList);
                        }
                        whatsappVideosFragment.loadJob.cancel((java.util.concurrent.CancellationException) null);
                        kotlinx.coroutines.CoroutineScopeKt.cancel(whatsappVideosFragment.scope, (java.util.concurrent.CancellationException) null);
                        whatsappVideosFragment.loadJob = JobKt.Job((kotlinx.coroutines.Job) null);
                        CoroutineDispatcher coroutineContextHolder = Dispatchers.getIO();
                        whatsappVideosFragment.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                                coroutineContextHolder.plus(
                                        whatsappVideosFragment.loadJob));
                        whatsappVideosFragment.loadFolderFiles(new UnitCallback(5));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public WhatsappListingCallback(WhatsappVideosFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
