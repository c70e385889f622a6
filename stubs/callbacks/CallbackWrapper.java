// Stand-in for a non-public internal of Firebase Remote Config (the lambda of ConfigCacheClient.put, merged by kind; not served by any registry): only the members it calls.
package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** After the container was written to storage, keeps it in memory and gives it on. */
public class CallbackWrapper implements SuccessContinuation<Object, Object> {
    public final ConfigCacheClient cache;
    public final int kind;
    public final ConfigContainer container;

    public CallbackWrapper(ConfigCacheClient cache, int kind, ConfigContainer container) {
        this.cache = cache;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public Task<Object> then(Object written) {
        cache.setInMemory(container);
        return Tasks.forResult(container);
    }
}
