package twitter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * The Twitter screen's download tab: a field for a tweet's link, which the paste button fills
 * from the clipboard.
 */
public class TwitterDownloadFragment extends Fragment {
    public EditText linkField;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twitter_download, container, false);
        linkField = view.findViewById(R.id.twitter_link);
        view.findViewById(R.id.twitter_paste).setOnClickListener(v -> pasteLink());
        return view;
    }

    /** Puts the clipboard's first text into the link field; an empty clipboard changes nothing. */
    public void pasteLink() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            linkField.setText(clip.getItemAt(0).getText());
        }
    }
}
