/*
 * Copies a view's focus state into the owning PIN lock fragment's pinVerified flag whenever focus
 * changes.
 */
package app.download.ui;

import android.view.View;

public final class FocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final int index;
    public final PinLockFragment owner;

    public FocusChangeListener(PinLockFragment owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Every case, the default included, makes the same assignment, so the index given at
        // construction does not change the result: gaining focus sets pinVerified to true and
        // losing it sets it to false.
        switch (index) {
            case 0:
                this.owner.pinVerified = z;
                return;
            case 1:
                this.owner.pinVerified = z;
                return;
            case 2:
                this.owner.pinVerified = z;
                return;
            case 3:
                this.owner.pinVerified = z;
                return;
            default:
                this.owner.pinVerified = z;
                return;
        }
    }
}
