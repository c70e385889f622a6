package downloader.app.core.dpcreator;

import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/** Hides the older DP creator's rewarded panel once its slide-down animation has played. */
public final class RewardedHideTask implements Runnable {
    public static final RewardedHideTask INSTANCE = new RewardedHideTask();

    private RewardedHideTask() {
    }

    @Override
    public void run() {
        Activity_Main_DPCreater.rewardedLayout.setVisibility(View.GONE);
    }
}
