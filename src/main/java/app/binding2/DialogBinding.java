package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the downloaded-media list (MediaActivity, kind 24): the root, the back button, the root
 * again as rootLayout, the file list and the layout shown when there are no files.
 */
public final class DialogBinding implements ViewBinding {
    public final View root;
    public final View imageView;
    public final View rootLayout;
    public final View recyclerView;
    public final View emptyLayout;
    public final int kind;

    public DialogBinding(View root, View imageView, View rootLayout, View recyclerView, View emptyLayout, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
