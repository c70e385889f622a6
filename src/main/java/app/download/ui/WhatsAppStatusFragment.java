/*
 * Screen that shows WhatsApp statuses in a toolbar, a tab strip and a pager, switching between the
 * WhatsApp and WhatsApp Business sources. The "whatsapp" preference holds the choice ("w" or "wb")
 * and picks the toolbar title. onResume checks which status folders exist, saves the only
 * available choice, and removes the fragment when neither exists. Below API 30 it also needs
 * storage permissions: it asks through permissionLauncher, or starts a refresh coroutine when they
 * are granted. The binding lives from onCreateView to onDestroyView, so each use checks it for
 * null.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.animation.TabSelectionListener;
import androidx.activity.result.contract.ActivityResultContracts;
import app.download.PermissionResultCallback;
import app.download.tasks.DownloadViewModel;
import app.scan.DispatchLambda;
import app.ui.AdManager;
import app.ui.AppUtils;
import app.ui.PreferenceHelper;
import app.ui.StoriesStorage;
import binding.DialogBinding;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import sequences.ProviderFunction;
import kotlin.LazyKt;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;
import renrano.allvideodownloader.hdvideodownloaderapp.utils.SmartViewPager;

import java.util.ArrayList;
import java.util.Collection;

public final class WhatsAppStatusFragment extends androidx.fragment.app.Fragment {

    public DialogBinding binding;
    /**
     * Becomes true at the end of onViewCreated; updateStatusTitle does nothing before that.
     */
    public boolean viewReady;

    // Launcher for the storage permission request
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;


    public final Object viewModelLazy;

    // SafeLazy for PreferenceHelper
    public final Lazy preferencesLazy;

    public WhatsAppStatusFragment() {
        DispatchLambda dispatch = new DispatchLambda(25, this);
        // NONE skips synchronization, so the view model must be read from one thread, as fragment
        // callbacks are.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelInitializer(this, dispatch, 3));

        this.preferencesLazy = kotlin.LazyKt.lazy(new ProviderFunction(16, this));

        // Registration has to happen while the fragment is being constructed; AndroidX rejects
        // registerForActivityResult once the fragment has been created.
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new PermissionResultCallback(18, this)
        );

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are looked up one by one, and id follows the current lookup so the exception names
        // the first missing view. For example, if the toolbar is absent, the message ends with the
        // toolbar's resource name.
        View view = layoutInflater.inflate(2131558563, viewGroup, false);
        int id = R.id.app_bar_layout;
        if ((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.app_bar_layout) != null) {
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameLayout != null) {
                id = R.id.tabLayout2;
                TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabLayout2);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.viewPagerMain;
                        SmartViewPager viewPager = (SmartViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewPagerMain);
                        if (viewPager != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new DialogBinding(root, frameLayout, tabLayout, toolbar, viewPager, 28);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The native ad is a static field of AdManager; destroy releases its resources when this
        // fragment is destroyed.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here stops the destroyed view tree from being held; every later use
        // checks for null.
        this.binding = null;
    }


    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        if (ActivitySplash.adConfigSlot26.getEnableAds()) {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
            FrameLayout frameLayout;
            if (binding != null) {
                frameLayout = (FrameLayout) binding.adContainer;
            } else {
                frameLayout = null;
            }
            AdConfigData adConfigData = ActivitySplash.adConfigSlot26;
            SharedPreferences storiesPrefs = StoriesStorage.prefs;
            // The count read from StoriesStorage.prefs defaults to 0 when those preferences are
            // not set.
            AdManager.loadNativeAd(activity, frameLayout, null, adConfigData, storiesPrefs != null ? storiesPrefs.getInt("nativeWhatsAppFragmentAdHdVideoDownloaderApp", 0) : 0);
        }

        if (binding != null) {
            ((Toolbar) binding.toolbar).setTitle(getString(2132017872));
        }
        // The first title is the default; a saved "wb" switches it, and any other value keeps it.
        if (Intrinsics.areEqual((String) getPreferences().prefs.getString("whatsapp", ""), "wb")) {
            if (binding != null) {
                ((Toolbar) binding.toolbar).setTitle(getString(2132017873));
            }
        } else {
            if (Intrinsics.areEqual((String) getPreferences().prefs.getString("whatsapp", ""), "w")) {
                if (binding != null) {
                    ((Toolbar) binding.toolbar).setTitle(getString(2132017872));
                }
            }
        }

        // Set up TabLayout tabs
        if (binding != null) {
            TabLayout tabLayout = (TabLayout) binding.tabLayout;
            tabLayout.newTab().setText(getString(2132017468));
            tabLayout.newTab().setText(getString(2132017853));
            tabLayout.newTab().setText(getString(2132017326));
            TabLayout.Tab firstTab = tabLayout.newTab();
            tabLayout.addTab(firstTab);
            tabLayout.addTab(tabLayout.newTab());
        }
        if (binding != null) {
            TabLayout tabLayout2 = (TabLayout) binding.tabLayout;
            int index2 = 0;
            for (Object titleRes : (Iterable) CollectionsKt.listOf(new Integer[]{2132017468, 2132017853, 2132017326})) {
                TabLayout.Tab tab2 = tabLayout2.newTab();
                tab2.setText(getString(((Number) titleRes).intValue()));
                // Only the first tab is selected as it is added.
                tabLayout2.addTab(tab2, index2 == 0);
                index2++;
            }
            // setupWithViewPager rebuilds the tabs from the pager's adapter when one is set, so
            // the titles are written again by index below. getTabAt returns null past the last
            // tab, and that index is skipped.
            tabLayout2.setupWithViewPager(binding != null ? (SmartViewPager) binding.viewPager : null);
            int tabIndex = 0;
            for (Object tabTitleRes : (Iterable) CollectionsKt.listOf(new Integer[]{2132017468, 2132017853, 2132017326})) {
                TabLayout.Tab tabItem = tabLayout2.getTabAt(tabIndex);
                if (tabItem != null) {
                    tabItem.setText(getString(((Number) tabTitleRes).intValue()));
                }
                tabIndex++;
            }
            tabLayout2.addOnTabSelectedListener(new TabSelectionListener(2, this));
        }

        // Setup toolbar interactions
        if (binding != null) {
            Toolbar toolbar = (Toolbar) binding.toolbar;
            // The second child of the toolbar takes the click; with fewer than two children,
            // nothing is attached.
            View settingsIcon = toolbar.getChildAt(1);

            if (settingsIcon != null) {
                settingsIcon.setOnClickListener(new StatusClickListener(0, this));
            }

        }

        // From API 30 no permission is asked for here. Below it, granted permissions start
        // PeriodicRefreshCoroutine in the lifecycle scope, and missing ones open the system
        // request, whose result goes to the callback registered in the constructor.
        if (Build.VERSION.SDK_INT < 30) {
            if (hasStoragePermissions()) {
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PeriodicRefreshCoroutine(this, null));
            } else{
                Object[] storagePermissions = ((Collection) CollectionsKt.listOf(new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                })).toArray(new String[0]);
                permissionLauncher.launch(storagePermissions);
            }
        }

        // Set last, so a call to updateStatusTitle during setup is ignored.
        viewReady = true;
    }

    /**
     * Creates the view model on first call through the lazy built in the constructor.
     */
    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((Lazy) viewModelLazy).getValue();
    }

    // Update the status title based on saved settings
    public final void updateStatusTitle() {
        // Below API 30 this only restarts a refresh through GuardedRefreshCoroutine when
        // permissions are granted, leaving the title alone.
        if (!viewReady) return;

        if (Build.VERSION.SDK_INT < 30) {
            if (hasStoragePermissions()) {
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GuardedRefreshCoroutine(this, null));
            }
        } else {
            // Missing preferences read as false and as an empty string.
            boolean isWhatsAppBusinessEnabled = getPreferences().prefs != null
                    ? getPreferences().prefs.getBoolean("whatsappBusiness", false)
                    : false;


            boolean isWhatsAppEnabled = getPreferences().prefs != null
                    ? getPreferences().prefs.getBoolean("whatsapp11", false)
                    : false;

            String whatsappPref = getPreferences().prefs != null
                    ? getPreferences().prefs.getString("whatsapp", "")
                    : "";
            String savedPreference = whatsappPref != null ? whatsappPref : "";


            // The saved choice is kept only when its flag is also set. "wb" with whatsappBusiness
            // true sets the Business title, and "w" with whatsapp11 true sets the other. For
            // example, "w" with whatsapp11 false changes nothing.
            if (isWhatsAppBusinessEnabled && savedPreference.equals("wb")) {
                getPreferences().saveString("whatsapp", "wb");
                if (binding != null) {
                    ((Toolbar) binding.toolbar).setTitle(getString(2132017873));
                }
            } else if (isWhatsAppEnabled && savedPreference.equals("w")) {
                getPreferences().saveString("whatsapp", "w");
                if (binding != null) {
                    ((Toolbar) binding.toolbar).setTitle(getString(2132017872));
                }
            }
        }
    }

// Centralized PreferenceHelper retrieval
    public final PreferenceHelper getPreferences() {
        Object value = this.preferencesLazy.getValue();
        // Throws NullPointerException if the lazy produced null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceHelper) value;
    }


    // Check for storage permissions
    public final boolean hasStoragePermissions() {
        Iterable storagePermissions = (Iterable) CollectionsKt.listOf(new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        });
        for (Object p : storagePermissions) {
            // Stops at the first permission not granted (0 means granted); requireContext throws
            // if the fragment is detached.
            if (ContextCompat.checkSelfPermission(requireContext(), (String) p) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onResume() {
        boolean bInstalled;
        boolean wbInstalled;
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 a folder counts in either the legacy location or under Android/media;
            // from 30 only the Android/media path is checked.
            bInstalled = AppUtils.fileExistsOnStorage("WhatsApp/Media/.Statuses") || AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            wbInstalled = AppUtils.fileExistsOnStorage("WhatsApp Business/Media/.Statuses") || AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        } else {
            bInstalled = AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            wbInstalled = AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        }

        // With both folders present, the saved choice is left to updateStatusTitle. With one, it
        // is saved as "w" or "wb" and the title is set before the same call. With none, the
        // fragment closes itself.
        if (bInstalled && wbInstalled) {
            updateStatusTitle();
        } else if (bInstalled) {
            getPreferences().saveString("whatsapp", "w");
            if (binding != null) {
                ((Toolbar) binding.toolbar).setTitle(getString(2132017872));
            }
            updateStatusTitle();
        } else if (wbInstalled) {
            getPreferences().saveString("whatsapp", "wb");
            if (binding != null) {
                ((Toolbar) binding.toolbar).setTitle(getString(2132017873));
            }
            updateStatusTitle();
        } else {
            closeFragment();
        }
        // super.onResume runs after these checks, including after closeFragment.
        super.onResume();
    }

    public final void closeFragment() {
        // Only a MainActivity host with a non-empty back stack is handled; otherwise the begun
        // transaction is dropped and the fragment stays.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        MainActivity mainActivity;

        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                transaction.setCustomAnimations(2130772030, 2130772031, 0, 0);
                transaction.remove(this);
                // commitAllowingStateLoss lets the removal go through even after the activity's
                // state is saved, at the cost of it not being restored; the back stack is then
                // popped one entry.
                transaction.commitAllowingStateLoss();
                fragmentManager.popBackStack();
            }
        }
    }


}
