package common;

import android.app.Activity;
import android.view.View;

/**
 * Back buttons of the older media screens: kind 9 (Activity_PhotoCreation) and kind 10
 * (Activity_VideoPlay) leave the screen as the back key does, so each screen's own back handling
 * (its counters and events) runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 9 || this.kind == 10) {
            ((Activity) this.target).onBackPressed();
        }
    }
}
