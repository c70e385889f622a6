package downloader.app.core.dpcreator;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/**
 * The older DP creator's rewarded panel (shown for a pro frame not yet unlocked): loads a rewarded ad and
 * shows it; the earned reward unlocks the frame (its link stored as true) and loads its ring again, which
 * also slides the panel away. Without an ad the frame stays locked and a toast says so.
 */
public final class RewardedClickListener implements View.OnClickListener {
    public final Activity_Main_DPCreater activity;

    public RewardedClickListener(Activity_Main_DPCreater activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RewardedAd.load(activity, activity.getString(R.string.dp_rewarded_ad_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.show(activity, reward -> {
                    Activity_Main_DPCreater.preferences.edit().putBoolean(Activity_Main_DPCreater.link, true).commit();
                    Activity_Main_DPCreater.newBadge.setVisibility(View.GONE);
                    Activity_Main_DPCreater.loadRingImage();
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Toast.makeText(activity, "Ad not available, try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
