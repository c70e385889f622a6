// Stand-in for iZooto's AdvertisingIdClient (under the name this app's merged code uses) (not served by any registry): only the members this app calls.
package norrerio;

import android.os.Handler;
import android.os.Looper;

public final class AdIdFetcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object listener;

    public AdIdFetcher(Object listener) {
        this.listener = listener;
    }
}
