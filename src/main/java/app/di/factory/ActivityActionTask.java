/*
 * Routes back presses for many screens through one OnBackPressedCallback type: each instance keeps
 * an action id and the activity, sheet or fragment it was made for, and handleOnBackPressed
 * switches on the id and casts the target to the type that id expects. Most ids simply finish
 * their activity. The intro and onboarding sheet ids dismiss the sheet only while it is attached,
 * and the language, onboarding and suggestion ids move on to a next screen. Id 24 reads the main
 * fragment's pager page and its tagged overlay fragments to decide what a single press closes. The
 * constructor used decides whether the callback starts enabled.
 */
package app.di.factory;


import app.ui.PreferenceHelper;
import app.ui.StoriesStorage;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityAdultSite;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLanguage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityOnBoarding;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityViewImage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioEditShare;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionShare;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpShare;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityPreview;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagDetails;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory;

import app.download.IntroSheetFirst;
import app.download.IntroSheetSecond;
import app.download.IntroSheetThird;
import app.download.IntroSheetFourth;
import app.download.IntroSheetFifth;
import app.download.OnboardingSheet;

import binding.HashTagDetailsBinding;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.ui.MainFragmentTask;
import app.download.ui.WhatsAppStatusFragment;
import app.download.ui.TwitterFragment;
import app.download.ui.InstagramFragment;
import app.download.ui.PinLockFragment;
import app.download.ui.VideoListFragment;
import app.download.ui.FacebookFragment;
import app.download.ui.VideoSelectionFragment;
import app.download.ui.ReportFragment;
import app.download.ui.HistoryFragment;
import app.download.ui.VideoDownloadFragment;
import app.download.ui.MediaBrowserFragment;
import app.download.ui.MainTabFragment;
import app.download.ui.FragmentTask;

/**
 * The id and the target must match: if a case casts the stored target to a different type, the
 * back press throws ClassCastException. Any id without its own case, including a negative one,
 * falls to the default branch.
 */
public final class ActivityActionTask extends androidx.activity.OnBackPressedCallback {
    /**
     * Fixed per instance; values 0 to 26 each have their own case, and every other value uses the
     * last branch.
     */
    public int action;
    /**
     * Held as Object and cast inside each case; the flag-only constructor leaves it null with id
     * 0, a case that never reads it.
     */
    public Object target;

    /**
     * Starts disabled through super(false), so it gets no back presses until setEnabled(true) is
     * called on it after it is registered.
     */
    public ActivityActionTask(int i, Object obj) {
        super(false);
        this.action = i;
        this.target = obj;
    }

    // The action id selects which target this back press applies to and what is done with it.
    public final void handleOnBackPressed() {
        switch (this.action) {
            case 0:
                // The navigation library's own back callback (merged into this class by the
                // shrinker); the app creates no kind 0 and uses no NavController.
                return;
            // Ids 1, 5, 6, 8 to 10, 17 to 22, 25, 26 and the default all just finish the target
            // activity, so the screen closes on the first press.
            case 1:
                ((ActivityAdultSite) this.target).finish();
                return;
            case 2:
                // Both paths end in openNextScreen rather than finish, so back on this screen
                // always goes on to the next screen.
                final ActivityLanguage activityLanguage = (ActivityLanguage) this.target;
                // When isEnabled is false, the PreferenceHelper entry and the locale are set
                // before moving on; when it is true, nothing is stored here.
                if (!activityLanguage.isEnabled) {
                    ((PreferenceHelper) activityLanguage.viewModel.getValue()).saveString("selectedLanguage", activityLanguage.emptyText);
                    // Locale.setDefault changes the process-wide default, while
                    // updateConfiguration applies the locale to this activity's Resources through
                    // a fresh Configuration whose locale is the only field filled in here.
                    Locale locale = new Locale(activityLanguage.defaultLanguage);
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    activityLanguage.getResources().updateConfiguration(configuration, activityLanguage.getResources().getDisplayMetrics());
                    String str = activityLanguage.defaultLanguage;
                    // The same defaultLanguage is also written to StoriesStorage.prefs; if that
                    // static is null or any editor step returns null, the write is skipped
                    // silently and the screen still moves on.
                    SharedPreferences prefs = StoriesStorage.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor edit = prefs.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putString = edit.putString("isLanguageWebBrowserHdVideoDownloaderApp", str);
                            if (putString != null) {
                                // apply() queues the disk write asynchronously, so the new value
                                // is readable in memory at once but the file may lag behind.
                                putString.apply();
                            }
                        }
                    }
                }
                activityLanguage.openNextScreen();
                return;
            // Ids 3 and 4 treat back as forward navigation: the press calls the screen's
            // next-screen method instead of finishing it.
            case 3:
                int onBoardingValue = ActivityOnBoarding.DEFAULT_INT;
                ((ActivityOnBoarding) this.target).openUserSuggestion();
                return;
            case 4:
                int suggestionValue = ActivityUserSuggestion.defaultValue;
                ((ActivityUserSuggestion) this.target).openMainActivity();
                return;
            case 5:
                ((ActivityViewImage) this.target).finish();
                return;
            case 6:
                ((MediaActivity) this.target).finish();
                return;
            case 7:
                // FragmentManager's own back callback (merged into this class by the shrinker);
                // the real FragmentManager registers its own, the app creates no kind 7.
                return;
            case 8:
                ((ActivityBio) this.target).finish();
                return;
            case 9:
                ((ActivityBioEditShare) this.target).finish();
                return;
            case 10:
                ((ActivityBioSubCategory) this.target).finish();
                return;
            // Ids 11 to 16 close sheets; dismiss is called only while getActivity() is non-null,
            // so a press on a sheet that is no longer attached to an activity does nothing.
            case 11:
                IntroSheetFirst introSheetFirst = (IntroSheetFirst) this.target;
                if (introSheetFirst.getActivity() != null) {
                    introSheetFirst.dismiss();
                    return;
                }
                return;
            case 12:
                IntroSheetSecond introSheetSecond = (IntroSheetSecond) this.target;
                // Only this sheet also wraps the dismiss in a try block, so an exception thrown
                // while dismissing is printed and swallowed instead of reaching the dispatcher.
                try {
                    if (introSheetSecond.getActivity() != null) {
                        introSheetSecond.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 13:
                IntroSheetThird introSheetThird = (IntroSheetThird) this.target;
                if (introSheetThird.getActivity() != null) {
                    introSheetThird.dismiss();
                    return;
                }
                return;
            case 14:
                IntroSheetFourth introSheetFourth = (IntroSheetFourth) this.target;
                if (introSheetFourth.getActivity() != null) {
                    introSheetFourth.dismiss();
                    return;
                }
                return;
            case 15:
                IntroSheetFifth introSheetFifth = (IntroSheetFifth) this.target;
                if (introSheetFifth.getActivity() != null) {
                    introSheetFifth.dismiss();
                    return;
                }
                return;
            case 16:
                OnboardingSheet onboardingSheet = (OnboardingSheet) this.target;
                if (onboardingSheet.getActivity() != null) {
                    onboardingSheet.dismiss();
                    return;
                }
                return;
            case 17:
                ((ActivityCaptionShare) this.target).finish();
                return;
            case 18:
                ((ActivityCaptionSubCategory) this.target).finish();
                return;
            case 19:
                ((ActivityCaptions) this.target).finish();
                return;
            case 20:
                ((ActivityMisaVex) this.target).finish();
                return;
            case 21:
                ((ActivityDpShare) this.target).finish();
                return;
            case 22:
                ((ActivityDpTabs) this.target).finish();
                return;
            case 23:
                // imageUrl is static and outlives the activity; clearing it before finish means
                // the next ActivityPreview does not inherit this one's value unless it is set
                // again.
                ActivityPreview.imageUrl = null;
                ((ActivityPreview) this.target).finish();
                return;
            // What the main fragment does depends on the pager page. Page 0 closes one overlay
            // fragment or falls back to handleHomeBack, pages 1 to 3 have their own handling, and
            // any other page schedules MainFragmentTask mode 2. With a null binding neither branch
            // runs and the press is consumed with no effect.
            case 24:
                MainFragment mainFragment = (MainFragment) this.target;
                HashTagDetailsBinding hashTagDetailsBinding = mainFragment.binding;
                // Both try blocks below log any failure under this tag and return, so an exception
                // thrown inside them never propagates out of the back handler.
                String logTag = mainFragment.logTag;
                if (hashTagDetailsBinding != null && ((ViewPager2) hashTagDetailsBinding.viewPager).getCurrentItem() == 0) {
                    // Each lookup re-reads getActivity() and counts a missing activity or fragment
                    // manager as not found, so a detached fragment finds nothing and ends in
                    // handleHomeBack.
                    try {
                        androidx.fragment.app.FragmentManager manager;
                        androidx.fragment.app.FragmentActivity bookmarkActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment bookmarkFound = (bookmarkActivity == null || (manager = bookmarkActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadBookmark");
                        MediaBrowserFragment mediaBrowserFragment = bookmarkFound instanceof MediaBrowserFragment ? (MediaBrowserFragment) bookmarkFound : null;
                        androidx.fragment.app.FragmentActivity historyActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment historyFound = (historyActivity == null || (manager = historyActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadHistory");
                        HistoryFragment historyFragment = historyFound instanceof HistoryFragment ? (HistoryFragment) historyFound : null;
                        androidx.fragment.app.FragmentActivity webViewActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment webViewFound = (webViewActivity == null || (manager = webViewActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadWebView");
                        VideoDownloadFragment videoDownloadFragment = webViewFound instanceof VideoDownloadFragment ? (VideoDownloadFragment) webViewFound : null;
                        androidx.fragment.app.FragmentActivity feedbackActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment feedbackFound = (feedbackActivity == null || (manager = feedbackActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadFeedback");
                        ReportFragment reportFragment = feedbackFound instanceof ReportFragment ? (ReportFragment) feedbackFound : null;
                        androidx.fragment.app.FragmentActivity whatsappActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment whatsappFound = (whatsappActivity == null || (manager = whatsappActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadWhatsapp");
                        WhatsAppStatusFragment whatsAppStatusFragment = whatsappFound instanceof WhatsAppStatusFragment ? (WhatsAppStatusFragment) whatsappFound : null;
                        androidx.fragment.app.FragmentActivity facebookActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment facebookFound = (facebookActivity == null || (manager = facebookActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadFacebook");
                        FacebookFragment facebookFragment = facebookFound instanceof FacebookFragment ? (FacebookFragment) facebookFound : null;
                        androidx.fragment.app.FragmentActivity instagramActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment instagramFound = (instagramActivity == null || (manager = instagramActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadInstagram");
                        InstagramFragment instagramFragment = instagramFound instanceof InstagramFragment ? (InstagramFragment) instagramFound : null;
                        androidx.fragment.app.FragmentActivity twitterActivity = mainFragment.getActivity();
                        androidx.fragment.app.Fragment twitterFound = (twitterActivity == null || (manager = twitterActivity.getSupportFragmentManager()) == null) ? null : manager.findFragmentByTag("loadTwitter");
                        TwitterFragment twitterFragment = twitterFound instanceof TwitterFragment ? (TwitterFragment) twitterFound : null;
                        // The loadWebView fragment is prepared for back apart from the chain
                        // below, so this also runs when an overlay is then closed.
                        if (videoDownloadFragment != null) {
                            videoDownloadFragment.prepareForBack();
                        }
                        // Only the first present overlay is closed per press, checked in the order
                        // loadHistory, loadBookmark, loadFeedback, loadWhatsapp, loadFacebook,
                        // loadInstagram, loadTwitter; the lookup order above does not affect this.
                        // For example, with both the history and the Twitter fragment present, one
                        // press closes only the history fragment.
                        if (historyFragment != null) {
                            historyFragment.closeHistory();
                        } else if (mediaBrowserFragment != null) {
                            mediaBrowserFragment.closeBookmarks();
                        } else if (reportFragment != null) {
                            reportFragment.closeScreen();
                        } else if (whatsAppStatusFragment != null) {
                            whatsAppStatusFragment.closeFragment();
                        } else if (facebookFragment != null) {
                            facebookFragment.returnToMainScreen();
                        } else if (instagramFragment != null) {
                            instagramFragment.closeFragment();
                        } else if (twitterFragment != null) {
                            twitterFragment.closeFragment();
                        } else {
                            // Reached when no tagged overlay is found, which includes the case
                            // where the fragment has no activity.
                            mainFragment.handleHomeBack();
                        }
                        return;
                    } catch (final Exception e) {
                        Log.d(logTag, "handleHomeFragment: " + e.getMessage());
                        return;
                    }
                }
                HashTagDetailsBinding pagerBinding = mainFragment.binding;
                if (pagerBinding == null) {
                    return;
                }
                ViewPager2 viewPager2 = (ViewPager2) pagerBinding.viewPager;
                // requireActivity() below throws once the fragment is detached; the catch logs it,
                // and the press then has no effect.
                try {
                    int currentItem = viewPager2.getCurrentItem();
                    if (currentItem != 1) {
                        // Pages 2 and 3 share the overlay handling, which leaves out the
                        // loadWhatsapp and loadWebView fragments checked on page 0; any other
                        // page, for example 4, defers MainFragmentTask mode 2 by 10 ms instead.
                        if (currentItem != 2 && currentItem != 3) {
                            // Posting to the main looper runs the task after this back dispatch
                            // has returned, not inside it.
                            new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment, 2), 10L);
                        } else {
                            androidx.fragment.app.Fragment bookmarkFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadBookmark");
                            MediaBrowserFragment mediaBrowserFragment = bookmarkFound instanceof MediaBrowserFragment ? (MediaBrowserFragment) bookmarkFound : null;
                            androidx.fragment.app.Fragment historyFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadHistory");
                            HistoryFragment historyFragment = historyFound instanceof HistoryFragment ? (HistoryFragment) historyFound : null;
                            androidx.fragment.app.Fragment feedbackFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadFeedback");
                            ReportFragment reportFragment = feedbackFound instanceof ReportFragment ? (ReportFragment) feedbackFound : null;
                            androidx.fragment.app.Fragment facebookFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadFacebook");
                            FacebookFragment facebookFragment = facebookFound instanceof FacebookFragment ? (FacebookFragment) facebookFound : null;
                            androidx.fragment.app.Fragment instagramFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadInstagram");
                            InstagramFragment instagramFragment = instagramFound instanceof InstagramFragment ? (InstagramFragment) instagramFound : null;
                            androidx.fragment.app.Fragment twitterFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadTwitter");
                            TwitterFragment twitterFragment = twitterFound instanceof TwitterFragment ? (TwitterFragment) twitterFound : null;
                            if (historyFragment != null) {
                                historyFragment.closeHistory();
                            } else if (mediaBrowserFragment != null) {
                                mediaBrowserFragment.closeBookmarks();
                            } else if (reportFragment != null) {
                                reportFragment.closeScreen();
                            } else if (facebookFragment != null) {
                                facebookFragment.returnToMainScreen();
                            } else if (instagramFragment != null) {
                                instagramFragment.closeFragment();
                            } else if (twitterFragment != null) {
                                twitterFragment.closeFragment();
                            } else {
                                // With no overlay open on page 2 or 3, MainFragmentTask mode 1 is
                                // deferred in the same way.
                                new Handler(Looper.getMainLooper()).postDelayed(new MainFragmentTask(mainFragment, 1), 10L);
                            }
                        }
                    } else {
                        // Page 1: the loadPrivate and loadSearch fragments are looked up before
                        // the tutorial check, so a detached fragment throws here even when the
                        // tutorial branch would run.
                        androidx.fragment.app.Fragment privateFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadPrivate");
                        PinLockFragment pinLockFragment = privateFound instanceof PinLockFragment ? (PinLockFragment) privateFound : null;
                        androidx.fragment.app.Fragment searchFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadSearch");
                        VideoListFragment videoListFragment = searchFound instanceof VideoListFragment ? (VideoListFragment) searchFound : null;
                        // While the static tutorialShown flag is set, the press only asks the view
                        // model to close the tutorial, and privateBackPressed is not set.
                        if (MainTabFragment.tutorialShown) {
                            mainFragment.getViewModel().closeTutorial.setValue(Boolean.TRUE);
                        } else {
                            // A null preferences object counts as false for both flags; if either
                            // "selection" or "searchVideo" is true, no fragment is closed and only
                            // privateBackPressed is signalled.
                            SharedPreferences selectionPrefs = mainFragment.getPrefs().preferences;
                            if (selectionPrefs == null || !selectionPrefs.getBoolean("selection", false)) {
                                SharedPreferences searchPrefs = mainFragment.getPrefs().preferences;
                                if (searchPrefs == null || !searchPrefs.getBoolean("searchVideo", false)) {
                                    // Priority order: the loadAddPrivate selection fragment, then
                                    // the pin lock, then the video list; if none of them is
                                    // present, the tab layout goes back to tab 0.
                                    androidx.fragment.app.Fragment addPrivateFound = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadAddPrivate");
                                    final VideoSelectionFragment videoSelectionFragment = addPrivateFound instanceof VideoSelectionFragment ? (VideoSelectionFragment) addPrivateFound : null;
                                    if (videoSelectionFragment != null) {
                                        videoSelectionFragment.handleBackPress();
                                    } else if (pinLockFragment != null) {
                                        View view3 = pinLockFragment.getView();
                                        // The pin-lock task is posted to its view and runs later
                                        // on the UI thread; without a view it is not run at all,
                                        // yet privateBackPressed is still set.
                                        if (view3 != null) {
                                            view3.post(new FragmentTask(pinLockFragment, 0));
                                        }
                                    } else if (videoListFragment != null) {
                                        videoListFragment.handleBackPress();
                                    } else {
                                        HashTagDetailsBinding tabBinding = mainFragment.binding;
                                        if (tabBinding != null) {
                                            ((TabLayout) tabBinding.tabLayout).selectTab(((TabLayout) tabBinding.tabLayout).getTabAt(0));
                                        }
                                    }
                                }
                            }
                            // Set on every page-1 press outside the tutorial, whether or not a
                            // fragment was closed.
                            mainFragment.getViewModel().privateBackPressed.setValue(Boolean.TRUE);
                        }
                    }
                    return;
                } catch (final Exception e) {
                    Log.d(logTag, "handleNonHomeFragments: " + e.getMessage());
                    return;
                }
            case 25:
                ((ActivityHashTag) this.target).finish();
                return;
            case 26:
                ((ActivityHashTagDetails) this.target).finish();
                return;
            default:
                ((ActivityHashTagSubCategory) this.target).finish();
                return;
        }
    }

    /**
     * Starts enabled through super(true), so it handles back as soon as it is added to a
     * dispatcher; the boolean argument does not change that.
     */
    public ActivityActionTask(int i, Object obj, boolean z) {
        super(true);
        this.action = i;
        this.target = obj;
    }

    /**
     * Leaves action at 0 and target null, so a press reaches case 0 and returns with no effect; z
     * sets only the initial enabled state.
     */
    public ActivityActionTask(boolean z) {
        super(z);
    }

    /**
     * Copy-on-write, so iteration sees a fixed snapshot while other code adds or removes entries,
     * at the cost of copying the backing array on each change.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
}
