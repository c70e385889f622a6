package twitter;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Twitter screen's gallery tab: the names of the files in the app's default download folder
 * (Download/All Video Downloader), newest listing on each resume; an empty view when there are none.
 */
public class TwitterGalleryFragment extends Fragment {
    public final ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twitter_gallery, container, false);
        ListView list = view.findViewById(R.id.twitter_gallery_list);
        list.setEmptyView(view.findViewById(R.id.twitter_gallery_empty));
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        names.clear();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader");
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
