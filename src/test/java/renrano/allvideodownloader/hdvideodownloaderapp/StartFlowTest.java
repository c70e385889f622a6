/*
 * Robolectric tests drive the app's launch path screen by screen, and the three launch-path tests
 * build every screen after the splash from the Intent the screen before it started. next polls the
 * main looper until an activity starts another one, and target turns that Intent into a class name
 * the test can assert on. Two inputs choose the splash's path: the shared-preference flags and the
 * Remote Config store path held in a system property, which each test clears in finally. report,
 * collectTexts and findPager walk the decor view tree to print the visible texts, draw the screen
 * and locate the pager.
 */
package renrano.allvideodownloader.hdvideodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLanguage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityOnBoarding;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

/**
 * The app started as a phone starts it: MyApp (the manifest's application), then the launcher
 * ActivitySplash; each next screen is built from the Intent the previous one started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartFlowTest {

    /** MyApp starts Koin once per process; each test gets a fresh application. */
    @After
    public void stopKoin() {
        // Koin's global context lives longer than each Robolectric application, so it is stopped
        // here and the next test's MyApp can start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper (and waits for background work) until the activity starts another. */
    static Intent next(Activity activity) throws InterruptedException {
        // The deadline is 180 s of wall time (180_000_000_000 ns). Each round moves the looper
        // clock 1 s so that delayed posts such as splash timers fire. It then sleeps 50 ms of real
        // time so background threads can post their results. On timeout it returns null.
        for (long end = System.nanoTime() + 180_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity removes the Intent from the shadow's queue, so a later call
            // on the same activity sees only activities started after this one.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * A null Intent from a timed-out next yields null, so the caller's assertEquals fails with
     * both class names instead of a NullPointerException; an Intent with no component would still
     * throw here.
     */
    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps a row of a list on screen, as a finger does. */
    static void clickRow(View view, int position) {
        // Idling first lets the RecyclerView lay out rows after scrollToPosition;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // tap would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(((RecyclerView) view).findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * A first launch, online with no Remote Config store (the fetch fails and the splash goes on):
     * French picked on the language screen, onboarding, the site suggestion; the main screen is in
     * French.
     */
    @Test
    public void firstLaunchWalksLanguageAndOnboardingToSuggestion() throws Exception {
        SettingsJobTest.network(true);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent toLanguage = next(splash);
        assertEquals(ActivityLanguage.class.getName(), target(toLanguage));

        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class, toLanguage).setup().get();
        RecyclerView languages = (RecyclerView) language.binding.recyclerView;
        // The row index is the position of "fr" in R.array.language_codes, so the list rows are
        // taken to follow that array's order; a missing code gives -1 and the click fails.
        int french = java.util.Arrays.asList(language.getResources().getStringArray(R.array.language_codes)).indexOf("fr");
        languages.scrollToPosition(french);
        clickRow(languages, french);
        // In this flow, tapping the back button after picking a row is what moves on to
        // onboarding.
        Finger.tap(language.binding.backButton);
        Intent toOnBoarding = next(language);
        assertEquals(ActivityOnBoarding.class.getName(), target(toOnBoarding));

        ActivityOnBoarding onBoarding = Robolectric.buildActivity(ActivityOnBoarding.class, toOnBoarding).setup().get();
        // Next through the pages; the last one shows Get started instead.
        for (int page = 0; page < 10 && onBoarding.binding.nextText.getVisibility() == View.VISIBLE; page++) {
            Finger.tap(onBoarding.binding.nextText);
        }
        Finger.tap(onBoarding.binding.doneText);
        Intent toSuggestion = next(onBoarding);
        assertEquals(ActivityUserSuggestion.class.getName(), target(toSuggestion));

        ActivityUserSuggestion suggestion = Robolectric.buildActivity(ActivityUserSuggestion.class, toSuggestion).setup().get();
        // Submitting with nothing selected must show the toast and start nothing; the assertNull
        // below checks the second part.
        Finger.tap(suggestion.binding.submitButton);
        assertEquals(suggestion.getString(R.string.please_select_at_least_one_item), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(suggestion).getNextStartedActivity());

        clickRow(suggestion.binding.recyclerView, 0);
        Finger.tap(suggestion.binding.submitButton);
        Intent toMain = next(suggestion);
        assertEquals(MainActivity.class.getName(), target(toMain));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Idling lets the fragments set up the tabs before their titles are read.
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // A French title on the first tab shows that the language picked earlier applies to a
        // newly built activity.
        assertEquals("Navigateur", String.valueOf(tabs.getTabAt(0).getText()));
    }

    @Test
    public void returningLaunchGoesStraightToMain() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Both flags false make the splash skip language and onboarding. commit writes them
        // synchronously, before the splash reads them.
        context.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenHdVideoDownloaderApp", false)
                .putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false)
                .commit();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent toMain = next(splash);
        assertEquals(MainActivity.class.getName(), target(toMain));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Two seconds of looper time let delayed UI setup, such as the fragment's pager, run
        // before the tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        androidx.viewpager2.widget.ViewPager2 pager = findPager(main.getWindow().getDecorView());
        assertNotNull("MainFragment's pager", pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // report writes target/start-main.png, so the target directory must exist or
        // FileOutputStream throws.
        report(main);
    }

    /**
     * Online, the splash fetches Remote Config from the run's store (ads on), copies its settings
     * and goes on to MainActivity; when the whole app leaves the screen and comes back, the process
     * lifecycle runs AppOpenManager's foreground handler, which shows the app-open ad it holds.
     */
    @Test
    public void onlineLaunchReadsRemoteConfigAndShowsTheAppOpenAdOnReturn() throws Exception {
        org.json.JSONObject config = new org.json.JSONObject();
        // Every field of RemoteConfigModel that carries @SerializedName gets an empty JSON object
        // under that name, so the config has an entry for each serialized field.
        for (java.lang.reflect.Field field : renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.RemoteConfigModel.class.getDeclaredFields()) {
            com.google.gson.annotations.SerializedName key = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
            if (key != null) {
                config.put(key.value(), new org.json.JSONObject());
            }
        }
        // application_data is replaced with show_ads true and launcherTimer 2000; the getShowAds
        // assertion below depends on this value.
        config.put("application_data", new org.json.JSONObject().put("show_ads", true).put("launcherTimer", 2000));
        java.io.File store = java.io.File.createTempFile("remote-config", ".json");
        // The store maps the key "allVideoDownloaderPro_1_50" to the config serialized as a
        // string, so the value is JSON text nested inside JSON.
        java.nio.file.Files.write(store.toPath(), new org.json.JSONObject()
                .put("allVideoDownloaderPro_1_50", config.toString()).toString().getBytes("UTF-8"));
        // The store path is passed through STORE_PROPERTY; the finally block clears it so later
        // tests run without this store.
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.STORE_PROPERTY, store.getPath());
        SettingsJobTest.network(true);
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenHdVideoDownloaderApp", false)
                .putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false)
                .commit();
        // A phone creates the app's providers before MyApp starts; Robolectric, when one is first asked for.
        context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".androidx-startup").close();
        try {
            org.robolectric.android.controller.ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
            Intent toMain = next(splash.get());
            assertEquals(MainActivity.class.getName(), target(toMain));
            org.junit.Assert.assertTrue("the fetched config is in effect", ActivitySplash.appConfig.getShowAds());
            // Destroying the splash leaves MainActivity as the only started activity, so stopping
            // it takes the whole process to the background.
            splash.pause().stop().destroy();

            org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
            Activity[] shownOn = new Activity[1];
            // This AppOpenAd records the activity that show is called with;
            // setFullScreenContentCallback is left empty.
            MyApp.appOpenManager.appOpenAd = new com.google.android.gms.ads.appopen.AppOpenAd() {
                @Override
                public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) {
                }

                @Override
                public void show(Activity activity) {
                    shownOn[0] = activity;
                }
            };
            main.pause().stop();
            // ProcessLifecycleOwner dispatches the process stop after a short delay; two seconds
            // of looper time cover it. The ad must still not be shown while the app is away.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(shownOn[0]);
            main.start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // The ad appears only when the process returns to the foreground, and it is shown on
            // the resumed MainActivity.
            assertEquals(main.get(), shownOn[0]);
        } finally {
            System.clearProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.STORE_PROPERTY);
        }
    }

    /** Online with a Remote Config that lacks the app's key, the splash still goes on to MainActivity. */
    @Test
    public void onlineLaunchWithoutTheAppsConfigStillGoesToMain() throws Exception {
        java.io.File store = java.io.File.createTempFile("remote-config", ".json");
        // An empty JSON object means the store has no entry under the app's key.
        java.nio.file.Files.write(store.toPath(), "{}".getBytes("UTF-8"));
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.STORE_PROPERTY, store.getPath());
        SettingsJobTest.network(true);
        ApplicationProvider.getApplicationContext().getSharedPreferences("videoDownloadsHdVideoDownloaderApp", Context.MODE_PRIVATE).edit()
                .putBoolean("isLanguageScreenHdVideoDownloaderApp", false)
                .putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false)
                .commit();
        try {
            ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
            assertEquals(MainActivity.class.getName(), target(next(splash)));
        } finally {
            System.clearProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.STORE_PROPERTY);
        }
    }

    /** Prints where the app landed (its visible texts) and draws the screen to target/start-main.png. */
    static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Landed on " + activity.getClass().getSimpleName() + ":" + texts);
        // The bitmap takes the decor view's laid-out size; a view that has not been laid out has
        // width or height 0, and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The visibility check applies to each view as it is visited, so a hidden group (INVISIBLE or
     * GONE) drops its whole subtree. Each non-empty TextView adds " [text]".
     */
    static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The search is depth-first in child order and returns the first ViewPager2 found, without
     * looking inside that pager; it returns null if there is none.
     */
    static androidx.viewpager2.widget.ViewPager2 findPager(View view) {
        if (view instanceof androidx.viewpager2.widget.ViewPager2) {
            return (androidx.viewpager2.widget.ViewPager2) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.viewpager2.widget.ViewPager2 found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
