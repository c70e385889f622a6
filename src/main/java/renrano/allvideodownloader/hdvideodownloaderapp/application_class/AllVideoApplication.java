package renrano.allvideodownloader.hdvideodownloaderapp.application_class;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import renrano.allvideodownloader.hdvideodownloaderapp.AppHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.ads.AppOpenManager;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;

import tracking.AdCounter;

public class AllVideoApplication extends Application {

    public static AllVideoApplication instance;

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;

    public static AppHelper helper;

    /** The preferences editor under the name the older splash writes through (set with preferencesEditor). */
    public static SharedPreferences.Editor editor;

    /**
     * The live app's open-app ad manager (made in MyApp.onCreate, before any screen reads this).
     * The older splash sets isAdAllowed false while its cross-promotion dialog is up.
     */
    public static AppOpenManager openAdManager = MyApp.appOpenManager;

    /** The stored language code, under the name the older splash reads (the same "languageAllVideoPro" value). */
    public static String getLanguageCode() {
        return getLanguage();
    }

    /**
     * Whether the older splash opens the home screen rather than the main screen. Remote config stores
     * "isMainScreen" (true: the main screen), so the home screen is the other case.
     */
    public static boolean isHomeScreenEnabled() {
        return !isMainScreen();
    }

    /** The home screen's native-ad counter: the "main_native" value that ActivityHome reads. */
    public static void setHomeNativeCount(int i) {
        setMainNative(i);
    }

    /** The downloader screen's native-ad counter: the "VideoDownloaderFrequency" value that Activity_Main reads. */
    public static void setDownloadsNativeCount(int i) {
        setVideoDownloaderFrequency(i);
    }

    /** The browser (Facebook) screen's native-ad counter: the "browser_native" value. */
    public static void setFacebookNativeCount(int i) {
        setBrowserNative(i);
    }

    /** The interstitial counter the older splash resets; no screen in the tree reads it back. */
    public static void setInterstitialCount(int i) {
        preferencesEditor.putInt("interstitialCount", i).commit();
    }

    public static int getBrowserNative() {
        return preferences.getInt("browser_native", 1);
    }

    public static boolean isMainScreen() {
        return preferences.getBoolean("isMainScreen", false);
    }

    public static String getLanguage() {
        return preferences.getString("languageAllVideoPro", "en");
    }

    public static int getLanguageNative() {
        return preferences.getInt("language_native", 1);
    }

    public static int getMainNative() {
        return preferences.getInt("main_native", 1);
    }

    public static boolean isAppShowAds() {
        return preferences.getBoolean("appShowAds", true);
    }

    public static int getVideoDownloaderFrequency() {
        return preferences.getInt("VideoDownloaderFrequency", 1);
    }

    public static void setBrowserNative(int i) {
        preferencesEditor.putInt("browser_native", i).commit();
    }

    public static void setLanguageNative(int i) {
        preferencesEditor.putInt("language_native", i).commit();
    }

    public static void setMainNative(int i) {
        preferencesEditor.putInt("main_native", i).commit();
    }

    public static void setVideoDownloaderFrequency(int i) {
        preferencesEditor.putInt("VideoDownloaderFrequency", i).commit();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;
        preferences = getSharedPreferences("VideoDownloaderFastVideoDownloader", 0);
        preferencesEditor = preferences.edit();
        editor = preferencesEditor;
        helper = new AppHelper(this);

        // Derives a key from the hash of the app's signing certificate.
        try {
            for (Signature signature : getPackageManager().getPackageInfo("renrano.allvideodownloader.hdvideodownloaderapp", PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                AdCounter.key = Base64.encodeToString(digest.digest(), 2).replaceAll("[^a-zA-Z0-9]", "") + "fastallvideo";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
