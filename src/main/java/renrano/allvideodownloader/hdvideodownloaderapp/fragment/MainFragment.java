/*
 * Runs the home screen: a tab pager with a tab-count header and two icon buttons, a loading
 * overlay, and a hidden web view that loads Instagram or Facebook post pages so their HTML can be
 * searched for video or image links. onViewCreated builds the pager and tabs from stored
 * preferences, then subscribes to many events on the lazily created DownloadViewModel; all but the
 * badge count go through MainFragmentObserver or FeedResultLambda, tagged with a kind number. A
 * link load starts in startInstagramLogin, which shows the overlay, arms a repeating 20-second
 * timer and hands the page to MainWebViewClient. The Instagram parser then either posts the links
 * found back to the UI thread or calls reportFailure, which hides the overlay and stops the timer.
 * The view binding is cleared in onDestroyView, so each method reads binding into a local and
 * skips the step when it is null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment;

import app.tasks.BackgroundTaskRunnable;

import app.layout.MainScreenBinding;

import app.di.factory.ActivityActionTask;
import app.di.factory.ServiceFactoryLambda;

import com.google.android.material.tabs.TabLayoutMediator;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.L0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import binding.HashTagDetailsBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.OnBackPressedDispatcher;

import app.threading.DatabaseExecutor;

import app.scan.DispatchLambda;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;

import initializers.PreferenceInitializer;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.WeakHashMap;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import logging.ErrorLogger;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import app.tasks2.TaskRunnable;

import app.download.FbVideoSheet;


import app.dao.DatabaseInsertTask;

import app.download.ui.BadgeCountObserver;
import app.download.ui.DelayedUiTask2;
import app.download.ui.DelayedVideoActionJob;
import app.download.ui.FeedResultLambda;
import app.download.ui.FacebookVideoFetchTask;
import app.download.ui.FragmentTask;
import app.download.ui.MainFragmentObserver;
import app.download.ui.MainFragmentTask;
import app.download.ui.MainFragmentTask;
import app.download.ui.MainMenuClickListener;
import app.download.ui.MainWebViewClient;
import app.download.ui.PinLockFragment;
import app.download.ui.ResolutionDialogFunction;
import app.download.ui.SaveDownloadCoroutine2;
import app.download.ui.SearchFragment;
import app.download.ui.TabSelectionListener;
import app.download.ui.VideoDownloadFragment;

import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.HomePagerAdapter;
import app.ui.PreferenceHelper;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;

import kotlin.LazyKt;

import web.CookieParser;
import web.DialogTracker;

/**
 * Fragment on the main screen, not reusable across activities: it reads the host's support
 * FragmentManager, back stack and MainActivity type directly.
 */
public final class MainFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Between those calls it is null, so every
     * use below is null-guarded rather than assuming the view exists.
     */
    public HashTagDetailsBinding binding;
    /**
     * elapsedRealtime of the last handled failure or Facebook manifest parse; reportFailure uses
     * it to drop repeats that come within fetchIntervalMs.
     */
    public long lastFacebookFetchTime;
    /**
     * Not read or written anywhere in this class.
     */
    public boolean hasPendingLoad;
    /**
     * True while refreshTimer has a scheduled task from startInstagramLogin; reportFailure uses it
     * to cancel the timer only once.
     */
    public boolean isTimerRunning;
    /**
     * Set when a hidden-page load starts, and cleared the first time showFacebookSheetIfPending
     * runs, so the sheet opens at most once per load.
     */
    public boolean isFacebookSheetPending;
    /**
     * Mirrors the loading overlay's state as set by setLoadingVisible; handleBackPress will not
     * post its default back action while this is true.
     */
    public boolean isLoadingVisible;
    /**
     * elapsedRealtime of the last Instagram parse that was let through the parseIntervalMs
     * throttle.
     */
    public long lastInstaParseTime;
    // Debounce of the tabs button (MainMenuClickListener): a click within clickInterval ms is dropped.
    public long lastClickTime;
    /**
     * Debounce window in milliseconds used by the click listener on the icons.
     */
    public final long clickInterval = 1000;
    /**
     * Both names refer to the same log tag string, assigned together in the constructor.
     */
    public final String TAG, logTag;
    /**
     * Minimum gap in milliseconds between handled failures in reportFailure.
     */
    public final int fetchIntervalMs;
    /**
     * Not read or written anywhere in this class; it starts empty.
     */
    public String pageUrl;
    /**
     * Overwritten from the "ds_user_id" cookie only when all three cookies are found in the link;
     * otherwise it keeps its last value.
     */
    public String dsUserId;
    /**
     * Overwritten from the "sessionid" cookie under the same all-three-present rule as dsUserId.
     */
    public String sessionId;
    /**
     * Minimum gap in milliseconds between Instagram parses; a call arriving sooner is ignored
     * silently, with no failure reported.
     */
    public final int parseIntervalMs;
    /**
     * These two names and the two below all hold a single shared ArrayList, so clearing or filling
     * one changes all four.
     */
    public final ArrayList allowedLinks, videoInfoList;
    // The videos collected from the page in the hidden web view, under the names the jobs use
    // (the same list as videoInfoList): pendingLinks is filled, pendingRequest handed to the
    // view model.
    public final ArrayList pendingLinks, pendingRequest;
    // The link the hidden web view was last asked to load (startInstagramLogin).
    public String lastLink = "";
    /**
     * Replaced, not rescheduled, on each new load: a java.util.Timer cannot take new tasks once
     * cancelled.
     */
    public Timer refreshTimer;
    /**
     * Kotlin Lazy around a PreferenceHelper, built on first getPrefs() call.
     */
    public final Lazy prefs;
    /**
     * Kotlin Lazy around the DownloadViewModel, created on first getViewModel() call; typed as
     * Object, so reads go through the cast in getViewModel.
     */
    public final Object viewModel;

    /**
     * Sets defaults and the lazy holders only; no view or context work happens here because the
     * fragment is not attached yet.
     */
    public MainFragment() {
        TAG = logTag = "MainFragment__";
        fetchIntervalMs = 1000;
        pageUrl = "";
        dsUserId = "";
        sessionId = "";
        parseIntervalMs = 1000;
        // One list instance is created and shared by every list field, with no per-field copies.
        allowedLinks = videoInfoList = new ArrayList<>();
        // pendingLinks and pendingRequest alias the same list assigned on the line above.
        pendingLinks = pendingRequest = videoInfoList;
        // A live Timer exists from construction, so onDestroy can cancel it even if no load ever
        // started.
        refreshTimer = new Timer();
        PreferenceInitializer prefsInitializer = new PreferenceInitializer(13, this);
        // PreferenceInitializer with kind 13 supplies the value when the Lazy is first read.
        prefs = LazyKt.lazy(prefsInitializer);
        DispatchLambda ownerProducer = new DispatchLambda(19, this);
        // LazyThreadSafetyMode.NONE has no locking, so the view model must be first read on one
        // thread, here the main thread; the DispatchLambda gives the owner that
        // ServiceFactoryLambda uses to find or create it.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactoryLambda(this, 27, ownerProducer));
    }

    /**
     * Registers a back-press callback tied to this fragment's lifecycle, so the dispatcher drops
     * it when the fragment is destroyed. It is skipped when the fragment has no activity yet.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.addCallback(this, new ActivityActionTask(24, this, false));
            }
        }
    }

    /**
     * Inflates the layout and binds its children by hand. Each lookup first stores its id in
     * missingId, so the exception at the end names the first required child that was not found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The passed inflater is not used; the fragment's own getLayoutInflater() inflates, with
        // attachToRoot false because the framework adds the returned view.
        View view = getLayoutInflater().inflate(2131558553, group, false);
        // Starts with the first id checked; each nested step moves it to the next id just before
        // that lookup.
        int missingId = 2131362080;
        ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362080);
        if (loadingLayout != null) {
            missingId = 2131362106;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362106) != null) {
                missingId = 2131362314;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362314);
                if (frameLayout != null) {
                    missingId = 2131362509;
                    AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362509);
                    if (iconStart != null) {
                        missingId = 2131362512;
                        AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362512);
                        if (iconEnd != null) {
                            missingId = 2131362629;
                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362629);
                            if (loadingAnimation != null) {
                                // The layout root must itself be a ConstraintLayout; the cast
                                // fails for any other root.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                missingId = 2131362777;
                                AppCompatTextView tabCountText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362777);
                                if (tabCountText != null) {
                                    missingId = 2131362966;
                                    RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362966);
                                    if (headerLayout != null) {
                                        missingId = 2131363151;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363151);
                                        if (tabLayout != null) {
                                            missingId = 2131363333;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363333) != null) {
                                                missingId = 2131363432;
                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363432);
                                                if (viewPager != null) {
                                                    missingId = 2131363434;
                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363434);
                                                    if (webView != null) {
                                                        // Two children are only checked for presence and are
                                                        // not kept in the binding; every other found view is
                                                        // passed in.
                                                        binding = new HashTagDetailsBinding(rootLayout, loadingLayout,
                                                                frameLayout, iconStart, iconEnd, loadingAnimation,
                                                                tabCountText, headerLayout, tabLayout, viewPager,
                                                                webView, 6);
                                                        return rootLayout;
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
        }
        // Reached only when a lookup returned null, with missingId still holding that lookup's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding when the view goes away, while the fragment instance may live on; later
     * calls then find binding null and do nothing to the views.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Keeps no references to the destroyed view tree, so the fragment does not hold it in
        // memory.
        binding = null;
    }

    /**
     * Cancels the Timer so its background thread and any pending refresh task stop with the
     * fragment.
     */
    @Override
    public final void onDestroy() {
        refreshTimer.cancel();
        super.onDestroy();
    }

    /**
     * When none of the three AppConstants flags is set, MainFragmentTask kind 0 is posted on the
     * root view so it runs after the current frame rather than during resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // All three flags must be false; any one of them being true skips the posted task.
        if (!AppConstants.adsEnabled && !AppConstants.rewardGranted && !AppConstants.premiumUser) {
            View rootView = getView();
            if (rootView != null) {
                rootView.post(new MainFragmentTask(this, 0));
            }
        }
    }

    /**
     * Wires the pager and tabs, restores the start page and badge from preferences, then
     * subscribes to the view model's events. Observers use getViewLifecycleOwner, so they stop
     * when the view is destroyed and are added again on the next onViewCreated.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentManager childManager = getChildFragmentManager();
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        // HomePagerAdapter builds its pages in the child fragment manager under this fragment's
        // lifecycle.
        HomePagerAdapter adapter = new HomePagerAdapter(childManager, lifecycle, 0);
        HashTagDetailsBinding adapterBinding = binding;
        if (adapterBinding != null) {
            ((ViewPager2) adapterBinding.viewPager).setAdapter(adapter);
        }
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        HashTagDetailsBinding limitBinding = binding;
        if (limitBinding != null) {
            ((ViewPager2) limitBinding.viewPager).setOffscreenPageLimit(3);
        }
        // Turns swiping off, so the page changes only through a tab or a setCurrentItem call.
        HashTagDetailsBinding inputBinding = binding;
        if (inputBinding != null) {
            ((ViewPager2) inputBinding.viewPager).setUserInputEnabled(false);
        }
        HashTagDetailsBinding tabBinding = binding;
        TabLayout tabLayout;
        if (tabBinding != null) {
            tabLayout = (TabLayout) tabBinding.tabLayout;
        } else {
            tabLayout = null;
        }
        Objects.requireNonNull(tabLayout);
        HashTagDetailsBinding pagerBinding = binding;
        ViewPager2 viewPager;
        if (pagerBinding != null) {
            viewPager = (ViewPager2) pagerBinding.viewPager;
        } else {
            viewPager = null;
        }
        Objects.requireNonNull(viewPager);
        // The mediator is attached only after the adapter is set; the tabs it creates come from
        // the adapter's page count, with titles from TabTitleStrategy.
        TabLayoutMediator.TabConfigurationStrategy titleStrategy = new tabs.TabTitleStrategy(29);
        new TabLayoutMediator(tabLayout, viewPager, titleStrategy).attach();
        HashTagDetailsBinding countBinding = binding;
        Integer tabCount;
        if (countBinding != null) {
            tabCount = ((TabLayout) countBinding.tabLayout).getTabCount();
        } else {
            tabCount = null;
        }
        Objects.requireNonNull(tabCount);
        // With more than three tabs, only the tab at index 2 is removed; for example, four tabs
        // become three.
        if (tabCount.intValue() > 3) {
            HashTagDetailsBinding removeBinding = binding;
            TabLayout.Tab extraTab;
            if (removeBinding != null) {
                extraTab = ((TabLayout) removeBinding.tabLayout).getTabAt(2);
            } else {
                extraTab = null;
            }
            if (extraTab != null) {
                HashTagDetailsBinding ownerBinding = binding;
                if (ownerBinding != null) {
                    // Removes the third tab and keeps the selection on a valid tab.
                    TabLayout parentLayout = (TabLayout) ownerBinding.tabLayout;
                    parentLayout.removeTab(extraTab);
                }
            }
        }
        // The "percentage" preference is read as text; an empty default matches neither "66" nor
        // "100".
        String percentage = getPrefs().prefs.getString("percentage", "");
        // Opens page 1 only when no download is active and the stored percentage is "66" or "100";
        // in every other case the first page is shown.
        if (!getViewModel().downloadState.isActive
                && (Objects.equals(percentage, "66") || Objects.equals(percentage, "100"))) {
            HashTagDetailsBinding layoutCheckBinding = binding;
            View pagerView;
            if (layoutCheckBinding != null) {
                pagerView = (ViewPager2) layoutCheckBinding.viewPager;
            } else {
                pagerView = null;
            }
            Objects.requireNonNull(pagerView);
            HashTagDetailsBinding requestBinding;
            // Page 1 is selected at once only when the pager has been laid out and still has a
            // layout pending. Otherwise an L0_2 layout listener (kind 2) is added to do it after
            // layout.
            if (pagerView.isLaidOut() && (requestBinding = binding) != null
                    && ((ViewPager2) requestBinding.viewPager).isLayoutRequested()) {
                HashTagDetailsBinding switchBinding = binding;
                if (switchBinding != null) {
                    ((ViewPager2) switchBinding.viewPager).setCurrentItem(1, true);
                }
            } else {
                // Deferring to a layout change avoids selecting a page before the pager has a
                // size.
                HashTagDetailsBinding listenerBinding = binding;
                if (listenerBinding != null) {
                    ((ViewPager2) listenerBinding.viewPager).addOnLayoutChangeListener(new L0_2(2, this));
                }
            }
            HashTagDetailsBinding secondTabBinding = binding;
            if (secondTabBinding != null) {
                ((TabLayout) secondTabBinding.tabLayout).getTabAt(1);
            }
        } else {
            // Smooth-scrolls to page 0 when the conditions for page 1 do not hold.
            HashTagDetailsBinding firstPageBinding = binding;
            if (firstPageBinding != null) {
                ((ViewPager2) firstPageBinding.viewPager).setCurrentItem(0, true);
            }
        }
        // A null preference store counts as zero in-progress downloads.
        SharedPreferences progressPrefs = getPrefs().prefs;
        int inProgressCount;
        if (progressPrefs != null) {
            inProgressCount = progressPrefs.getInt("inProgressList", 0);
        } else {
            inProgressCount = 0;
        }
        // The badge on tab 1 shows the stored count only while nothing is downloading; for
        // example, a stored 3 shows a badge of 3.
        if (inProgressCount > 0 && !getViewModel().downloadState.isActive) {
            HashTagDetailsBinding badgeBinding = binding;
            if (badgeBinding != null) {
                TabLayout.Tab downloadsTab = ((TabLayout) badgeBinding.tabLayout).getTabAt(1);
                if (downloadsTab != null) {
                    BadgeDrawable badge = downloadsTab.getOrCreateBadge();
                    if (badge != null) {
                        badge.setNumber(inProgressCount);
                    }
                }
            }
        } else {
            // When the count is zero or a download is active, the stored count is reset to 0, so a
            // stale number is not shown next time.
            getPrefs().putInt2(0, "inProgressList");
        }
        // TabSelectionListener kind 1 receives the root view as well as this fragment.
        HashTagDetailsBinding selectionBinding = binding;
        if (selectionBinding != null) {
            ((TabLayout) selectionBinding.tabLayout).addOnTabSelectedListener(new TabSelectionListener(this, view, 1));
        }
        // Asks the view model to refresh its tab data before the header count is read from
        // preferences below.
        getViewModel().refreshTabs();
        SharedPreferences tabPrefs = getPrefs().prefs;
        // A stored tab count of 0 is shown as "1"; any other stored count is shown as its number.
        if (tabPrefs != null && tabPrefs.getInt("num_of_tabs", 0) == 0) {
            HashTagDetailsBinding singleTabBinding = binding;
            if (singleTabBinding != null) {
                ((AppCompatTextView) singleTabBinding.tabCountText).setText("1");
            }
        } else {
            HashTagDetailsBinding tabCountBinding = binding;
            if (tabCountBinding != null) {
                TextView tabCountView = (AppCompatTextView) tabCountBinding.tabCountText;
                SharedPreferences countPrefs = getPrefs().prefs;
                tabCountView.setText(String.valueOf(countPrefs != null ? Integer.valueOf(countPrefs.getInt("num_of_tabs", 0)) : null));
            }
        }
        // Every FunctionObserver below is created with kind 10 and wraps a handler. The
        // MainFragmentObserver kind number, not the LiveData, chooses what the handler does, so
        // each LiveData must keep its own kind.
        LiveData dialogData = getViewModel().dialogDataEvent;
        LifecycleOwner dialogOwner = getViewLifecycleOwner();
        MainFragmentObserver dialogObserver = new MainFragmentObserver(this, 0);
        dialogData.observe(dialogOwner, new FunctionObserver(10, dialogObserver));
        // The badge count is the one event not routed through FunctionObserver; BadgeCountObserver
        // handles it directly.
        getViewModel().badgeCount.observe(getViewLifecycleOwner(), new BadgeCountObserver(this));
        LiveData bookmarks = getViewModel().openBookmarks;
        LifecycleOwner bookmarksOwner = getViewLifecycleOwner();
        MainFragmentObserver bookmarksObserver = new MainFragmentObserver(this, 1);
        bookmarks.observe(bookmarksOwner, new FunctionObserver(10, bookmarksObserver));
        LiveData loading = getViewModel().loadingVisible;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        MainFragmentObserver loadingObserver = new MainFragmentObserver(this, 2);
        loading.observe(loadingOwner, new FunctionObserver(10, loadingObserver));
        LiveData history = getViewModel().openHistory;
        LifecycleOwner historyOwner = getViewLifecycleOwner();
        MainFragmentObserver historyObserver = new MainFragmentObserver(this, 3);
        history.observe(historyOwner, new FunctionObserver(10, historyObserver));
        // Kinds are not in registration order here: openBrowserTab further down uses kind 7 and
        // downloadRequestEvent uses kind 8.
        LiveData instagramLink = getViewModel().instagramLinkEvent;
        LifecycleOwner instagramLinkOwner = getViewLifecycleOwner();
        MainFragmentObserver instagramLinkObserver = new MainFragmentObserver(this, 4);
        instagramLink.observe(instagramLinkOwner, new FunctionObserver(10, instagramLinkObserver));
        LiveData facebookLink = getViewModel().facebookLinkEvent;
        LifecycleOwner facebookLinkOwner = getViewLifecycleOwner();
        MainFragmentObserver facebookLinkObserver = new MainFragmentObserver(this, 5);
        facebookLink.observe(facebookLinkOwner, new FunctionObserver(10, facebookLinkObserver));
        LiveData generalLink = getViewModel().generalLinkEvent;
        LifecycleOwner generalLinkOwner = getViewLifecycleOwner();
        MainFragmentObserver generalLinkObserver = new MainFragmentObserver(this, 6);
        generalLink.observe(generalLinkOwner, new FunctionObserver(10, generalLinkObserver));
        LiveData downloadRequest = getViewModel().downloadRequestEvent;
        LifecycleOwner downloadRequestOwner = getViewLifecycleOwner();
        MainFragmentObserver downloadRequestObserver = new MainFragmentObserver(this, 8);
        downloadRequest.observe(downloadRequestOwner, new FunctionObserver(10, downloadRequestObserver));
        LiveData saveVideo = getViewModel().saveVideoEvent;
        LifecycleOwner saveVideoOwner = getViewLifecycleOwner();
        MainFragmentObserver saveVideoObserver = new MainFragmentObserver(this, 9);
        saveVideo.observe(saveVideoOwner, new FunctionObserver(10, saveVideoObserver));
        LiveData queueVideo = getViewModel().queueVideoEvent;
        LifecycleOwner queueVideoOwner = getViewLifecycleOwner();
        MainFragmentObserver queueVideoObserver = new MainFragmentObserver(this, 10);
        queueVideo.observe(queueVideoOwner, new FunctionObserver(10, queueVideoObserver));
        LiveData browserTab = getViewModel().openBrowserTab;
        LifecycleOwner browserTabOwner = getViewLifecycleOwner();
        MainFragmentObserver browserTabObserver = new MainFragmentObserver(this, 7);
        browserTab.observe(browserTabOwner, new FunctionObserver(10, browserTabObserver));
        LiveData copiedLink = getViewModel().copiedLinkEvent;
        LifecycleOwner copiedLinkOwner = getViewLifecycleOwner();
        MainFragmentObserver copiedLinkObserver = new MainFragmentObserver(this, 11);
        copiedLink.observe(copiedLinkOwner, new FunctionObserver(10, copiedLinkObserver));
        LiveData mediaList = getViewModel().mediaListEvent;
        LifecycleOwner mediaListOwner = getViewLifecycleOwner();
        // FeedResultLambda handlers take the root view as well, with the argument order differing
        // between kinds (view first for kinds 0 and 3).
        FeedResultLambda mediaListTask = new FeedResultLambda(this, view, 2);
        mediaList.observe(mediaListOwner, new FunctionObserver(10, mediaListTask));
        LiveData resolution = getViewModel().resolutionEvent;
        LifecycleOwner resolutionOwner = getViewLifecycleOwner();
        MainFragmentObserver resolutionObserver = new MainFragmentObserver(this, 12);
        resolution.observe(resolutionOwner, new FunctionObserver(10, resolutionObserver));
        LiveData pauseWebView = getViewModel().pauseWebViewEvent;
        LifecycleOwner pauseWebViewOwner = getViewLifecycleOwner();
        MainFragmentObserver pauseWebViewObserver = new MainFragmentObserver(this, 13);
        pauseWebView.observe(pauseWebViewOwner, new FunctionObserver(10, pauseWebViewObserver));
        LiveData webViewVisible = getViewModel().webViewVisibleEvent;
        LifecycleOwner webViewVisibleOwner = getViewLifecycleOwner();
        MainFragmentObserver webViewVisibleObserver = new MainFragmentObserver(this, 14);
        webViewVisible.observe(webViewVisibleOwner, new FunctionObserver(10, webViewVisibleObserver));
        LiveData privateMode = getViewModel().privateModeEvent;
        LifecycleOwner privateModeOwner = getViewLifecycleOwner();
        MainFragmentObserver privateModeObserver = new MainFragmentObserver(this, 15);
        privateMode.observe(privateModeOwner, new FunctionObserver(10, privateModeObserver));
        LiveData tabCountEvent = getViewModel().tabCountEvent;
        LifecycleOwner tabCountOwner = getViewLifecycleOwner();
        MainFragmentObserver tabCountObserver = new MainFragmentObserver(this, 16);
        tabCountEvent.observe(tabCountOwner, new FunctionObserver(10, tabCountObserver));
        LiveData shareLink = getViewModel().shareLinkEvent;
        LifecycleOwner shareLinkOwner = getViewLifecycleOwner();
        FeedResultLambda shareLinkTask = new FeedResultLambda(view, this, 3);
        shareLink.observe(shareLinkOwner, new FunctionObserver(10, shareLinkTask));
        LiveData instagramLogin = getViewModel().instagramLoginEvent;
        LifecycleOwner instagramLoginOwner = getViewLifecycleOwner();
        FeedResultLambda instagramLoginTask = new FeedResultLambda(view, this, 0);
        instagramLogin.observe(instagramLoginOwner, new FunctionObserver(10, instagramLoginTask));
        LiveData facebookLogin = getViewModel().facebookLoginEvent;
        LifecycleOwner facebookLoginOwner = getViewLifecycleOwner();
        FeedResultLambda facebookLoginTask = new FeedResultLambda(this, view, 1);
        facebookLogin.observe(facebookLoginOwner, new FunctionObserver(10, facebookLoginTask));
        // Both icons use MainMenuClickListener; kind 0 is the start icon and kind 1 the end icon.
        HashTagDetailsBinding startIconBinding = binding;
        if (startIconBinding != null) {
            ((AppCompatImageView) startIconBinding.iconStart).setOnClickListener(new MainMenuClickListener(this, 0));
        }
        HashTagDetailsBinding endIconBinding = binding;
        if (endIconBinding != null) {
            ((AppCompatImageView) endIconBinding.iconEnd).setOnClickListener(new MainMenuClickListener(this, 1));
        }
    }

    /**
     * Creates the view model on first call through the Lazy, then returns the same instance.
     */
    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((Lazy) viewModel).getValue();
    }

    /**
     * Reads the lazily built PreferenceHelper; its prefs field may be null, which is why callers
     * null-check it.
     */
    public final PreferenceHelper getPrefs() {
        Object value = prefs.getValue();
        return (PreferenceHelper) value;
    }

    /**
     * "History" and "Bookmark" are matched exactly, including case. The browser-tab event is
     * raised for every name, so an unknown name still opens the browser tab alone.
     */
    public static final void showTabFromName(MainFragment mainFragment, String str) {
        if (str.equals("History")) {
            mainFragment.getViewModel().openHistory.setValue(Boolean.TRUE);
        } else if (str.equals("Bookmark")) {
            mainFragment.getViewModel().openBookmarks.setValue(Boolean.TRUE);
        }
        // LiveData.setValue must run on the main thread, so this helper is only for main-thread
        // callers.
        mainFragment.getViewModel().openBrowserTab.setValue(Boolean.TRUE);
    }

    /**
     * One-shot step that runs only when a sheet is pending; the flag is cleared first, so a second
     * call does nothing.
     */
    public static final void showFacebookSheetIfPending(MainFragment mainFragment) {
        if (mainFragment.isFacebookSheetPending) {
            mainFragment.isFacebookSheetPending = false;
            FragmentActivity activity = mainFragment.getActivity();
            // The sheet is skipped when the activity is gone or its state is already saved, since
            // a FragmentManager transaction after state saving throws an IllegalStateException.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && !activity.getSupportFragmentManager().isStateSaved()) {
                new FbVideoSheet().show(activity.getSupportFragmentManager(), "DialogBottomSheetFragmentFacebook");
            }
            // The overlay is hidden even when the sheet could not be shown, so the loading view
            // does not stay on screen.
            mainFragment.setLoadingVisible(false);
        }
    }

    // A copied link is offered only when it is new, non-empty and no other dialog is showing.
    public static boolean canShowCopiedLink(String link, String lastLink, FragmentActivity activity) {
        return !Objects.equals(lastLink, String.valueOf(link)) && AppUtils.hasNoActiveFragments(activity)
                && DialogTracker.activeDialog == null && DialogTracker.pendingDialog == null
                && String.valueOf(link).length() > 0;
    }

    /**
     * Defers the dialog to the view's message queue with TaskRunnable kind 6; without a view
     * nothing is posted. Exceptions are only logged.
     */
    public final void showCopiedLinkDialog(String str) {
        try {
            View view = getView();
            if (view != null) {
                view.post(new TaskRunnable(this, 6, str));
                return;
            }
        } catch (Exception e) {
            String message = "handleCopiedLinkDialog " + e.getMessage();
            Log.d(TAG, message);
        }
    }

    /**
     * Entry point under another name that runs the same back handling.
     */
    public final void handleHomeBack() { handleBackPress(); }

    // BackgroundTaskRunnable's name for the loading overlay switch.
    public final void showLoading(boolean visible) {
        setLoadingVisible(visible);
    }

    // When the hidden web view's timer stops because the videos came in (LoadFacebookResolutionsJob
    // through MainFragmentTask kind 11, StopPendingRefreshTask), the pending sheet is shown.
    public static final void resetTabs(MainFragment mainFragment) {
        showFacebookSheetIfPending(mainFragment);
    }

    /**
     * Called when the refresh timer is cancelled; it only opens the pending sheet, if any.
     */
    public static final void onTimerCancelled(MainFragment mainFragment) {
        showFacebookSheetIfPending(mainFragment);
    }

    // Opens url in the in-app browser ("loadWebView"), as MainFragmentObserver does for a pending
    // url: used when the hidden web view gave up on lastLink.
    public final void openLink(String url) {
        // A null or empty url is ignored before any view is touched.
        if (url == null || url.length() == 0) {
            return;
        }
        HashTagDetailsBinding linkBinding = binding;
        if (linkBinding != null) {
            ((FrameLayout) linkBinding.container).setVisibility(0);
        }
        // requireActivity throws if the fragment is detached; the web fragment is shown only when
        // the host is a MainActivity.
        FragmentActivity activity = requireActivity();
        if (activity instanceof MainActivity) {
            AppUtils.showWebFragment((MainActivity) activity, linkBinding != null ? (FrameLayout) linkBinding.container : null, new VideoDownloadFragment(), true, url, "loadWebView");
        }
    }

    // The page parsers and the download of picked items under the names their callers use
    // (PageFinishedCallback, DeferredFragmentTask).
    public final void parseInstagramHtml(String html, String url) {
        parseInstagramPage(html, url);
    }

    public final void parsePageHtml(String html) {
        parseFacebookPage(html);
    }

    public final void mediaDownloadClick(List list, boolean autoStart, int position) {
        downloadInstaItems(list, autoStart, position);
    }

    /**
     * Back handling in two stages: first any pin lock screen gets its own task, then either the
     * app-level action (empty back stack) or browser navigation (non-empty back stack) runs. Any
     * exception is logged and the press is consumed.
     */
    public final void handleBackPress() {
        try {
            FragmentActivity activity = getActivity();
            FragmentActivity mainActivity = null;
            FragmentManager privateManager;
            Fragment privateFragment;
            // The pin lock screen is found by the "loadPrivate" tag and must be a PinLockFragment;
            // any other fragment under that tag is ignored.
            if (activity != null && (privateManager = activity.getSupportFragmentManager()) != null) {
                privateFragment = privateManager.findFragmentByTag("loadPrivate");
            } else {
                privateFragment = null;
            }
            PinLockFragment pinLockFragment;
            // The pin lock task is posted, not run here, and the method still goes on to the back
            // stack checks below.
            if (privateFragment instanceof PinLockFragment) {
                pinLockFragment = (PinLockFragment) privateFragment;
            } else {
                pinLockFragment = null;
            }
            if (pinLockFragment != null) {
                View lockView = pinLockFragment.getView();
                if (lockView != null) {
                    lockView.post(new FragmentTask(pinLockFragment, 0));
                }
            }
            // The activity is read again, since it may be null at this point as well.
            FragmentActivity currentActivity = getActivity();
            FragmentManager supportFragmentManager;
            if (currentActivity != null) {
                supportFragmentManager = currentActivity.getSupportFragmentManager();
            } else {
                supportFragmentManager = null;
            }
            // A null manager goes to the else branch, the same as a non-empty back stack.
            if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() == 0) {
                // With search inactive the press means leaving the app, signalled through
                // exitAppEvent.
                if (!SearchFragment.isActive) {
                    getViewModel().exitAppEvent.setValue(Boolean.TRUE);
                    return;
                }
                // An expanded search is collapsed before anything else.
                if (SearchFragment.isExpanded) {
                    getViewModel().closeSearchEvent.setValue(Boolean.TRUE);
                    return;
                }
                // While the loading overlay is visible the press does nothing; otherwise
                // MainFragmentTask kind 9 is posted.
                if (!isLoadingVisible) {
                    View view = getView();
                    if (view != null) {
                        view.post(new MainFragmentTask(this, 9));
                        return;
                    }
                }
            } else {
                // With fragments on the back stack, the "loadWebView" browser fragment decides
                // whether to step back in page history or close the browser.
                FragmentActivity webActivity = getActivity();
                FragmentManager webManager;
                Fragment webFragment;
                if (webActivity != null && (webManager = webActivity.getSupportFragmentManager()) != null) {
                    webFragment = webManager.findFragmentByTag("loadWebView");
                } else {
                    webFragment = null;
                }
                VideoDownloadFragment webViewFragment;
                if (webFragment instanceof VideoDownloadFragment) {
                    webViewFragment = (VideoDownloadFragment) webFragment;
                } else {
                    webViewFragment = null;
                }
                // If no VideoDownloadFragment is under that tag, the press does nothing here.
                if (webViewFragment != null) {
                    MainScreenBinding webBinding = webViewFragment.binding;
                    int popped = 0;
                    boolean canGoBack;
                    if (webBinding != null) {
                        canGoBack = ((WebView) webBinding.webView).canGoBack();
                    } else {
                        canGoBack = false;
                    }
                    // A web view that has page history goes back one page, and the back stack is
                    // left alone.
                    if (canGoBack) {
                        MainScreenBinding backBinding = webViewFragment.binding;
                        if (backBinding != null) {
                            ((WebView) backBinding.webView).goBack();
                        }
                    }
                    // With no page history, every back stack entry is popped; the count is read
                    // once first because popBackStack only queues each pop.
                    if (!canGoBack) {
                        FragmentActivity hostActivity = getActivity();
                        if (hostActivity instanceof MainActivity) {
                            mainActivity = (MainActivity) hostActivity;
                        }
                        if (mainActivity != null) {
                            FragmentManager backStackManager = mainActivity.getSupportFragmentManager();
                            // Example: a count of 2 queues two pops, emptying the stack back to
                            // this screen.
                            int backStackCount = backStackManager.getBackStackEntryCount();
                            for (; popped < backStackCount; popped++) {
                                backStackManager.popBackStack();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            String message = "handleHomeFragmentBackPress: " + e.getMessage();
            Log.d(TAG, message);
        }
    }

    /**
     * Hides the end icon, header and start icon with GONE, so they also give up their layout
     * space; each step is skipped when the binding is null.
     */
    public final void hideOverlays() {
        HashTagDetailsBinding endIconBinding = binding;
        if (endIconBinding != null) {
            View view = (AppCompatImageView) endIconBinding.iconEnd;
            if (view != null) {
                view.setVisibility(8);
            }
        }
        HashTagDetailsBinding headerBinding = binding;
        if (headerBinding != null) {
            View view = (RelativeLayout) headerBinding.headerLayout;
            if (view != null) {
                view.setVisibility(8);
            }
        }
        HashTagDetailsBinding startIconBinding = binding;
        if (startIconBinding != null) {
            View view = (AppCompatImageView) startIconBinding.iconStart;
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    /**
     * Starts loading a link in the hidden web view. The URL must be valid; state is reset, cookies
     * are turned off, and MainWebViewClient takes over when the page finishes. Exceptions are
     * logged and the load is abandoned.
     */
    public final void startInstagramLogin(String str) {
        try {
            // An invalid URL only shows a short toast and changes no state.
            if (!URLUtil.isValidUrl(str)) {
                FragmentActivity activity = requireActivity();
                String message = getString(2132017498);
                Toast.makeText(activity, message, 0).show();
                return;
            }
            // lastLink is saved before loading, so other handlers can open it in the browser if
            // the hidden load gives up.
            lastLink = str;
            setLoadingVisible(true);
            // Marked running before the timer is armed, so reportFailure knows to cancel it.
            isTimerRunning = true;
            // The old timer is cancelled and a new one created, since a cancelled Timer rejects
            // schedule calls. DelayedUiTask2 kind 1 first fires after 20 s and then every 20 s.
            refreshTimer.cancel();
            (refreshTimer = new Timer()).schedule(new DelayedUiTask2(1, this), 20000L, 20000L);
            // CookieParser pulls named values out of the link text itself.
            String sessionCookie = CookieParser.extract(str, "sessionid");
            String csrfCookie = CookieParser.extract(str, "csrftoken");
            String userIdCookie = CookieParser.extract(str, "ds_user_id");
            // The session id and user id are replaced only if all three values are found; the csrf
            // value is checked but not stored.
            if (sessionCookie != null && csrfCookie != null && userIdCookie != null) {
                sessionId = sessionCookie;
                dsUserId = userIdCookie;
            }
            // CookieManager is a process-wide singleton, so turning cookies off here affects every
            // WebView in the app.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(false);
            HashTagDetailsBinding cookieBinding = binding;
            // Third-party cookies are turned off for the hidden web view; a null binding passes a
            // null view.
            cookieManager.setAcceptThirdPartyCookies(cookieBinding != null ? (WebView) cookieBinding.webView : null, false);
            HashTagDetailsBinding configBinding = binding;
            AppUtils.configureWebView(configBinding != null ? (WebView) configBinding.webView : null);
            HashTagDetailsBinding settingsBinding = binding;
            if (settingsBinding != null) {
                WebSettings settings = ((WebView) settingsBinding.webView).getSettings();
                if (settings != null) {
                    // A null user agent makes WebView fall back to its default user agent string.
                    settings.setUserAgentString(null);
                }
            }
            // The load is issued before the pending flag and web view client are set below.
            loadWebUrl(str);
            // Marks that the sheet should open once the timer is cancelled or the tabs reset.
            isFacebookSheetPending = true;
            long delay = kotlin.text.StringsKt.contains(str, "instagram.com", true) ? 5000L : 10L;
            HashTagDetailsBinding clientBinding = binding;
            if (clientBinding != null) {
                ((WebView) clientBinding.webView).setWebViewClient(new MainWebViewClient(this, delay, str));
                return;
            }
        } catch (Exception e) {
            String message = "onPageFinished: " + e.getMessage();
            Log.d(TAG, message);
        }
    }

    /**
     * Loads the URL with extra request headers; Referer is set to the URL itself. Nothing happens
     * once the binding is cleared.
     */
    public final void loadWebUrl(String str) {
        HashTagDetailsBinding webBinding = binding;
        if (webBinding != null) {
            ((WebView) webBinding.webView)
                    .loadUrl(str,
                    kotlin.collections.MapsKt.mapOf(new Pair("Accept", "*/*"), new Pair("Accept-Encoding", "identity, gzip, deflate, br"),
                    new Pair("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6;q=0.5"), new Pair("x-requested-with", ""),
                    new Pair("Referer", str),
                    new Pair("Content-type", "application/x-www-form-urlencoded; application/json; charset=utf-8")));
        }
    }

    /**
     * Runs only when the "downloadInsta" preference is true and clears it at once, so each arming
     * triggers one download pass. The job runs on the IO dispatcher in the fragment's lifecycle
     * scope and is cancelled if the fragment is destroyed.
     */
    public final void downloadInstaItems(List list, boolean autoStart, int position) {
        PreferenceHelper helper = getPrefs();
        Boolean missingValue = null;
        SharedPreferences preferences = helper.prefs;
        // A null preference store yields null, which does not equal TRUE, so nothing happens.
        if (Objects.equals(preferences != null ? Boolean.valueOf(preferences.getBoolean("downloadInsta", false)) : null, Boolean.TRUE)) {
            // The flag is cleared before the job starts, so a repeat call does not start it twice.
            getPrefs().putBoolean2("downloadInsta", false);
            Object systemService = requireContext().getSystemService("connectivity");
            ConnectivityManager connectivityManager;
            if (systemService instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager) systemService;
            } else {
                connectivityManager = null;
            }
            // Stays "noNetwork" when there is no manager, no active network, or a transport other
            // than Wi-Fi or cellular.
            String networkType = "noNetwork";
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Wi-Fi wins when a network reports both Wi-Fi and cellular transport.
                    if (networkCapabilities.hasTransport(1)) {
                        networkType = "wifi";
                    } else if (networkCapabilities.hasTransport(0)) {
                        networkType = "mobileData";
                    }
                }
            }
            SharedPreferences wifiPrefs = getPrefs().prefs;
            // wifiOnly is null, not false, when the preference store is null;
            // DelayedVideoActionJob receives it as is.
            Boolean wifiOnly = wifiPrefs != null ? Boolean.valueOf(wifiPrefs.getBoolean("isWifi", false)) : missingValue;
            // Hands the items, the network type and the Wi-Fi rule to DelayedVideoActionJob;
            // autoStart and position pass through unchanged.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedVideoActionJob(list, wifiOnly, networkType, this, autoStart, position, null));
        }
    }

    /**
     * Sends one video to SaveDownloadCoroutine2 on the IO dispatcher, with the time of this call
     * as its timestamp.
     */
    public final void downloadGeneralVideo(GeneralVideoInfo generalVideoInfo, boolean autoStart, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        String videoName = generalVideoInfo.videoName;
        String videoType = generalVideoInfo.videoType;
        String videoLink = generalVideoInfo.videoLink;
        // intValue on the boxed size throws if the size is null; the int is widened to long.
        long videoSize = generalVideoInfo.videoSize.intValue();
        String browserUrl = generalVideoInfo.browserUrl;
        // The job runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaveDownloadCoroutine2(this, videoLink, videoName, videoType, generalVideoInfo, videoSize,
                currentTimeMillis, browserUrl, autoStart, position, null));
    }

    /**
     * Stores a queued download as two rows, a download record and an in-progress record, both
     * stamped with the same time taken at entry.
     */
    public final void saveDownloadInfo(GeneralVideoInfo generalVideoInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        String videoName = generalVideoInfo.videoName;
        String videoType = generalVideoInfo.videoType;
        String videoLink = generalVideoInfo.videoLink;
        Integer videoSize = generalVideoInfo.videoSize;
        String browserUrl = generalVideoInfo.browserUrl;
        // Name, type, link, size and browser URL must be non-null; a null throws before any insert
        // is queued. Domain and thumbnail may be null.
        Objects.requireNonNull(videoName);
        Objects.requireNonNull(videoType);
        Objects.requireNonNull(videoLink);
        Objects.requireNonNull(videoSize);
        int sizeValue = videoSize;
        Objects.requireNonNull(browserUrl);
        String domainName = generalVideoInfo.domainName;
        String thumb = generalVideoInfo.thumb;
        DownloadViewModel downloadViewModel = getViewModel();
        long fileSize = sizeValue;
        Integer zero = 0;
        Boolean no = Boolean.FALSE;
        // Id 0 with fresh counters, a flag of true and a size taken from the video info.
        DownloadBucket bucket = new DownloadBucket(0, videoLink, videoName, videoType, true, domainName, zero,
                fileSize, zero, false, currentTimeMillis, browserUrl, no, zero);
        // DatabaseInsertTask kind 13 inserts the download record through DatabaseExecutor, off the
        // calling thread.
        DatabaseExecutor.execute(downloadViewModel, new DatabaseInsertTask(downloadViewModel, 13, bucket));
        // The download count is not refreshed when the name starts with "temp".
        if (!kotlin.text.StringsKt.startsWith(videoName, "temp", false)) {
            getViewModel().refreshDownloadCount();
        }
        // The in-progress row is queued after the count refresh call; both inserts are queued
        // separately.
        DownloadViewModel progressViewModel = getViewModel();
        // The in-progress row starts with status "Queued" and carries the thumbnail; kind 14
        // inserts it.
        InProgressDownloadBucket inProgressBucket = new InProgressDownloadBucket(0, videoLink, videoName, videoType,
                Boolean.TRUE, zero, fileSize, zero, null, "Queued", no, domainName, no, currentTimeMillis, browserUrl,
                thumb, null, null, null, no, null);
        DatabaseExecutor.execute(progressViewModel, new DatabaseInsertTask(progressViewModel, 14, inProgressBucket));
    }

    /**
     * Handles a failed fetch at most once per fetchIntervalMs, measured with elapsedRealtime so
     * clock changes do not matter.
     */
    public final void reportFailure(String str) {
        // Example: a failure at t=5000 ms is handled; another at 5600 ms is dropped (600 is not
        // above 1000), and one at 6100 ms is handled.
        if (SystemClock.elapsedRealtime() - lastFacebookFetchTime > fetchIntervalMs) {
            lastFacebookFetchTime = SystemClock.elapsedRealtime();
            setLoadingVisible(false);
            // The failed URL is posted to fetchFailedUrl for observers to act on.
            getViewModel().fetchFailedUrl.setValue(str);
            // The timer is cancelled only while the running flag is set, which is then cleared so
            // later failures skip the cancel.
            if (isTimerRunning) {
                refreshTimer.cancel();
                isTimerRunning = false;
            }
        }
    }

    /**
     * Resumes (true) or pauses (false) the web view of the "loadWebView" fragment; without that
     * fragment nothing happens.
     */
    public final void pauseOrResumeWebView(boolean z) {
        try {
            FragmentActivity activity = getActivity();
            VideoDownloadFragment videoDownloadFragment = null;
            FragmentManager manager;
            Fragment fragment;
            if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
                fragment = manager.findFragmentByTag("loadWebView");
            } else {
                fragment = null;
            }
            if (fragment instanceof VideoDownloadFragment) {
                videoDownloadFragment = (VideoDownloadFragment) fragment;
            }
            // Only a VideoDownloadFragment under that tag is controlled; any other fragment is
            // ignored.
            if (videoDownloadFragment != null) {
                if (z) {
                    videoDownloadFragment.resumeWebView();
                    return;
                }
                videoDownloadFragment.pauseWebView();
                return;
            }
        } catch (Exception e) {
            String message = "pauseOrResumeWebView: " + e.getMessage();
            Log.d(TAG, message);
        }
    }

    /**
     * Searches mobile Facebook HTML for a video. A DASH manifest in embedded JSON leads to a
     * resolution choice; otherwise a direct video URL attribute starts a background fetch. When
     * neither is found, nothing further happens and no failure is reported.
     */
    public final void parseFacebookPage(String str) {
        String tag = TAG;
        try {
            // Jsoup parses the HTML without throwing on malformed markup; JSON errors below go to
            // the outer catch.
            Document document = Jsoup.parse(str);
            // The data-extra element is preferred; the first data-store element is used only when
            // no div has data-extra.
            Element dataExtraElement = document.select("div[data-extra]").first();
            Node dataStoreNode = document.select("[data-store]").first();
            JSONObject jsonObject;
            if (dataExtraElement != null) {
                jsonObject = new JSONObject(dataExtraElement.attr("data-extra"));
            } else if (dataStoreNode != null) {
                jsonObject = new JSONObject(dataStoreNode.attr("data-store"));
            } else {
                jsonObject = null;
            }
            // Without a "dash_manifest" key, the method falls through to the direct URL check
            // below.
            if (jsonObject != null && jsonObject.has("dash_manifest")) {
                String manifest = jsonObject.getString("dash_manifest");
                // The video id comes from the first div with data-video-id; if there is none, the
                // id is empty and the URL ends in "v=".
                String videoId = document.select("div[data-video-id]").attr("data-video-id");
                String watchUrl = "https://m.facebook.com/watch/?v=".concat(videoId);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A successful manifest find also moves lastFacebookFetchTime, so a reportFailure
                // within 1000 ms after it is dropped.
                if (elapsedRealtime - lastFacebookFetchTime > fetchIntervalMs) {
                    lastFacebookFetchTime = elapsedRealtime;
                }
                try {
                    // ResolutionDialogFunction receives the resolutions parsed from the manifest
                    // along with the watch URL; parse errors are only logged.
                    AppUtils.parseDashResolutions(manifest, new ResolutionDialogFunction(this, watchUrl));
                    return;
                } catch (Exception e) {
                    Log.d(tag, "getFacebookDirectData: " + e.getMessage());
                    return;
                }
            }
            // The direct URL path needs the data-extra div itself to carry data-video-url; the
            // data-store element is not checked for it.
            if (dataExtraElement != null && dataExtraElement.hasAttr("data-video-url")) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FacebookVideoFetchTask(this, document, dataExtraElement, null));
                return;
            }
        } catch (Exception e) {
            // Any parse or JSON error is logged with this method's prefix.
            ErrorLogger.logError(e, new StringBuilder("getFacebookDirectData: "), tag);
        }
    }

    // Looks for a video or image source inside the Instagram post markup.
    public final void parseInstagramPage(String str, String str2) {
        // Calls arriving within parseIntervalMs of the last accepted one return at once, without
        // parsing or reporting failure.
        try {
            // Example: parses at 2000 ms and 2500 ms: the second is skipped; one at 3000 ms is
            // accepted, since the check is >= 1000.
            if (SystemClock.elapsedRealtime() - lastInstaParseTime >= parseIntervalMs) {
                lastInstaParseTime = SystemClock.elapsedRealtime();
                ArrayList videoLinks = new ArrayList<>();
                ArrayList imageLinks = new ArrayList<>();
                Element document = Jsoup.parse(str);
                // Finds the post container by its class list; without it the page counts as a
                // failure.
                Element article = document.select("article._aa6a._aatb._aatd._aatf").first();
                if (article != null) {
                    // Any match on this second class list inside the post ends the parse as a
                    // failure.
                    AbstractCollection privateMarkers = article.select("div._aamj._acvz._acnc._acng");
                    if (!privateMarkers.isEmpty()) {
                        reportFailure(str2);
                        return;
                    }
                    Node videoNode = article.select("video").first();
                    String imageSrc = null;
                    String videoSrc;
                    if (videoNode != null) {
                        videoSrc = videoNode.attr("src");
                    } else {
                        videoSrc = null;
                    }
                    // Only valid URLs are kept, with "&amp;" turned back into "&" so query strings
                    // work.
                    if (videoSrc != null && URLUtil.isValidUrl(videoSrc)) {
                        videoLinks.add(kotlin.text.StringsKt.replace(videoSrc, "&amp;", "&", false));
                    }
                    Node imageNode = article.select("div._aagv > img.x5yr21d").first();
                    if (imageNode != null) {
                        imageSrc = imageNode.attr("src");
                    }
                    if (imageSrc != null && URLUtil.isValidUrl(imageSrc)) {
                        imageLinks.add(kotlin.text.StringsKt.replace(imageSrc, "&amp;", "&", false));
                    }
                    // Video wins over image: when a video was found the image list is cleared, so
                    // only one kind is posted.
                    if (!videoLinks.isEmpty()) {
                        imageLinks.clear();
                        postMediaLinks(videoLinks, imageLinks, str2);
                        return;
                    }
                    // The image is posted only when the post had no usable video.
                    if (!imageLinks.isEmpty()) {
                        videoLinks.clear();
                        postMediaLinks(videoLinks, imageLinks, str2);
                        return;
                    }
                    reportFailure(str2);
                    return;
                }
                // Reached when the post container is missing.
                reportFailure(str2);
                return;
            }
        } catch (Exception e) {
            // Any exception while parsing counts as a failure for this URL.
            reportFailure(str2);
        }
    }

    /**
     * Hands the video and image lists and the URL to BackgroundTaskRunnable kind 10 on the main
     * thread through the view's queue. Without a view the links are dropped.
     */
    public final void postMediaLinks(ArrayList arrayList, ArrayList arrayList2, String str) {
        try {
            View view = getView();
            if (view != null) {
                // Posting puts the UI work on the main thread, whichever thread called this
                // method.
                view.post(new BackgroundTaskRunnable(arrayList, arrayList2, this, str, 10));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the loading overlay and its animation; the flag is updated even when the
     * binding is gone.
     */
    public final void setLoadingVisible(boolean z) {
        // Showing does not change the hidden web view's visibility.
        if (z) {
            isLoadingVisible = true;
            HashTagDetailsBinding layoutBinding = binding;
            if (layoutBinding != null) {
                ((ConstraintLayout) layoutBinding.loadingLayout).setVisibility(0);
            }
            HashTagDetailsBinding animationBinding = binding;
            if (animationBinding != null) {
                ((LottieAnimationView) animationBinding.loadingAnimation).playAnimation();
                return;
            }
        } else {
            // Hiding also hides the web view, so it is out of sight once any load ends.
            isLoadingVisible = false;
            HashTagDetailsBinding layoutBinding = binding;
            if (layoutBinding != null) {
                ((ConstraintLayout) layoutBinding.loadingLayout).setVisibility(8);
            }
            HashTagDetailsBinding animationBinding = binding;
            if (animationBinding != null) {
                ((LottieAnimationView) animationBinding.loadingAnimation).cancelAnimation();
            }
            // The web view is set to GONE last, after the overlay and animation are stopped.
            HashTagDetailsBinding webBinding = binding;
            if (webBinding != null) {
                ((WebView) webBinding.webView).setVisibility(8);
            }
        }
    }
}
