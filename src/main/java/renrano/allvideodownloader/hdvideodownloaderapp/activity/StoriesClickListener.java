package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;

/**
 * Click listener of Activity_Instagram_Stories, one (screen, kind) pair per view. Kinds 0 and 1:
 * the cross-promotion card with the splash screen's native promo (PromoClickListener); 2: the login
 * prompt opens the Instagram login for result 100 (handled in the screen's onActivityResult);
 * 3: the log-out button runs the screen's logoutCallback; 4: back.
 */
public final class StoriesClickListener extends PromoClickListener<Activity_Instagram_Stories> {
    public StoriesClickListener(Activity_Instagram_Stories activity, int kind) {
        super(activity, kind);
    }

    @Override
    protected void click(int kind) {
        switch (kind) {
            case 2:
                activity.startActivityForResult(new Intent(activity, ActivityLoginInstagram.class), 100);
                break;
            case 3:
                activity.logoutCallback.run();
                break;
            case 4:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
