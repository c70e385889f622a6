package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands each value to a callback. kind names the screen that registers it
 * (2: ActivityBio, 3: ActivityBioSubCategory, 7: ActivityCaptions); every kind forwards the value.
 */
public final class TabsLiveDataObserver implements Observer<Object> {
    public final int kind;
    public final Function1<Object, Object> callback;

    @SuppressWarnings("unchecked")
    public TabsLiveDataObserver(int kind, Object callback) {
        this.kind = kind;
        this.callback = (Function1<Object, Object>) callback;
    }

    @Override
    public void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
