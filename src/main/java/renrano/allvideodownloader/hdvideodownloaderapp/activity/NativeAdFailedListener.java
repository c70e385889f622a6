package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Ad listener of Activity_Facebook_Pager's native banner. When the ad fails to load, the "ad not
 * loaded" label is hidden and the unit's adfailed setting decides: "cross_promotion" shows the
 * splash screen's Facebook promo (facebookCrossPromo) in the card instead (as the screen's own cross-promotion branch
 * does); anything else hides the card.
 */
public final class NativeAdFailedListener extends AdListener {
    public final Activity_Facebook_Pager activity;
    public final String adfailed;
    public final TextView label;

    public NativeAdFailedListener(Activity_Facebook_Pager activity, String adfailed, TextView label) {
        this.activity = activity;
        this.adfailed = adfailed;
        this.label = label;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.label.setVisibility(View.GONE);
        if (this.activity.isDestroyed()) {
            return;
        }
        if (!"cross_promotion".equals(this.adfailed)) {
            this.activity.adContainer.setVisibility(View.GONE);
            return;
        }
        this.activity.findViewById(R.id.view_031e).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.ad_container).setVisibility(View.GONE);
        Glide.with(this.activity).load(ActivitySplashScreen.facebookCrossPromo.getAdAppIcon()).into((AppCompatImageView) this.activity.findViewById(R.id.iv_0087));
        ((TextView) this.activity.findViewById(R.id.ad_title)).setText(ActivitySplashScreen.facebookCrossPromo.getAdHeadline());
        ((TextView) this.activity.findViewById(R.id.ad_description)).setText(ActivitySplashScreen.facebookCrossPromo.getAdBody());
        ((TextView) this.activity.findViewById(R.id.ad_link)).setText(ActivitySplashScreen.facebookCrossPromo.getAdCallToActionText());
        this.activity.findViewById(R.id.ad_click_link1).setOnClickListener(new PagerClickListener2(this.activity, 0));
        View info = this.activity.findViewById(R.id.ad_click_link2_0223);
        info.setVisibility(View.VISIBLE);
        info.setOnClickListener(new PagerClickListener2(this.activity, 1));
    }
}
