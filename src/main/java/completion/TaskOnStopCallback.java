package completion;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered on an activity's lifecycle fragment under "TaskOnStopCallback": when the activity
 * stops, every completion listener entry it still holds is cleared, so no result reaches a stopped
 * activity. Entries are held weakly.
 */
public final class TaskOnStopCallback extends LifecycleCallback {
    public final List<WeakReference<?>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        super(fragment);
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<?> reference : listeners) {
                Object entry = reference.get();
                if (entry instanceof StoppableCompleteListener) {
                    ((StoppableCompleteListener<?>) entry).clear();
                }
            }
            listeners.clear();
        }
    }
}
