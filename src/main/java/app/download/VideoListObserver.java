/*
 * Function1 callback for VideoSelectionSheet whose behaviour is chosen by $kind. Kind 0 launches
 * the storage permission request when handed true. Kind 1 stores a position plus one as batchId.
 * Any other kind receives the observed video list: it sorts the list, sets the select texts, marks
 * every entry selected, mirrors the list into selectedVideos and passes it to the adapter.
 */
package app.download;

import androidx.appcompat.widget.AppCompatTextView;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import sheets.LogEventBuilder;
import comparators.SortComparator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class VideoListObserver
implements Function1 {
    public final int $kind;
    public final VideoSelectionSheet sheet;

    public VideoListObserver(VideoSelectionSheet videoSelectionSheet, int n) {
        this.$kind = n;
        this.sheet = videoSelectionSheet;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$kind) {
            case 0: {
                if ((Boolean) object) {
                    VideoSelectionSheet videoSelectionSheet = this.sheet;
                    String[] permissions = VideoSelectionSheet.getStoragePermissions().toArray(new String[0]);
                    videoSelectionSheet.permissionLauncher.launch(permissions);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer position = (Integer) object;
                if (position != null) {
                    // Stores the position plus one, e.g. position 2 gives batchId 3; a null
                    // position leaves batchId unchanged.
                    this.sheet.batchId = position.intValue() + 1;
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) object;
                Collection collection = list;
                // An empty list is ignored, leaving the previous selection and adapter items in
                // place.
                if (!collection.isEmpty()) {
                    CollectionsKt.sortWith(list, new SortComparator(6, new app.coroutine.context.ComponentFactory(15)));
                    VideoSelectionSheet videoSelectionSheet = this.sheet;
                    // With more than one entry, deselect-all is shown and select-all hidden, which
                    // matches the all-selected state set below; a single entry shows the single
                    // video text instead.
                    if (list.size() > 1) {
                        LogEventBuilder binding = videoSelectionSheet.binding;
                        if (binding != null) {
                            ((AppCompatTextView) binding.deselectAllText).setVisibility(0);
                        }
                        LogEventBuilder selectBinding = videoSelectionSheet.binding;
                        if (selectBinding != null) {
                            ((AppCompatTextView) selectBinding.selectAllText).setVisibility(8);
                        }
                    } else {
                        LogEventBuilder binding = videoSelectionSheet.binding;
                        if (binding != null) {
                            ((AppCompatTextView) binding.singleVideoText).setVisibility(0);
                        }
                    }
                    // The first entry after sorting supplies the URL that the share and copy
                    // actions in VideoSheetClickListener use.
                    videoSelectionSheet.pendingUrl = ((GeneralVideoInfo) list.get(0)).browserUrl;
                    for (GeneralVideoInfo info : (List<GeneralVideoInfo>) list) {
                        if (!info.selectedVideo) {
                            info.selectedVideo = true;
                        }
                    }
                    ArrayList selectedVideos = videoSelectionSheet.selectedVideos;
                    selectedVideos.clear();
                    // selectedVideos mirrors the whole list, since every entry was just marked
                    // selected.
                    selectedVideos.addAll(collection);
                    videoSelectionSheet.adapter.setItemsWithHeader(list, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
