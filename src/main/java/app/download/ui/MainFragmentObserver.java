/*
 * Implements a Kotlin one-argument function used as an observer of MainFragment events, with kind
 * choosing which event it handles. Case 0 writes a download count into a text view. Many other
 * cases react to a true value by making the fragment's container visible and opening a screen in
 * it, either directly through AppUtils.showWebFragment or through AdManager.showInterstitialOnHome
 * with a LoadSocialFragmentCallback, and then post false back to the same view-model event.
 * Several cases share one throttle: they act only when SystemClock.elapsedRealtime() is more than
 * fetchIntervalMs past the fragment's lastFacebookFetchTime, and they update that stamp, so one
 * open holds off the others for the interval. Cases 4, 5 and 6 also set global AppConstants flags
 * that case 10 checks before it handles copied text.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import binding.HashTagDetailsBinding;
import app.ui.AdManager;
import app.ui.AppConstants;
import app.ui.AppUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * All shared state lives on the MainFragment and its view model; this object keeps only the two
 * final fields.
 */
public final class MainFragmentObserver implements Function1 {
    // Selects which observed event invoke() handles.
    public final int kind;
    /**
     * Each branch reads this fragment's binding, throttle fields and view model at the moment the
     * event arrives.
     */
    public final MainFragment fragment;
    public MainFragmentObserver(MainFragment mainFragment, int kind) {
        this.kind = kind;
        this.fragment = mainFragment;
    }
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // The value arrives boxed; the counter is written only when both the binding and
                // its countText are non-null.
                Integer downloadListSize = (Integer) p0;
                MainFragment mainFragment = this.fragment;
                if (downloadListSize != null && downloadListSize.intValue() == 0) {
                    HashTagDetailsBinding downloadCounterBinding = mainFragment.binding;
                    if (downloadCounterBinding != null) {
                        AppCompatTextView downloadCountTv = (AppCompatTextView) downloadCounterBinding.countText;
                        if (downloadCountTv != null) {
                            downloadCountTv.setText("1");
                        }
                    }
                } else {
                    HashTagDetailsBinding downloadCounterBinding2 = mainFragment.binding;
                    if (downloadCounterBinding2 != null) {
                        AppCompatTextView downloadCountTv2 = (AppCompatTextView) downloadCounterBinding2.countText;
                        if (downloadCountTv2 != null) {
                            downloadCountTv2.setText(downloadListSize.toString());
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // False values do nothing, including no reset; a null would fail when unboxed.
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment2 = this.fragment;
                    mainFragment2.getClass();
                    try {
                        long currentTime2 = SystemClock.elapsedRealtime();
                        // Strict greater-than: with a fetchIntervalMs of 1000 and a stamp at 5000
                        // ms since boot, an event at 5800 is skipped and one at 6001 goes ahead;
                        // because cases 1 to 6, 12 and 13 share the stamp, opening history also
                        // holds off a bookmark open for that interval.
                        if (currentTime2 - mainFragment2.lastFacebookFetchTime > mainFragment2.fetchIntervalMs) {
                            MediaBrowserFragment bookmarkFragment = new MediaBrowserFragment();
                            HashTagDetailsBinding screenBinding = mainFragment2.binding;
                            // The container is made visible (0 is View.VISIBLE) before a screen is
                            // placed into it.
                            if (screenBinding != null) {
                                ((FrameLayout) screenBinding.container).setVisibility(0);
                            }
                            // requireActivity throws if the fragment is detached; inside this try,
                            // that lands in the catch and is only logged.
                            AppCompatActivity mainActivity = (AppCompatActivity) mainFragment2.requireActivity();
                            // With an activity that is not a MainActivity, no screen is opened,
                            // but the stamp below is still updated.
                            MainActivity mainActivity2 = mainActivity instanceof MainActivity ? (MainActivity) mainActivity : null;
                            if (mainActivity2 != null) {
                                HashTagDetailsBinding hashTagDetailsBinding = mainFragment2.binding;
                                // Passes the new MediaBrowserFragment with true and the strings
                                // "Bookmark" and "loadBookmark"; the other opening cases differ in
                                // the fragment and in these two strings.
                                AppUtils.showWebFragment(mainActivity2, hashTagDetailsBinding != null ? (FrameLayout) hashTagDetailsBinding.container : null, bookmarkFragment, true, "Bookmark", "loadBookmark");
                            }
                            // Stamped after the open, so the interval counts from when the screen
                            // was requested.
                            mainFragment2.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e5) {
                        // A failure is logged under the fragment's logTag with a prefix naming the
                        // step; the reset that follows still runs because it sits outside the try.
                        String showHistoryFragment = "showBookmarkFragment: " + e5.getMessage();
                        Log.d(mainFragment2.logTag, showHistoryFragment);
                    }
                    // Posts false back to the same event, throttled or not, so its value no longer
                    // reads as an open request.
                    mainFragment2.getViewModel().openBookmarkEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment3 = this.fragment;
                    mainFragment3.getClass();
                    try {
                        long currentTime3 = SystemClock.elapsedRealtime();
                        if (currentTime3 - mainFragment3.lastFacebookFetchTime > mainFragment3.fetchIntervalMs) {
                            // Same flow as the bookmark case, with ReportFragment and the strings
                            // "no" and "loadFeedback".
                            ReportFragment reportFragment = new ReportFragment();
                            HashTagDetailsBinding screenBinding2 = mainFragment3.binding;
                            if (screenBinding2 != null) {
                                ((FrameLayout) screenBinding2.container).setVisibility(0);
                            }
                            AppCompatActivity mainActivity3 = (AppCompatActivity) mainFragment3.requireActivity();
                            MainActivity mainActivity4 = mainActivity3 instanceof MainActivity ? (MainActivity) mainActivity3 : null;
                            if (mainActivity4 != null) {
                                HashTagDetailsBinding hashTagDetailsBinding2 = mainFragment3.binding;
                                AppUtils.showWebFragment(mainActivity4, hashTagDetailsBinding2 != null ? (FrameLayout) hashTagDetailsBinding2.container : null, reportFragment, true, "no", "loadFeedback");
                            }
                            mainFragment3.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e7) {
                        String showHistoryFragment2 = "showFeedbackFragment: " + e7.getMessage();
                        Log.d(mainFragment3.logTag, showHistoryFragment2);
                    }
                    mainFragment3.getViewModel().openFeedbackEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment4 = this.fragment;
                    mainFragment4.getClass();
                    try {
                        long currentTime4 = SystemClock.elapsedRealtime();
                        if (currentTime4 - mainFragment4.lastFacebookFetchTime > mainFragment4.fetchIntervalMs) {
                            HashTagDetailsBinding screenBinding3 = mainFragment4.binding;
                            if (screenBinding3 != null) {
                                ((FrameLayout) screenBinding3.container).setVisibility(0);
                            }
                            AppCompatActivity mainActivity5 = (AppCompatActivity) mainFragment4.requireActivity();
                            MainActivity mainActivity6 = mainActivity5 instanceof MainActivity ? (MainActivity) mainActivity5 : null;
                            if (mainActivity6 != null) {
                                HashTagDetailsBinding hashTagDetailsBinding3 = mainFragment4.binding;
                                // Same flow again; this opens HistoryFragment with "History",
                                // while case 8 opens the same class with "MostVisited".
                                AppUtils.showWebFragment(mainActivity6, hashTagDetailsBinding3 != null ? (FrameLayout) hashTagDetailsBinding3.container : null, new HistoryFragment(), true, "History", "loadHistory");
                            }
                            mainFragment4.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e9) {
                        String showHistoryFragment3 = "showHistoryFragment: " + e9.getMessage();
                        Log.d(mainFragment4.logTag, showHistoryFragment3);
                    }
                    mainFragment4.getViewModel().openHistoryEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment5 = this.fragment;
                    mainFragment5.getClass();
                    try {
                        long currentTime5 = SystemClock.elapsedRealtime();
                        if (currentTime5 - mainFragment5.lastFacebookFetchTime > mainFragment5.fetchIntervalMs) {
                            // Sets a global flag before anything else; while it stays true, case
                            // 10 ignores copied-text events.
                            AppConstants.adsEnabled = true;
                            HashTagDetailsBinding screenBinding4 = mainFragment5.binding;
                            if (screenBinding4 != null) {
                                ((FrameLayout) screenBinding4.container).setVisibility(0);
                            }
                            AppCompatActivity mainActivity7 = (AppCompatActivity) mainFragment5.requireActivity();
                            MainActivity mainActivity8 = mainActivity7 instanceof MainActivity ? (MainActivity) mainActivity7 : null;
                            if (mainActivity8 != null) {
                                // Instead of opening the screen directly, this calls
                                // showInterstitialOnHome with adConfigSlot7's enable flag and
                                // passes a LoadSocialFragmentCallback with index 0, built from the
                                // activity and the fragment.
                                AdManager.showInterstitialOnHome(mainActivity8, ActivitySplash.adConfigSlot7.getEnableAds(), new LoadSocialFragmentCallback(mainActivity8, mainFragment5, 0));
                            }
                            // The stamp is set as soon as the call returns, not when the callback
                            // runs.
                            mainFragment5.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e11) {
                        String showHistoryFragment4 = "showFbFragment: " + e11.getMessage();
                        Log.d(mainFragment5.logTag, showHistoryFragment4);
                    }
                    mainFragment5.getViewModel().openFbEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 5:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment6 = this.fragment;
                    mainFragment6.getClass();
                    try {
                        long currentTime6 = SystemClock.elapsedRealtime();
                        if (currentTime6 - mainFragment6.lastFacebookFetchTime > mainFragment6.fetchIntervalMs) {
                            // Sets premiumUser, the second of the three flags that case 10 checks.
                            AppConstants.premiumUser = true;
                            HashTagDetailsBinding screenBinding5 = mainFragment6.binding;
                            if (screenBinding5 != null) {
                                ((FrameLayout) screenBinding5.container).setVisibility(0);
                            }
                            AppCompatActivity mainActivity9 = (AppCompatActivity) mainFragment6.requireActivity();
                            MainActivity mainActivity10 = mainActivity9 instanceof MainActivity ? (MainActivity) mainActivity9 : null;
                            if (mainActivity10 != null) {
                                // Same ad-gated path as case 4, using adConfigSlot8 and callback
                                // index 2.
                                AdManager.showInterstitialOnHome(mainActivity10, ActivitySplash.adConfigSlot8.getEnableAds(), new LoadSocialFragmentCallback(mainActivity10, mainFragment6, 2));
                            }
                            mainFragment6.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e13) {
                        String showHistoryFragment5 = "showInstagramFragment: " + e13.getMessage();
                        Log.d(mainFragment6.logTag, showHistoryFragment5);
                    }
                    mainFragment6.getViewModel().openInstagramEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment7 = this.fragment;
                    mainFragment7.getClass();
                    try {
                        long currentTime7 = SystemClock.elapsedRealtime();
                        if (currentTime7 - mainFragment7.lastFacebookFetchTime > mainFragment7.fetchIntervalMs) {
                            // Sets rewardGranted, the third flag that case 10 checks, and then
                            // opens TwitterFragment directly with no ad step.
                            AppConstants.rewardGranted = true;
                            HashTagDetailsBinding screenBinding6 = mainFragment7.binding;
                            if (screenBinding6 != null) {
                                ((FrameLayout) screenBinding6.container).setVisibility(0);
                            }
                            AppCompatActivity mainActivity11 = (AppCompatActivity) mainFragment7.requireActivity();
                            MainActivity mainActivity12 = mainActivity11 instanceof MainActivity ? (MainActivity) mainActivity11 : null;
                            if (mainActivity12 != null) {
                                HashTagDetailsBinding hashTagDetailsBinding4 = mainFragment7.binding;
                                AppUtils.showWebFragment(mainActivity12, hashTagDetailsBinding4 != null ? (FrameLayout) hashTagDetailsBinding4.container : null, new TwitterFragment(), true, "Twitter", "loadTwitter");
                            }
                            mainFragment7.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Exception e15) {
                        String showHistoryFragment6 = "showTwitterFragment: " + e15.getMessage();
                        Log.d(mainFragment7.logTag, showHistoryFragment6);
                    }
                    mainFragment7.getViewModel().openTwitterEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 7:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment8 = this.fragment;
                    HashTagDetailsBinding paramBinding = mainFragment8.binding;
                    // When the binding is missing or the pager is not on its first page,
                    // MainFragmentTask with index 4 is posted to the main looper to run after 500
                    // ms; on page 0, nothing is scheduled.
                    if (paramBinding == null || ((ViewPager2) paramBinding.viewPager).getCurrentItem() != 0) {
                        new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment8, 4), 500L);
                    }
                    // The reset is posted whether or not a task was scheduled.
                    mainFragment8.getViewModel().openTabFourEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 8:
                if (((Boolean) p0).booleanValue()) {
                    // Unlike the cases above, this open is neither throttled nor stamped, so
                    // repeated events each open a screen.
                    MainFragment mainFragment9 = this.fragment;
                    HashTagDetailsBinding mostVisitedBinding = mainFragment9.binding;
                    if (mostVisitedBinding != null) {
                        ((FrameLayout) mostVisitedBinding.container).setVisibility(0);
                    }
                    AppCompatActivity mainActivity13 = (AppCompatActivity) mainFragment9.requireActivity();
                    MainActivity mainActivity14 = mainActivity13 instanceof MainActivity ? (MainActivity) mainActivity13 : null;
                    if (mainActivity14 != null) {
                        HashTagDetailsBinding hashTagDetailsBinding5 = mainFragment9.binding;
                        AppUtils.showWebFragment(mainActivity14, hashTagDetailsBinding5 != null ? (FrameLayout) hashTagDetailsBinding5.container : null, new HistoryFragment(), true, "MostVisited", "loadHistory");
                    }
                    mainFragment9.getViewModel().openMostVisitedEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 9:
                String pendingUrl = (String) p0;
                // checkNotNull throws on a null value; an empty string is ignored and, unlike the
                // Boolean cases, nothing is posted back.
                Intrinsics.checkNotNull(pendingUrl);
                if (pendingUrl.length() > 0) {
                    MainFragment mainFragment10 = this.fragment;
                    HashTagDetailsBinding param3Binding = mainFragment10.binding;
                    if (param3Binding != null) {
                        ((FrameLayout) param3Binding.container).setVisibility(0);
                    }
                    AppCompatActivity mainActivity15 = (AppCompatActivity) mainFragment10.requireActivity();
                    MainActivity mainActivity16 = mainActivity15 instanceof MainActivity ? (MainActivity) mainActivity15 : null;
                    if (mainActivity16 != null) {
                        HashTagDetailsBinding hashTagDetailsBinding6 = mainFragment10.binding;
                        // The URL itself goes where other cases pass a label, together with the
                        // tag "loadWebView".
                        AppUtils.showWebFragment(mainActivity16, hashTagDetailsBinding6 != null ? (FrameLayout) hashTagDetailsBinding6.container : null, new VideoDownloadFragment(), true, pendingUrl, "loadWebView");
                    }
                }
                return Unit.INSTANCE;
            case 10:
                String copiedText = (String) p0;
                // Acts only on non-null text and only while all three flags set by cases 4, 5 and
                // 6 are false; otherwise the event value is left as it is.
                if (copiedText != null && !AppConstants.adsEnabled && !AppConstants.rewardGranted && !AppConstants.premiumUser) {
                    MainFragment mainFragment11 = this.fragment;
                    // Reads the copied text saved earlier under copiedTextSaved, or "" when
                    // nothing is stored.
                    String savedText = mainFragment11.getPrefs().prefs.getString("copiedTextSaved", "");
                    // getActivity may be null here; it is passed on to canShowCopiedLink as it is.
                    AppCompatActivity param3Restricted = (AppCompatActivity) mainFragment11.getActivity();
                    // If the check passes, hasPendingLoad is cleared and the dialog is shown at
                    // once; otherwise hasPendingLoad is set to true.
                    if (MainFragment.canShowCopiedLink(copiedText, savedText, param3Restricted)) {
                        mainFragment11.hasPendingLoad = false;
                        mainFragment11.showCopiedLinkDialog(copiedText);
                    } else {
                        mainFragment11.hasPendingLoad = true;
                    }
                    // Posts null rather than false because this event carries a String.
                    mainFragment11.getViewModel().copiedLinkEvent.postValue(null);
                }
                return Unit.INSTANCE;
            case 11:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment12 = this.fragment;
                    HashTagDetailsBinding allDownloadsBinding = mainFragment12.binding;
                    // Same as case 7, but it posts task index 5 and resets openTabFiveEvent.
                    if (allDownloadsBinding == null || ((ViewPager2) allDownloadsBinding.viewPager).getCurrentItem() != 0) {
                        new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment12, 5), 500L);
                    }
                    mainFragment12.getViewModel().openTabFiveEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 12:
                if (((Boolean) p0).booleanValue()) {
                    long currentTime8 = SystemClock.elapsedRealtime();
                    MainFragment mainFragment13 = this.fragment;
                    // Here the stamp is set before the other checks, so the interval restarts even
                    // when no activity, fragment manager or new screen comes of it.
                    if (currentTime8 - mainFragment13.lastFacebookFetchTime > mainFragment13.fetchIntervalMs) {
                        mainFragment13.lastFacebookFetchTime = currentTime8;
                        AppCompatActivity param4Restricted = (AppCompatActivity) mainFragment13.getActivity();
                        MainActivity mainActivity17 = param4Restricted instanceof MainActivity ? (MainActivity) param4Restricted : null;
                        AppCompatActivity context = (AppCompatActivity) mainFragment13.getActivity();
                        FragmentManager param4FragmentManager = context != null ? context.getSupportFragmentManager() : null;
                        if (mainActivity17 != null && param4FragmentManager != null) {
                            String whatsapp = "loadWhatsapp";
                            Fragment findFragmentByTag = param4FragmentManager.findFragmentByTag(whatsapp);
                            // A fragment under the tag that is of another type counts as absent.
                            if (!(findFragmentByTag instanceof WhatsAppStatusFragment)) {
                                findFragmentByTag = null;
                            }
                            WhatsAppStatusFragment whatsAppStatusFragment = (WhatsAppStatusFragment) findFragmentByTag;
                            // Only opened when it is not shown already.
                            if (whatsAppStatusFragment == null) {
                                HashTagDetailsBinding whatsAppBinding = mainFragment13.binding;
                                if (whatsAppBinding != null) {
                                    ((FrameLayout) whatsAppBinding.container).setVisibility(0);
                                }
                                // Calls showInterstitialOnHome with adConfigSlot9's enable flag
                                // and callback index 1.
                                AdManager.showInterstitialOnHome(mainActivity17, ActivitySplash.adConfigSlot9.getEnableAds(), new LoadSocialFragmentCallback(mainActivity17, mainFragment13, 1));
                            }
                        }
                    }
                    mainFragment13.getViewModel().openWhatsappEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 13:
                if (((Boolean) p0).booleanValue()) {
                    long currentTime9 = SystemClock.elapsedRealtime();
                    MainFragment mainFragment14 = this.fragment;
                    if (currentTime9 - mainFragment14.lastFacebookFetchTime > mainFragment14.fetchIntervalMs) {
                        AppCompatActivity param5Restricted = (AppCompatActivity) mainFragment14.getActivity();
                        FragmentManager param5FragmentManager = param5Restricted != null ? param5Restricted.getSupportFragmentManager() : null;
                        String searchFragment = "loadSearch";
                        // Looks for a VideoListFragment tagged loadSearch and creates one only
                        // when none is found; the same tag is passed to showWebFragment below.
                        Fragment findFragmentByTag2 = param5FragmentManager != null ? param5FragmentManager.findFragmentByTag(searchFragment) : null;
                        if (!(findFragmentByTag2 instanceof VideoListFragment)) {
                            findFragmentByTag2 = null;
                        }
                        VideoListFragment videoListFragment = (VideoListFragment) findFragmentByTag2;
                        if (videoListFragment == null) {
                            VideoListFragment videoListFragment2 = new VideoListFragment();
                            HashTagDetailsBinding searchBinding = mainFragment14.binding;
                            if (searchBinding != null) {
                                ((FrameLayout) searchBinding.container).setVisibility(0);
                            }
                            AppCompatActivity mainActivity18 = (AppCompatActivity) mainFragment14.getActivity();
                            MainActivity mainActivity19 = mainActivity18 instanceof MainActivity ? (MainActivity) mainActivity18 : null;
                            if (mainActivity19 != null) {
                                HashTagDetailsBinding firstBinding2 = mainFragment14.binding;
                                AppUtils.showWebFragment(mainActivity19, firstBinding2 != null ? (FrameLayout) firstBinding2.container : null, videoListFragment2, true, "search", "loadSearch");
                            }
                        }
                        // Stamped even when an existing fragment meant nothing was opened.
                        mainFragment14.lastFacebookFetchTime = SystemClock.elapsedRealtime();
                    }
                    mainFragment14.getViewModel().openSearchEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 14:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment15 = this.fragment;
                    mainFragment15.getClass();
                    // Starts MainFragmentLoadCoroutine in the fragment's lifecycle scope;
                    // launchWhenCreated runs it once the lifecycle is at least CREATED. This event
                    // is not posted back to false.
                    androidx.lifecycle.LifecycleCoroutineScope viewScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment15);
                    MainFragmentLoadCoroutine coroutineBlock = new MainFragmentLoadCoroutine(mainFragment15, null);
                    viewScope.launchWhenCreated(coroutineBlock);
                }
                return Unit.INSTANCE;
            case 15:
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment16 = this.fragment;
                    // Only when AppUtils reports no open fragments: pauseOrResumeWebView(false)
                    // runs at once, and the task with index 7 follows 300 ms later on the main
                    // looper.
                    if (AppUtils.hasNoOpenFragments(mainFragment16.requireActivity())) {
                        new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment16, 7), 300L);
                        mainFragment16.pauseOrResumeWebView(false);
                    }
                    // Reset whenever the value was true, whether or not the check passed.
                    mainFragment16.getViewModel().checkFragmentsEvent.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                // Handles every kind not matched above; the web view call and the reset run first,
                // and the task with index 3 runs 300 ms later on the main looper.
                if (((Boolean) p0).booleanValue()) {
                    MainFragment mainFragment17 = this.fragment;
                    mainFragment17.pauseOrResumeWebView(false);
                    mainFragment17.getViewModel().resetPagerEvent.postValue(Boolean.FALSE);
                    new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment17, 3), 300L);
                }
                return Unit.INSTANCE;
        }
    }
}
