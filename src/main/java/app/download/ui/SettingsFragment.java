/*
 * Drives a settings screen. onCreateView checks twenty-seven required views and stores twenty-four
 * of them plus the ScrollView root in a SettingsListBinding, which onDestroyView clears again.
 * onViewCreated fills the engine and language labels from SharedPreferences read through a lazily
 * built PreferenceHelper, falling back to string resources when a stored value is empty. It also
 * writes a download path that depends on the API level and attaches a listener to every row and to
 * the switch. onResume rereads the switch state, download location and engine, then launches
 * SettingsLoadTask on the IO dispatcher. getRequiredPermissions chooses permissions by API level
 * and hasStoragePermission checks each of them.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.List;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.layout.SettingsListBinding;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import listeners.SwitchCheckedListener;
import app.ui.PreferenceHelper;
import app.scan.DispatchLambda;
import sequences.ProviderFunction;

public final class SettingsFragment extends Fragment {
    /**
     * Compared against SystemClock.elapsedRealtime in hasClickCooldownElapsed, so any value stored
     * here must come from that same clock.
     */
    public long lastClickTime;
    /**
     * More than 500 ms must pass; a gap of exactly 500 ms fails the check.
     */
    public final int clickCooldownMs = 500;
    public SettingsListBinding binding;
    public final Object settingsViewModelLazy;
    /**
     * Made with kotlin's default lazy, which synchronizes, unlike the NONE mode used for the view
     * model.
     */
    public final Lazy preferencesLazy;
    /**
     * Both launchers use RequestMultiplePermissions, so each delivers a map from permission name
     * to granted flag to its ActivityResultHandler.
     */
    public final androidx.activity.result.ActivityResultLauncher mediaPermissionLauncher;
    public final androidx.activity.result.ActivityResultLauncher folderPickerLauncher;

    /**
     * On API 34 and up the list adds READ_MEDIA_VISUAL_USER_SELECTED to the two media permissions;
     * API 33 gets only the two media permissions; API 32 and below get the legacy external storage
     * read and write pair. Every branch returns two or three entries.
     */
    public static List getRequiredPermissions() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= 34
                ? CollectionsKt.listOf(new String[]{
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
        })
                : (sdk == 33
                ? CollectionsKt.listOf(new String[]{
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
        })
                : CollectionsKt.listOf(new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        }));
    }

    public SettingsFragment() {
        DispatchLambda dispatch = new DispatchLambda(22, this);
        // NONE mode uses no lock, so the view model's first access must happen on one thread.
        this.settingsViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, dispatch, 0));
        ProviderFunction factory = new ProviderFunction(14, this);

        this.preferencesLazy = LazyKt.lazy(factory);

        ActivityResultContracts.RequestMultiplePermissions factory1 = new ActivityResultContracts.RequestMultiplePermissions();
        // registerForActivityResult must be called before the fragment is created, which is why
        // both launchers are registered in the constructor; registering later throws
        // IllegalStateException.
        this.mediaPermissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(factory1, new ActivityResultHandler(this, 0));
        ActivityResultContracts.RequestMultiplePermissions factory2 = new ActivityResultContracts.RequestMultiplePermissions();
        this.folderPickerLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(factory2, new ActivityResultHandler(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558559, container, false);
        int missingId;
        // missingId is set before each lookup, so breaking out leaves it holding the ID of the
        // view that was not found.
        lookup:
        {
            missingId = 2131361824;
            // This view, and two others further down, are only checked for presence and are not
            // passed to the binding.
            if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361824) == null) {
                break lookup;
            }
            missingId = 2131361924;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361924) == null) {
                break lookup;
            }
            missingId = 2131362036;
            AppCompatTextView labelOne = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362036);
            if (labelOne == null) {
                break lookup;
            }
            missingId = 2131362083;
            LinearLayout rowA = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362083);
            if (rowA == null) {
                break lookup;
            }
            missingId = 2131362084;
            LinearLayout rowB = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362084);
            if (rowB == null) {
                break lookup;
            }
            missingId = 2131362172;
            AppCompatTextView textValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362172);
            if (textValue == null) {
                break lookup;
            }
            missingId = 2131362181;
            LinearLayout rowC = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362181);
            if (rowC == null) {
                break lookup;
            }
            missingId = 2131362183;
            LinearLayout rowD = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362183);
            if (rowD == null) {
                break lookup;
            }
            missingId = 2131362292;
            LinearLayout rowE = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362292);
            if (rowE == null) {
                break lookup;
            }
            missingId = 2131362361;
            LinearLayout rowF = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362361);
            if (rowF == null) {
                break lookup;
            }
            missingId = 2131362362;
            LinearLayout rowG = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362362);
            if (rowG == null) {
                break lookup;
            }
            missingId = 2131362363;
            LinearLayout rowH = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362363);
            if (rowH == null) {
                break lookup;
            }
            missingId = 2131362364;
            MaterialSwitch switchToggle = (MaterialSwitch) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362364);
            if (switchToggle == null) {
                break lookup;
            }
            missingId = 2131362596;
            LinearLayout rowI = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362596);
            if (rowI == null) {
                break lookup;
            }
            missingId = 2131362645;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362645) == null) {
                break lookup;
            }
            missingId = 2131362864;
            LinearLayout rowJ = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362864);
            if (rowJ == null) {
                break lookup;
            }
            missingId = 2131362894;
            LinearLayout rowK = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362894);
            if (rowK == null) {
                break lookup;
            }
            missingId = 2131363042;
            LinearLayout rowL = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363042);
            if (rowL == null) {
                break lookup;
            }
            missingId = 2131363043;
            AppCompatTextView labelTwo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363043);
            if (labelTwo == null) {
                break lookup;
            }
            missingId = 2131363057;
            LinearLayout rowM = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363057);
            if (rowM == null) {
                break lookup;
            }
            missingId = 2131363059;
            LinearLayout rowN = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363059);
            if (rowN == null) {
                break lookup;
            }
            missingId = 2131363062;
            AppCompatTextView valueText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363062);
            if (valueText == null) {
                break lookup;
            }
            missingId = 2131363069;
            LinearLayout rowO = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363069);
            if (rowO == null) {
                break lookup;
            }
            missingId = 2131363079;
            LinearLayout rowP = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363079);
            if (rowP == null) {
                break lookup;
            }
            missingId = 2131363080;
            LinearLayout rowQ = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363080);
            if (rowQ == null) {
                break lookup;
            }
            missingId = 2131363082;
            LinearLayout rowR = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363082);
            if (rowR == null) {
                break lookup;
            }
            missingId = 2131363406;
            AppCompatTextView labelThree = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363406);
            if (labelThree == null) {
                break lookup;
            }

            // The layout's root must be a ScrollView or this cast throws ClassCastException.
            ScrollView scrollRoot = (ScrollView) root;
            this.binding = new SettingsListBinding(scrollRoot, labelOne,
                    rowA, rowB, textValue, rowC,
                    rowD, rowE, rowF, rowG,
                    rowH, switchToggle, rowI, rowJ, rowK,
                    rowL, labelTwo, rowM, rowN,
                    valueText, rowO, rowP, rowQ,
                    rowR, labelThree);

            return scrollRoot;
        }
        // Reached only by a break from the block above.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be freed while the fragment instance lives on;
        // every later use checks it for null.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsListBinding current = this.binding;
        if (current != null) {
            SwitchCompat toggle = current.switchToggle;
            SharedPreferences wifiPrefs = getPreferences().prefs;
            // The switch is off when the preference store is null or the isWifi key is absent.
            toggle.setChecked(wifiPrefs != null && wifiPrefs.getBoolean("isWifi", false));
        }

        SharedPreferences prefs = getPreferences().prefs;
        String location;
        if (prefs != null) {
            location = prefs.getString("downloadLocation", "");
        } else {
            location = null;
        }

        // Only a non-empty stored location replaces the path written in onViewCreated, so an empty
        // preference leaves that path on screen.
        if (location != null && location.length() > 0) {
            SettingsListBinding locationBinding = this.binding;
            if (locationBinding != null) {
                TextView locationView = locationBinding.textValue;
                SharedPreferences latestPrefs = getPreferences().prefs;
                // The preference is read again here rather than reusing location; the text matches
                // unless the stored value changes in between.
                locationView.setText(latestPrefs != null ? latestPrefs.getString("downloadLocation", "") : null);
            }
        }

        String engine = getPreferences().prefs.getString("selectedEngine", "");
        if (engine != null && engine.length() > 0) {
            SettingsListBinding engineBinding = this.binding;
            if (engineBinding != null) {
                engineBinding.labelTwo.setText(engine);
            }
        } else {
            // An empty engine name shows the default string resource instead.
            String defaultEngine = getResources().getString(2132017447);
            SettingsListBinding engineBinding = this.binding;
            if (engineBinding != null) {
                engineBinding.labelTwo.setText(defaultEngine);
            }
        }

        // Each onResume launches a new SettingsLoadTask in a freshly made scope on the IO
        // dispatcher; this class keeps no Job to cancel it.
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsLoadTask(this, null));
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // onResume repeats this same engine logic after this method, so on first display the label
        // is set twice with the same result.
        SharedPreferences enginePrefs = this.getPreferences().prefs;
        String engine;
        if (enginePrefs != null) {
            engine = enginePrefs.getString("selectedEngine", "");
        } else {
            engine = null;
        }

        if (engine != null && engine.length() != 0) {
            SettingsListBinding current = this.binding;
            if (current != null) {
                current.labelTwo.setText(engine);
            }
        } else {
            String defaultEngine = getResources().getString(2132017447);
            SettingsListBinding current = this.binding;
            if (current != null) {
                current.labelTwo.setText(defaultEngine);
            }
        }

        SharedPreferences languagePrefs = this.getPreferences().prefs;
        // Stays null when the preference store is null, which leads to the default resource below
        // just as an empty string does.
        String language = null;
        if (languagePrefs != null) {
            language = languagePrefs.getString("selectedLanguage", "");
        }

        if (language != null && language.length() > 0) {
            SettingsListBinding current = this.binding;
            if (current != null) {
                current.valueText.setText(language);
            }
        } else {
            String defaultLanguage = getResources().getString(2132017339);
            SettingsListBinding current = this.binding;
            if (current != null) {
                current.valueText.setText(defaultLanguage);
            }
        }

        if (this.binding != null) {
            // The label gets a fixed string from the code, not a resource.
            this.binding.labelThree.setText("1.58");
        }
        String downloadPath;
        // Above API 29 the folder sits under Download; on 29 and below it sits at the storage
        // root.
        if (Build.VERSION.SDK_INT > 29) {
            downloadPath = "/storage/emulated/0/Download/All Video Downloader";
        } else {
            downloadPath = "/storage/emulated/0/All Video Downloader";
        }

        if (this.binding != null) {
            this.binding.textValue.setText(downloadPath);
        }
        if (this.binding != null) {
            // Each of the eighteen rows gets an OnboardingClickListener built with this fragment
            // and a different number, and together the rows use 0 to 17 once each.
            this.binding.rowD.setOnClickListener(new OnboardingClickListener(this, 11));
        }
        if (this.binding != null) {
            this.binding.rowI.setOnClickListener(new OnboardingClickListener(this, 3));
        }
        if (this.binding != null) {
            this.binding.rowL.setOnClickListener(new OnboardingClickListener(this, 4));
        }
        if (this.binding != null) {
            this.binding.rowC.setOnClickListener(new OnboardingClickListener(this, 5));
        }
        if (this.binding != null) {
            // The switch is the only view here that gets a checked-change listener instead of a
            // click listener.
            this.binding.switchToggle.setOnCheckedChangeListener(new SwitchCheckedListener(1, this));
        }
        if (this.binding != null) {
            this.binding.rowN.setOnClickListener(new OnboardingClickListener(this, 6));
        }
        if (this.binding != null) {
            this.binding.rowP.setOnClickListener(new OnboardingClickListener(this, 7));
        }
        if (this.binding != null) {
            this.binding.rowR.setOnClickListener(new OnboardingClickListener(this, 8));
        }
        if (this.binding != null) {
            this.binding.rowA.setOnClickListener(new OnboardingClickListener(this, 9));
        }
        if (this.binding != null) {
            this.binding.rowB.setOnClickListener(new OnboardingClickListener(this, 10));
        }
        if (this.binding != null) {
            this.binding.rowQ.setOnClickListener(new OnboardingClickListener(this, 12));
        }
        if (this.binding != null) {
            this.binding.rowJ.setOnClickListener(new OnboardingClickListener(this, 13));
        }
        if (this.binding != null) {
            this.binding.rowO.setOnClickListener(new OnboardingClickListener(this, 14));
        }
        if (this.binding != null) {
            this.binding.rowE.setOnClickListener(new OnboardingClickListener(this, 15));
        }
        if (this.binding != null) {
            this.binding.rowK.setOnClickListener(new OnboardingClickListener(this, 16));
        }
        if (this.binding != null) {
            this.binding.rowF.setOnClickListener(new OnboardingClickListener(this, 17));
        }
        if (this.binding != null) {
            this.binding.rowG.setOnClickListener(new OnboardingClickListener(this, 0));
        }
        if (this.binding != null) {
            this.binding.rowH.setOnClickListener(new OnboardingClickListener(this, 1));
        }
        if (this.binding != null) {
            this.binding.rowM.setOnClickListener(new OnboardingClickListener(this, 2));
        }
    }

    public final PreferenceHelper getPreferences() {
        // The PreferenceHelper is built on the first call; the default lazy lock makes sure it is
        // built only once, even with concurrent first calls.
        Object value = preferencesLazy.getValue();

        return (PreferenceHelper) value;
    }

    public final boolean hasStoragePermission() {
        // Returns false at the first permission that is not granted, since checkSelfPermission
        // returns 0 only for PERMISSION_GRANTED.
        for (Object permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this.requireContext(), (String) permission) != 0) {
                return false;
            }
        }

        // All two or three permissions from getRequiredPermissions must be granted to reach this
        // line.
        return true;
    }

    /**
     * Records no click time itself, so two calls in a row both return true once the cooldown has
     * passed.
     */
    public final boolean canClick() { return hasClickCooldownElapsed(); }

    public final boolean hasClickCooldownElapsed() {
        long currentTime = SystemClock.elapsedRealtime();

        // Example: with lastClickTime 1000, a time of 1500 gives 500, which is not greater than
        // 500, so the result is false, while at 1501 it is true. With lastClickTime still 0, the
        // check passes once the device has been up for more than 500 ms.
        return currentTime - lastClickTime > clickCooldownMs;
    }
}
