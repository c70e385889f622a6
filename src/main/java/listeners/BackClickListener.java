package listeners;

import android.content.Intent;

import com.google.gson.Gson;

import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_LowQuality_DP;

/**
 * Clicks of the low-quality picture screen (Activity_LowQuality_DP): 0 back (closes the screen),
 * 1 full picture (opens Activity_ImageShow_DP for the same user, passed as JSON under "user").
 */
public final class BackClickListener extends ScreenButtonListener<Activity_LowQuality_DP> {
    public BackClickListener(Activity_LowQuality_DP activity, int kind) {
        super(activity, kind);
    }

    @Override
    void act() {
        Intent intent = new Intent(activity, Activity_ImageShow_DP.class);
        intent.putExtra("user", new Gson().toJson(activity.userModel));
        activity.startActivity(intent);
    }
}
