/*
 * Handles clicks on the Instagram screen, using an action code given at construction to choose
 * what to do to the owning InstagramFragment. Codes 0 to 4 and the default branch first add one to
 * the shared AppConstants.actionCount counter; code 5 does not. Depending on the code, a click
 * goes back, opens Instagram in an app or browser, stores the Instagram home address in the
 * download view model, posts a paste task, checks a typed URL before calling checkUrl, toggles the
 * stored Instagram login, or shows an intro sheet. Login state lives in the shared
 * StoriesStorage.prefs preferences and in the WebView cookie store, and logging out clears both.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.download.IntroSheetFourth;
import app.download.tasks.DownloadViewModel;
import app.layout.PlayerControlsBinding;
import app.ui.AppConstants;
import app.ui.StoriesStorage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLoginInstagram;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class InstagramClickListener implements View.OnClickListener {
    public final InstagramFragment fragment;
    public final int action;

    public InstagramClickListener(InstagramFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Each counted branch adds to the counter before doing its work, so the count
                // rises even when the branch later returns early, as in code 3 with no view or
                // code 4 with empty input.
                AppConstants.actionCount++;
                this.fragment.popBackStack();
                return;
            case 1:
                AppConstants.actionCount++;
                Fragment hostFragment = this.fragment;
                // Stays null when the fragment has no context, which sends the click to the
                // fallback branch below.
                PackageManager packageManager = null;
                Context context = hostFragment.getContext();
                if (context != null) {
                    packageManager = context.getPackageManager();
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.instagram.com/"));
                // Asks which activities can handle a view intent for the Instagram home URL; when
                // there is no package manager the list is null, which also leads to the fallback
                // branch.
                List<ResolveInfo> queryIntentActivities = packageManager != null ? packageManager.queryIntentActivities(intent, 65536) : null;
                // When no activity matches, a new view intent for the same URL is started anyway;
                // when one does match, the intent already built above is used.
                if (queryIntentActivities == null || queryIntentActivities.isEmpty()) {
                    hostFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/")));
                    return;
                } else {
                    hostFragment.startActivity(intent);
                    return;
                }
            case 2:
                AppConstants.actionCount++;
                InstagramFragment instagramFragment = this.fragment;
                // The fragment is popped first; then the Instagram home address is stored in
                // pendingUrl of the DownloadViewModel, which is reached through the fragment's
                // lazy viewModel holder.
                instagramFragment.popBackStack();
                ((DownloadViewModel) ((Lazy) instagramFragment.viewModel).getValue()).pendingUrl.setValue("https://www.instagram.com");
                return;
            case 3:
                AppConstants.actionCount++;
                InstagramFragment instagramFragment2 = this.fragment;
                // getView is null before the fragment's view is created and after it is destroyed;
                // in that case nothing is posted and the click is only counted.
                View view2 = instagramFragment2.getView();
                if (view2 != null) {
                    // Posting to the view runs the paste task later from the view's message queue,
                    // not inside this click callback.
                    view2.post(new PasteLinkTask(instagramFragment2, 2));
                    return;
                }
                return;
            case 4:
                AppConstants.actionCount++;
                InstagramFragment instagramFragment3 = this.fragment;
                PlayerControlsBinding playerControlsBinding = instagramFragment3.binding;
                // String.valueOf turns a missing binding or null text into the string "null". That
                // string is not empty, so it goes to the pattern check rather than the empty-input
                // message.
                String enteredUrl = String.valueOf(playerControlsBinding != null ? ((AppCompatEditText) playerControlsBinding.urlInput).getText() : null);
                // Stays empty when no context is available, so the toast then shows blank text.
                String message = "";
                if (enteredUrl.equals("")) {
                    FragmentActivity activity = instagramFragment3.requireActivity();
                    Context emptyUrlContext = instagramFragment3.getContext();
                    if (emptyUrlContext != null) {
                        String string = emptyUrlContext.getString(2132017345);
                        if (string != null) {
                            message = string;
                        }
                    }
                    Toast.makeText(activity, message, 0).show();
                    return;
                } else if (!Patterns.WEB_URL.matcher(enteredUrl).matches()) {
                    FragmentActivity activity = instagramFragment3.requireActivity();
                    Context invalidUrlContext = instagramFragment3.getContext();
                    if (invalidUrlContext != null) {
                        String string2 = invalidUrlContext.getString(2132017346);
                        if (string2 != null) {
                            message = string2;
                        }
                    }
                    Toast.makeText(activity, message, 0).show();
                    return;
                } else {
                    // Resets the shared reviewed flag and clears the fragment's mediaTitle before
                    // checkUrl runs on the entered link.
                    AppConstants.reviewed = false;
                    instagramFragment3.mediaTitle = "";
                    instagramFragment3.checkUrl();
                    return;
                }
            case 5:
                // Code 5 toggles the login and, unlike every other branch, is not added to
                // actionCount. A null prefs object is read as logged out.
                boolean loggedIn = false;
                SharedPreferences sharedPreferences = StoriesStorage.prefs;
                if (sharedPreferences != null ? sharedPreferences.getBoolean("instagramLogInHdVideoDownloaderApp", false) : false) {
                    loggedIn = true;
                }
                InstagramFragment instagramFragment4 = this.fragment;
                // When not logged in, the login activity is opened with request code 100, the same
                // code BottomSheetClickListener uses.
                if (!loggedIn) {
                    instagramFragment4.startActivityForResult(new Intent(instagramFragment4.getContext(), ActivityLoginInstagram.class), 100);
                    return;
                }
                SharedPreferences sharedPreferences2 = StoriesStorage.prefs;
                if (sharedPreferences2 != null ? sharedPreferences2.getBoolean("instagramLogInHdVideoDownloaderApp", false) : false) {
                    // Log out: clear the stored Instagram session and hide the results
                    PlayerControlsBinding playerControlsBinding2 = instagramFragment4.binding;
                    // The switch is unchecked before any preference is written, so it shows the
                    // logout even if prefs is null and every write below is skipped.
                    if (playerControlsBinding2 != null) {
                        ((SwitchMaterial) playerControlsBinding2.loginSwitch).setChecked(false);
                    }
                    SharedPreferences sharedPreferences3 = StoriesStorage.prefs;
                    if (sharedPreferences3 != null) {
                        SharedPreferences.Editor edit = sharedPreferences3.edit();
                        if (edit != null) {
                            SharedPreferences.Editor putBoolean = edit.putBoolean("fbLogInHdVideoDownloaderApp", false);
                            if (putBoolean != null) {
                                putBoolean.apply();
                            }
                        }
                    }
                    // removeAllCookie clears every WebView cookie, not only the Instagram ones, so
                    // any other site's session held in the WebView is lost too.
                    CookieManager.getInstance().removeAllCookie();
                    SharedPreferences sharedPreferences4 = StoriesStorage.prefs;
                    if (sharedPreferences4 != null) {
                        SharedPreferences.Editor edit2 = sharedPreferences4.edit();
                        if (edit2 != null) {
                            // Each key is written through its own editor and saved with apply,
                            // which reports no failure; a null prefs object or editor just skips
                            // that key.
                            SharedPreferences.Editor putBoolean = edit2.putBoolean("instagramLogInHdVideoDownloaderApp", false);
                            if (putBoolean != null) {
                                putBoolean.apply();
                            }
                        }
                    }
                    SharedPreferences sharedPreferences5 = StoriesStorage.prefs;
                    if (sharedPreferences5 != null) {
                        SharedPreferences.Editor edit3 = sharedPreferences5.edit();
                        if (edit3 != null) {
                            // The cookie string, user id, session id and CSRF token are set to
                            // empty strings rather than removed, so later reads get "" and not the
                            // default value passed to getString.
                            SharedPreferences.Editor putString2 = edit3.putString("instagramCookiesHdVideoDownloaderApp", "");
                            if (putString2 != null) {
                                putString2.apply();
                            }
                        }
                    }
                    SharedPreferences sharedPreferences6 = StoriesStorage.prefs;
                    if (sharedPreferences6 != null) {
                        SharedPreferences.Editor edit4 = sharedPreferences6.edit();
                        if (edit4 != null) {
                            SharedPreferences.Editor putString3 = edit4.putString("instagramDsUserIdHdVideoDownloaderApp", "");
                            if (putString3 != null) {
                                putString3.apply();
                            }
                        }
                    }
                    SharedPreferences sharedPreferences7 = StoriesStorage.prefs;
                    if (sharedPreferences7 != null) {
                        SharedPreferences.Editor edit5 = sharedPreferences7.edit();
                        if (edit5 != null) {
                            SharedPreferences.Editor putString4 = edit5.putString("instagramSessionIdHdVideoDownloaderApp", "");
                            if (putString4 != null) {
                                putString4.apply();
                            }
                        }
                    }
                    SharedPreferences sharedPreferences8 = StoriesStorage.prefs;
                    if (sharedPreferences8 != null) {
                        SharedPreferences.Editor edit6 = sharedPreferences8.edit();
                        if (edit6 != null) {
                            SharedPreferences.Editor putString5 = edit6.putString("instagramCsrfTokenHdVideoDownloaderApp", "");
                            if (putString5 != null) {
                                putString5.apply();
                            }
                        }
                    }
                    PlayerControlsBinding playerControlsBinding3 = instagramFragment4.binding;
                    if (playerControlsBinding3 != null) {
                        playerControlsBinding3.resultLayout.setVisibility(8);
                    }
                    PlayerControlsBinding playerControlsBinding4 = instagramFragment4.binding;
                    if (playerControlsBinding4 != null) {
                        ((LinearProgressIndicator) playerControlsBinding4.progressIndicator).setVisibility(8);
                    }
                    PlayerControlsBinding playerControlsBinding5 = instagramFragment4.binding;
                    if (playerControlsBinding5 != null) {
                        ((RecyclerView) playerControlsBinding5.resultsRecycler).setVisibility(8);
                        return;
                    }
                    return;
                }
                PlayerControlsBinding playerControlsBinding6 = instagramFragment4.binding;
                if (playerControlsBinding6 != null) {
                    ((SwitchMaterial) playerControlsBinding6.loginSwitch).setChecked(true);
                    return;
                }
                return;
            default:
                AppConstants.actionCount++;
                // The default branch shows IntroSheetFourth with the tag
                // "onBoardingInstagramNewFragment". When the fragment has no activity,
                // checkNotNull throws a NullPointerException, and by then the counter has already
                // been increased.
                DialogFragment introSheet = new IntroSheetFourth();
                FragmentActivity hostActivity = this.fragment.getActivity();
                FragmentManager fragmentManager = hostActivity != null ? hostActivity.getSupportFragmentManager() : null;
                Intrinsics.checkNotNull(fragmentManager);
                introSheet.show(fragmentManager, "onBoardingInstagramNewFragment");
                return;
        }
    }
}
