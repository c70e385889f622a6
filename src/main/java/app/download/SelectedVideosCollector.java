/*
 * Coroutine body launched by FbVideoSheet.collectSelectedVideos that turns the sheet's checked
 * entries into a download queue. For each selected non-audio entry, it builds a copy-style path
 * and an original-name .mp4 path. When neither exists, it queues the video plus every audio entry
 * as a temporary .m4a. For each selected audio entry, it queues the entry when its .mp3 is absent.
 * Files that already exist trigger a toast and dismissal through DelayedAction. A non-empty queue
 * goes to the DownloadViewModel and the database, the sheet is dismissed, and DelayedAction kind 2
 * runs 1500 ms later.
 */
package app.download;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import app.dao.DatabaseInsertTask;
import app.threading.DatabaseExecutor;
import app.download.tasks.DownloadViewModel;
import app.ui.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.text.StringsKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SelectedVideosCollector
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final FbVideoSheet sheet;

    /**
     * Arity 2 matches the coroutine builder's (scope, continuation) call; only the sheet is
     * carried in this state.
     */
    public SelectedVideosCollector(FbVideoSheet fbVideoSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = fbVideoSheet;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SelectedVideosCollector(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectedVideosCollector collector = (SelectedVideosCollector) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FbVideoSheet fbVideoSheet = this.sheet;
        // Cleared first so the queue reflects only the current selection, dropping results from
        // any earlier run.
        fbVideoSheet.selectedVideos.clear();
        ArrayList videos = fbVideoSheet.videos;
        // With no videos nothing else happens: selectedVideos stays empty and the sheet is not
        // dismissed.
        if (!videos.isEmpty()) {
            Iterator iterator = videos.iterator();
            while (iterator.hasNext()) {
                GeneralVideoInfo info = (GeneralVideoInfo) iterator.next();
                if (info.selectedVideo && !Intrinsics.areEqual(info.videoResolution, "Audio")) {
                    String videoName = info.videoName;
                    // Builds the copy name as the text after the last "_", then "1_", then the
                    // text after the first "_". For example "a_b_c" gives "c1_b_c", "clip" (no
                    // underscore) gives "clip1_clip", and a null name gives "1_".
                    StringBuilder stringBuilder = new StringBuilder()
                            .append(videoName != null ? StringsKt.substringAfterLast(videoName, "_", videoName) : "")
                            .append("1_");
                    String fullName = info.videoName;
                    String copyName = stringBuilder.append(fullName != null ? StringsKt.substringAfter(fullName, "_", fullName) : "").toString();
                    int sdk = Build.VERSION.SDK_INT;
                    SharedPreferences preferences = fbVideoSheet.getPrefs().prefs;
                    String location;
                    // A missing preference object or stored value falls back to an empty location
                    // string passed to AppUtils.
                    if (preferences == null || (location = preferences.getString("downloadLocation", "")) == null) {
                        location = "";
                    }
                    String appFolderPath = AppUtils.getAppFolder(location).getAbsolutePath();
                    if (appFolderPath == null) {
                        appFolderPath = "";
                    }
                    File copyFile;
                    // Below API 30 the path is built under the app folder; from 30 on it is built
                    // under the download folder, each for the same stored location.
                    if (sdk < 30) {
                        copyFile = new File(appFolderPath + "/" + copyName + ".mp4");
                    } else {
                        SharedPreferences downloadPreferences = fbVideoSheet.getPrefs().prefs;
                        String downloadLocation;
                        if (downloadPreferences == null || (downloadLocation = downloadPreferences.getString("downloadLocation", "")) == null) {
                            downloadLocation = "";
                        }
                        copyFile = new File(AppUtils.getDownloadFolder(downloadLocation).getAbsolutePath() + '/' + copyName + ".mp4");
                    }
                    SharedPreferences originalPreferences = fbVideoSheet.getPrefs().prefs;
                    String originalLocation;
                    if (originalPreferences == null || (originalLocation = originalPreferences.getString("downloadLocation", "")) == null) {
                        originalLocation = "";
                    }
                    String originalFolderPath = AppUtils.getAppFolder(originalLocation).getAbsolutePath();
                    if (originalFolderPath == null) {
                        originalFolderPath = "";
                    }
                    File originalFile;
                    if (sdk < 30) {
                        // The second candidate uses the entry's own name, so a clash with either
                        // the copy name or the original name counts as already downloaded.
                        originalFile = new File(originalFolderPath + '/' + info.videoName + ".mp4");
                    } else {
                        SharedPreferences downloadPreferences = fbVideoSheet.getPrefs().prefs;
                        String downloadLocation;
                        if (downloadPreferences == null || (downloadLocation = downloadPreferences.getString("downloadLocation", "")) == null) {
                            downloadLocation = "";
                        }
                        originalFile = new File(AppUtils.getDownloadFolder(downloadLocation).getAbsolutePath() + '/' + info.videoName + ".mp4");
                    }
                    // Only queue the video when neither file name exists yet
                    if (!copyFile.exists() && !originalFile.exists()) {
                        // The queued copy keeps size, name, thumb, link, resolution, type, browser
                        // URL and domain, with selectedVideo false.
                        fbVideoSheet.selectedVideos.add(new GeneralVideoInfo(info.videoSize, info.videoName, info.thumb, info.videoLink, info.videoResolution, false, null, null, info.videoType, info.browserUrl, info.domainName, null, 2272));
                        // Each queued entry overwrites this key, so after the loop it holds the
                        // size of the last one; a null size is stored as "0".
                        fbVideoSheet.getPrefs().putString("downloadfbSize", info.videoSize != null ? info.videoSize.toString() : "0");
                        // Every audio entry is queued as a temporary .m4a named after this video
                        Iterator audioIterator = videos.iterator();
                        while (audioIterator.hasNext()) {
                            GeneralVideoInfo audio = (GeneralVideoInfo) audioIterator.next();
                            if (Intrinsics.areEqual(audio.videoResolution, "Audio")) {
                                // The audio is named after the video, e.g. video "clip" gives
                                // "tempclip.m4a". Each queued video adds every audio entry again,
                                // each under its own temp name.
                                String tempName = "temp" + info.videoName + ".m4a";
                                String audioLink = audio.videoLink;
                                fbVideoSheet.selectedVideos.add(new GeneralVideoInfo(audio.videoSize, tempName, info.thumb, audioLink == null ? "" : audioLink, audio.videoResolution, false, null, null, audio.videoType, audio.browserUrl, audio.domainName, null, 2272));
                            }
                        }
                    } else {
                        // Posted to the main looper because the toast and dismiss need the UI
                        // thread; the loop keeps going over the remaining entries meanwhile.
                        new Handler(Looper.getMainLooper()).post(new DelayedAction(fbVideoSheet, 0));
                    }
                } else if (info.selectedVideo && Intrinsics.areEqual(info.videoResolution, "Audio")) {
                    SharedPreferences preferences = fbVideoSheet.getPrefs().prefs;
                    String location;
                    if (preferences == null || (location = preferences.getString("downloadLocation", "")) == null) {
                        location = "";
                    }
                    String appFolderPath = AppUtils.getAppFolder(location).getAbsolutePath();
                    if (appFolderPath == null) {
                        appFolderPath = "";
                    }
                    File audioFile;
                    if (Build.VERSION.SDK_INT < 30) {
                        audioFile = new File(appFolderPath + '/' + info.videoName + ".mp3");
                    } else {
                        SharedPreferences downloadPreferences = fbVideoSheet.getPrefs().prefs;
                        String downloadLocation;
                        if (downloadPreferences == null || (downloadLocation = downloadPreferences.getString("downloadLocation", "")) == null) {
                            downloadLocation = "";
                        }
                        audioFile = new File(AppUtils.getDownloadFolder(downloadLocation).getAbsolutePath() + '/' + info.videoName + ".mp3");
                    }
                    // An existing .mp3 with this name stops the audio entry from being queued and
                    // shows the same toast as kind 0.
                    if (audioFile.exists()) {
                        new Handler(Looper.getMainLooper()).post(new DelayedAction(fbVideoSheet, 1));
                    } else {
                        String videoLink = info.videoLink;
                        // A null link is queued as an empty string so the entry always carries a
                        // non-null link.
                        fbVideoSheet.selectedVideos.add(new GeneralVideoInfo(info.videoSize, info.videoName, info.thumb, videoLink == null ? "" : videoLink, info.videoResolution, false, null, null, info.videoType, info.browserUrl, info.domainName, null, 2272));
                        fbVideoSheet.getPrefs().putString("downloadfbSize", info.videoSize != null ? info.videoSize.toString() : "0");
                    }
                }
            }
            if (fbVideoSheet.selectedVideos.size() > 0) {
                // The preference flag is set only when at least one entry was queued.
                fbVideoSheet.getPrefs().putBoolean("downloadFacebook", true);
                if (!fbVideoSheet.selectedVideos.isEmpty()) {
                    DownloadViewModel downloadViewModel = (DownloadViewModel) fbVideoSheet.viewModelLazy.getValue();
                    // A separate list copy is posted, so later clears of selectedVideos do not
                    // alter what the view model or database task holds; postValue is used because
                    // this runs off the main thread.
                    List videoList = CollectionsKt.toList(fbVideoSheet.selectedVideos);
                    downloadViewModel.getVideos().postValue(videoList);
                    // The same copy is passed to DatabaseInsertTask and run through
                    // DatabaseExecutor.
                    DatabaseExecutor.execute(downloadViewModel, new DatabaseInsertTask(videoList, 11, downloadViewModel));
                }
                fbVideoSheet.dismiss();
                // After 1500 ms, DelayedAction kind 2 sets loading to true and, if no downloads
                // are active, sets done to false.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(fbVideoSheet, 2), 1500L);
            }
        }
        return Unit.INSTANCE;
    }
}
