/*
 * Shows a user's profile picture, read from the "user" JSON extra, in a zoomable PhotoView with a
 * spinner while Picasso loads it. ImageLoadCallback and ButtonClickListener both receive the
 * spinner, info text and button, so the load result and the button share control of those views.
 * Back and download clicks go to BackClickListener with codes 0 and 1.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities;

import imageload.ImageLoadCallback;

import com.squareup.picasso.Picasso;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.models.InstaUserModel;

import base.BaseActivity;

import com.google.gson.Gson;

import listeners.BackClickListener;
import listeners.ButtonClickListener;

public class Activity_LowQuality_DP extends BaseActivity {
    /**
     * Set to the most recently created screen in onCreate; nothing here clears it.
     */
    public static Activity_LowQuality_DP instance;
    public InstaUserModel userModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_low_quality_pic);
        instance = this;

        if(getSupportActionBar() != null) getSupportActionBar().hide();

        if (getIntent().getExtras() != null) this.userModel = (InstaUserModel) new Gson().fromJson(getIntent().getExtras().getString("user"), InstaUserModel.class);

        SpinKitView spinKitView = findViewById(R.id.loadingLowQuality);
        PhotoView photoView = findViewById(R.id.profilePic);
        TextView textView = findViewById(R.id.textInfo);
        Button button = findViewById(R.id.makeForMultiple);

        findViewById(R.id.backImage).setOnClickListener(new BackClickListener(this, 0));

        // Any exception thrown while starting the load is ignored.
        try {
            Picasso.get().load(this.userModel.getProfile_pic_url()).into(photoView, new ImageLoadCallback(this, spinKitView, textView, button));
        } catch (Exception e) {
        }

        // The button's listener also gets the PhotoView, so a click can act on the displayed
        // picture as well as the spinner and text.
        button.setOnClickListener(new ButtonClickListener(this, button, textView, spinKitView, photoView));
        ((TextView) findViewById(R.id.textTitle)).setText("@" + this.userModel.username + "\n" + this.userModel.full_name);
        findViewById(R.id.downloadFull).setOnClickListener(new BackClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
