/*
 * Shows one image full screen, loaded with Glide from the "path" extra, with back, WhatsApp,
 * Instagram and share controls. Intent extras decide which controls are visible, and each control
 * routes to an ImageActionListener that holds this activity and an action code from 0 to 3.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

public class Activity_ViewDownloadedImage extends BaseActivity {

    public static final int UNUSED_FLAG = 0;
    public ProgressDialog progressDialog;
    public String imagePath="";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.viewimage);
        imagePath = getIntent().getStringExtra("path");
        // Images already under the app's download folder hide the share control.
        if (imagePath.contains("All Video Downloader")) {
            findViewById(R.id.shareVideo).setVisibility(View.GONE);
        } else {
            findViewById(R.id.shareVideo).setVisibility(View.VISIBLE);
        }
        try {
            // A "check" extra of "insta" hides both the Instagram and WhatsApp buttons; a missing
            // extra throws inside the try, so the buttons keep their layout visibility.
            if (getIntent().getStringExtra("check").equals("insta")) {
                findViewById(R.id.instagram).setVisibility(View.GONE);
                findViewById(R.id.whatsapp).setVisibility(View.GONE);
            } else {
                findViewById(R.id.whatsapp).setVisibility(View.VISIBLE);
                findViewById(R.id.instagram).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.bumptech.glide.Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.imageFullScreen));
        findViewById(R.id.back_btn).setOnClickListener(new ImageActionListener(this, 0));
        findViewById(R.id.whatsapp).setOnClickListener(new ImageActionListener(this, 1));
        findViewById(R.id.instagram).setOnClickListener(new ImageActionListener(this, 2));
        findViewById(R.id.shareVideo).setOnClickListener(new ImageActionListener(this, 3));
    }
}
