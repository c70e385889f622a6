package media;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.click.ClickHandler;
import breadcrumb.BreadcrumbState;

/**
 * Adds folders to the trail of the download location screen (BreadcrumbState.root).
 */
public final class MediaScanner {
    private MediaScanner() {
    }

    /**
     * Appends one folder view to the trail. The entry is a folder name or a path; the view shows
     * its last segment, is tagged with its index in the trail, and a tap on it cuts the trail back
     * to it (ClickHandler branch 5).
     */
    public static void addEntry(String entry) {
        ViewGroup root = BreadcrumbState.root;
        LayoutInflater inflater = BreadcrumbState.inflater;
        if (root == null || inflater == null || entry == null) {
            return;
        }
        String trimmed = entry.endsWith("/") ? entry.substring(0, entry.length() - 1) : entry;
        String name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
        int index = root.getChildCount();
        AppCompatTextView crumb = new AppCompatTextView(inflater.getContext());
        crumb.setText(index == 0 ? name : "> " + name);
        crumb.setGravity(Gravity.CENTER_VERTICAL);
        crumb.setSingleLine(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                inflater.getContext().getResources().getDisplayMetrics());
        crumb.setPadding(padding, padding, padding, padding);
        crumb.setTag(index);
        crumb.setOnClickListener(new ClickHandler(root, 5, name));
        root.addView(crumb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
