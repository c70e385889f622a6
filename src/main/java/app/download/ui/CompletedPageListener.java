package app.download.ui;

import app.adapter2.DownloadItem;
import androidx.recyclerview.widget.GridLayoutManager;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;

public final class CompletedPageListener extends GridLayoutManager.SpanSizeLookup {
    public final CompletedFragment fragment;

    /**
     * position in getSpanSize indexes this fragment's adapter items; every row takes one span.
     */
    public CompletedPageListener(CompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        DownloadItem item = (DownloadItem) fragment.adapter.items.get(position);
        return 1;
    }

}
