package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

/**
 * Base of the older screens' click listeners that show a cross-promotion card, one (screen, kind)
 * pair per view. Kind 0 (the card) opens the promo's link and kind 1 (its second target) the
 * promo's info page, the promo being read at click time (promo(): the splash screen's native
 * promo unless the screen says otherwise); other kinds go to click(kind). open and view are the
 * older screens' shared ways of opening a link in a browser.
 */
public abstract class PromoClickListener<A extends Activity> implements View.OnClickListener {
    public final A activity;
    public final int kind;

    protected PromoClickListener(A activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The cross-promotion the screen shows. */
    protected AdsDatum.Native promo() {
        return ActivitySplashScreen.nativeAd;
    }

    /** Handles the kinds past 0 and 1. */
    protected abstract void click(int kind);

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            open(activity, promo().getAdCallToActionUrl());
        } else if (kind == 1) {
            open(activity, promo().getInfoUrl());
        } else {
            click(kind);
        }
    }

    /** Opens url in a browser; an empty url or no browser does nothing. */
    public static void open(Activity activity, String url) {
        if (url != null && !url.isEmpty()) {
            view(activity, url);
        }
    }

    /** Opens url in a browser as it is; no browser does nothing. */
    public static void view(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
