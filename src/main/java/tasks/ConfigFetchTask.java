package tasks;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_Creation;

/**
 * The creation screen's listing (kind 0), run on every start: in the background it lists the
 * folders of "Download/All Video Downloader" (the app's default download directory, one folder per
 * kind of creation); on the main thread the screen's items are replaced with them and the grid is
 * refreshed.
 */
public final class ConfigFetchTask extends AsyncTask<String, Void, ArrayList<String>> {
    public final Activity_Creation activity;
    public final int kind;

    public ConfigFetchTask(Activity_Creation activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected ArrayList<String> doInBackground(String... params) {
        ArrayList<String> folders = new ArrayList<>();
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/");
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    folders.add(file.getAbsolutePath());
                }
            }
        }
        return folders;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(ArrayList<String> folders) {
        if (activity.isDestroyed() || activity.adapter == null) {
            return;
        }
        activity.items.clear();
        activity.items.addAll(folders);
        activity.adapter.notifyDataSetChanged();
    }
}
