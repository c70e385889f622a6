// Stand-in for iZooto's AdvertisingConnection (not served by any registry): only the members this app calls.
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class AdIdServiceConnection implements ServiceConnection {
    public volatile IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
