package downloader.app.core.dpcreator;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/**
 * The older DP creator's save button: with no photo picked yet it asks for one; a pro frame not yet
 * unlocked brings up the rewarded panel; otherwise the composed picture is saved.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final Activity_Main_DPCreater activity;

    public SaveClickListener(Activity_Main_DPCreater activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!Activity_Main_DPCreater.preferences.getBoolean("PhotoSelected", false)) {
            Toast.makeText(activity, "Please select a photo first", Toast.LENGTH_SHORT).show();
        } else if (Activity_Main_DPCreater.isPro && !Activity_Main_DPCreater.preferences.getBoolean(Activity_Main_DPCreater.link, false)) {
            Activity_Main_DPCreater.rewardedLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            Activity_Main_DPCreater.rewardedLayout.setVisibility(View.VISIBLE);
        } else {
            activity.saveCreatedImage();
        }
    }
}
