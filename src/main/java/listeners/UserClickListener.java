package listeners;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;

/**
 * Clicks of the HD picture screen (Activity_ImageShow_DP): 0 back (closes the screen), 1 download
 * (saves the shown picture as ButtonClickListener does, and says whether it was saved).
 */
public final class UserClickListener extends ScreenButtonListener<Activity_ImageShow_DP> {
    public UserClickListener(Activity_ImageShow_DP activity, int kind) {
        super(activity, kind);
    }

    @Override
    void act() {
        Drawable drawable = ((ImageView) activity.findViewById(R.id.profilePic)).getDrawable();
        String username = activity.userModel != null ? activity.userModel.username : null;
        boolean saved = drawable instanceof BitmapDrawable && ButtonClickListener.savePicture(activity, (BitmapDrawable) drawable, username);
        Toast.makeText(activity, saved ? R.string.image_sucessful : R.string.dp_picture_not_saved, Toast.LENGTH_SHORT).show();
    }
}
