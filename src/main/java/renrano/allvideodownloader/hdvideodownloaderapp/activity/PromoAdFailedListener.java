package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

/**
 * Ad listener of an older screen's native banner. When the ad fails to load, the "ad not loaded"
 * label is hidden and the unit's adfailed setting decides: "cross_promotion" shows the promo of
 * the card's click listeners (PromoClickListener.promo()) in the card instead, as the screen's
 * own cross-promotion branch does; anything else hides the card. The card's views are named by
 * one of the two layouts' id lists (SITE_CARD, APP_CARD).
 */
public class PromoAdFailedListener extends AdListener {
    /** The Facebook and Twitter pagers' card: shown, hidden, icon, headline, body, call to action, link, info. */
    protected static final int[] SITE_CARD = {R.id.view_031e, R.id.ad_container, R.id.iv_0087, R.id.ad_title, R.id.ad_description, R.id.ad_link, R.id.ad_click_link1, R.id.ad_click_link2_0223};
    /** The Instagram pager's and stories screen's card, in the same order. */
    protected static final int[] APP_CARD = {R.id.Ad_app_Container, R.id.framelayout_banner, R.id.img_Ad_app, R.id.Cp_headline, R.id.Cp_description, R.id.Cp_tap, R.id.Ad_app_click, R.id.close_ad};

    private final FragmentActivity activity;
    private final String adfailed;
    private final TextView label;
    private final View card;
    private final int[] ids;
    private final PromoClickListener<?> link;
    private final PromoClickListener<?> info;

    protected PromoAdFailedListener(FragmentActivity activity, String adfailed, TextView label, View card, int[] ids, PromoClickListener<?> link, PromoClickListener<?> info) {
        this.activity = activity;
        this.adfailed = adfailed;
        this.label = label;
        this.card = card;
        this.ids = ids;
        this.link = link;
        this.info = info;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        label.setVisibility(View.GONE);
        if (activity.isDestroyed()) {
            return;
        }
        if (!"cross_promotion".equals(adfailed)) {
            card.setVisibility(View.GONE);
            return;
        }
        AdsDatum.Native promo = link.promo();
        activity.findViewById(ids[0]).setVisibility(View.VISIBLE);
        activity.findViewById(ids[1]).setVisibility(View.GONE);
        Glide.with(activity).load(promo.getAdAppIcon()).into((AppCompatImageView) activity.findViewById(ids[2]));
        ((TextView) activity.findViewById(ids[3])).setText(promo.getAdHeadline());
        ((TextView) activity.findViewById(ids[4])).setText(promo.getAdBody());
        ((TextView) activity.findViewById(ids[5])).setText(promo.getAdCallToActionText());
        activity.findViewById(ids[6]).setOnClickListener(link);
        View second = activity.findViewById(ids[7]);
        second.setVisibility(View.VISIBLE);
        second.setOnClickListener(info);
    }
}
