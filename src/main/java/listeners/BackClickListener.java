package listeners;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_LowQuality_DP;

/**
 * Clicks of the low-quality picture screen (Activity_LowQuality_DP): 0 back (closes the screen),
 * 1 full picture (opens Activity_ImageShow_DP for the same user, passed as JSON under "user").
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity_LowQuality_DP activity;
    public final int kind;

    public BackClickListener(Activity_LowQuality_DP activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        Intent intent = new Intent(this.activity, Activity_ImageShow_DP.class);
        intent.putExtra("user", new Gson().toJson(this.activity.userModel));
        this.activity.startActivity(intent);
    }
}
