package renrano.allvideodownloader.hdvideodownloaderapp;

import android.content.Context;

/**
 * The older application's helper (AllVideoApplication.helper, made in its onCreate): it holds the
 * application it was made with. No caller in the tree reads further members of it.
 */
public class AppHelper {
    private final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }
}
