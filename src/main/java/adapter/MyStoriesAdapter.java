package adapter;

import android.content.Context;

import java.util.List;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Model_Tray;

/**
 * Row of the older stories screen's "my stories" list: the logged-in user's own tray, shown as the
 * story tray rows are.
 */
public final class MyStoriesAdapter extends StoryAdapter {
    public MyStoriesAdapter(Context context, List<Model_Tray> trays) {
        super(context, trays);
    }
}
