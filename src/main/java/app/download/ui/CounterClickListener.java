/*
 * Click handler shared by two ReportFragment buttons: each click raises the global
 * AppConstants.actionCount, then closes the screen or clears the form.
 */
package app.download.ui;

import android.view.View;

import app.ui.AppConstants;

public final class CounterClickListener implements View.OnClickListener {
    public final int variant;
    public final ReportFragment fragment;

    public CounterClickListener(ReportFragment reportFragment, int i) {
        this.variant = i;
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 closes the screen; any other value clears the form. The counter is raised
        // before either call.
        switch (this.variant) {
            case 0:
                AppConstants.actionCount++;
                this.fragment.closeScreen();
                return;
            default:
                AppConstants.actionCount++;
                this.fragment.clearForm();
                return;
        }
    }
}
