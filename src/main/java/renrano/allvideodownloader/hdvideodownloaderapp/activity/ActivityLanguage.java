/*
 * Shows a language picker screen. onCreate inflates and checks the layout, logs an analytics event
 * while the stored version value is at most 45, starts a native ad, and fills a RecyclerView with
 * one LanguageModel per entry of two string arrays and a flag list. The item action and the
 * back-button handler receive the same two Ref holders, so a value one of them stores is seen by
 * the other. onStart applies the stored language code to the resources before the screen is shown.
 * openNextScreen sets the language-screen flag to false and moves on to onboarding or the main
 * screen.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import bindings.DialogBinding;

import app.di.factory.ActivityActionTask;
import app.di.factory.ArgsProvider;

import androidx.core.content.ContextCompat;

import app.ui.ChoiceAction;
import app.ui.StoriesStorage;
import app.ui.AdManager;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import app.callbacks3.ProviderFactory;
import app.callbacks3.ClickHandler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.LanguageModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import norrerio.MultiTypeAdapter;


import androidx.core.view.SoftwareKeyboardControllerCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ActivityLanguage extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;
    public DialogBinding binding;
    /**
     * Built by ProviderFactory(0) on the first read of its value; LazyKt.lazy with only an
     * initializer uses synchronized initialization, so concurrent first reads still build a single
     * instance.
     */
    public final Lazy<app.ui.PreferenceHelper> viewModel;

    public final boolean isEnabled = true;

    public final String defaultLanguage = "en";

    public final String emptyText = "";

    public ActivityLanguage() {
        ProviderFactory initializer = new ProviderFactory(0);
        Lazy safeLazy = LazyKt.lazy(initializer);
        this.viewModel = safeLazy;
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArgsProvider(8, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EdgeToEdge.enable takes the status bar style first and the navigation bar style second,
        // so barColor and barDarkColor set the status bar scrim and the later pair sets the
        // navigation bar scrim.
        int barColor = ContextCompat.getColor(this, 2131099681);
        int barDarkColor = ContextCompat.getColor(this, 2131100561);
        SystemBarStyle navBar = SystemBarStyle.light(barColor, barDarkColor);
        int navColor = ContextCompat.getColor(this, 2131100561);
        int navDarkColor = ContextCompat.getColor(this, 2131100561);
        EdgeToEdge.enable(this, navBar, SystemBarStyle.light(navColor, navDarkColor));
        View viewInflate = getLayoutInflater().inflate(2131558441, null, false);
        // missingId is updated before each lookup so that, if a required child is absent, the
        // exception at the end names that view; for example, with rvLanguage absent the checks
        // stop at its test and the message ends with its resource name.
        int missingId = R.id.clBottom;
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.clBottom)) != null) {
            missingId = R.id.flAdPlaceHolder;
            FrameLayout flAdPlaceHolder = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.flAdPlaceHolder);
            if (flAdPlaceHolder != null) {
                missingId = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivBack);
                if (ivBack != null) {
                    // The inflated root is itself the ConstraintLayout, so clLanguage is passed to
                    // DialogBinding in two positions and is also what setContentView receives.
                    ConstraintLayout clLanguage = (ConstraintLayout) viewInflate;
                    missingId = R.id.rvLanguage;
                    RecyclerView rvLanguage = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rvLanguage);
                    if (rvLanguage != null) {
                        missingId = R.id.tvLanguage;
                        // tvLanguage is only checked for presence and is not kept in the binding.
                        if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLanguage)) != null) {
                            this.binding = new DialogBinding(clLanguage, flAdPlaceHolder, ivBack, clLanguage, rvLanguage, 23);
                            setContentView(clLanguage);
                            DialogBinding dialogBinding = this.binding;
                            // binding was assigned just above, so checkNotNull fails only if the
                            // binding holds no root layout.
                            ConstraintLayout rootLayout = dialogBinding != null ? (ConstraintLayout) dialogBinding.rootLayout : null;
                            Intrinsics.checkNotNull(rootLayout);
                            listeners.ViewCallbacks insetsListener = new listeners.ViewCallbacks(24);
                            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                            Window window = getWindow();
                            View decorView = getWindow().getDecorView();
                            SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
                            int sdkInt = Build.VERSION.SDK_INT;
                            // Pick the insets controller implementation for this API level
                            WindowInsetsControllerCompat insetsController;
                            if (sdkInt >= 30) {
                                insetsController = new WindowInsetsControllerCompat(window, decorView);
                            } else if (sdkInt >= 26) {
                                insetsController = new WindowInsetsControllerCompat(window, decorView);
                            } else {
                                insetsController = new WindowInsetsControllerCompat(window, decorView);
                            }
                            // Passing false selects light-coloured status bar icons.
                            insetsController.setAppearanceLightStatusBars(false);
                            // Log the visit when the stored app version is 45 or older
                            SharedPreferences prefs = StoriesStorage.prefs;
                            // A missing key reads as 45 and passes the test, so the event is
                            // logged; the write below then stores 58, so later visits read 58,
                            // which is greater than 45, and skip the event. When prefs is null,
                            // the default 45 is used and the write is skipped, so the event is
                            // logged on every visit.
                            if ((prefs != null ? prefs.getInt("appVersionWebBrowserHdVideoDownloaderApp", 45) : 45) <= 45) {
                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                Bundle bundle = new Bundle();
                                firebaseAnalytics.logEvent("inLanguageScreenAsFreshUser", bundle);
                            }
                            SharedPreferences prefs2 = StoriesStorage.prefs;
                            if (prefs2 != null) {
                                SharedPreferences.Editor editor = prefs2.edit();
                                if (editor != null) {
                                    // apply() writes to disk asynchronously, but the new value is
                                    // visible to the next read at once.
                                    SharedPreferences.Editor editor2 = editor.putInt("appVersionWebBrowserHdVideoDownloaderApp", 58);
                                    if (editor2 != null) {
                                        editor2.apply();
                                    }
                                }
                            }
                            // Runs after binding is set, because the ad container is taken from
                            // the binding.
                            loadNativeAd();
                            // Registering with this activity as lifecycle owner keeps the callback
                            // active only while the activity is started and removes it when the
                            // activity is destroyed.
                            getOnBackPressedDispatcher().addCallback(this, new ActivityActionTask(2, this, false));
                            String[] stringArray = getResources().getStringArray(2130903041);
                            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                            String[] stringArray2 = getResources().getStringArray(2130903040);
                            Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
                            // Index i in the flag list, the first string array and the second
                            // string array together describe one language; 23 flags are listed
                            // here.
                            List flags = ArraysKt.asList(new Integer[]{2131231051, 2131231056, 2131231064, 2131231069, 2131231065,
                                    2131231062, 2131231063, 2131231052, 2131231058, 2131231055, 2131231047, 2131231048,
                                    2131231049, 2131231050, 2131231053, 2131231054, 2131231057, 2131231059, 2131231060,
                                    2131231061, 2131231066, 2131231068, 2131231067});
                            ArrayList arrayList = new ArrayList<>();
                            int length = stringArray.length;
                            // The loop runs over the length of the first array. stringArray2 must
                            // have at least as many entries, or ArrayIndexOutOfBoundsException is
                            // thrown, and a first array longer than the 23 flags makes flags.get
                            // throw IndexOutOfBoundsException.
                            for (int index = 0; index < length; index++) {
                                String name = stringArray[index];
                                String shortName = stringArray2[index];
                                int flag = ((Number) flags.get(index)).intValue();
                                arrayList.add(new LanguageModel(name, shortName, Integer.valueOf(flag), false));
                            }
                            // Both holders start with a null element and are passed by reference
                            // to ChoiceAction and to the back-button ClickHandler, so the two
                            // share whatever is stored in them.
                            Ref.ObjectRef mutableRef = new Ref.ObjectRef();
                            Ref.ObjectRef mutableRef2 = new Ref.ObjectRef();
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(arrayList, new ChoiceAction(arrayList, mutableRef, mutableRef2, this, 1), 8);
                            DialogBinding dialogBinding2 = this.binding;
                            // binding is non-null at this point; the checks only guard the
                            // nullable field.
                            if (dialogBinding2 != null) {
                                ((RecyclerView) dialogBinding2.recyclerView).setAdapter(multiTypeAdapter);
                            }
                            DialogBinding dialogBinding3 = this.binding;
                            if (dialogBinding3 != null) {
                                ((AppCompatImageView) dialogBinding3.backButton).setOnClickListener(new ClickHandler(mutableRef, this, mutableRef2));
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed; getResourceName turns the recorded id
        // into its resource name for the message.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdManager.nativeAd is a static field rather than state of this instance, so destroying
        // it here frees whichever native ad is stored there at that moment.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStart() {
        // Runs before super.onStart so that resources already use the stored language when the
        // screen becomes visible; a null prefs or a missing key falls back to "en".
        SharedPreferences prefs = StoriesStorage.prefs;
        String savedLanguage = "en";
        String language;
        if (prefs == null || (language = prefs.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en")) == null) {
            language = "en";
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // The code read back is written unchanged, so the key exists after the first start; for
        // example, with nothing stored, "en" is saved.
        SharedPreferences prefs2 = StoriesStorage.prefs;
        if (prefs2 != null) {
            String storedLanguage = prefs2.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en");
            if (storedLanguage != null) {
                savedLanguage = storedLanguage;
            }
        }
        SharedPreferences prefs3 = StoriesStorage.prefs;
        if (prefs3 != null) {
            SharedPreferences.Editor editor = prefs3.edit();
            if (editor != null) {
                SharedPreferences.Editor editor2 = editor.putString("isLanguageWebBrowserHdVideoDownloaderApp", savedLanguage);
                if (editor2 != null) {
                    editor2.apply();
                }
            }
        }
        super.onStart();
    }

    public final void openNextScreen() {
        SharedPreferences prefs = StoriesStorage.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor editor2 = editor.putBoolean("isLanguageScreenHdVideoDownloaderApp", false);
                if (editor2 != null) {
                    editor2.apply();
                }
            }
        }
        SharedPreferences prefs2 = StoriesStorage.prefs;
        // The onboarding flag defaults to true, so with no stored value or no prefs the user goes
        // to ActivityOnBoarding; only a stored false leads straight to MainActivity.
        if (prefs2 != null ? prefs2.getBoolean("isOnBoardingScreenHdVideoDownloaderApp", true) : true) {
            startActivity(new Intent(this, ActivityOnBoarding.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // finish() removes this screen, so going back from the next screen does not return here.
        finish();
    }

    public final void loadNativeAd() {
        // Nothing is loaded when ad slot 16 has ads disabled. A null container is passed through
        // if binding is null, and the last argument is the stored int for this key, or 0 when the
        // key or prefs is missing.
        if (ActivitySplash.adConfigSlot16.getEnableAds()) {
            DialogBinding dialogBinding = this.binding;
            FrameLayout adContainer = dialogBinding != null ? (FrameLayout) dialogBinding.adContainer : null;
            AdConfigData adConfigData = ActivitySplash.adConfigSlot16;
            SharedPreferences prefs = StoriesStorage.prefs;
            AdManager.loadNativeAd(this, adContainer, null, adConfigData, prefs != null ? prefs.getInt("nativeLanguageAdHdVideoDownloaderApp", 0) : 0);
        }
    }
}
