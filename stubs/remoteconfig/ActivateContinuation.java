// Stand-in for a non-public internal of Firebase Remote Config (the activate continuation of FirebaseRemoteConfig; not served by any registry): only the members it calls.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Ends activation: true when the fetched config was stored as the active one. */
public class ActivateContinuation implements Continuation<Object, Object> {
    public final FirebaseRemoteConfig remoteConfig;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Object then(Task<Object> task) {
        return task.isSuccessful();
    }
}
