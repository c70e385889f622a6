package listeners;

import android.widget.CompoundButton;

import app.download.ui.SettingsFragment;

/**
 * Check-change listener of the settings switches. Kind 1 is the "download over Wi-Fi only"
 * switch of SettingsFragment: its state is stored under "isWifi", which SettingsFragment reads
 * back in onResume and InProgressAdapter reads before starting a download.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SwitchCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 1) {
            ((SettingsFragment) target).getPreferences().putBoolean("isWifi", isChecked);
        }
    }
}
