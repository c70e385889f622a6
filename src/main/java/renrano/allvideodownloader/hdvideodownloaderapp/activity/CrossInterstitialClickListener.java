package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * Clicks on the older cross-promotion interstitial: kind 0 (ivCloseAd) and kind 2 (ivCross) close
 * the screen, which back does not; kind 1 (the ad image) opens the ad's "adLink" extra, when the
 * starter gave one, and closes the screen.
 */
public final class CrossInterstitialClickListener implements View.OnClickListener {
    public final ActivityCrossInterstitial activity;
    public final int kind;

    public CrossInterstitialClickListener(ActivityCrossInterstitial activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityCrossInterstitial activity = this.activity;
        if (this.kind == 1) {
            String adLink = activity.getIntent() == null ? null : activity.getIntent().getStringExtra("adLink");
            if (!TextUtils.isEmpty(adLink)) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adLink)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        activity.finish();
    }
}
