package downloader.app.core.dpcreator;

import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.Activity_Main_DPCreater;

/** The older DP creator's gallery button: opens the photo picker (photogalery). */
public final class GalleryClickListener implements View.OnClickListener {
    public final Activity_Main_DPCreater activity;

    public GalleryClickListener(Activity_Main_DPCreater activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photogalery(view);
    }
}
