package listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.adapter2.MultiViewAdapter;
import app.adapter2.ProgressItemHolder;
import downloader.LoadCallback;
import downloader.ResultStatus;

/**
 * End of a Facebook story download (MultiViewAdapter.bindStoryImage): on success the row switches
 * to its downloaded state (downloaded layout shown, download button hidden) and the list is
 * refreshed; on failure the user is told.
 */
public final class StoryDownloadListener implements LoadCallback {
    public final ProgressItemHolder holder;
    public final MultiViewAdapter adapter;
    public final int position;
    public final int kind;

    public StoryDownloadListener(ProgressItemHolder holder, MultiViewAdapter adapter, int position, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onDone() {
        this.holder.binding.downloadLayout.setVisibility(View.VISIBLE);
        this.holder.binding.downloadIvFB.setVisibility(View.GONE);
        this.adapter.notifyItemChanged(this.position);
    }

    @Override
    public void onStatus(ResultStatus status) {
        Context context = this.holder.itemView.getContext();
        Toast.makeText(context, renrano.allvideodownloader.hdvideodownloaderapp.R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
