package renrano.allvideodownloader.hdvideodownloaderapp.application_class;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import renrano.allvideodownloader.hdvideodownloaderapp.AppHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import tracking.AdCounter;

public class AllVideoApplication extends Application {

    public static AllVideoApplication instance;

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;

    public static AppHelper helper;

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
