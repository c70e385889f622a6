// Stand-in for a non-public internal of AppCompat (CascadingMenuPopup.CascadingMenuInfo) that merged library code here refers to: only the members it calls.
package popup;

/** One menu level shown by a cascading popup: its menu and the popup window showing it. */
public class ShownMenu {
    public final Object menu;
    public final Object window;
    public final int position;

    public ShownMenu(Object window, Object menu, int position) {
        this.window = window;
        this.menu = menu;
        this.position = position;
    }
}
