/*
 * Editor action listener for PinLockFragment input fields. Both kinds run verifyRecoveryAnswer on
 * action id 6 and return true to consume the event; any other action returns false, so the field's
 * default handling proceeds.
 */
package app.download.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final PinLockFragment fragment;

    public EditorActionListener(PinLockFragment pinLockFragment, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i2, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                boolean b2;
                // 6 is the IME "done" action
                if (i2 == 6) {
                    this.fragment.verifyRecoveryAnswer();
                    b2 = true;
                } else {
                    b2 = false;
                }
                return b2;
            }
            // The default kind repeats case 0 exactly, so the kind value changes nothing
            // observable.
            default: {
                boolean b2;
                if (i2 == 6) {
                    this.fragment.verifyRecoveryAnswer();
                    b2 = true;
                } else {
                    b2 = false;
                }
                return b2;
            }
        }
    }
}
