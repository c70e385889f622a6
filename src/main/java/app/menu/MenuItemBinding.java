package app.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_menu (one row of the browser menu sheet, MultiTypeAdapter type 6): the row, its
 * icon and its name. item_menu names no child ids, so bind takes the first image and the first
 * text found in the row.
 */
public final class MenuItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final View itemIcon;
    public final View itemName;

    private MenuItemBinding(LinearLayout root, View itemIcon, View itemName) {
        this.root = root;
        this.rootLayout = root;
        this.itemIcon = itemIcon;
        this.itemName = itemName;
    }

    public static MenuItemBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        View icon = find(root, ImageView.class);
        View name = find(root, TextView.class);
        if (icon == null || name == null) {
            throw new NullPointerException("Missing required view in item_menu");
        }
        return new MenuItemBinding(root, icon, name);
    }

    private static View find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return child;
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
