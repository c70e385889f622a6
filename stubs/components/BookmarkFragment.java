// Stand-in for Firebase components' OptionalProvider (not served by any registry): only the members this app calls.
package components;

import inject.DeferredCallback;
import inject.ValueSupplier;

public final class BookmarkFragment {
    public static final ValueSupplier EMPTY = () -> null;
    public DeferredCallback pendingCallback;
    public volatile ValueSupplier delegate = EMPTY;

    public BookmarkFragment(DeferredCallback pendingCallback) {
        this.pendingCallback = pendingCallback;
    }
}
