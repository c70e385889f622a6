package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * The creation grid's item click: the clicked folder opens in the photo-creation screen, which
 * lists the folder named by its "Name" extra (named by class name here, as that screen is an older
 * screen of its own).
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_Creation activity;

    public GridItemClickListener(Activity_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = (String) activity.items.get(position);
        Intent intent = new Intent();
        intent.setClassName(activity, "renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_PhotoCreation");
        intent.putExtra("Name", new File(path).getName());
        activity.startActivity(intent);
    }
}
