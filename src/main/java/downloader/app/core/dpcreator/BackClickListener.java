package downloader.app.core.dpcreator;

import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/** The older DP creator's back arrow: does what the back key does there. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity_Main_DPCreater activity;

    public BackClickListener(Activity_Main_DPCreater activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
