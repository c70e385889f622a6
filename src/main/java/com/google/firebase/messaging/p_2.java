package com.google.firebase.messaging;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import app.adapter2.MultiTypeAdapter;
import app.download.VideoSelectionSheet;
import app.download.ui.DelayedAction;
import app.download.ui.VideoDownloadFragment;
import app.ui.ItemClickListener;
import app.ui.StoriesStorage;
import kotlin.text.StringsKt;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

/**
 * Row-tap listener for the lists fed through RecyclerTouchListener; y is the screen that owns the
 * list and kind picks what a tap does.
 * 8: VideoSelectionSheet, a tap checks or unchecks that video.
 * 16: VideoDownloadFragment's suggestion popup, a tap searches the tapped suggestion.
 */
public class p_2 implements ItemClickListener {
    public final int kind;
    public final Object y;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.y = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 8: {
                VideoSelectionSheet sheet = (VideoSelectionSheet) y;
                ArrayList<GeneralVideoInfo> videos = sheet.selectedVideos;
                if (position < 0 || position >= videos.size()) {
                    return;
                }
                GeneralVideoInfo info = videos.get(position);
                info.selectedVideo = !info.selectedVideo;
                // selectAll tells startBatchDownload whether anything is checked.
                boolean anySelected = false;
                for (GeneralVideoInfo video : videos) {
                    if (video.selectedVideo) {
                        anySelected = true;
                        break;
                    }
                }
                sheet.selectAll = anySelected;
                sheet.adapter.notifyItemChanged(position);
                return;
            }
            case 16: {
                VideoDownloadFragment fragment = (VideoDownloadFragment) y;
                MultiTypeAdapter adapter = fragment.getMediaAdapter();
                // Row 0 is the warning header when the adapter shows one (see getItemViewType).
                SharedPreferences prefs = StoriesStorage.prefs;
                boolean headerShown = prefs != null && prefs.getBoolean("isAdtSiteHdVideoDownloaderApp", false) && adapter.hasHeader;
                int index = headerShown ? position - 1 : position;
                if (index < 0 || index >= adapter.items.size()) {
                    return;
                }
                String suggestion = (String) adapter.items.get(index);
                // A copied link is listed as "<link>-Copied"; the search uses the link itself.
                String query = StringsKt.contains(suggestion, "-Copied", false)
                        ? StringsKt.substringBeforeLast(suggestion, "-", suggestion)
                        : suggestion;
                fragment.setPopupShown(false);
                fragment.dismissPopup();
                new Handler(Looper.getMainLooper()).post(new DelayedAction(fragment, query, 0));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onItemLongClick(View view) {
    }
}
