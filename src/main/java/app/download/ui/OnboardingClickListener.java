/*
 * Dispatches every click on the settings screen through one listener, with the int mode picking
 * the action. Most modes first bump the static AppConstants.actionCount. Many then pass through
 * the fragment's canClick gate and stamp lastClickTime with elapsedRealtime before acting. The
 * actions include showing intro or option bottom sheets, building language, search-engine and
 * theme dialogs by hand, toggling and saving the wifi-only flag, and posting events to a lazily
 * created view model. Storage actions check permission first, then open an activity or launch a
 * permission request. Share and view intents are also fired from here.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;

import norrerio.MultiTypeAdapter;
import app.callbacks.EngineBinding;
import app.download.IntroSheetFifth;
import app.download.IntroSheetThird;
import app.download.OnboardingSheet;
import app.download.DownloadOptionsSheet;
import app.download.tasks.DownloadViewModel;
import app.layout.SettingsListBinding;
import app.ui.AppConstants;
import app.ui.ChoiceAction;
import app.ui.DialogClickListener;
import app.ui.StoriesStorage;
import app.dialogs.DialogUtils;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GenericModel;

import java.util.ArrayList;
import java.util.Collection;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values from 0 to 16 have their own cases, and any other value
     * falls to the default intro sheet.
     */
    public final int mode;
    public final SettingsFragment fragment;

    public OnboardingClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Shared by the wifi case, which assigns it inside its null-checks.
        MaterialSwitch wifiSwitch;

        switch (this.mode) {
            case 0:
                // The counter is a static int, so every click handled by any instance adds to the
                // same total.
                int i = AppConstants.actionCount;
                AppConstants.actionCount = i + 1;
                SettingsFragment fragment = this.fragment;
                // canClick's result decides whether anything is shown. lastClickTime is stamped
                // only when it passes, which gives the later calls their reference time.
                if (fragment.canClick()) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime();
                    androidx.fragment.app.DialogFragment intr = new IntroSheetThird();
                    androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity) fragment.getActivity();
                    androidx.fragment.app.FragmentManager u = host != null ? host.getSupportFragmentManager() : null;
                    // A fragment without an activity yields a null manager, and this check throws.
                    // An activity that is not an AppCompatActivity fails earlier, at the cast.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(u);
                    // The tag identifies this sheet in the fragment manager.
                    intr.show(u, "onBoardingInsta_fragment");
                }
                return;

            case 1:
                int i2 = AppConstants.actionCount;
                AppConstants.actionCount = i2 + 1;
                SettingsFragment fragment2 = this.fragment;
                if (fragment2.canClick()) {
                    fragment2.lastClickTime = SystemClock.elapsedRealtime();
                    androidx.fragment.app.DialogFragment intr2 = new OnboardingSheet();
                    androidx.appcompat.app.AppCompatActivity host2 = (androidx.appcompat.app.AppCompatActivity) fragment2.getActivity();
                    androidx.fragment.app.FragmentManager u2 = host2 != null ? host2.getSupportFragmentManager() : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(u2);
                    intr2.show(u2, "onBoardingTwitter_fragment");
                }
                return;

            // Language picker. Unlike the sheet cases, it is not gated by canClick, and a missing
            // activity only skips the dialog after the counter was already bumped.
            case 2:
                int i3 = AppConstants.actionCount;
                AppConstants.actionCount = i3 + 1;
                SettingsFragment fragment3 = this.fragment;
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) fragment3.getActivity();
                // Handler for a chosen language, passed into ChoiceAction below.
                SettingsCallbackHandler callbackHandler2 = new SettingsCallbackHandler(fragment3, 0);

                if (activity != null) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    View languageView = activity.getLayoutInflater().inflate(2131558511, null, false);
                    // i4 always holds the id being looked up, so when a lookup fails the exception
                    // below names the first required view that is missing.
                    int i4 = 2131361997;

                    View cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(languageView, 2131361997);
                    if (cancelButton != null) {
                        i4 = 2131362999;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(languageView, 2131362999);
                        if (recyclerView != null) {
                            i4 = 2131363380;
                            AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(languageView, 2131363380);
                            if (titleText != null) {
                                i4 = 2131363416;
                                // This view is looked up only to prove it exists; it is not used
                                // afterwards.
                                View requiredView = androidx.viewbinding.ViewBindings.findChildViewById(languageView, 2131363416);
                                if (requiredView != null) {
                                    RelativeLayout dialogRoot = (RelativeLayout) languageView;
                                    builder.setView(dialogRoot);
                                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // A transparent window background lets the layout's own
                                        // shape show instead of the default dialog frame.
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    // The dialog is shown before its list is filled; the adapter
                                    // is attached afterwards.
                                    dialog.show();

                                    // Display names and language codes are parallel arrays: the
                                    // code for a name is read at the same index. The codes array
                                    // must therefore be at least as long as the names array.
                                    String[] languageNames = activity.getResources().getStringArray(2130903041);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageNames, "getStringArray(...)");
                                    String[] languageCodes = activity.getResources().getStringArray(2130903040);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageCodes, "getStringArray(...)");

                                    SharedPreferences prefs = StoriesStorage.prefs;
                                    String currentLang = "en";
                                    // If the preferences are not yet available, or the stored
                                    // value is null, the language falls back to "en".
                                    if (prefs != null) {
                                        String str = prefs.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en");
                                        if (str != null) currentLang = str;
                                    }

                                    // For example, with codes en, fr, de and a stored de, the
                                    // index is 2, so the third row is built as selected. An
                                    // unknown code gives -1, and no row is marked.
                                    int selectedIndex = kotlin.collections.ArraysKt.indexOf(languageCodes, currentLang);

                                    ArrayList<GenericModel> models = new ArrayList<>(languageNames.length);
                                    int idx = 0;
                                    for (String name : languageNames) {
                                        models.add(new GenericModel(name, languageCodes[idx], idx == selectedIndex));
                                        idx++;
                                    }

                                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                                    ChoiceAction adapterAction = new ChoiceAction(languageCodes, callbackHandler2, languageNames, dialog);
                                    recyclerView.setAdapter(new MultiTypeAdapter(models, adapterAction, 9));

                                    // Rows 0 to 6 are left at the top without scrolling. A
                                    // selection at index 10, for example, scrolls the list to that
                                    // row.
                                    if (selectedIndex > 6) {
                                        recyclerView.scrollToPosition(selectedIndex);
                                    }

                                    // Cancel is wired only after the dialog exists, since the
                                    // listener needs the dialog instance.
                                    cancelButton.setOnClickListener(new DialogClickListener(dialog, 3));
                                    return;
                                }
                            }
                        }
                    }

                    String id = languageView.getResources().getResourceName(i4);
                    // Reached only when one of the chained lookups returned null.
                    throw new NullPointerException("Missing required view with ID: ".concat(id));
                }
                return;

            // Opens media, with no counter bump and no canClick gate. Every lifecycle check must
            // pass, or the click is ignored.
            case 3:
                SettingsFragment settingsFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "fragment");
                Activity activity2 = settingsFragment.getActivity();
                // Added, not detached and attached to an activity are all required before the
                // activity state is queried.
                if (activity2 != null && settingsFragment.isAdded() && !settingsFragment.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            if (settingsFragment.hasStoragePermission()) {
                                Intent intent = new Intent(activity2, MediaActivity.class);
                                settingsFragment.startActivity(intent);
                            } else {
                                // Without permission, the required permission list is turned into
                                // a String array and passed to folderPickerLauncher instead of
                                // opening MediaActivity.
                                Object[] perms = ((Collection) SettingsFragment.getRequiredPermissions()).toArray(new String[0]);
                                settingsFragment.folderPickerLauncher.launch(perms);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while starting the activity or launching the request is
                        // printed and not rethrown.
                        e.printStackTrace();
                    }
                }
                return;

            // Search-engine chooser built from EngineBinding, shown only when canClick passes and
            // an inflater is available.
            case 4:
                int i5 = AppConstants.actionCount;
                AppConstants.actionCount = i5 + 1;
                SettingsFragment fragment4 = this.fragment;
                if (fragment4.canClick()) {
                    fragment4.lastClickTime = SystemClock.elapsedRealtime();
                    // requireActivity throws when the fragment has no activity, so the inflater
                    // check below only guards the getActivity call.
                    androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(fragment4.requireActivity());
                    Activity activity3 = fragment4.getActivity();
                    LayoutInflater inflater = activity3 != null ? activity3.getLayoutInflater() : null;
                    if (inflater != null) {
                        EngineBinding binding = EngineBinding.inflate(inflater);
                        builder2.setView((RelativeLayout) binding.root);
                        builder2.setCancelable(true);
                        androidx.appcompat.app.AlertDialog layoutDialog = builder2.create();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutDialog, "create(...)");
                        Window layoutWindow = layoutDialog.getWindow();
                        if (layoutWindow != null) {
                            layoutWindow.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        layoutDialog.show();

                        // The current choice is held in a Ref so that the same holder can be
                        // passed to both listeners below.
                        kotlin.jvm.internal.Ref.ObjectRef selectedEngine = new kotlin.jvm.internal.Ref.ObjectRef();
                        SharedPreferences prefs2 = fragment4.getPreferences().prefs;
                        // Missing preferences leave the choice null. A missing key gives "", which
                        // matches none of the engines.
                        selectedEngine.element = prefs2 != null ? prefs2.getString("selectedEngine", "") : null;

                        Object engineType1 = fragment4.getString(2132017447);
                        String currentVal = (String) selectedEngine.element;
                        // Comparisons are case-sensitive. A stored value that differs only in case
                        // counts as no match.
                        boolean isEngine1 = kotlin.text.StringsKt.equals(currentVal, (String)engineType1, false);

                        CompoundButton firstEngineButton = (MaterialRadioButton) binding.firstEngineRadio;
                        if (isEngine1) {
                            firstEngineButton.setChecked(true);
                        } else {
                            String engine2 = fragment4.getString(2132017216);
                            if (kotlin.text.StringsKt.equals((String)selectedEngine.element, engine2, false)) {
                                ((MaterialRadioButton)binding.secondEngineRadio).setChecked(true);
                            } else {
                                String engine3 = fragment4.getString(2132017887);
                                if (kotlin.text.StringsKt.equals((String)selectedEngine.element, engine3, false)) {
                                    ((MaterialRadioButton)binding.thirdEngineRadio).setChecked(true);
                                } else {
                                    // Any value that matches none of the three engine strings,
                                    // including null and "", checks the first engine.
                                    firstEngineButton.setChecked(true);
                                }
                            }
                        }

                        // The group listener is attached only after the initial check, so setting
                        // the saved choice does not trigger it.
                        RadioChoiceListener radioListener = new RadioChoiceListener(selectedEngine, 0);
                        ((RadioGroup) binding.engineGroup).setOnCheckedChangeListener(radioListener);

                        // The OK listener gets the same Ref, the fragment and the dialog. It
                        // receives the dialog because it is built after the dialog is created.
                        SettingsOptionClickListener okListener = new SettingsOptionClickListener(selectedEngine, fragment4, layoutDialog, 0);
                        ((MaterialButton) binding.okButton).setOnClickListener(okListener);
                    }
                }
                return;

            // Wifi-only toggle with no counter bump. The switch is flipped first, then its new
            // state is read back and saved.
            case 5:
                SettingsListBinding listBinding = this.fragment.binding;
                if (listBinding != null && (wifiSwitch = listBinding.wifiSwitch) != null) {
                    wifiSwitch.setChecked(!wifiSwitch.isChecked());
                }
                SettingsListBinding listBinding2 = this.fragment.binding;
                // The binding is read again here. If it or the switch is null, checkedFlag stays
                // null.
                Boolean checkedFlag = (listBinding2 == null || (wifiSwitch = listBinding2.wifiSwitch) == null) ? null : wifiSwitch.isChecked();
                // areEqual with TRUE stores false whenever checkedFlag is null, so a missing
                // binding saves "isWifi" as false.
                this.fragment.getPreferences().putBoolean("isWifi", kotlin.jvm.internal.Intrinsics.areEqual(checkedFlag, Boolean.TRUE));
                return;

            // Theme picker, built like the language dialog but gated by canClick.
            case 6:
                int j = AppConstants.actionCount;
                AppConstants.actionCount = j + 1;
                SettingsFragment fragment5 = this.fragment;
                if (fragment5.canClick()) {
                    fragment5.lastClickTime = SystemClock.elapsedRealtime();
                    Activity activity4 = fragment5.getActivity();
                    if (activity4 != null) {
                        androidx.appcompat.app.AlertDialog.Builder builder3 = new androidx.appcompat.app.AlertDialog.Builder(activity4);
                        View dialogView = activity4.getLayoutInflater().inflate(2131558513, null, false);
                        // v tracks the id currently being looked up, so the exception after the
                        // chain names the first missing view.
                        int v = 2131361983;

                        View okBtn = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, 2131361983);
                        if (okBtn != null) {
                            v = 2131361988;
                            View cancelBtn = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, 2131361988);
                            if (cancelBtn != null) {
                                v = 2131362900;
                                RadioButton radioDark = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, 2131362900);
                                if (radioDark != null) {
                                    v = 2131362903;
                                    RadioButton radioLight = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, 2131362903);
                                    if (radioLight != null) {
                                        v = 2131362904;
                                        RadioButton radioSystem = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, 2131362904);
                                        if (radioSystem != null) {
                                            v = 2131362930;
                                            RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, 2131362930);
                                            if (radioGroup != null) {
                                                v = 2131363380;
                                                AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, 2131363380);
                                                if (titleView != null) {
                                                    RelativeLayout root = (RelativeLayout)dialogView;
                                                    kotlin.jvm.internal.Ref.ObjectRef selectedThemeRef = new kotlin.jvm.internal.Ref.ObjectRef();
                                                    // The saved theme mode is held in a Ref, so the same
                                                    // holder can go to both the radio listener and the
                                                    // OK listener.
                                                    selectedThemeRef.element = fragment5.getPreferences().getThemeMode();

                                                    builder3.setView(root);
                                                    builder3.setCancelable(true);
                                                    androidx.appcompat.app.AlertDialog mainDialog = builder3.create();
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainDialog, "create(...)");
                                                    Window mainWindow = mainDialog.getWindow();
                                                    if (mainWindow != null) {
                                                        mainWindow.setBackgroundDrawableResource(android.R.color.transparent);
                                                    }
                                                    mainDialog.show();

                                                    // Below API level 29 the system default radio is set
                                                    // to 8 (GONE). From 29 on it is 0 (VISIBLE).
                                                    int visibility = Build.VERSION.SDK_INT < 29 ? 8 : 0;
                                                    radioSystem.setVisibility(visibility);

                                                    // A null theme skips the switch and leaves every
                                                    // radio unchecked.
                                                    String curTheme = (String) selectedThemeRef.element;
                                                    if (curTheme != null) {
                                                        // The hash only narrows the candidates; equals
                                                        // confirms the exact text. A string that matches
                                                        // none of the three labels checks nothing.
                                                        switch(curTheme.hashCode()) {
                                                            case -1113910928:
                                                                if (curTheme.equals("System default")) radioSystem.setChecked(true);
                                                                break;
                                                            case 93492205:
                                                                if (curTheme.equals("Dark mode")) radioDark.setChecked(true);
                                                                break;
                                                            case 1726516877:
                                                                if (curTheme.equals("Light mode")) radioLight.setChecked(true);
                                                                break;
                                                        }
                                                    }

                                                    // The listener is attached after the saved theme is
                                                    // checked, so the initial check does not trigger it.
                                                    RadioChoiceListener radioChange = new RadioChoiceListener(selectedThemeRef, 1);
                                                    radioGroup.setOnCheckedChangeListener(radioChange);

                                                    // Cancel closes the dialog without applying, using
                                                    // DialogClickListener's mode 5.
                                                    DialogClickListener closeClick = new DialogClickListener(mainDialog, 5);
                                                    cancelBtn.setOnClickListener(closeClick);

                                                    // OK receives the shared Ref, the fragment and the
                                                    // dialog, and applies the choice through mode 1.
                                                    SettingsOptionClickListener applyThemeClick = new SettingsOptionClickListener(selectedThemeRef, fragment5, mainDialog, 1);
                                                    okBtn.setOnClickListener(applyThemeClick);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String idName = dialogView.getResources().getResourceName(v);
                        // Reached only when one of the chained view lookups returned null.
                        throw new NullPointerException("Missing required view with ID: ".concat(idName));
                    }
                    return;
                }
                return;

            // Modes 7, 8 and 15 post TRUE to separate events on the lazily created settings view
            // model, with no canClick gate.
            case 7:
                int k = AppConstants.actionCount;
                AppConstants.actionCount = k + 1;
                ((DownloadViewModel)((kotlin.Lazy) this.fragment.settingsViewModelLazy).getValue()).settingsNavigateEvent.postValue(Boolean.TRUE);
                return;

            case 8:
                int l = AppConstants.actionCount;
                AppConstants.actionCount = l + 1;
                ((DownloadViewModel)((kotlin.Lazy) this.fragment.settingsViewModelLazy).getValue()).settingsOpenEvent.postValue(Boolean.TRUE);
                return;

            // Modes 9 and 10 open the same helper dialog, differing only in the boolean flag and
            // in the callback mode, 1 or 2.
            case 9:
                int m = AppConstants.actionCount;
                AppConstants.actionCount = m + 1;
                SettingsFragment fragment6 = this.fragment;
                if (fragment6.canClick()) {
                    fragment6.lastClickTime = SystemClock.elapsedRealtime();
                    DialogUtils.showAlertDialog(fragment6.requireActivity(), false, new SettingsCallbackHandler(fragment6, 1));
                }
                return;

            case 10:
                int n = AppConstants.actionCount;
                AppConstants.actionCount = n + 1;
                SettingsFragment fragment7 = this.fragment;
                if (fragment7.canClick()) {
                    fragment7.lastClickTime = SystemClock.elapsedRealtime();
                    DialogUtils.showAlertDialog(fragment7.requireActivity(), true, new SettingsCallbackHandler(fragment7, 2));
                }
                return;

            // Download location: with storage permission it opens the location screen, otherwise
            // it requests the same permission list through mediaPermissionLauncher rather than the
            // folder picker used by mode 3. No canClick gate.
            case 11:
                int o = AppConstants.actionCount;
                AppConstants.actionCount = o + 1;
                SettingsFragment fragment8 = this.fragment;
                if (fragment8.hasStoragePermission()) {
                    // requireActivity throws if the fragment has been detached from its activity.
                    Intent locIntent = new Intent(fragment8.requireActivity(), ChangeDownloadLocationActivity.class);
                    fragment8.startActivity(locIntent);
                } else {
                    Object[] perms2 = ((Collection) SettingsFragment.getRequiredPermissions()).toArray(new String[0]);
                    fragment8.mediaPermissionLauncher.launch(perms2);
                }
                return;

            // Shows the scrolling dialog helper with whatever getActivity returns, which may be
            // null.
            case 12:
                int p = AppConstants.actionCount;
                AppConstants.actionCount = p + 1;
                SettingsFragment fragment9 = this.fragment;
                if (fragment9.canClick()) {
                    fragment9.lastClickTime = SystemClock.elapsedRealtime();
                    DialogUtils.showScrollDialog(fragment9.getActivity());
                }
                return;

            case 13:
                int q = AppConstants.actionCount;
                AppConstants.actionCount = q + 1;
                SettingsFragment fragment10 = this.fragment;
                if (fragment10.canClick()) {
                    fragment10.lastClickTime = SystemClock.elapsedRealtime();
                    // Opens the policy page with a VIEW intent, leaving it to the system to pick a
                    // handler.
                    Intent webIntent = new Intent("android.intent.action.VIEW");
                    webIntent.setData(Uri.parse("https://policy-site.example/home"));
                    fragment10.startActivity(webIntent);
                }
                return;

            case 14:
                int r = AppConstants.actionCount;
                AppConstants.actionCount = r + 1;
                SettingsFragment fragment11 = this.fragment;
                if (fragment11.canClick()) {
                    fragment11.lastClickTime = SystemClock.elapsedRealtime();
                    // The fragment's activity serves as the context, and it may be null here.
                    Context context = fragment11.getActivity();
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");

                    Resources res = context != null ? context.getResources() : null;
                    // With no context the subject extra is set to null, and the chooser below is
                    // never started.
                    String subject = res != null ? res.getString(2132017204) : null;
                    shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    shareIntent.putExtra("android.intent.extra.TEXT", "\nHey! I'm Using this app for Download videos from all the social apps\n  https://play.google.com/store/apps/details?id=renrano.allvideodownloader.hdvideodownloaderapp");

                    if (context != null) {
                        // createChooser makes the system show the chooser even when a default app
                        // is set for sharing text.
                        context.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    }
                }
                return;

            case 15:
                int ss = AppConstants.actionCount;
                AppConstants.actionCount = ss + 1;
                ((DownloadViewModel)((kotlin.Lazy) this.fragment.settingsViewModelLazy).getValue()).settingsShowEvent.postValue(Boolean.TRUE);
                return;

            // Shows DownloadOptionsSheet behind the canClick gate, under its own fragment tag.
            case 16:
                int t = AppConstants.actionCount;
                AppConstants.actionCount = t + 1;
                SettingsFragment fragment12 = this.fragment;
                if (fragment12.canClick()) {
                    fragment12.lastClickTime = SystemClock.elapsedRealtime();
                    androidx.fragment.app.DialogFragment buyIntr = new DownloadOptionsSheet();
                    androidx.appcompat.app.AppCompatActivity buyAct = (androidx.appcompat.app.AppCompatActivity) fragment12.getActivity();
                    androidx.fragment.app.FragmentManager buyFm = buyAct != null ? buyAct.getSupportFragmentManager() : null;
                    // Throws if the fragment has no activity, because the manager is then null.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(buyFm);
                    buyIntr.show(buyFm, "rate_us_fragment");
                }
                return;

            // Every mode not matched above, including values beyond 16 or below 0, shows the fifth
            // intro sheet.
            default:
                int u2 = AppConstants.actionCount;
                AppConstants.actionCount = u2 + 1;
                SettingsFragment fragment13 = this.fragment;
                if (fragment13.canClick()) {
                    fragment13.lastClickTime = SystemClock.elapsedRealtime();
                    androidx.fragment.app.DialogFragment dlIntr = new IntroSheetFifth();
                    androidx.appcompat.app.AppCompatActivity dlAct = (androidx.appcompat.app.AppCompatActivity) fragment13.getActivity();
                    androidx.fragment.app.FragmentManager dlFm = dlAct != null ? dlAct.getSupportFragmentManager() : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dlFm);
                    dlIntr.show(dlFm, "onBoardingDownload_fragment");
                }
                return;
        }
    }
}
