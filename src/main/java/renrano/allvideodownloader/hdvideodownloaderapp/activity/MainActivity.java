/*
 * Runs the app's main screen. onStart applies the saved language to the default locale and
 * resources. onCreate inflates the layout and requests consent information. When ads may be
 * requested, it launches MobileAdsInitializer once. Depending on config, it either starts an
 * in-app update check or shows a blocking dialog with a new package name. It also publishes text
 * or a URI from a share or view intent to the view model's sharedText, and onNewIntent repeats the
 * share handling for the running instance. onActivityResult stores granted status-folder URIs in
 * preferences and reacts to the update flow that startUpdateFlow starts with request code 123.
 * onDestroy releases the connectivity receiver, the install-state listener and the cache.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.di.factory.ArgsProvider;

import app.ui.click.ClickHandler;
import com.google.android.material.snackbar.Snackbar;

import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import app.ui.StoriesStorage;

import app.download.tasks.DownloadViewModel;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.text.StringsKt;



import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.callbacks3.MultiListener;
import app.callbacks3.InstallStateListener;
import app.callbacks3.AppUpdateInfoCallback;
import app.callbacks3.DialogClickListener;
import app.callbacks3.MobileAdsInitializer;
import app.callbacks3.SuccessDispatcher;
import app.callbacks3.ProviderFactory;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;


import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.binding.ActivityMainBinding;



import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import logging.ErrorLogger;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import androidx.core.content.ContextCompat;

import app.callbacks.DispatchingRunnable;
import app.callbacks.CallbackDispatcher;

import app.player.controls.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;



import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Several callbacks share this state. onCreate sets binding, which showInstallSnackbar needs.
 * checkForAppUpdate replaces appUpdateManager and installStateListener together, and
 * onActivityResult, startUpdateFlow and onDestroy read them.
 */
public final class MainActivity extends AppCompatActivity {
    public static boolean isStartupDone;
    public static boolean isSharedTextReceived; // Flag to track if shared text was received
    public ActivityMainBinding binding;
    public ConsentInformation consentForm;
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;
    /**
     * Created lazily and then reused, so registerReceiver in onCreate and unregisterReceiver in
     * onDestroy get the same BroadcastReceiver instance.
     */
    public final Lazy connectivityReceiver = LazyKt.lazy(new ProviderFactory(4));
    /**
     * onActivityResult compares against this code. The non-business status tree URI is written to
     * preferences only when it returns under this code.
     */
    public final int whatsappRequestCode = 444;
    /**
     * Request code for the business status folder. Its URI is stored only when it comes back with
     * this code.
     */
    public final int whatsappBusinessRequestCode = 555;
    /**
     * Built without synchronization (LazyThreadSafetyMode.NONE). getMainViewModel is therefore
     * meant to be called from a single thread, which here is the main thread in lifecycle
     * callbacks.
     */
    public final Object mainViewModel$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ArgsProvider(11, this));
    /**
     * Uses the default lazy mode, which synchronizes the first creation, so getPreferences can be
     * called from any thread.
     */
    public final Lazy preferences$delegate = LazyKt.lazy(new ProviderFactory(5));
    /**
     * Guard for this activity object only. A recreated activity gets a new flag, so each instance
     * launches the ads coroutine at most once.
     */
    public final AtomicBoolean isStarted = new AtomicBoolean(false);

    /**
     * Two independent checks run in order: the folder-permission branch, then the update-result
     * branch for request code 123. Each result passes through both.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        if (i2 == RESULT_OK || intent != null) {
            try {
                // When the result code is OK, the intent can still be null here, so data is read
                // defensively.
                Uri data = intent != null ? intent.getData() : null;
                if (data != null) {
                    String uriString = data.toString();

                    // Check for WhatsApp Business
                    if (Intrinsics.areEqual(uriString, "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")) {
                        // The URI must equal the business status tree string exactly, and any
                        // other folder the user picks is ignored. The permission is persisted
                        // before the request code is checked, so a matching folder keeps read
                        // access even if it returned under a different code.
                        getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        if (i == whatsappBusinessRequestCode) {
                            // The shared "whatsapp" key holds whichever folder was stored last:
                            // "wb" here, "w" in the other branch. The other three keys are
                            // specific to this folder, so both folders can be recorded side by
                            // side.
                            getPreferences().putString2("whatsapp", "wb");
                            getPreferences().putBoolean2("whatsappBusiness", true);
                            getPreferences().putBoolean2("WHATSAPP_BUSINESS_STATUS", true);
                            getPreferences().putString2("WHATSAPP_BUSINESS_FOLDER_URI", uriString);
                        }
                    }
                    // Check for WhatsApp
                    else if (Intrinsics.areEqual(uriString, "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")) {
                        // Same exact-match rule as the business branch. Permission is taken first,
                        // and preferences are written only for whatsappRequestCode.
                        getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        if (i == whatsappRequestCode) {
                            getPreferences().putString2("whatsapp", "w");
                            getPreferences().putBoolean2("whatsapp11", true);
                            getPreferences().putBoolean2("WHATSAPP_STATUS", true);
                            getPreferences().putString2("FOLDER_URI", uriString);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure, such as a SecurityException from takePersistableUriPermission, is
                // logged and swallowed, so the update-result check below still runs.
                ErrorLogger.logError(e, new StringBuilder("onActivityResult "), "MainActivity__");
            }
        }

        // Check if the request code matches the one used for the update
        if (i == 123) {
            // If the result is not OK, the update is either canceled or failed
            if (i2 == RESULT_OK) {
                // Update was accepted
                Toast.makeText(getApplicationContext(), "Update running in the background please wait!", Toast.LENGTH_LONG).show();
            } else {
                // There are three outcomes. OK shows a progress toast. Any code other than OK or
                // CANCELED counts as a failure and restarts the update check. CANCELED shows a
                // non-dismissable exit dialog when the update type is 1, otherwise just a toast.
                if (i2 != RESULT_CANCELED) {
                    // Update failed
                    Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                    // Uses the same pairing as checkForAppUpdate: type 0 uses dispatcher variant 4
                    // with callback mode 0, and any other type uses variant 3 with mode 1.
                    if (ActivitySplash.appConfig.getUpdatedType() == 0) {
                        Task task = null;
                        // appUpdateManager stays null if checkForAppUpdate never ran, for example
                        // when the update status is off. In that case nothing is retried.
                        if (this.appUpdateManager != null) {
                            task = this.appUpdateManager.getAppUpdateInfo();
                        }

                        if (task != null) {
                            AppUpdateInfoCallback callBack = new AppUpdateInfoCallback(this, 0);
                            task.addOnSuccessListener(new SuccessDispatcher(4, callBack));
                        }
                    } else {
                        Task task = null;
                        if (this.appUpdateManager != null) {
                            task = this.appUpdateManager.getAppUpdateInfo();
                        }

                        if (task != null) {
                            AppUpdateInfoCallback callBack = new AppUpdateInfoCallback(this, 1);
                            task.addOnSuccessListener(new SuccessDispatcher(3, callBack));
                        }
                    }
                } else if (ActivitySplash.appConfig.getUpdatedType() == 1) {
                    Dialog dialog;
                    dialog = new Dialog(this, R.style.BannerDialogTheme);
                    // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only the inflated
                    // layout.
                    dialog.requestWindowFeature(1);

                    dialog.setContentView(R.layout.dialog_update_exit);

                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                    Window window = dialog.getWindow();
                    layoutParams.copyFrom(window != null ? window.getAttributes() : null);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog is full width, as
                    // tall as its content, and centered.
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    layoutParams.gravity = Gravity.CENTER;

                    View findViewById = dialog.findViewById(R.id.buttonNo);
                    // Both buttons use the same listener class with the dialog passed in. Mode 0
                    // is attached to buttonNo and mode 1 to buttonYes.
                    DialogClickListener dialogClickListener = new DialogClickListener(this, dialog, 0);

                    findViewById.setOnClickListener(dialogClickListener);

                    View findViewById2 = dialog.findViewById(R.id.buttonYes);
                    DialogClickListener dialogClickListener2 = new DialogClickListener(this, dialog, 1);

                    findViewById2.setOnClickListener(dialogClickListener2);

                    Window window2 = dialog.getWindow();

                    if (window2 != null) {
                        // A transparent window background, so only the layout's own drawing is
                        // visible.
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }


                    Window window3 = dialog.getWindow();
                    if (window3 != null) {
                        window3.setAttributes(layoutParams);
                    }
                    // Not cancelable: back press and outside touches cannot dismiss it.
                    dialog.setCancelable(false);
                    // Showing a dialog for an activity that is already finishing can throw a
                    // window BadTokenException, so that case is skipped.
                    if (!this.isFinishing()) {
                        dialog.show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Update cancel", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The order matters. The binding must exist before the insets listener is attached. The update
     * or new-package decision comes before intent handling, and the receiver is registered last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge display with light bar styles for both system bars. The colors come from
        // app resources.
        EdgeToEdge.enable(this,
            SystemBarStyle.light(
                ContextCompat.getColor(this, 2131099681),
                ContextCompat.getColor(this, 2131100561)
            ),
            SystemBarStyle.light(
                ContextCompat.getColor(this, 2131099687),
                ContextCompat.getColor(this, 2131099687)
            )
        );
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat decorViewHelper = new SoftwareKeyboardControllerCompat(decorView);

        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat baseInsetsController;
        // Every SDK branch builds the same controller. Setting light status bars to false gives
        // light status-bar icons.
        if (sdkInt >= 30) {
            baseInsetsController = new WindowInsetsControllerCompat(window, decorView);
        } else if (sdkInt >= 26) {
            baseInsetsController = new WindowInsetsControllerCompat(window, decorView);
        } else {
            baseInsetsController = new WindowInsetsControllerCompat(window, decorView);
        }
        baseInsetsController.setAppearanceLightStatusBars(false);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131558442, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Only the fragment container is verified. If it is absent from the inflated layout,
        // startup fails with an NPE that names the missing resource.
        if ((FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362716) == null) {
            String resourceName = view.getResources().getResourceName(2131362716);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new ActivityMainBinding(layout, 16, layout);
        setContentView(layout);
        ActivityMainBinding activityMainBinding = this.binding;

        ConstraintLayout constraintLayout = activityMainBinding != null ? (ConstraintLayout) activityMainBinding.root : null;
        Intrinsics.checkNotNull(constraintLayout);
        MultiListener insetsListener = new MultiListener(2);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);

        // Request a consent information update
        ConsentRequestParameters consentCallback = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentForm = UserMessagingPlatform.getConsentInformation(this);
        // Kept in a field so the canRequestAds check below and later code use the same instance.
        this.consentForm = consentForm;
        if (consentForm != null) {
            // CallbackDispatcher variant 20 handles success and MultiListener variant 1 handles
            // failure. The outcome arrives asynchronously through these listeners.
            CallbackDispatcher successListener = new CallbackDispatcher(20, this);
            MultiListener failureListener = new MultiListener(1);
            consentForm.requestConsentInfoUpdate(this, consentCallback, successListener, failureListener);
        }

        ConsentInformation consentForm2 = this.consentForm;
        // Checked right after the update request is issued, without waiting for its listeners, so
        // it reflects the consent state available at this moment.
        if (consentForm2 != null && consentForm2.canRequestAds()) {
            // Start ads initialization only once
            if (!this.isStarted.getAndSet(true)) {
                // Runs MobileAdsInitializer on a new scope using the IO dispatcher, with the
                // default start mode.
                BuildersKt.launch(
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new MobileAdsInitializer(this, null)
                    );
            }
        }

        // When the app is live, the update check runs only if the updated status is set. When it
        // is not live, a blocking dialog offers the package name from config and no update check
        // happens.
        if (ActivitySplash.appConfig.getAppLiveStatus()) {
            if (ActivitySplash.appConfig.getUpdatedStatus()) {
                checkForAppUpdate();
            }
        } else {
            final String text = ActivitySplash.appConfig.getNewPackage();
            Dialog dialog;
            dialog = new Dialog(this, R.style.BannerDialogTheme);
            dialog.requestWindowFeature(1);

            dialog.setContentView(R.layout.dialog_home_exit);

            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

            Window window2 = dialog.getWindow();
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = Gravity.CENTER;

            View findViewById2 = dialog.findViewById(R.id.switch_new_app);
            // ClickHandler mode 11 receives the new package name taken from config.
            ClickHandler clickHandler = new ClickHandler(this, 11, text);
            findViewById2.setOnClickListener(clickHandler);

            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setBackgroundDrawable(new ColorDrawable(0));
            }

            Window window4 = dialog.getWindow();
            if (window4 != null) {
                window4.setAttributes(layoutParams);
            }
            dialog.setCancelable(false);
            if (!this.isFinishing()) {
                dialog.show();
            }
        }

        String stringExtra2 = getIntent().getStringExtra("android.intent.extra.TEXT");

        // Defaults to an empty value when EXTRA_TEXT is absent, so sharedText is never set to null
        // on this path.
        String string = stringExtra2 == null ? "" : stringExtra2;
        // The action must equal ACTION_SEND exactly. The type must start with "text/" in a
        // case-sensitive match: "text/plain" or "text/html" pass, but "Text/plain" does not.
        if (StringsKt.equals(getIntent().getAction(), "android.intent.action.SEND", false)) {
            String type = getIntent().getType();
            if (type != null && StringsKt.startsWith(type, "text/", false)) {
                isSharedTextReceived = true;
                try {
                    // Before the shared value is published, the clipboard's primary clip is
                    // replaced with a new plain-text clip. Any exception from the clipboard
                    // service is ignored so the value is still published.
                    Object systemService = getSystemService("clipboard");
                    ClipboardManager clipboardManager = null;
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    }
                    ClipData newPlainText = ClipData.newPlainText("label", "");
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                } catch (Exception unused) {
                }
                getMainViewModel().sharedText.setValue(string);
            }
        } else {
            // For ACTION_VIEW, the data URI's string form becomes sharedText. A VIEW intent
            // without data leaves both the flag and sharedText untouched.
            if (getIntent() != null && StringsKt.equals(getIntent().getAction(), "android.intent.action.VIEW", false)) {
                Uri data = getIntent().getData();
                if (data != null) {
                    isSharedTextReceived = true;
                    try {
                        Object systemService2 = getSystemService("clipboard");
                        ClipboardManager clipboardManager2 = null;
                        if (systemService2 instanceof ClipboardManager) {
                            clipboardManager2 = (ClipboardManager) systemService2;
                        }
                        ClipData newPlainText2 = ClipData.newPlainText("label", "");
                        if (clipboardManager2 != null) {
                            clipboardManager2.setPrimaryClip(newPlainText2);
                        }
                    } catch (Exception unused2) {
                    }
                    getMainViewModel().sharedText.setValue(data.toString());
                }
            }
        }

        // Paired with unregisterReceiver in onDestroy, which uses the same lazily held instance.
        registerReceiver((BroadcastReceiver) this.connectivityReceiver.getValue(),
            new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        String stringExtra3 = getIntent().getStringExtra("percentage");
        // Only the exact values "66" and "100" are saved. For example, "50" or a missing extra
        // leaves the stored percentage unchanged.
        if (StringsKt.equals(stringExtra3, "66", false) ||
            StringsKt.equals(stringExtra3, "100", false)) {
            getPreferences().putString2("percentage", stringExtra3);
        }
    }

    @Override
    public final void onDestroy() {
        // Cleans the cache directory through AppUtils.deleteRecursively on every destroy,
        // including those caused by recreate().
        File cacheDir = getCacheDir();
        Intrinsics.checkNotNull(cacheDir);
        AppUtils.deleteRecursively(cacheDir); // Deleting internal cache of app
        unregisterReceiver((BroadcastReceiver) this.connectivityReceiver.getValue());
        // Both are null when checkForAppUpdate never ran, so there is no listener to detach.
        if (this.appUpdateManager != null && this.installStateListener != null) {
            this.appUpdateManager.unregisterListener(this.installStateListener);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this one rather than the
        // launching intent.
        setIntent(intent);
        String stringExtra = intent.getStringExtra("percentage");
        // Same "66"/"100" filter as onCreate. Setting startupTrigger to true lets observers react
        // in the already running instance.
        if (StringsKt.equals(stringExtra, "66", false) || StringsKt.equals(stringExtra, "100", false)) {
            getPreferences().putString2("percentage", stringExtra);
            getMainViewModel().startupTrigger.setValue(Boolean.TRUE);
        }
        // Stricter than onCreate. It needs the EXTRA_TEXT key and a type exactly equal to
        // "text/plain". The action is not checked, and VIEW intents carrying data are not handled
        // here.
        if (intent.hasExtra("android.intent.extra.TEXT") && StringsKt.equals(intent.getType(), "text/plain", false)) {
            String stringExtra2 = intent.getStringExtra("android.intent.extra.TEXT");
            isSharedTextReceived = true;
            try {
                Object systemService = getSystemService("clipboard");
                ClipboardManager clipboardManager = null;
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                ClipData newPlainText = ClipData.newPlainText("label", "");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
            } catch (Exception unused) {
            }
            getMainViewModel().sharedText.setValue(stringExtra2);
        }

    }

    @Override
    public final void onResume() {
        // The runnable runs one second later on the main thread, and each resume schedules another
        // one.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(29, this), 1000L);
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Reads the saved language code, falling back to "en" when prefs are unset or the value is
        // null. For example, a stored "fr" becomes Locale("fr") for both the default locale and
        // the resources.
        String isLanguageWebBrowserHdVideoDownloaderApp = "en";
        SharedPreferences sharedPreferences = StoriesStorage.prefs;
        String string8;
        if (sharedPreferences == null ||
            (string8 = sharedPreferences.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en")) == null) {
            string8 = "en";
        }
        Locale locale = new Locale(string8);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        SharedPreferences sharedPreferences2 = StoriesStorage.prefs;
        if (sharedPreferences2 != null) {
            String savedLanguage = sharedPreferences2.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en");
            if (savedLanguage != null) {
                isLanguageWebBrowserHdVideoDownloaderApp = savedLanguage;
            }
        }

        // Writes back the value read above. A first run with prefs available but no saved key
        // therefore stores "en".
        SharedPreferences sharedPreferences3 = StoriesStorage.prefs;
        if (sharedPreferences3 != null) {
            SharedPreferences.Editor editor = sharedPreferences3.edit();
            if (editor != null) {
                SharedPreferences.Editor editor2 = editor.putString("isLanguageWebBrowserHdVideoDownloaderApp", isLanguageWebBrowserHdVideoDownloaderApp);
                if (editor2 != null) {
                    editor2.apply();
                }
            }
        }
        super.onStart();
    }

    @Override
    public final void recreate() {
        // Sets fade animations for the transition around the activity restart.
        overridePendingTransition(R.anim.fadein, R.anim.fade_out);
        super.recreate();
    }

    /**
     * Can run repeatedly. Each call detaches the previous listener from the previous manager,
     * creates and registers a new pair, and then requests update info. That info goes to an
     * AppUpdateInfoCallback chosen by the configured update type.
     */
    public final void checkForAppUpdate() {
        Context applicationContext = getApplicationContext();
        if (this.appUpdateManager != null && this.installStateListener != null) {
            this.appUpdateManager.unregisterListener(this.installStateListener);
        }

        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(applicationContext);
        this.appUpdateManager = appUpdateManager;
        // Each call replaces the previous listener, which is unregistered above.
        final InstallStateListener installStateListener = this.installStateListener = new InstallStateListener(this);

        // Register the install state listener
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(installStateListener);
        }

        // Type 0 goes to dispatcher variant 4 with callback mode 0, and any other value to variant
        // 3 with mode 1. onActivityResult repeats the same pairing on failure.
        int updatedType = ActivitySplash.appConfig.getUpdatedType();
        Task task = null;

        if (updatedType == 0) {
            if (this.appUpdateManager != null) {
                task = this.appUpdateManager.getAppUpdateInfo();
            }

            if (task != null) {
                task.addOnSuccessListener(new SuccessDispatcher(4, new AppUpdateInfoCallback(this, 0)));
                return;
            }
        } else {
            if (this.appUpdateManager != null) {
                task = this.appUpdateManager.getAppUpdateInfo();
            }

            if (task != null) {
                task.addOnSuccessListener(new SuccessDispatcher(3, new AppUpdateInfoCallback(this, 1)));
            }
        }

    }

    public final DownloadViewModel getMainViewModel() {
        // The first call builds the view model through ArgsProvider(11, this). Later calls return
        // the same object.
        return (DownloadViewModel) ((Lazy) this.mainViewModel$delegate).getValue();
    }

    public final PreferenceHelper getPreferences() {
        return (PreferenceHelper) this.preferences$delegate.getValue();
    }

    /**
     * Requires binding from onCreate, because checkNotNull throws when the root is unavailable.
     */
    public final void showInstallSnackbar() {
        ActivityMainBinding activityMainBinding = this.binding;
        ConstraintLayout constraintLayout = activityMainBinding != null ? (ConstraintLayout) activityMainBinding.root : null;
        Intrinsics.checkNotNull(constraintLayout);
        // Duration -2 is LENGTH_INDEFINITE: the bar stays until its Install action is used or it
        // is dismissed.
        Snackbar make = Snackbar.make(constraintLayout, "New app is ready!", -2);
        make.setAction("Install", new ActionClickListener(13, this));
        int color = getColor(2131100561);

        ((SnackbarContentLayout) ((android.view.ViewGroup) make.getView()).getChildAt(0)).getActionView().setTextColor(color);
        make.show();
    }

    /**
     * Turns type into AppUpdateOptions and launches the flow with request code 123, which brings
     * the result to onActivityResult's update branch. A null info or manager does nothing, and a
     * SendIntentException is printed rather than rethrown.
     */
    public final void startUpdateFlow(AppUpdateInfo info, int type) {
        try {
            if (this.appUpdateManager != null) {
                com.google.android.play.core.appupdate.AppUpdateOptions updateOptions = com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(type);

                // Mark the update info as used before launching the flow
                if (info != null && this.appUpdateManager.startUpdateFlowForResult(info, this, updateOptions, 123)) {
                    return;
                }
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
