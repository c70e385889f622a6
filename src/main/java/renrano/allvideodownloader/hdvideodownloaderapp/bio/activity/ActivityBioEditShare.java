/*
 * Shows editable share text with four clickable LinearLayout options and a back button. onCreate
 * inflates the layout, verifies its required child views and enables edge-to-edge drawing with
 * light-icon status bars. It then fills the EditText from the SHARE_TEXT extra and records the
 * IS_FROM_EDIT flag. Next it posts an n_2 runnable to run 500 ms later on the main looper and
 * loads a native ad if slot 41 allows one. Each click target gets a ShareOptionClickListener with
 * its own mode from 0 to 4, and onDestroy releases the static native ad in AdManager.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.bio.activity;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;

import app.ui.StoriesStorage;
import app.ui.AdManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import binding.HashTagSubCategoryBinding;

import app.callbacks3.MultiListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.n_2;

import androidx.viewbinding.ViewBindings;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import actions.ShareOptionClickListener;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import java.util.WeakHashMap;


public final class ActivityBioEditShare extends AppCompatActivity {
    public static final int defaultState = 0;
    /**
     * false by default; it stays false when the activity starts without extras and is otherwise
     * set from IS_FROM_EDIT in onCreate.
     */
    public boolean isFromEdit;
    public HashTagSubCategoryBinding binding;
    /**
     * Built once per instance with 9 and false; ActivityBio builds the same task type with 8.
     */
    public final ActivityActionTask backCallback;

    public ActivityBioEditShare() {
        this.backCallback = new ActivityActionTask(9, this, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Same bar styles as ActivityBio: headerbackground and black for the status bar, white for
        // both navigation-bar arguments. Content then extends under the bars, so the root gets an
        // insets listener below.
        EdgeToEdge.enable(this, SystemBarStyle.light(ContextCompat.getColor(this, R.color.headerbackground), ContextCompat.getColor(this, R.color.black)), SystemBarStyle.light(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.white)));

        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated with no parent and not attached; setContentView installs it further down, once
        // every required view has been found.
        View toolbar_viewDirectionPager = layoutInflater.inflate(R.layout.bf_bio_edit_share, null, false);
        // i is set before each lookup, so the exception at the end names the first ID that came
        // back null instead of a generic failure.
        int i = 2131362231;
        EditText shareText = (EditText) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362231);
        if (shareText != null) {
            i = 2131362313;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362313);
            if (adContainer != null) {
                i = 2131362398;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362398);
                if (backButton != null) {
                    i = 2131362560;
                    LinearLayout firstOption = (LinearLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362560);
                    if (firstOption != null) {
                        i = 2131362561;
                        LinearLayout secondOption = (LinearLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362561);
                        if (secondOption != null) {
                            i = 2131362567;
                            LinearLayout thirdOption = (LinearLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362567);
                            if (thirdOption != null) {
                                i = 2131362568;
                                // This view and the ones with IDs 2131362595, 2131362773 and
                                // 2131363208 are only checked for existence; none of them is
                                // passed to the binding.
                                if ((LinearLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362568) != null) {
                                    i = 2131362569;
                                    LinearLayout fourthOption = (LinearLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362569);
                                    if (fourthOption != null) {
                                        i = 2131362595;
                                        if ((LinearLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager, 2131362595) != null) {
                                            // The root must be a ConstraintLayout for this cast to
                                            // succeed; the remaining lookups use this cast
                                            // reference, which is the same object as
                                            // toolbar_viewDirectionPager.
                                            ConstraintLayout toolbar_viewDirectionPager_2 = (ConstraintLayout) toolbar_viewDirectionPager;
                                            i = 2131362773;
                                            if ((NestedScrollView) ViewBindings.findChildViewById(toolbar_viewDirectionPager_2, 2131362773) != null) {
                                                i = 2131363208;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(toolbar_viewDirectionPager_2, 2131363208) != null) {
                                                    // The root is passed both first and as the ninth
                                                    // argument, so the binding holds it twice; the
                                                    // trailing 5 is passed through unchanged.
                                                    this.binding = new HashTagSubCategoryBinding(toolbar_viewDirectionPager_2, shareText, adContainer, backButton, firstOption, secondOption, thirdOption, fourthOption, toolbar_viewDirectionPager_2, 5);
                                                    this.setContentView(toolbar_viewDirectionPager_2);
                                                    HashTagSubCategoryBinding rootBinding = this.binding;
                                                    ConstraintLayout constraintLayout;
                                                    if (rootBinding != null) {
                                                        constraintLayout = (ConstraintLayout) rootBinding.rootLayout;
                                                    } else {
                                                        constraintLayout = null;
                                                    }
                                                    // checkNotNull throws if constraintLayout is null;
                                                    // binding was assigned just above, so it holds the
                                                    // root here.
                                                    Intrinsics.checkNotNull(constraintLayout);
                                                    MultiListener insetsListener = new MultiListener(14);
                                                    // Insets for the root go to a MultiListener created
                                                    // with 14, where ActivityBio uses 13, because
                                                    // content now draws under the system bars.
                                                    ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
                                                    Window window = this.getWindow();
                                                    View decorView = this.getWindow().getDecorView();
                                                    SoftwareKeyboardControllerCompat decorViewHelper = new SoftwareKeyboardControllerCompat(decorView);
                                                    int sdkVersion = Build.VERSION.SDK_INT;
                                                    WindowInsetsControllerCompat controller;
                                                    // All three branches make the same
                                                    // WindowInsetsControllerCompat call, and the compat
                                                    // class chooses its per-API implementation itself.
                                                    if (sdkVersion >= 30) {
                                                        WindowInsetsControllerCompat controllerApi30 = new WindowInsetsControllerCompat(window, window.getDecorView());
                                                        controller = controllerApi30;
                                                    } else {
                                                        controller = (sdkVersion >= 26) ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
                                                    }
                                                    // false requests light status-bar icons rather than
                                                    // dark ones.
                                                    controller.setAppearanceLightStatusBars(false);
                                                    // Without extras, the EditText and isFromEdit keep
                                                    // their defaults. With extras, a missing SHARE_TEXT
                                                    // key gives a null string and a missing IS_FROM_EDIT
                                                    // key gives false.
                                                    Bundle bundle = getIntent().getExtras();
                                                    if (bundle != null) {
                                                        HashTagSubCategoryBinding textBinding = this.binding;
                                                        if (textBinding != null) {
                                                            ((EditText) textBinding.shareText).setText(bundle.getString("SHARE_TEXT"));
                                                        }
                                                        isFromEdit = bundle.getBoolean("IS_FROM_EDIT");
                                                    }
                                                    (new Handler(Looper.getMainLooper())).postDelayed(new n_2(19, this), 500L);
                                                    // The ad loads only when slot 41's config enables
                                                    // ads. The last argument comes from the preference
                                                    // key nativeBioShareEditAdHdVideoDownloaderApp and
                                                    // is 0 both when prefs is null and when the key is
                                                    // absent.
                                                    if (ActivitySplash.adConfigSlot41.getEnableAds()) {
                                                        HashTagSubCategoryBinding adBinding = this.binding;
                                                        AdManager.loadNativeAd(this, adBinding != null ? (FrameLayout) adBinding.adContainer : null, null, ActivitySplash.adConfigSlot41, StoriesStorage.prefs != null ? StoriesStorage.prefs.getInt("nativeBioShareEditAdHdVideoDownloaderApp", 0) : 0);
                                                    }
                                                    // Each click target gets its own
                                                    // ShareOptionClickListener mode: back button 0,
                                                    // thirdOption 1, fourthOption 2, firstOption 3,
                                                    // secondOption 4. The mode numbers therefore do not
                                                    // follow the option order, so any change must keep
                                                    // this mapping.
                                                    HashTagSubCategoryBinding backBinding = this.binding;
                                                    if (backBinding != null) {
                                                        ((AppCompatImageView) backBinding.backButton).setOnClickListener(new ShareOptionClickListener(this, 0));
                                                    }
                                                    HashTagSubCategoryBinding thirdBinding = this.binding;
                                                    if (thirdBinding != null) {
                                                        ((LinearLayout) thirdBinding.thirdOption).setOnClickListener(new ShareOptionClickListener(this, 1));
                                                    }
                                                    HashTagSubCategoryBinding fourthBinding = this.binding;
                                                    if (fourthBinding != null) {
                                                        ((LinearLayout) fourthBinding.fourthOption).setOnClickListener(new ShareOptionClickListener(this, 2));
                                                    }
                                                    HashTagSubCategoryBinding firstBinding = this.binding;
                                                    if (firstBinding != null) {
                                                        ((LinearLayout) firstBinding.firstOption).setOnClickListener(new ShareOptionClickListener(this, 3));
                                                    }
                                                    HashTagSubCategoryBinding secondBinding = this.binding;
                                                    if (secondBinding != null) {
                                                        ((LinearLayout) secondBinding.secondOption).setOnClickListener(new ShareOptionClickListener(this, 4));
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID left in i into a
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(toolbar_viewDirectionPager.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdManager.nativeAd is static and can outlive this activity, so it is destroyed here
        // whenever one exists.
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }
    }
}
