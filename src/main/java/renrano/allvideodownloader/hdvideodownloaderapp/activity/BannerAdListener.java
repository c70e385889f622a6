package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Banner listener of the creation screen. When the banner fails to load, the unit's adFailed
 * setting decides: "cross_promotion" shows the splash screen's creation promo (creationCrossPromo)
 * instead, as the screen's own cross-promotion branch does; anything else hides the ad slot.
 */
public final class BannerAdListener extends AdListener {
    public final Activity_Creation activity;
    public final String adFailed;

    public BannerAdListener(Activity_Creation activity, String adFailed) {
        this.activity = activity;
        this.adFailed = adFailed;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (activity.isDestroyed()) {
            return;
        }
        if (!"cross_promotion".equals(adFailed)) {
            activity.findViewById(R.id.ad_container_0125).setVisibility(View.GONE);
            return;
        }
        activity.findViewById(R.id.view_0121).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.fab).setVisibility(View.GONE);
        AppCompatImageView poster = activity.findViewById(R.id.ad_click_link1_008c);
        Glide.with(activity).load(ActivitySplashScreen.creationCrossPromo.getAdMedia()).into(poster);
        poster.setOnClickListener(new CreationClickListener(activity, 0));
        activity.findViewById(R.id.ad_click_link2).setOnClickListener(new CreationClickListener(activity, 1));
    }
}
