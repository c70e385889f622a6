// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding): no registry serves it;
// written from the app's call sites.
package androidx.viewbinding;

import android.view.View;

/** A class that binds the views of one layout. */
public interface ViewBinding {
    View getRoot();
}
