package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View holder of a progress dialog: the root and the text that shows the percentage done.
 */
public final class ProgressBinding implements ViewBinding {
    public final View root;
    public final View progressText;

    public ProgressBinding(View root, View progressText) {
        this.root = root;
        this.progressText = progressText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
