/*
 * Shows a full-screen cross-promotion interstitial. The image URL comes from the "adMedia" intent
 * extra and Glide loads it. Three views, ivCloseAd, ivAdImage and ivCross, each get their own
 * CrossInterstitialClickListener built with this activity and an index of 0, 1 or 2. The back
 * press is ignored, so the screen can only be left through those listeners.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

public class ActivityCrossInterstitial extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    // Back navigation is disabled while the ad is shown.
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_interstitial);
        findViewById(R.id.ivCloseAd).setOnClickListener(new CrossInterstitialClickListener(this, 0));
        AppCompatImageView adMedia = (AppCompatImageView) findViewById(R.id.ivAdImage);
        String adMediaUrl = null;
        // The extra is read and the image loaded only when an intent is present. Otherwise
        // ivAdImage stays empty but still gets its click listener below.
        if (getIntent() != null) {
            adMediaUrl = getIntent().getStringExtra("adMedia");
            com.bumptech.glide.Glide.with(this).load(adMediaUrl).into(adMedia);
        }
        findViewById(R.id.ivAdImage).setOnClickListener(new CrossInterstitialClickListener(this, 1));
        findViewById(R.id.ivCross).setOnClickListener(new CrossInterstitialClickListener(this, 2));
    }
}
