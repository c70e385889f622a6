package downloads;

import android.view.View;
import android.widget.Toast;

import app.adapter2.MultiViewAdapter;
import downloader.LoadCallback;
import downloader.ResultStatus;
import stories.HashTagSubCategoryBinding;

/**
 * End of an Instagram story download (MultiViewAdapter.loadStoryImage, kind 20): on success the
 * tile switches to its downloaded state (downloaded layout shown, download button hidden) and the
 * list is refreshed; on failure the user is told. fileName is the story's file name.
 */
public final class TypedAttributes implements LoadCallback {
    public final HashTagSubCategoryBinding binding;
    public final MultiViewAdapter adapter;
    public final String fileName;
    public final int kind;

    public TypedAttributes(HashTagSubCategoryBinding binding, MultiViewAdapter adapter, String fileName, int kind) {
        this.binding = binding;
        this.adapter = adapter;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public void onDone() {
        this.binding.downloadLayout.setVisibility(View.VISIBLE);
        this.binding.downloadIvFB.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onStatus(ResultStatus status) {
        Toast.makeText(this.binding.root.getContext(), renrano.allvideodownloader.hdvideodownloaderapp.R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
