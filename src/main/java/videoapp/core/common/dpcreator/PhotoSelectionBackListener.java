package videoapp.core.common.dpcreator;

import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.PhotoSelection_Activity;

/** The photo picker's back arrow: does what the back key does there. */
public final class PhotoSelectionBackListener implements View.OnClickListener {
    public final PhotoSelection_Activity activity;

    public PhotoSelectionBackListener(PhotoSelection_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
