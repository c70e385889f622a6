package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of the older screens, one kind per button. Kind 12: the back button of the DP
 * search screen (Activity_Loading_DP), which closes the screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 12) {
            ((Activity) this.target).finish();
        }
    }
}
