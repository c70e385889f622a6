package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener shared by several views; kind picks the action. Kind 25: a sheet's close button
 * dismisses the sheet (binding is the sheet's binding).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object binding;
    public final int kind;
    public final Dialog dialog;

    public ViewClickListener(Object binding, int kind, Dialog dialog) {
        this.binding = binding;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                dialog.dismiss();
                break;
        }
    }
}
