// Stand-in for a non-public internal of AppCompat (CascadingMenuPopup's delayed hover action, merged by kind) that merged library code here refers to: only the members it calls.
package runners;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import popup.ShownMenu;

/**
 * Runs when the pointer rested on an item: closes the sub-menu level after the item's menu, then
 * opens the item's own sub-menu (if it is enabled and has one).
 */
public class SwitchRunnable implements Runnable {
    public final Object owner;
    public final ShownMenu nextMenu;
    public final Object item;
    public final Object menu;
    public final int kind;

    public SwitchRunnable(Object owner, ShownMenu nextMenu, Object item, Object menu, int kind) {
        this.owner = owner;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (nextMenu != null && nextMenu.menu instanceof MenuBuilder) {
            ((MenuBuilder) nextMenu.menu).close(false);
        }
        MenuItem menuItem = (MenuItem) item;
        if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
            ((MenuBuilder) menu).performItemAction(menuItem, 4);
        }
    }
}
