package app.download;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Map;

import app.download.ui.PeriodicRefreshCoroutine;
import app.download.ui.WhatsAppStatusFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Result of a multiple-permission request. Kind 18 is the status screen's storage request
 * (WhatsAppStatusFragment): once every permission is granted the statuses are loaded, as they are
 * on a screen that already had the permission. A refused request loads nothing.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object owner;

    public PermissionResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        WhatsAppStatusFragment fragment = (WhatsAppStatusFragment) this.owner;
        if (result == null || result.isEmpty()) {
            return;
        }
        for (Boolean granted : result.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                return;
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeriodicRefreshCoroutine(fragment, null));
    }
}
