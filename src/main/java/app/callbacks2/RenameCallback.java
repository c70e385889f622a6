package app.callbacks2;

import java.io.File;

import app.download.ui.VideoListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/**
 * Completion of the rename dialog (DialogUtils.showRenameDialog), given whether the file was
 * renamed and its new name. Kind 3 is the video list (VideoListFragment): the selected video's
 * stored name and path follow the renamed file, in the same folder.
 */
public final class RenameCallback implements Function2 {
    public final int kind;
    public final Object owner;

    public RenameCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object renamed, Object newName) {
        if (!Boolean.TRUE.equals(renamed) || newName == null) {
            return Unit.INSTANCE;
        }
        VideoListFragment fragment = (VideoListFragment) this.owner;
        VideoDetailsBucket video = fragment.selectedVideo;
        if (video == null) {
            return Unit.INSTANCE;
        }
        String fileName = (String) newName;
        String oldPath = video.getVideoPath();
        String folder = oldPath != null ? StringsKt.substringBeforeLast(oldPath, "/", oldPath) : "";
        String newPath = folder + "/" + fileName;
        fragment.getViewModel().updateVideoDetails(video.getId(), fileName, newPath, new File(newPath).length(), false);
        return Unit.INSTANCE;
    }
}
