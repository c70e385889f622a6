package app.download.ui;

import app.adapter2.DownloadItem;
import pager.PageCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;

public final class CompletedPageListener extends PageCallback {
    public final CompletedFragment fragment;

    /**
     * position in onPageSelected indexes this fragment's adapter items.
     */
    public CompletedPageListener(CompletedFragment fragment) {
        super(3, false);
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        DownloadItem item = (DownloadItem) fragment.adapter.items.get(position);
    }

}
