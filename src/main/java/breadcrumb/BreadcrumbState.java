package breadcrumb;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

/**
 * The folder trail of the download location screen: the row that holds one view per folder, the
 * inflater of the screen, and the screen itself, which is told (folder name, whether only the root
 * is left) when a folder of the trail is tapped. The screen sets all three in onCreate.
 */
public final class BreadcrumbState {
    public static ViewGroup root;
    public static LayoutInflater inflater;
    public static Function2 host;

    /** Tells the screen that a folder of the trail was tapped. */
    public static Object tell(String name, boolean onlyRoot) {
        return host == null ? null : host.invoke(name, onlyRoot);
    }

    private BreadcrumbState() {
    }
}
