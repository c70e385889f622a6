package renrano.allvideodownloader.hdvideodownloaderapp.game;

import android.app.Activity;
import android.net.Uri;

/**
 * Custom Tabs helper of the game screens: only the fallback contract that WebviewFallback
 * implements (the way to open a URI when no Custom Tabs browser is there).
 */
public final class CustomTabActivityHelper {
    private CustomTabActivityHelper() {
    }

    /** Opens a URI some other way when Custom Tabs are not available. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
