/*
 * Clears the error on one of five input layouts of the PIN lock screen whenever its text changes.
 * kind picks the layout, and the before and after callbacks do nothing.
 */
package app.download.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.layout.PinLockScreenBinding;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final int kind;
    public final PinLockScreenBinding binding;

    public ErrorClearingTextWatcher(PinLockScreenBinding pinLockScreenBinding, int kind) {
        this.kind = kind;
        this.binding = pinLockScreenBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    // Clears the error of the matching input field once the user edits it.
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The mapping is 0 to fifth, 1 to second, 2 to fourth, 3 to first, and any other value to
        // third. It fires on every change, including text set from code.
        switch (this.kind) {
            case 0:
                this.binding.inputLayoutFifth.setError(null);
                return;
            case 1:
                this.binding.inputLayoutSecond.setError(null);
                return;
            case 2:
                this.binding.inputLayoutFourth.setError(null);
                return;
            case 3:
                this.binding.inputLayoutFirst.setError(null);
                return;
            default:
                this.binding.inputLayoutThird.setError(null);
                return;
        }
    }
}
