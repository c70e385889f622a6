package videoapp.core.common.dpcreator;

import android.view.View;

/** A tap on one row of the older photo picker's lists (albums, album photos, picked photos). */
public interface OnItemClickListener<T> {
    void onItemClick(View v, T item);
}
