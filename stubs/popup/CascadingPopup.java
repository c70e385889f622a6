// Stand-in for a non-public internal of AppCompat (CascadingMenuPopup) that merged library code here refers to: only the members it calls.
package popup;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A popup menu that opens sub-menus beside it; hover switches are posted on hoverHandler. */
public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();
    public boolean shouldCloseImmediately;
}
