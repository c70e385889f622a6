/*
 * Handles clicks on a FacebookFragment, with the action picked by mode. The modes return to the
 * main screen, run a SideEffectHandler on a live activity, load the Facebook watch feed or home
 * page, post delayed view actions, toggle the Facebook login, or show an intro sheet. Every mode
 * except 6 raises AppConstants.actionCount. Login state lives in StoriesStorage.prefs under the
 * fbLogInHdVideoDownloaderApp flag, which mode 6 reads and clears along with the stored cookie id
 * and the WebView cookies.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.download.IntroSheetFirst;
import app.download.tasks.DownloadViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.layout.MainScreenBinding;
import app.ui.AppConstants;
import app.ui.StoriesStorage;

import com.google.android.material.switchmaterial.SwitchMaterial;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityFbLogin;

import kotlin.Lazy;

import sequences.SideEffectHandler;

public final class PostDialogOnClickListener implements View.OnClickListener {
    public final int mode;
    public final FacebookFragment fragment;

    public PostDialogOnClickListener(FacebookFragment facebookFragment, int mode) {
        this.mode = mode;
        this.fragment = facebookFragment;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharePrefs;
        switch (this.mode) {
            case 0:
                AppConstants.actionCount++;
                this.fragment.returnToMainScreen();
                break;
            case 1:
                AppConstants.actionCount++;
                SideEffectHandler callback = new SideEffectHandler(5);
                Fragment fragment = this.fragment;
                Activity activity = (Activity) fragment.getActivity();
                // The handler runs only while the fragment is attached to a live activity. A
                // finishing or destroyed activity returns without running it, and exceptions are
                // printed.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callback.invoke(activity);
                            break;
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 2:
                AppConstants.actionCount++;
                FacebookFragment facebookFragment = this.fragment;
                // The fragment returns to the main screen first, then the new address is posted to
                // pageUrl. The viewModel field is a Lazy, so getValue creates the
                // DownloadViewModel on first use.
                facebookFragment.returnToMainScreen();
                ((DownloadViewModel) ((Lazy) facebookFragment.viewModel).getValue()).pageUrl.postValue("https://m.facebook.com/watch/");
                break;
            case 3:
                AppConstants.actionCount++;
                FacebookFragment facebookFragment2 = this.fragment;
                facebookFragment2.returnToMainScreen();
                ((DownloadViewModel) ((Lazy) facebookFragment2.viewModel).getValue()).pageUrl.postValue("https://m.facebook.com/");
                break;
            case 4:
                AppConstants.actionCount++;
                FacebookFragment facebookFragment3 = this.fragment;
                View view2 = facebookFragment3.getView();
                if (view2 != null) {
                    // View.post runs the action later on the UI thread, after the current work.
                    // With no view, nothing is posted.
                    view2.post(new DelayedViewAction(facebookFragment3, 1));
                }
                break;
            case 5:
                AppConstants.actionCount++;
                FacebookFragment facebookFragment4 = this.fragment;
                View view3 = facebookFragment4.getView();
                if (view3 != null) {
                    view3.post(new DelayedViewAction(facebookFragment4, 2));
                }
                break;
            case 6:
                SharedPreferences loginPrefs = StoriesStorage.prefs;
                // Missing prefs count as logged out.
                boolean isLoggedIn = loginPrefs != null && loginPrefs.getBoolean("fbLogInHdVideoDownloaderApp", false);
                FacebookFragment facebookFragment5 = this.fragment;
                if (!isLoggedIn) {
                    // Logged out: open the login activity, with request code 100 to identify its
                    // result.
                    facebookFragment5.startActivityForResult(new Intent(facebookFragment5.getContext(), ActivityFbLogin.class), 100);
                    break;
                }
                SharedPreferences currentPrefs = StoriesStorage.prefs;
                // The flag is read again. If it is still set, logging out unchecks the switch,
                // clears the flag, removes the WebView cookies, blanks the stored cookie id and
                // hides the login info view.
                if (currentPrefs != null && currentPrefs.getBoolean("fbLogInHdVideoDownloaderApp", false)) {
                    MainScreenBinding mainBinding = facebookFragment5.binding;
                    if (mainBinding != null) {
                        ((SwitchMaterial) mainBinding.loginSwitch).setChecked(false);
                    }
                    SharedPreferences sharePrefs2 = StoriesStorage.prefs;
                    if (sharePrefs2 != null) {
                        SharedPreferences.Editor editor = sharePrefs2.edit();
                        if (editor != null) {
                            SharedPreferences.Editor prefsEditor = editor.putBoolean("fbLogInHdVideoDownloaderApp", false);
                            if (prefsEditor != null) {
                                SharedPreferences.Editor editor2 = prefsEditor;
                                editor2.apply();
                            }
                        }
                    }
                    CookieManager cookiemanager = CookieManager.getInstance();
                    // CookieManager is shared across the app, so this drops every WebView cookie,
                    // not only Facebook's.
                    cookiemanager.removeAllCookie();
                    sharePrefs = StoriesStorage.prefs;
                    if (sharePrefs != null) {
                        SharedPreferences.Editor editor = sharePrefs.edit();
                        if (editor != null) {
                            SharedPreferences.Editor prefsEditor = editor.putBoolean("fbLogInHdVideoDownloaderApp", false);
                            if (prefsEditor != null) {
                                SharedPreferences.Editor editor2 = prefsEditor;
                                editor2.apply();
                            }
                        }
                    }
                    SharedPreferences sharePrefs1 = StoriesStorage.prefs;
                    if (sharePrefs1 != null) {
                        SharedPreferences.Editor editor = sharePrefs1.edit();
                        if (editor != null) {
                            // The cookie id is set to an empty string rather than removed.
                            SharedPreferences.Editor prefsEditor = editor.putString("FbCookiesIdHdVideoDownloaderApp", "");
                            if (prefsEditor != null) {
                                SharedPreferences.Editor editor2 = prefsEditor;
                                editor2.apply();
                            }
                        }
                    }
                    MainScreenBinding mainBinding2 = facebookFragment5.binding;
                    if (mainBinding2 != null) {
                        // 8 is View.GONE.
                        mainBinding2.loginInfoView.setVisibility(8);
                    }
                    break;
                } else {
                    // Reached only when the flag was set on the first read but not on the second;
                    // the switch is turned back on.
                    MainScreenBinding mainBinding3 = facebookFragment5.binding;
                    if (mainBinding3 != null) {
                        ((SwitchMaterial) mainBinding3.loginSwitch).setChecked(true);
                    }
                    break;
                }
            default:
                AppConstants.actionCount++;
                DialogFragment introSheetFirst = new IntroSheetFirst();
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.fragment.getActivity();
                FragmentManager fragmentManager;
                if (appCompatActivity != null) {
                    fragmentManager = appCompatActivity.getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }
                // checkNotNull throws NullPointerException when the fragment has no activity,
                // because the sheet needs that activity's fragment manager.
                Intrinsics.checkNotNull(fragmentManager);
                introSheetFirst.show(fragmentManager, "onBoardingFb_fragment");
                break;
        }
    }
}
