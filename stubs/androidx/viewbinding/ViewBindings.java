// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding): no registry serves it;
// written from the app's call sites.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup used by the binding classes. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with the given id among rootView's descendants (not rootView itself), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            @SuppressWarnings("unchecked")
            T found = (T) group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
