/*
 * Shows the subcategories of one caption category chosen on the previous screen, plus the captions
 * of whichever subcategory is selected. onCreate looks up every required child view, stores them
 * in a binding and styles the system bars. It then optionally loads a native ad, shows a loading
 * animation and takes the subcategory list from the static ActivityCaptions.captionList at the
 * intent's "position". loadCaptions swaps in a new captions adapter for a given index and hides
 * the loading views. Whenever the needed list is still empty, a DelayedRunnable is posted to the
 * main thread five seconds later instead. onDestroy destroys the native ad held in AdManager's
 * static field.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.captions.activity;

import app.di.factory.ActivityActionTask;

import app.ui.AdManager;
import app.ui.StoriesStorage;

import app.analytics.ActionAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAd;

import adapters.CaptionsAdapter;
import adapters.SubCategoryAdapter;

import app.player.controls.ActionClickListener;

import androidx.core.content.ContextCompat;


import viewbinding.LogEventBuilder;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelCaption;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

import lambdas.DelayedRunnable;
import app.scan.DispatchLambda;

import kotlin.LazyThreadSafetyMode;

import app.callbacks3.MultiListener;

import kotlin.jvm.internal.Intrinsics;

import tabs.TabsSwipeCallback;

import kotlin.LazyKt;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class ActivityCaptionSubCategory extends AppCompatActivity {
    public static final int defaultIndex = 0;

    /**
     * Views found in onCreate; null until onCreate assigns it, which is why every use below
     * null-checks it first.
     */
    public LogEventBuilder binding;

    /**
     * Created in onCreate only when the shared caption list is non-empty, so it can stay null.
     */
    public SubCategoryAdapter subCategoryAdapter;

    /**
     * Replaced with a fresh instance on every loadCaptions call, so anything attached to it must
     * be attached again each time.
     */
    public CaptionsAdapter captionsAdapter;

    /**
     * Starts as an empty ArrayList so that loadCaptions takes its retry branch, instead of
     * failing, when called before onCreate fills it. The same list object is later handed to the
     * subcategory adapter as its items.
     */
    public List<ModelCaption.NewSubCategory> subCategories;

    public final ActivityActionTask actionTask;

    public ActivityCaptionSubCategory() {
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(0, this));
        // Must be non-null before onCreate, because loadCaptions calls isEmpty on it
        // unconditionally.
        this.subCategories = new ArrayList<>();
        this.actionTask = new ActivityActionTask(18, this, false);
    }

    /**
     * Precondition: when subCategories is non-empty, index must lie in 0..size-1, otherwise get
     * throws IndexOutOfBoundsException. For example, with three subcategories, index 2 marks the
     * third chip as selected and lists that subcategory's captions.
     */
    public final void loadCaptions(final int index) {
        // An empty list means data has not arrived yet, so the else branch schedules a later
        // attempt rather than indexing into nothing.
        if (!this.subCategories.isEmpty()) {
            SubCategoryAdapter adapter = this.subCategoryAdapter;
            if (adapter != null) {
                // Updates the highlighted position first, so the selection and the shown captions
                // refer to the same index.
                adapter.setSelectedPosition(index);
            }

            LogEventBuilder currentBinding = this.binding;
            if (currentBinding != null) {
                ((RecyclerView) currentBinding.captionsRecycler).setHasFixedSize(true);
            }

            // Builds a new adapter from the chosen subcategory's caption list rather than updating
            // the old one; the previous adapter is simply dropped when the RecyclerView gets this
            // one.
            this.captionsAdapter = new CaptionsAdapter(((ModelCaption.NewSubCategory) this.subCategories.get(index)).getListCaptions());
            currentBinding = this.binding;
            if (currentBinding != null) {
                ((RecyclerView) currentBinding.captionsRecycler).setAdapter(this.captionsAdapter);
            }

            // 8 is View.GONE; the next three blocks hide the loading layout, the content layout
            // and the animation once captions are attached.
            currentBinding = this.binding;
            if (currentBinding != null) {
                ((RelativeLayout) currentBinding.loadingLayout).setVisibility(8);
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                ((ConstraintLayout) currentBinding.contentLayout).setVisibility(8);
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                ((LottieAnimationView) currentBinding.loadingAnimation).setVisibility(8);
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                ((LottieAnimationView) currentBinding.loadingAnimation).cancelAnimation();
            }

            CaptionsAdapter captions = this.captionsAdapter;
            if (captions != null) {
                // Set after the adapter is attached; because the adapter is recreated per call,
                // skipping this would leave the new list without a click listener.
                captions.listener = new ActionAdapter(this);
            }
        } else {
            (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRunnable(this, 1), 5000L);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run before any window or view work below.
        super.onCreate(bundle);
        EdgeToEdge.enable(this, SystemBarStyle.light(ContextCompat.getColor(this, 2131099681), ContextCompat.getColor(this, 2131100561)), SystemBarStyle.light(ContextCompat.getColor(this, 2131099687), ContextCompat.getColor(this, 2131099687)));
        // Inflated without a parent and not attached; the root becomes the content view only after
        // every required child is confirmed present.
        View v = this.getLayoutInflater().inflate(2131558433, null, false);
        // Always holds the id of the view currently being looked up, so the exception at the end
        // names the first one absent. If the content layout is found but the ad container is not,
        // missingId already holds the ad container's id when the nested ifs fall through.
        int missingId = 2131362104;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131362104);
        if (contentLayout != null) {
            missingId = 2131362313;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(v, 2131362313);
            if (adContainer != null) {
                missingId = 2131362398;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(v, 2131362398);
                if (backButton != null) {
                    missingId = 2131362432;
                    // This view and the one checked at 171 are required to exist but are not kept
                    // in the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(v, 2131362432) != null) {
                        missingId = 2131362626;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(v, 2131362626);
                        if (loadingAnimation != null) {
                            // The inflated root is passed to the binding twice, once as its root
                            // and once as the rootLayout field read at 180.
                            ConstraintLayout rootLayout = (ConstraintLayout) v;
                            missingId = 2131362955;
                            RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(v, 2131362955);
                            if (loadingLayout != null) {
                                missingId = 2131362997;
                                RecyclerView captionsRecycler = (RecyclerView) ViewBindings.findChildViewById(v, 2131362997);
                                if (captionsRecycler != null) {
                                    missingId = 2131362998;
                                    RecyclerView subCategoryRecycler = (RecyclerView) ViewBindings.findChildViewById(v, 2131362998);
                                    if (subCategoryRecycler != null) {
                                        missingId = 2131363208;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131363208) != null) {
                                            missingId = 2131363380;
                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363380);
                                            if (titleText != null) {
                                                this.binding = new LogEventBuilder(rootLayout, contentLayout, adContainer, backButton, loadingAnimation, rootLayout, loadingLayout, captionsRecycler, subCategoryRecycler, titleText);
                                                // Set only after all lookups succeed, so a partial
                                                // layout is never shown.
                                                this.setContentView((View) rootLayout);
                                                LogEventBuilder currentBinding = this.binding;
                                                ConstraintLayout insetsRoot;
                                                if (currentBinding != null) {
                                                    insetsRoot = (ConstraintLayout) currentBinding.rootLayout;
                                                } else {
                                                    insetsRoot = null;
                                                }

                                                // The binding was just assigned, so this check
                                                // passes; it throws NullPointerException only if
                                                // rootLayout were null.
                                                Intrinsics.checkNotNull(insetsRoot);
                                                ViewCompat.setOnApplyWindowInsetsListener(insetsRoot, new MultiListener(26));
                                                Window win = this.getWindow();
                                                SoftwareKeyboardControllerCompat insetsBridge = new SoftwareKeyboardControllerCompat(win.getDecorView());
                                                WindowInsetsControllerCompat insetsController;
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    WindowInsetsController platformController = win.getInsetsController();
                                                    WindowInsetsControllerCompat api30Controller = new WindowInsetsControllerCompat(win, win.getDecorView());
                                                    insetsController = api30Controller;
                                                } else if (Build.VERSION.SDK_INT >= 26) {
                                                    insetsController = new WindowInsetsControllerCompat(win, win.getDecorView());
                                                } else {
                                                    insetsController = new WindowInsetsControllerCompat(win, win.getDecorView());
                                                }

                                                // false asks for light status bar icons, intended
                                                // for a dark bar background.
                                                insetsController.setAppearanceLightStatusBars(false);
                                                LogEventBuilder titleBinding = this.binding;
                                                if (titleBinding != null) {
                                                    TextView titleView = (AppCompatTextView) titleBinding.titleText;
                                                    Intent intent = this.getIntent();
                                                    // A missing "title" extra, or a null intent, passes
                                                    // null to setText, which leaves the title empty.
                                                    titleView.setText(intent != null ? intent.getStringExtra("title") : null);
                                                }

                                                // The ad is requested only when slot 33's config
                                                // enables ads.
                                                if (ActivitySplash.adConfigSlot33.getEnableAds()) {
                                                    LogEventBuilder adBinding = this.binding;
                                                    FrameLayout adFrame;
                                                    if (adBinding != null) {
                                                        adFrame = (FrameLayout) adBinding.adContainer;
                                                    } else {
                                                        adFrame = null;
                                                    }

                                                    AdConfigData adConfig = ActivitySplash.adConfigSlot33;
                                                    SharedPreferences preferences = StoriesStorage.prefs;
                                                    // When the shared preferences are not initialised,
                                                    // the last argument falls back to 0, the same
                                                    // default getInt uses for a missing key.
                                                    AdManager.loadNativeAd(this, adFrame, null, adConfig, preferences != null ? preferences.getInt("nativeCaptionSubAdHdVideoDownloaderApp", 0) : 0);
                                                }

                                                LogEventBuilder viewBinding;
                                                viewBinding = this.binding;
                                                if (viewBinding != null) {
                                                    ((RelativeLayout) viewBinding.loadingLayout).setVisibility(0);
                                                }

                                                viewBinding = this.binding;
                                                if (viewBinding != null) {
                                                    ((LottieAnimationView) viewBinding.loadingAnimation).playAnimation();
                                                }

                                                if (!((Collection) ActivityCaptions.captionList).isEmpty()) {
                                                    // Reads the static list filled by the captions
                                                    // screen. A missing "position" extra selects index
                                                    // 0, and a position outside the list makes get
                                                    // throw.
                                                    List<ModelCaption.NewSubCategory> newSubCategories = ((ModelCaption) ActivityCaptions.captionList.get(this.getIntent().getIntExtra("position", 0))).getNewSubCategories();
                                                    this.subCategories = newSubCategories;
                                                    SubCategoryAdapter adapter = new SubCategoryAdapter();
                                                    // The adapter shares the same list instance as
                                                    // subCategories, so both index the same data.
                                                    adapter.items = newSubCategories;
                                                    this.subCategoryAdapter = adapter;
                                                    LogEventBuilder listBinding = this.binding;
                                                    if (listBinding != null) {
                                                        ((RecyclerView) listBinding.subCategoryRecycler).setHasFixedSize(true);
                                                    }

                                                    listBinding = this.binding;
                                                    if (listBinding != null) {
                                                        ((RecyclerView) listBinding.subCategoryRecycler).setAdapter(this.subCategoryAdapter);
                                                    }

                                                    // Selects the first subcategory. If that category
                                                    // has no subcategories, loadCaptions takes its retry
                                                    // branch instead.
                                                    this.loadCaptions(0);
                                                    SubCategoryAdapter subAdapter = this.subCategoryAdapter;
                                                    if (subAdapter != null) {
                                                        // Attached after the first load, so the initial
                                                        // selection is made without going through the
                                                        // listener.
                                                        subAdapter.listener = new TabsSwipeCallback(this);
                                                    }
                                                } else {
                                                    (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRunnable(this, 0), 5000L);
                                                }

                                                viewBinding = this.binding;
                                                if (viewBinding != null) {
                                                    ((AppCompatImageView) viewBinding.backButton).setOnClickListener(new ActionClickListener(22, this));
                                                }

                                                // Success exits here; every failed lookup falls
                                                // through to the throw below.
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

        // getResourceName turns the id into its resource name for the message; the activity cannot
        // continue without these views.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad lives in a static field of AdManager rather than in this activity, and
        // ActivityCaptions destroys the same field on its own exit.
        NativeAd it = AdManager.nativeAd;
        if (it != null) {
            it.destroy();
        }

    }
}
