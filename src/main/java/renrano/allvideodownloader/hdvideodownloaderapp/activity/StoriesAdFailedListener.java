package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Ad listener of Activity_Instagram_Stories's native banner. When the ad fails to load, the "ad not
 * loaded" label is hidden and the unit's adfailed setting decides: "cross_promotion" shows the
 * splash screen's native promo in the card instead (as the screen's own cross-promotion branch
 * does); anything else hides the card.
 */
public final class StoriesAdFailedListener extends AdListener {
    public final Activity_Instagram_Stories activity;
    public final String adfailed;
    public final TextView label;

    public StoriesAdFailedListener(Activity_Instagram_Stories activity, String adfailed, TextView label) {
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
            this.activity.nativeAdCard.setVisibility(View.GONE);
            return;
        }
        this.activity.findViewById(R.id.Ad_app_Container).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.framelayout_banner).setVisibility(View.GONE);
        Glide.with(this.activity).load(ActivitySplashScreen.nativeAd.getAdAppIcon()).into((AppCompatImageView) this.activity.findViewById(R.id.img_Ad_app));
        ((TextView) this.activity.findViewById(R.id.Cp_headline)).setText(ActivitySplashScreen.nativeAd.getAdHeadline());
        ((TextView) this.activity.findViewById(R.id.Cp_description)).setText(ActivitySplashScreen.nativeAd.getAdBody());
        ((TextView) this.activity.findViewById(R.id.Cp_tap)).setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
        this.activity.findViewById(R.id.Ad_app_click).setOnClickListener(new StoriesClickListener(this.activity, 0));
        View close = this.activity.findViewById(R.id.close_ad);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new StoriesClickListener(this.activity, 1));
    }
}
