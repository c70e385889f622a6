package norrerio;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the search bar that the browser screen includes (MainScreenBinding variant 2 holds
 * it): its root view and the address / search text field.
 */
public final class EngineSearchBinding implements ViewBinding {
    public final View root;
    /** The address / search text field. */
    public final AppCompatEditText searchInput;
    /** Callers read the same text field as urlInput, input, searchEditText and y. */
    public final AppCompatEditText urlInput;
    public final AppCompatEditText input;
    public final AppCompatEditText searchEditText;
    public final AppCompatEditText y;

    public EngineSearchBinding(View root, AppCompatEditText searchInput) {
        this.root = root;
        this.searchInput = searchInput;
        this.urlInput = searchInput;
        this.input = searchInput;
        this.searchEditText = searchInput;
        this.y = searchInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
