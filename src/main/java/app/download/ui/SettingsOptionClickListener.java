package app.download.ui;

import android.view.View;

import app.download.tasks.DownloadViewModel;
import app.layout.SettingsListBinding;
import app.ui.AppUtils;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Confirm-button handler for two settings dialogs, chosen by variant, each reading the pick from a
 * shared Ref. Variant 0 saves the chosen search engine under selectedEngine, shows it in labelTwo
 * and closes the dialog. Any other variant checks the chosen theme against the stored one and
 * flags a restart when it differs. It then maps the localized label to a fixed English mode name,
 * applies it and closes the dialog.
 */
public final class SettingsOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final Ref.ObjectRef selection;
    public final SettingsFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SettingsOptionClickListener(Ref.ObjectRef mutableRef, SettingsFragment settingsFragment, androidx.appcompat.app.AlertDialog dialog, int i) {
        this.variant = i;
        this.selection = mutableRef;
        this.fragment = settingsFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // An empty choice falls back to the localized facebook string, so an empty engine
                // is never stored; a null selection is not replaced.
                if (kotlin.text.StringsKt.equals((String) this.selection.element, "", false)) {
                    this.selection.element = this.fragment.getString(R.string.facebook);
                }
                this.fragment.getPreferences().putString("selectedEngine", (String) this.selection.element);
                SettingsFragment settingsFragment = this.fragment;
                SettingsListBinding settingsListBinding = settingsFragment.binding;
                if (settingsListBinding != null) {
                    settingsListBinding.labelTwo.setText((CharSequence) this.selection.element);
                }
                this.dialog.dismiss();
                return;
            default:
                // A changed theme sets appRestart, marks the view model state as needing a restart
                // and stores 0 under inProgressList. Picking the current theme again skips all
                // three.
                if (!Intrinsics.areEqual(this.selection.element, this.fragment.getPreferences().getSelectedTheme())) {
                    this.fragment.getPreferences().putBoolean("appRestart", true);
                    ((DownloadViewModel) ((kotlin.Lazy) this.fragment.settingsViewModelLazy).getValue()).state.restartRequired = true;
                    this.fragment.getPreferences().putInt(0, "inProgressList");
                }
                SettingsFragment settingsFragment2 = this.fragment;
                String str;
                // Localized labels map to fixed English names for applyThemeMode. An unmatched or
                // null choice falls back to Light mode, same as the first branch.
                if (Intrinsics.areEqual(this.selection.element, settingsFragment2.getString(R.string.light_mode))) {
                    str = "Light mode";
                } else if (Intrinsics.areEqual(this.selection.element, settingsFragment2.getString(R.string.dark_mode))) {
                    str = "Dark mode";
                } else if (Intrinsics.areEqual(this.selection.element, settingsFragment2.getString(R.string.system_default))) {
                    str = "System default";
                } else {
                    str = "Light mode";
                }
                // The theme is applied even when it has not changed.
                AppUtils.applyThemeMode(settingsFragment2.getActivity(), str);
                this.dialog.dismiss();
                return;
        }
    }
}
