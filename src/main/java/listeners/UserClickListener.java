package listeners;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.dp_download.activities.Activity_ImageShow_DP;

/**
 * Clicks of the HD picture screen (Activity_ImageShow_DP): 0 back (closes the screen), 1 download
 * (saves the shown picture as ButtonClickListener does, and says whether it was saved).
 */
public final class UserClickListener implements View.OnClickListener {
    public final Activity_ImageShow_DP activity;
    public final int kind;

    public UserClickListener(Activity_ImageShow_DP activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        Drawable drawable = ((ImageView) this.activity.findViewById(R.id.profilePic)).getDrawable();
        String username = this.activity.userModel != null ? this.activity.userModel.username : null;
        boolean saved = drawable instanceof BitmapDrawable && ButtonClickListener.savePicture(this.activity, (BitmapDrawable) drawable, username);
        Toast.makeText(this.activity, saved ? R.string.image_sucessful : R.string.dp_picture_not_saved, Toast.LENGTH_SHORT).show();
    }
}
