package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * The two buttons of the older user-response screen: kind 0 leaves the screen as back does,
 * kind 1 submits the two text fields (at least one must hold text) and then leaves.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Activity_UserResponce activity;
    public final int kind;

    public ButtonClickListener(Activity_UserResponce activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity_UserResponce activity = this.activity;
        if (this.kind == 0) {
            activity.onBackPressed();
            return;
        }
        String first = activity.firstInput.getText().toString().trim();
        String second = activity.secondInput.getText().toString().trim();
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            Toast.makeText(activity, R.string.typing_something, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.hasChanged = true;
        Toast.makeText(activity, R.string.response_thanks_12, Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
    }
}
