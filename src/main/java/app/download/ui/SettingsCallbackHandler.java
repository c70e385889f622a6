/*
 * One Function1 class serving several settings callbacks, chosen by the action number fixed at
 * construction. Action 0 takes a language code, stores it and restarts MainActivity when it
 * differs from the saved one; 1 clears the cache directory on confirmation; 2 clears all WebView
 * cookies and reloads the page of a VideoDownloadFragment tagged "loadWebView"; 3 launches
 * folderPickerLauncher and any other value mediaPermissionLauncher on confirmation. Action 0
 * expects a String argument and the others a Boolean, so a wrong type fails its cast with
 * ClassCastException.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.layout.MainScreenBinding;
import app.ui.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;
import java.util.Collection;

public final class SettingsCallbackHandler implements Function1 {

    /**
     * PermissionResultHandler builds instances with 3 and 4 for its permission dialogs.
     */
    public final int action;

    public final SettingsFragment fragment;

    public SettingsCallbackHandler(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentManager fragmentManager;
        Fragment foundFragment;
        switch (this.action) {
            case 0:
                String lang = (String) obj;
                Intrinsics.checkNotNullParameter(lang, "lang");
                SettingsFragment settingsFragment = this.fragment;
                // Choosing the language already saved does nothing, so the activity is not
                // restarted needlessly.
                if (!Intrinsics.areEqual(settingsFragment.getPreferences().prefs.getString("selectedLanguage", ""), lang)) {
                    settingsFragment.getPreferences().putString("selectedLanguage", lang);
                    Activity activity = settingsFragment.getActivity();
                    if (activity != null) {
                        // The current activity is finished and appRestart set to true before the
                        // new MainActivity is started.
                        activity.finish();
                    }
                    settingsFragment.getPreferences().putBoolean("appRestart", true);
                    settingsFragment.startActivity(new Intent(settingsFragment.getContext(), MainActivity.class));
                    Activity activity2 = settingsFragment.getActivity();
                    if (activity2 != null) {
                        // The fade animations replace the default transition for the finish and
                        // start just requested.
                        activity2.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                SettingsFragment settingsFragment2 = this.fragment;
                File cacheDir = settingsFragment2.requireContext().getCacheDir();
                Intrinsics.checkNotNull(cacheDir);
                // Deletion finishes on the calling thread before ClearCacheSizeJob is launched, so
                // that job sees the emptied directory.
                AppUtils.deleteRecursively(cacheDir);
                // The job runs in a new scope on Dispatchers.IO that is not tied to the fragment's
                // lifecycle, so leaving the screen does not cancel it.
                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearCacheSizeJob(settingsFragment2, null));
                return Unit.INSTANCE;
            case 2:
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                CookieManager cookieManager = CookieManager.getInstance();
                VideoDownloadFragment videoDownloadFragment = null;
                // removeAllCookies with a null callback completes asynchronously; flush then
                // writes the cookie store to persistent storage.
                cookieManager.removeAllCookies(null);
                CookieManager.getInstance().flush();
                AppCompatActivity hostActivity = (AppCompatActivity) this.fragment.getActivity();
                if (hostActivity != null) {
                    fragmentManager = hostActivity.getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }
                if (fragmentManager != null) {
                    // Only a fragment under the "loadWebView" tag that is a VideoDownloadFragment
                    // with a live binding gets its WebView reloaded; otherwise cookies are still
                    // cleared.
                    foundFragment = fragmentManager.findFragmentByTag("loadWebView");
                } else {
                    foundFragment = null;
                }
                if (foundFragment instanceof VideoDownloadFragment) {
                    videoDownloadFragment = (VideoDownloadFragment) foundFragment;
                }
                if (videoDownloadFragment != null) {
                    MainScreenBinding binding = videoDownloadFragment.binding;
                    if (binding != null) {
                        ((WebView) binding.webView).reload();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    SettingsFragment settingsFragment4 = this.fragment;
                    // A false argument skips the request; toArray(new String[0]) sizes the String
                    // array to the collection for the launcher.
                    Object[] permissions = ((Collection) SettingsFragment.getRequiredPermissions()).toArray(new String[0]);
                    settingsFragment4.folderPickerLauncher.launch(permissions);
                }
                return Unit.INSTANCE;
            // Every value other than 0 to 3 lands here and launches through
            // mediaPermissionLauncher.
            default:
                if (((Boolean) obj).booleanValue()) {
                    SettingsFragment settingsFragment5 = this.fragment;
                    Object[] permissions2 = ((Collection) SettingsFragment.getRequiredPermissions()).toArray(new String[0]);
                    settingsFragment5.mediaPermissionLauncher.launch(permissions2);
                }
                return Unit.INSTANCE;
        }
    }
}
