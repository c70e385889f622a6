package ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The page where a pasted link is downloaded. The download result handlers (MultiTypeHolder kind
 * 27) hide its loading overlay, clear the link field and the clipboard, and show the result sheet.
 */
public class DownloaderFragment extends Fragment {
    public DownloaderBinding binding;
    public ClipboardManager clipboardManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DownloaderBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
