/*
 * Lists the files of one named folder under the download directory in a grid and handles leaving
 * the screen. onCreate reads the folder name from the "Name" extra, fills filePaths with the
 * sorted absolute paths and hands that same list to a CreationGridAdapter, which onResume later
 * asks to redraw. Back presses, from the hardware key or from one menu item, bump AdCounter.count,
 * log an analytics event and finish.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import tracking.AdCounter;
import analytics.AnalyticsLogger;
import base.BaseActivity;
import common.ActionClickListener;
import compare.FileComparator;
import renrano.allvideodownloader.hdvideodownloaderapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Activity_PhotoCreation extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Absolute paths shown in the grid; the adapter receives this same list object, so it is
     * cleared and refilled in place rather than replaced.
     */
    public final ArrayList<String> filePaths = new ArrayList<>();
    public CreationGridAdapter adapter;
    public String folderName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.creation_photo_activity);
        ((GridView) findViewById(R.id.creation_grid_image)).setEmptyView(findViewById(R.id.txt_empty));
        findViewById(R.id.back_btn).setOnClickListener(new ActionClickListener(9,this));
        this.folderName = getIntent().getStringExtra("Name");
        ((TextView) findViewById(R.id.folder_name_selected)).setText(this.folderName);
        ArrayList<String> arrayList = this.filePaths;
        try {
            if (arrayList != null) {
                arrayList.clear();
            }
            // The folder is <external storage>/Download/All Video Downloader/<Name>/; if that is
            // not a directory, no adapter is set and the grid shows its empty view. Any exception
            // in this block is swallowed, leaving the list as far as it was filled.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/" + this.folderName + "/");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // FileComparator with mode 26 sets the display order before the paths are copied
                // out.
                Arrays.sort(listFiles, new FileComparator(26));
                for (File absolutePath : listFiles) {
                    arrayList.add(absolutePath.getAbsolutePath());
                }
                this.adapter = new CreationGridAdapter(this, this, arrayList);
                ((GridView) findViewById(R.id.creation_grid_image)).setAdapter(this.adapter);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onBackPressed() {
        AdCounter.count++;
        AnalyticsLogger.logEvent(this, "interstitial_video_photo_back", "video_photo_back");
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty list covers the case where the folder was not a directory and no adapter was
        // created, so the redraw is skipped then.
        if (this.filePaths.size() == 0) {
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStop() {
        getWindow().clearFlags(128);
        super.onStop();
    }
}
