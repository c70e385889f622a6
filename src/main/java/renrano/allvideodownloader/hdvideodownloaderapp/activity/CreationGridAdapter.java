/*
 * Turns a list of path strings into grid cells built in code: getView makes a cell only when the
 * grid offers none to reuse, then binds that position's thumbnail and name, while getCount,
 * getItem and getItemId answer from the same list by position.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the older creation screens: one cell per path (a file or a folder of the app's download
 * directory) with its thumbnail (what Glide can decode of the file) and its name.
 */
public class CreationGridAdapter extends BaseAdapter {
    public final Context context;
    public final Activity activity;
    public final ArrayList<String> paths;

    public CreationGridAdapter(Context context, Activity activity, ArrayList<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            // Thumbnail height in pixels is 120 density-independent units times the screen
            // density, e.g. 120 × 2.0 = 240 px, and the cast drops any fraction.
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            ImageView thumbnail = new ImageView(context);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(thumbnail, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
            TextView name = new TextView(context);
            name.setSingleLine(true);
            cell.addView(name);
        }
        File file = new File(paths.get(position));
        // Reused cells keep the child order set up above, with the thumbnail at index 0 and the
        // name at 1, so that layout code and these lookups must change together.
        ImageView thumbnail = (ImageView) cell.getChildAt(0);
        // Glide.with rejects a destroyed activity, so a late call leaves the cell's current
        // thumbnail as it is.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(file).into(thumbnail);
        }
        ((TextView) cell.getChildAt(1)).setText(file.getName());
        return cell;
    }
}
