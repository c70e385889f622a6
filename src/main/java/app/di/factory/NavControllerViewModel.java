/*
 * A ViewModel that keeps a map from string keys to ViewModelStore objects. When the owner clears
 * it, onCleared clears each stored store and then empties the map, and toString lists the keys in
 * insertion order.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends ViewModel {
    /**
     * Built from mode 0 of ViewModelFactory, which creates this class.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final LinkedHashMap stores;

    public NavControllerViewModel() {
        this.stores = new LinkedHashMap();
    }

    @Override
    public final void onCleared() {
        LinkedHashMap linkedHashMap = this.stores;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        linkedHashMap.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavControllerViewModel{");
        // The output looks like NavControllerViewModel{1b6d3586} ViewModelStores (a, b), with
        // commas only between keys and an empty pair of parentheses when there are no keys.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("} ViewModelStores (");
        Iterator it = this.stores.keySet().iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        String result = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }
}
