package app.callbacks;

import android.app.Activity;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import app.download.ProgressTextUpdater;
import app.download.VideoOptionsSheet;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

/**
 * Statistics listener of VideoOptionsSheet's FFmpeg remux (DownloadStarter passes kind 15): each
 * report is turned into a percentage of the video's known size and shown on the sheet by
 * ProgressTextUpdater on the main thread. Without a known size, or once the sheet has no activity,
 * a report changes nothing.
 */
public final class DownloadProgressCallback implements StatisticsCallback {
    public final VideoOptionsSheet sheet;
    public final int kind;
    public final GeneralVideoInfo videoInfo;

    public DownloadProgressCallback(VideoOptionsSheet sheet, int kind, GeneralVideoInfo videoInfo) {
        this.sheet = sheet;
        this.kind = kind;
        this.videoInfo = videoInfo;
    }

    @Override
    public void apply(Statistics statistics) {
        Integer total = videoInfo != null ? videoInfo.videoSize : null;
        Activity activity = sheet.getActivity();
        if (total == null || total <= 0 || activity == null) {
            return;
        }
        // Output written past the announced size still shows 100%.
        float progress = Math.min(100f, statistics.getSize() * 100f / total);
        activity.runOnUiThread(new ProgressTextUpdater(sheet, progress));
    }
}
