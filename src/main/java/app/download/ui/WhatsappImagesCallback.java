/*
 * Callback bodies for WhatsappImagesFragment, chosen by mode. Modes 0 and 1 take a loaded
 * ArrayList, copy it into the fragment's imageItems, build a fresh MultiViewAdapter on it, and
 * show an empty-state message when the list is empty. Mode 2 and any other mode take a Boolean
 * permission result and, when it is granted or on SDK versions above 30, restart the status-folder
 * scan on a new IO scope. Mode 2 works on pendingItems and pendingPermissionRequest, and the other
 * modes work on cachedItems and cachedPermissionRequest.
 */
package app.download.ui;

import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiViewAdapter;
import app.callbacks.OnboardingBinding;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;

import java.util.ArrayList;

public final class WhatsappImagesCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final WhatsappImagesFragment fragment;

    public WhatsappImagesCallback(WhatsappImagesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // The value must be an ArrayList; any other type throws ClassCastException.
                ArrayList arrayList = (ArrayList) value;
                WhatsappImagesFragment fragment = this.fragment;
                // The loading indicator is hidden before the binding check, so it goes away even
                // when the view is not present.
                fragment.setLoadingVisible(false);
                ArrayList arrayList2 = fragment.imageItems;
                // imageItems is cleared and refilled in place, so the list given to the new
                // adapter is the fragment's own field rather than the callback's argument.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                OnboardingBinding onboardingBinding = fragment.binding;
                // When the binding exists, the empty view is hidden first and shown again below
                // only if the new list is empty.
                if (onboardingBinding != null) {
                    ((LinearLayout) onboardingBinding.emptyView).setVisibility(8);
                    com.google.android.gms.internal.measurement.M1_2 adapterListener = fragment.mediaAdapter;
                    // mediaAdapter must be set before this callback runs, because checkNotNull
                    // throws on null.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(adapterListener);
                    // A new adapter is created on every delivery instead of updating the old one,
                    // and it is stored in statusData.
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(arrayList2, "image", adapterListener);
                    fragment.statusData = multiViewAdapter;
                    ((RecyclerView) onboardingBinding.recyclerView).setAdapter(multiViewAdapter);
                }
                // This checks the argument list, which has the same size as imageItems after the
                // copy.
                if (arrayList.isEmpty()) {
                    OnboardingBinding onboardingBinding2 = fragment.binding;
                    if (onboardingBinding2 != null) {
                        ((LinearLayout) onboardingBinding2.emptyView).setVisibility(0);
                        // The empty-state text and image come from fixed resource ids.
                        String emptyMessage = fragment.getString(2132017670);
                        AppCompatTextView appCompatTextView = (AppCompatTextView) onboardingBinding2.emptyText;
                        appCompatTextView.setText(emptyMessage);
                        AppCompatImageView appCompatImageView = (AppCompatImageView) onboardingBinding2.emptyImage;
                        appCompatImageView.setImageResource(2131231270);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Handled step for step exactly like mode 0.
                ArrayList arrayList3 = (ArrayList) value;
                WhatsappImagesFragment fragment2 = this.fragment;
                fragment2.setLoadingVisible(false);
                ArrayList arrayList4 = fragment2.imageItems;
                arrayList4.clear();
                arrayList4.addAll(arrayList3);
                OnboardingBinding onboardingBinding3 = fragment2.binding;
                if (onboardingBinding3 != null) {
                    ((LinearLayout) onboardingBinding3.emptyView).setVisibility(8);
                    com.google.android.gms.internal.measurement.M1_2 adapterListener2 = fragment2.mediaAdapter;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(adapterListener2);
                    MultiViewAdapter multiViewAdapter2 = new MultiViewAdapter(arrayList4, "image", adapterListener2);
                    fragment2.statusData = multiViewAdapter2;
                    ((RecyclerView) onboardingBinding3.recyclerView).setAdapter(multiViewAdapter2);
                }
                if (arrayList3.isEmpty()) {
                    OnboardingBinding onboardingBinding4 = fragment2.binding;
                    if (onboardingBinding4 != null) {
                        ((LinearLayout) onboardingBinding4.emptyView).setVisibility(0);
                        String emptyMessage2 = fragment2.getString(2132017670);
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) onboardingBinding4.emptyText;
                        appCompatTextView2.setText(emptyMessage2);
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) onboardingBinding4.emptyImage;
                        appCompatImageView2.setImageResource(2131231270);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // The Boolean must be non-null to unbox. On SDK 31 and above the scan runs even
                // when the permission result is false.
                if (((Boolean) value).booleanValue() || Build.VERSION.SDK_INT > 30) {
                    WhatsappImagesFragment fragment3 = this.fragment;
                    fragment3.setLoadingVisible(true);
                    // Posting false resets the pending permission flag in the view model before
                    // the folder check.
                    fragment3.getViewModel().pendingPermissionRequest.postValue(Boolean.FALSE);
                    // If neither status folder exists, the loading indicator is hidden again
                    // and no scan starts.
                    if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        // Cancel the running scan and start a fresh one
                        fragment3.loadJob.cancel((java.util.concurrent.CancellationException) null);
                        kotlinx.coroutines.CoroutineScopeKt.cancel(fragment3.scope, (java.util.concurrent.CancellationException) null);
                        // The new Job has no parent, so cancelling it later affects only work
                        // launched in the new scope.
                        fragment3.loadJob = kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        dispatcher.getClass();
                        // The scope combines the IO dispatcher with the new job, so work launched
                        // in it runs on the IO pool and is cancelled together the next time this
                        // branch runs.
                        fragment3.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(fragment3.loadJob));
                        // pendingItems is cleared so the new scan starts from an empty list.
                        fragment3.pendingItems.clear();
                        // The completion passed here is UnitCallback(1), which only returns Unit.
                        fragment3.loadFolderFiles(new UnitCallback(1));
                    } else {
                        fragment3.setLoadingVisible(false);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // The default mode follows the same sequence as mode 2, but on the cached state.
                if (((Boolean) value).booleanValue() || Build.VERSION.SDK_INT > 30) {
                    WhatsappImagesFragment fragment4 = this.fragment;
                    fragment4.setLoadingVisible(true);
                    // Resets cachedPermissionRequest instead of pendingPermissionRequest.
                    fragment4.getViewModel().cachedPermissionRequest.postValue(Boolean.FALSE);
                    // Either of the two status folders is enough to start the scan.
                    if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        fragment4.loadJob.cancel((java.util.concurrent.CancellationException) null);
                        kotlinx.coroutines.CoroutineScopeKt.cancel(fragment4.scope, (java.util.concurrent.CancellationException) null);
                        fragment4.loadJob = kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getIO();
                        dispatcher2.getClass();
                        fragment4.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher2.plus(fragment4.loadJob));
                        // Clears cachedItems and passes UnitCallback(2), which also only returns
                        // Unit.
                        fragment4.cachedItems.clear();
                        fragment4.loadFolderFiles(new UnitCallback(2));
                    } else {
                        fragment4.setLoadingVisible(false);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
