/*
 * Splash screen. onCreate starts the mobile ads SDK, applies the saved language, and resets many
 * per-session ad counters in AllVideoApplication's preferences. Then, only when a network is
 * connected, it fetches and activates Firebase Remote Config, with completion, failure and
 * config-update listeners bound to this activity. handleConfigResult takes the finished fetch task
 * and parses one JSON value, committing each setting. When show_ads is true it also builds the
 * cross-promotion ads and ad unit list, stores them as Gson JSON, reads them back into the static
 * fields and posts SplashRunnable mode 2; otherwise it posts mode 3. The static fields are shared
 * with other screens, and the alias fields must be reassigned whenever the lists are replaced.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import adsinit.AdsInitializationListener;

import callbacks.TaskCallback;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import completion.TaskCompleteListener;

import renrano.allvideodownloader.hdvideodownloaderapp.DialogDismissListener;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.MobileAds;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.Gson;
import completion.StoppableCompleteListener;
import completion.TaskOnStopCallback;
import java.util.concurrent.Executor;

@SuppressLint("CustomSplashScreen")
public class ActivitySplashScreen extends AppCompatActivity {

    /**
     * Holds the entries parsed from ads_data. handleConfigResult clears this list and then
     * replaces it with a new instance, so any reference taken before that still points at the
     * emptied old list.
     */
    public static ArrayList<AdsDatum> adUnits = new ArrayList<>();
    /**
     * These four cross-promo objects start from no-arg constructors and are swapped for copies
     * read back from preferences when ads are enabled. showAdDialog reads openAppAd.
     */
    public static AdsDatum.Banner bannerAd = new AdsDatum.Banner();
    public static AdsDatum.Native nativeAd = new AdsDatum.Native();
    public static AdsDatum.Interstitial interstitialAd = new AdsDatum.Interstitial();
    public static AdsDatum.Openapp openAppAd = new AdsDatum.Openapp();

    /**
     * The Remote Config key whose value is the whole settings JSON. The shipped build read it
     * through a method with the key folded in, so the original key name is not in the code; this
     * name stands for it.
     */
    public static final String REMOTE_CONFIG_KEY = "allVideoDownloaderProConfig";

    /**
     * The same lists and cross-promotion ads under the names the other older screens read. They
     * start as the same instances and are set again whenever handleConfigResult replaces them.
     */
    public static ArrayList<AdsDatum> adsList = adUnits;
    public static ArrayList<AdsDatum> adsAdUnit = adUnits;
    /**
     * crossPromotionAd and facebookCrossPromo both point at the native ad and creationCrossPromo
     * at the banner; none of them gets an object of its own.
     */
    public static AdsDatum.Native crossPromotionAd = nativeAd;
    public static AdsDatum.Native facebookCrossPromo = nativeAd;
    public static AdsDatum.Banner creationCrossPromo = bannerAd;

    public static Object adConfigManager;
    public Object adHelper;

    // Stores the fetched remote settings and, when ads are enabled, the ad data.
    public static void handleConfigResult(ActivitySplashScreen splashActivity, Handler handler, Task<Boolean> task) {
        // Nothing is stored or posted for a failed task. Every later read uses getBoolean, getInt
        // or getString, which throw JSONException if the key is absent or of the wrong type.
        // Settings committed before the failing key then stay, later ones keep their old values,
        // and no runnable is posted.
        if (!task.isSuccessful()) {
            return;
        }

        try {
            // firebaseConfig is set only in onCreate after the online check, so this needs that
            // path to have run.
            JSONObject remoteJsonResponse = new JSONObject(splashActivity.firebaseConfig.getString(REMOTE_CONFIG_KEY));
            boolean updateStatus = remoteJsonResponse.getBoolean("updated_status");
            // commit() writes each key synchronously, so every value is saved before the next key
            // is parsed and is not undone by a later failure.
            AllVideoApplication.editor.putBoolean("updateStatus", updateStatus).commit();

            boolean appLiveStatus = remoteJsonResponse.getBoolean("app_live_status");
            AllVideoApplication.editor.putBoolean("appLiveStatus", appLiveStatus).commit();

            String newPackage = remoteJsonResponse.getString("new_package");
            AllVideoApplication.editor.putString("newPackage", newPackage).commit();

            int appVersionCode = remoteJsonResponse.getInt("version_code");
            AllVideoApplication.editor.putInt("appVersionCode", appVersionCode).commit();

            boolean appShowAds = remoteJsonResponse.getBoolean("show_ads");
            AllVideoApplication.editor.putBoolean("appShowAds", appShowAds).commit();

            boolean adsInterstitial = remoteJsonResponse.getBoolean("home_screen_ads");
            AllVideoApplication.editor.putBoolean("adsInt", adsInterstitial).commit();

            int updateType = remoteJsonResponse.getInt("updated_type");
            AllVideoApplication.editor.putInt("updateType", updateType).commit();

            int admob_UserClickCounter = remoteJsonResponse.getInt("user_click_counter");
            AllVideoApplication.editor.putInt("AdmobUserClickCounter", admob_UserClickCounter).commit();

            String admob_AppId = remoteJsonResponse.getString("app_id");
            AllVideoApplication.editor.putString("appAppId", admob_AppId).commit();

            String admob_InterstitialId = remoteJsonResponse.getString("interstitial_ad_id");
            AllVideoApplication.editor.putString("Admob_interstitial_Id", admob_InterstitialId).commit();

            boolean languageScreen = remoteJsonResponse.getBoolean("isLanguageScreen");
            AllVideoApplication.editor.putBoolean("isLanguageAllVideoPro", languageScreen).commit();

            boolean onBoardingScreen = remoteJsonResponse.getBoolean("isOnBoardingScreen");
            AllVideoApplication.editor.putBoolean("onBoardingScreenFirst", onBoardingScreen).commit();

            boolean mainScreen = remoteJsonResponse.getBoolean("isMainScreen");
            AllVideoApplication.editor.putBoolean("isMainScreen", mainScreen).commit();


            SplashRunnable runnable;
            // Reads the same key as appShowAds. True parses the ad objects and leads to mode 2;
            // false leads to mode 3 and leaves the static ad fields as they were.
            if (remoteJsonResponse.getBoolean("show_ads")) {
                JSONObject nativeObj = remoteJsonResponse.getJSONObject("native");
                // JSON values are passed by position, so their order must match the
                // AdsDatum.Native constructor's parameter order. The same holds for the Banner,
                // Interstitial, Openapp and AdsDatum constructors below.
                AdsDatum.Native nativeConfig = new AdsDatum.Native(
                        nativeObj.getString("ad_app_icon"),
                        nativeObj.getString("ad_call_to_action_url"),
                        nativeObj.getString("ad_call_to_action_text"),
                        nativeObj.getString("ad_headline"),
                        nativeObj.getString("ad_body"),
                        nativeObj.getString("ad_media"),
                        nativeObj.getString("ad_info_url"));
                // Stored as Gson JSON so it can be read back below with fromJson into the same
                // class.
                String nativeObjectString = new Gson().toJson(nativeConfig);
                AllVideoApplication.editor.putString("remoteConfigCpNative", nativeObjectString).commit();

                JSONObject bannerObj = remoteJsonResponse.getJSONObject("banner");
                AdsDatum.Banner bannerConfig = new AdsDatum.Banner(
                        bannerObj.getString("ad_call_to_action_url"),
                        bannerObj.getString("ad_media"),
                        bannerObj.getString("ad_info_url"));
                String bannerObjectString = new Gson().toJson(bannerConfig);
                AllVideoApplication.editor.putString("cpBanner", bannerObjectString).commit();

                JSONObject interstitialObj = remoteJsonResponse.getJSONObject("interstitial");
                AdsDatum.Interstitial interstitialConfig = new AdsDatum.Interstitial(
                        interstitialObj.getString("ad_media"),
                        interstitialObj.getString("ad_call_to_action_url"),
                        interstitialObj.getString("ad_headline"),
                        interstitialObj.getString("ad_info_url"));
                String interstitialObjectString = new Gson().toJson(interstitialConfig);
                AllVideoApplication.editor.putString("cpInterstitial", interstitialObjectString).commit();

                JSONObject openAppObj = remoteJsonResponse.getJSONObject("openapp");
                AdsDatum.Openapp openAppConfig = new AdsDatum.Openapp(
                        openAppObj.getString("ad_media"),
                        openAppObj.getString("ad_app_icon"),
                        openAppObj.getString("ad_call_to_action_url"),
                        openAppObj.getString("ad_headline"),
                        openAppObj.getString("ad_info_url"));
                String openAppObjectString = new Gson().toJson(openAppConfig);
                AllVideoApplication.editor.putString("cpOpenApp", openAppObjectString).commit();

                // Cleared first so a refetch does not append to the old entries. adsList and
                // adsAdUnit may point at this same list, and they are emptied with it.
                adUnits.clear();
                JSONArray ads_Data = remoteJsonResponse.getJSONArray("ads_data");
                // With three entries the string is committed three times inside the loop, holding
                // one, two and then three items, and once more after the loop.
                for (int adsDatum = 0; adsDatum < ads_Data.length(); adsDatum++) {
                    JSONObject adObject = ads_Data.getJSONObject(adsDatum);

                    // Each field is required: a missing adsName, enableAds or frequency throws and
                    // ends the whole parse through the catch below.
                    AdsDatum adDatum = new AdsDatum(
                            adObject.getString("adsName"),
                            adObject.getString("adsType"),
                            adObject.getString("idAds"),
                            adObject.getBoolean("enableAds"),
                            adObject.getInt("frequency"),
                            adObject.getString("publishers"),
                            adObject.getString("adFailed"),
                            adObject.getString("adLayout"));
                    adUnits.add(adDatum);
                    // The whole list is reserialized and committed on each pass, so after the loop
                    // the stored string holds every entry. With an empty ads_data array the list is
                    // written once after the loop, so an empty list is stored.
                    String adUnitsString = new Gson().toJson(adUnits);
                    AllVideoApplication.editor.putString("remoteConfigAdUnits", adUnitsString).commit();
                }
                AllVideoApplication.editor.putString("remoteConfigAdUnits", new Gson().toJson(adUnits)).commit();
                // The list is rebuilt from the stored string rather than kept, so adUnits becomes
                // a new list instance. The TypeToken makes Gson return AdsDatum elements.
                adUnits = new Gson().fromJson(AllVideoApplication.preferences.getString("remoteConfigAdUnits", ""),
                        new ActivitySplashScreen$1().getType());
                // Each cross-promo object is read back from the string committed above, so these
                // fields match what preferences hold.
                nativeAd = new Gson().fromJson(AllVideoApplication.preferences.getString("remoteConfigCpNative", ""), AdsDatum.Native.class);
                bannerAd = new Gson().fromJson(AllVideoApplication.preferences.getString("cpBanner", ""), AdsDatum.Banner.class);
                interstitialAd = new Gson().fromJson(AllVideoApplication.preferences.getString("cpInterstitial", ""), AdsDatum.Interstitial.class);
                openAppAd = new Gson().fromJson(AllVideoApplication.preferences.getString("cpOpenApp", ""), AdsDatum.Openapp.class);
                // Reassigned after the replacement. Without this, the alias names would keep the
                // emptied old list and the old ad objects.
                adsList = adUnits;
                adsAdUnit = adUnits;
                crossPromotionAd = nativeAd;
                facebookCrossPromo = nativeAd;
                creationCrossPromo = bannerAd;
                runnable = new SplashRunnable(splashActivity, 2);

            } else {
                runnable = new SplashRunnable(splashActivity, 3);
            }
            // Posted to the handler instead of run inline, so the runnable executes on the
            // handler's thread after this method returns and after all writes are committed.
            handler.post(runnable);
        } catch (JSONException e) {
            // A parse error ends here with only a stack trace, and no SplashRunnable is posted on
            // this path.
            e.printStackTrace();
        }
    }

    /**
     * On a first launch (isFirstTime unset or true), the flag is cleared before the choice is
     * made, so this branch runs once. It goes to ActivityLanguage when isLanguageAllVideoPro is
     * true or unset, else to ActivityOnBoarding when onBoardingScreenFirst is true or unset, else
     * to MainActivity. For example, if the config stored isLanguageScreen false and
     * isOnBoardingScreen true, a first launch opens ActivityOnBoarding. Later launches go to
     * MainActivity whatever isHomeScreenEnabled() returns.
     */
    public final void launchNextScreen() {
        Intent intent;
        if (AllVideoApplication.preferences.getBoolean("isFirstTime", true)) {
            AllVideoApplication.editor.putBoolean("isFirstTime", false).commit();
            if (AllVideoApplication.preferences.getBoolean("isLanguageAllVideoPro", true)) {
                intent = new Intent(this, ActivityLanguage.class);
            } else if (AllVideoApplication.preferences.getBoolean("onBoardingScreenFirst", true)) {
                intent = new Intent(this, ActivityOnBoarding.class);
            } else {
                if (AllVideoApplication.isHomeScreenEnabled())
                    intent = new Intent(this, MainActivity.class);
                else
                    intent = new Intent(this, MainActivity.class);
            }
        } else {
            if (AllVideoApplication.isHomeScreenEnabled())
                intent = new Intent(this, MainActivity.class);
            else
                intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // finish() removes the splash from the back stack, so going back from the next screen does
        // not return here.
        finish();
    }

    // Back navigation is disabled on the splash screen.
    @Override
    public final void onBackPressed() {
    }

    public FirebaseRemoteConfig firebaseConfig;

    /**
     * Order matters below. The locale is applied and mode 0 is run first. The counters are reset
     * on every start, even offline. Only then does the online check decide whether a fetch
     * happens.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdsInitializationListener onInitializationCompleteListener = new AdsInitializationListener();
        // Ad SDK initialization starts first, and AdsInitializationListener receives its
        // completion.
        MobileAds.initialize(this, onInitializationCompleteListener);

        // The stored language code becomes the default locale and the resources' configuration, so
        // strings resolved after this use it.
        Locale getLanguageAllVideoPro = new Locale(AllVideoApplication.getLanguageCode());
        Locale.setDefault(getLanguageAllVideoPro);
        Configuration configNew = new Configuration();
        configNew.locale = getLanguageAllVideoPro;
        getResources().updateConfiguration(configNew, getResources().getDisplayMetrics());

        String getLanguage = AllVideoApplication.getLanguageCode();
        AllVideoApplication.editor.putString("languageAllVideoPro", getLanguage).commit();
        // onCreate runs on the UI thread, so runOnUiThread executes SplashRunnable mode 0
        // immediately, before the counter resets below.
        runOnUiThread(new SplashRunnable(this, 0));

        // Resets every per-session frequency and native-ad counter to 0 on each splash start, so
        // counts from the previous session do not carry over.
        AllVideoApplication.setHomeNativeCount(0);
        AllVideoApplication.setFacebookNativeCount(0);
        AllVideoApplication.editor.putInt("insta_native", 0).commit();
        AllVideoApplication.editor.putInt("twitter_native", 0).commit();

        AllVideoApplication.setDownloadsNativeCount(0);
        AllVideoApplication.editor.putInt("WAStatus_native", 0).commit();
        AllVideoApplication.editor.putInt("insta_story_native", 0).commit();
        AllVideoApplication.editor.putInt("FacebookPager_native", 0).commit();
        AllVideoApplication.editor.putInt("HashTagBannerFrequency", 0).commit();
        AllVideoApplication.editor.putInt("CreationBannerFrequency", 0).commit();
        AllVideoApplication.editor.putInt("DPCreaterBannerFrequency", 0).commit();
        AllVideoApplication.editor.putInt("ScrollTabsBannerFrequency", 0).commit();
        AllVideoApplication.editor.putInt("HomeHashTagBannerFrequency", 0).commit();
        AllVideoApplication.editor.putInt("SubCategoryHTBannerFrequency", 0).commit();
        AllVideoApplication.setInterstitialCount(0);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When offline, onCreate stops after the toast. No fetch starts, firebaseConfig stays
        // null, and nothing in this method moves on to another screen.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            Toast.makeText(this, R.string.you_are_offline, Toast.LENGTH_SHORT).show();
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());

        // Takes the Remote Config instance for the "firebase" namespace from the default
        // FirebaseApp's components.
        FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        firebaseConfig = remoteConfig;
        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // Remote config settings: 60 s fetch timeout, no minimum fetch interval.
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.setFetchTimeoutInSeconds(60L);
        configSettings.setMinimumFetchIntervalInSeconds(0L);
        remoteConfig.setConfigSettingsAsync(configSettings.build());

        // Fetch the config; the completion listener is bound to this activity's lifecycle.
        Task<Boolean> fetchTask = firebaseConfig.fetchAndActivate();
        // TaskCompleteListener receives this activity, the main-looper handler and selector 1.
        TaskCompleteListener completeListener = new TaskCompleteListener(this, handler, 1);
        Executor mainExecutor;
        // The completion listener is wrapped to run on the main-thread executor. It is then
        // registered with the TaskOnStopCallback tied to this activity's LifecycleFragment, which
        // holds it only through a WeakReference.
        StoppableCompleteListener<Boolean> listenerEntry = new StoppableCompleteListener<>(mainExecutor = TaskExecutors.MAIN_THREAD, completeListener);
        fetchTask.addOnCompleteListener(listenerEntry);
        LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(this);
        TaskOnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
        // An existing callback on the fragment is reused, so repeated registrations share one
        // listener list.
        if (stopCallback == null) {
            stopCallback = new TaskOnStopCallback(lifecycleFragment);
        }
        // The list is locked while adding, so this add cannot interleave with other code that
        // synchronizes on it.
        synchronized (stopCallback.listeners) {
            stopCallback.listeners.add(new WeakReference(listenerEntry));
        }
        listenerEntry.flushIfComplete(fetchTask);
        // Failures go separately to TaskCallback, with selector 22 and the same handler, on the
        // main-thread executor.
        fetchTask.addOnFailureListener(mainExecutor, new TaskCallback(this, 22, handler));
        // A config-update listener is added as well, so later Remote Config updates reach
        // SplashConfigUpdateListener with this activity.
        firebaseConfig.addOnConfigUpdateListener(new SplashConfigUpdateListener(this));
    }

    /**
     * Builds a full-screen dialog for the open-app cross-promo ad from the static openAppAd: Glide
     * loads the icon and media, and the headline is set as text. The CTA text and the media
     * container share OpenAppDialogClickListener (0 and 1), which is given the dialog. The clll
     * view and the close image share OpenAppAdClickListener (0 and 1), which is not.
     */
    public final void showAdDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.ad_dialog);
        // requireNonNull throws if the dialog has no window, so the second getWindow() call relies
        // on this check.
        Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent_80);
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside the dialog or pressing back does not dismiss it.
        dialog.setCancelable(false);
        ImageView ivAppIcon = dialog.findViewById(R.id.ivAppIcon);
        TextView tvCTA = dialog.findViewById(R.id.tvCTA);
        TextView tvHeadline = dialog.findViewById(R.id.tvHeadline);
        View clMediaParent = dialog.findViewById(R.id.clMediaParent);
        View clll = dialog.findViewById(R.id.clll);
        ImageView ivAdMedia = dialog.findViewById(R.id.ivAdMedia);
        AppCompatImageView imgClose = dialog.findViewById(R.id.ivCross);
        // Glide is given the application context, so these loads are tied to the application's
        // lifecycle rather than this activity's.
        Glide.with(getApplicationContext()).load(openAppAd.getAdAppIcon())
                .into(ivAppIcon);
        Glide.with(getApplicationContext()).load(openAppAd.getAdMedia())
                .into(ivAdMedia);
        tvHeadline.setText(openAppAd.getAdHeadline());
        tvCTA.setOnClickListener(new OpenAppDialogClickListener(this, dialog, 0));
        clMediaParent.setOnClickListener(new OpenAppDialogClickListener(this, dialog, 1));
        clll.setOnClickListener(new OpenAppAdClickListener(this, 0));
        imgClose.setOnClickListener(new OpenAppAdClickListener(this, 1));

        dialog.setOnDismissListener(new DialogDismissListener(1));
        // The dialog is shown only while the activity is not finishing and the dialog is not
        // already visible. isSplashAdShowing on the shared openAdManager is set only when show()
        // is actually called.
        if (!ActivitySplashScreen.this.isFinishing())
            if (!dialog.isShowing()) {
                dialog.show();
                AllVideoApplication.openAdManager.isSplashAdShowing = true;
            }
    }
}
