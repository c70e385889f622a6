package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_main_container (own code, written by hand: the first commit
 * lacks it). MainActivity builds it as (root, 16, root) after checking that the layout holds the
 * fragment container main_fragment_container.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final int kind;
    public final View content;

    public ActivityMainBinding(ConstraintLayout root, int kind, View content) {
        this.root = root;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
