package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

/**
 * Rating on the older exit screen: a rating by the user stores "check_rate" in the "rate"
 * preferences and swaps the rating prompt for the thank-you container; four stars or more also
 * open the app's store page.
 */
public final class ExitRatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final ActivityExit activity;

    public ExitRatingBarListener(ActivityExit activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        ActivityExit activity = this.activity;
        activity.preferencesEditor.putBoolean("check_rate", true);
        activity.preferencesEditor.apply();
        activity.binding.rateContainer.setVisibility(View.GONE);
        activity.binding.ratedContainer.setVisibility(View.VISIBLE);
        if (rating >= 4) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
