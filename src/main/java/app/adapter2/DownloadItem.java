/*
 * A value object that carries a video details bucket, a grid-view flag, a click listener, a
 * from-search flag and a list position. Equality, hashing and the printed form all cover the same
 * five fields.
 */
package app.adapter2;

import android.view.LayoutInflater;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import app.media.VideoItemListener;

public final class DownloadItem {
    public final VideoDetailsBucket item;
    public final boolean gridView;
    public final VideoItemListener clickInterface;
    public final boolean fromSearch;
    public final int position;

    public DownloadItem(VideoDetailsBucket item,
                        boolean gridView,
                        VideoItemListener videoItemListener,
                        boolean fromSearch,
                        int position) {
        // A null item or listener throws NullPointerException here. The messages use the names
        // downObj and recyclerViewClickInterface, not the field names.
        Intrinsics.checkNotNullParameter(item, "downObj");
        Intrinsics.checkNotNullParameter(videoItemListener, "recyclerViewClickInterface");
        this.item = item;
        this.gridView = gridView;
        this.clickInterface = videoItemListener;
        this.fromSearch = fromSearch;
        this.position = position;
    }


    /**
     * Two items are equal only when all five fields match: the object fields by areEqual and the
     * flags and position by ==. The same bucket at a different position is therefore a different
     * item.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadItem)) {
            return false;
        }
        DownloadItem downloadItem = (DownloadItem) obj;
        if (!Intrinsics.areEqual(this.item, downloadItem.item)) {
            return false;
        }
        if (this.gridView != downloadItem.gridView) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickInterface, downloadItem.clickInterface)) {
            return false;
        }
        if (this.fromSearch != downloadItem.fromSearch) {
            return false;
        }
        return this.position == downloadItem.position;
    }


    public int hashCode() {
        // Folds the fields left to right with a factor of 31. The item hash times 31 goes into
        // combine with the grid flag. That result plus the listener hash, times 31, goes in with
        // the search flag. The position is added last. Because this uses the same fields as
        // equals, equal items give equal hashes.
        int gridHash = ErrorLogger.combine(this.item.hashCode() * 31, 31, this.gridView);
        int searchHash = ErrorLogger.combine((this.clickInterface.hashCode() + gridHash) * 31, 31, this.fromSearch);
        return Integer.hashCode(this.position) + searchHash;
    }


    /**
     * Prints each field after a label, for example DownloadItem(downObj=..., gridView=true,
     * recyclerViewClickInterface=..., fromSearch=false, pos=3).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DownloadItem(downObj=");
        sb.append(this.item);
        sb.append(", gridView=");
        sb.append(this.gridView);
        sb.append(", recyclerViewClickInterface=");
        sb.append(this.clickInterface);
        sb.append(", fromSearch=");
        sb.append(this.fromSearch);
        sb.append(", pos=");
        return sb.append(this.position).append(')').toString();
    }
}
