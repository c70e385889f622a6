/*
 * Runnable that stores the entered pin as the fragment's newPin, sets the pin title text, resets
 * the pin view and increments pinAttempts; both kinds run identical steps.
 */
package app.download.ui;

import android.widget.TextView;

import app.layout.PinLockScreenBinding;

public final class LabelUpdater implements Runnable {
    public final int kind;
    public final PinLockFragment fragment;
    public final String pin;

    public LabelUpdater(PinLockFragment pinLockFragment, String str, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
        this.pin = str;
    }

    public final void run() {
        switch (this.kind) {
            case 0: {
                this.fragment.newPin = this.pin;
                PinLockScreenBinding pinLockScreenBinding = this.fragment.binding;
                // A missing binding or title view skips only the text update; the pin is still
                // stored, the view reset and the counter incremented.
                if (pinLockScreenBinding != null) {
                    TextView textView = pinLockScreenBinding.pinTitle;
                    if (textView != null) {
                        textView.setText(this.fragment.getString(2132017343));
                    }
                }
                this.fragment.resetPinView();
                this.fragment.pinAttempts++;
                break;
            }
            // The default kind repeats case 0 step for step, so the kind value has no visible
            // effect here.
            default:
                this.fragment.newPin = this.pin;
                PinLockScreenBinding pinLockScreenBinding2 = this.fragment.binding;
                if (pinLockScreenBinding2 != null) {
                    TextView textView2 = pinLockScreenBinding2.pinTitle;
                    if (textView2 != null) {
                        textView2.setText(this.fragment.getString(2132017343));
                    }
                }
                this.fragment.resetPinView();
                this.fragment.pinAttempts++;
                break;
        }
    }
}
