/*
 * One callback object serves a search fragment as a scroll listener, an activity-result callback
 * and a completion callback, and the int given at construction picks the branch in the result and
 * completion methods. An activity result carries either a barcode scan, which opens in the
 * fragment's web view, or a permission map, which leads to the default tabs or a permission
 * dialog. Scrolling updates a static flag on SearchFragment that all instances share. Completion
 * opens one of four activities.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.ads.nl_2;

import androidx.activity.result.ActivityResultCallback;
import app.media.CompletionCallback;
import app.dialogs.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import com.journeyapps.barcodescanner.ScanIntentResult;

import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;

import java.util.Map;

public final class FragmentCallbacks implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback, CompletionCallback {

    /**
     * Type 1 handles scan results, and any other value expects a permissions map. In onFinished,
     * types 2, 4 and 5 pick their activity and every other value opens ActivityCaptions.
     */
    public final int type;

    public final SearchFragment fragment;

    public FragmentCallbacks(SearchFragment searchFragment, int i) {
        this.type = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 1:
                ScanIntentResult scanResult = (ScanIntentResult) obj;
                if (scanResult.getContents() != null) {
                    // The "linkSearch" preference is set before the scanned text is opened. A
                    // cancelled scan has null contents and changes nothing.
                    this.fragment.getPrefsViewModel().putBoolean("linkSearch", true);
                    SearchFragment searchFragment = this.fragment;
                    String contents = scanResult.getContents();
                    Intrinsics.checkNotNullExpressionValue(contents, "getContents(...)");
                    searchFragment.openInWebView(contents);
                    break;
                }
                break;
            default:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "results");
                // Both storage permissions must map to Boolean.TRUE. A missing key returns null
                // and counts as denied, so read granted with write absent leads to the dialog.
                if (Intrinsics.areEqual(map.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE) && Intrinsics.areEqual(map.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    this.fragment.showDefaultTabs();
                } else {
                    Activity activity = this.fragment.getActivity();
                    // The dialog is shown only while the fragment is attached to a live activity.
                    // Any exception from showing it is printed and dropped.
                    if (activity != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                DialogUtils.showPermissionDialog(activity, new HomeObserver(this.fragment, 13));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int i, int oldScrollX, int oldScrollY) {
        Integer height;
        nl_2 binding = this.fragment.binding;
        if (binding != null) {
            height = Integer.valueOf(((NestedScrollView) binding.I).getHeight());
        } else {
            height = null;
        }
        Intrinsics.checkNotNull(height);
        // Suggestions stay enabled while the vertical scroll is under a third of the scroll view's
        // height, using integer division. A height of 900 gives a limit of 300, so a scroll of 299
        // enables and 300 disables. A null binding makes checkNotNull fail.
        SearchFragment.isSuggestionsEnabled = i < height.intValue() / 3;
    }

    @Override
    public final void onFinished() {
        switch (this.type) {
            case 2:
                androidx.fragment.app.Fragment hashTagHost = this.fragment;
                androidx.appcompat.app.AppCompatActivity hashTagActivity = (androidx.appcompat.app.AppCompatActivity) hashTagHost.requireActivity();
                hashTagHost.startActivity(new Intent(hashTagActivity, (Class<?>) ActivityHashTag.class));
                break;
            case 4:
                androidx.fragment.app.Fragment dpHost = this.fragment;
                androidx.appcompat.app.AppCompatActivity dpActivity = (androidx.appcompat.app.AppCompatActivity) dpHost.requireActivity();
                dpHost.startActivity(new Intent(dpActivity, (Class<?>) ActivityDpTabs.class));
                break;
            case 5:
                androidx.fragment.app.Fragment bioHost = this.fragment;
                androidx.appcompat.app.AppCompatActivity bioActivity = (androidx.appcompat.app.AppCompatActivity) bioHost.requireActivity();
                bioHost.startActivity(new Intent(bioActivity, (Class<?>) ActivityBio.class));
                break;
            default:
                androidx.fragment.app.Fragment captionsHost = this.fragment;
                androidx.appcompat.app.AppCompatActivity captionsActivity = (androidx.appcompat.app.AppCompatActivity) captionsHost.requireActivity();
                captionsHost.startActivity(new Intent(captionsActivity, (Class<?>) ActivityCaptions.class));
                break;
        }
    }
}
