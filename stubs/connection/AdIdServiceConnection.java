// Stand-in for iZooto's AdvertisingConnection (not served by any registry): only the members this app calls.
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AdIdServiceConnection implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /** The bound service's binder, waited for (off the main thread) up to 10 s; null if it never connects. */
    public IBinder getBinder() throws InterruptedException {
        return binders.poll(10, TimeUnit.SECONDS);
    }
}
