package app.download.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.ads.nl_2;

import activityresult.ResultCallback;
import app.media.CompletionCallback;
import app.dialogs.DialogUtils;
import checks.KotlinIntrinsics;
import scanner.ScanResult;

import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;

import java.util.Map;

/**
 * SearchFragment callback. The type selects the behaviour of onResult and onFinished, while d
 * ignores it.
 */
public final class FragmentCallbacks implements androidx.core.widget.j, ResultCallback, CompletionCallback {

    public final int type;

    public final SearchFragment fragment;

    public FragmentCallbacks(SearchFragment searchFragment, int i) {
        this.type = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 1:
                ScanResult scanResult = (ScanResult) obj;
                // A scan result with null contents does nothing.
                if (scanResult.contents != null) {
                    this.fragment.getPrefsViewModel().putBoolean("linkSearch", true);
                    SearchFragment searchFragment = this.fragment;
                    String contents = scanResult.contents;
                    KotlinIntrinsics.checkNotNullValue(contents, "getContents(...)");
                    searchFragment.openInWebView(contents);
                    break;
                }
                break;
            default:
                Map map = (Map) obj;
                KotlinIntrinsics.checkNotNullParameter(map, "results");
                // Both storage permissions must map to Boolean.TRUE. A missing key or false counts
                // as denied.
                if (KotlinIntrinsics.areEqual(map.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE) && KotlinIntrinsics.areEqual(map.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    this.fragment.showDefaultTabs();
                } else {
                    Activity activity = this.fragment.s();
                    // The permission dialog needs a non-null activity, D() returning true and f0
                    // false.
                    if (activity != null && this.fragment.D() && !this.fragment.f0) {
                        try {
                            // A finishing or destroyed activity gets no dialog. Exceptions while
                            // showing it are printed, not rethrown.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                DialogUtils.showPermissionDialog(activity, new BrowserEventHandler(this.fragment, 13));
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
    public final void d(NestedScrollView view, int i) {
        Integer height;
        nl_2 binding = this.fragment.binding;
        if (binding != null) {
            height = Integer.valueOf(((NestedScrollView) binding.I).getHeight());
        } else {
            height = null;
        }
        // Throws if binding is null, so scroll callbacks must only arrive while the view binding
        // exists.
        KotlinIntrinsics.checkNotNull(height);
        // Suggestions stay on while the scroll value is below a third of the height, using integer
        // division. For example, height 900 enables them for values under 300.
        SearchFragment.isSuggestionsEnabled = i < height.intValue() / 3;
    }

    @Override
    public final void onFinished() {
        // Types 2, 4 and 5 open their own screens. Every other type, including 0, 1 and 3, opens
        // captions.
        switch (this.type) {
            case 2:
                androidx.fragment.app.x_2 hashTagHost = this.fragment;
                androidx.appcompat.app.h_2 hashTagActivity = hashTagHost.a0();
                hashTagHost.g0(new Intent(hashTagActivity, (Class<?>) ActivityHashTag.class));
                break;
            case 4:
                androidx.fragment.app.x_2 dpHost = this.fragment;
                androidx.appcompat.app.h_2 dpActivity = dpHost.a0();
                dpHost.g0(new Intent(dpActivity, (Class<?>) ActivityDpTabs.class));
                break;
            case 5:
                androidx.fragment.app.x_2 bioHost = this.fragment;
                androidx.appcompat.app.h_2 bioActivity = bioHost.a0();
                bioHost.g0(new Intent(bioActivity, (Class<?>) ActivityBio.class));
                break;
            default:
                androidx.fragment.app.x_2 captionsHost = this.fragment;
                androidx.appcompat.app.h_2 captionsActivity = captionsHost.a0();
                captionsHost.g0(new Intent(captionsActivity, (Class<?>) ActivityCaptions.class));
                break;
        }
    }
}
