/*
 * Serves as a Kotlin Function1 callback on a VideoOptionsSheet; the integer kind chosen at
 * construction decides what the argument is and what is done with it. Kind 0 takes an Activity.
 * Rate-limited by the sheet's startedAt and pollIntervalMs, it hides the keyboard and then either
 * refreshes the list or checks permissions before starting downloads. Kind 1 takes a Boolean and
 * launches the permission request when it is true. Any other kind takes a list of
 * GeneralVideoInfo, keeps one entry per resolution and sorts them, loads a thumbnail, makes sure
 * an entry is selected and shown, and then pushes the list into the sheet's videoList and adapter.
 */
package app.download;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.adapter2.HomeAndResolutionAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.coroutine.context.ComponentFactory;
import app.ui.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import comparators.SortComparator;
import androidx.core.content.ContextCompat;
import layouts.DownloadBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VideoListCallback implements Function1 {
    /**
     * Decides how invoke casts its argument: 0 means an Activity, 1 means a Boolean, and anything
     * else means a list of videos.
     */
    public final int kind;
    /**
     * The sheet whose fields (timer, binding, launcher, list, adapter) every branch reads and
     * writes.
     */
    public final VideoOptionsSheet fragment;

    public VideoListCallback(VideoOptionsSheet tabsFragment, int kind) {
        this.kind = kind;
        this.fragment = tabsFragment;
    }

    @Override // functions.Function1Callback
    public final Object invoke(Object obj) {
        int kind = this.kind;
        VideoOptionsSheet fragment = this.fragment;
        switch (kind) {
            case 0:
                final Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                fragment.getClass();
                // This is a rate limit. For example, with startedAt 1000 and pollIntervalMs 500, a
                // call at 1400 does nothing and returns Unit, while a call at 1600 goes ahead.
                if (SystemClock.elapsedRealtime() - fragment.startedAt > fragment.pollIntervalMs) {
                    // The timestamp is updated before any work is done, so repeated calls during
                    // the permission request or download start are ignored until the interval has
                    // passed.
                    fragment.startedAt = SystemClock.elapsedRealtime();
                    DownloadBinding downloadBinding = fragment.binding;
                    AppUtils.hideKeyboard(downloadBinding != null ? (LinearLayout) downloadBinding.contentLayout : null);
                    // With no connection only the list is refreshed. Permission checks and
                    // downloads run only when a connection is reported.
                    if (!AppUtils.hasInternetConnection(activity)) {
                        fragment.refreshList();
                    } else {
                        Iterable permissions = (Iterable) VideoOptionsSheet.getRequiredPermissions();
                        boolean isCollection = permissions instanceof Collection;
                        // An empty Collection skips the check and goes straight to startDownloads.
                        // Any other Iterable is walked element by element.
                        if (!isCollection || !((Collection) permissions).isEmpty()) {
                            Iterator it = permissions.iterator();
                            while (it.hasNext()) {
                                // 0 is PackageManager.PERMISSION_GRANTED. The first permission
                                // that is not granted launches a request for the whole list and
                                // returns before startDownloads.
                                if (ContextCompat.checkSelfPermission(fragment.requireContext(), (String) it.next()) != 0) {
                                    fragment.permissionLauncher.launch(((Collection) VideoOptionsSheet.getRequiredPermissions()).toArray(new String[0]));
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                        // Reached only when each required permission is granted, or when none are
                        // required.
                        fragment.startDownloads();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Boolean granted = (Boolean) obj;
                // A true argument launches the same request for all required permissions; false
                // does nothing.
                if (granted.booleanValue()) {
                    fragment.permissionLauncher.launch(((Collection) VideoOptionsSheet.getRequiredPermissions()).toArray(new String[0]));
                }
                return Unit.INSTANCE;
            default:
                final List list = (List) obj;
                // A null list leaves the sheet untouched.
                if (list != null) {
                    Iterable<GeneralVideoInfo> videos = (ArrayList) list;
                    ArrayList<String> resolutions = new ArrayList<>();
                    ArrayList<GeneralVideoInfo> uniqueVideos = new ArrayList<>();
                    // Keep one entry per resolution
                    for (GeneralVideoInfo video : videos) {
                        String resolution = video.videoResolution;
                        // List.contains uses equals. Resolutions 720p, 720p, 480p therefore reduce
                        // to the first 720p entry plus the 480p one, in input order, and null
                        // resolutions also collapse to a single entry.
                        if (!resolutions.contains(resolution)) {
                            resolutions.add(resolution);
                            uniqueVideos.add(video);
                        }
                    }
                    if (!uniqueVideos.isEmpty()) {
                        final ComponentFactory componentFactory = new ComponentFactory(14);
                        // Sorting happens before anything reads the list, so the first entry used
                        // for the thumbnail and page URL, and the fallback index below, both refer
                        // to the sorted order.
                        CollectionsKt.sortWith(uniqueVideos, new SortComparator(4, componentFactory));
                        Object first = uniqueVideos.get(0);
                        Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                        GeneralVideoInfo firstVideo = (GeneralVideoInfo) first;
                        final String videoLink = firstVideo.videoLink;
                        final String thumb = firstVideo.thumb;
                        String browserUrl = firstVideo.browserUrl;
                        // The page URL comes from the first sorted entry and is stored even when
                        // it is null.
                        fragment.pageUrl = browserUrl;
                        if (thumb == null) {
                            // When there is no thumbnail URL, VideoThumbnailAction runs with the
                            // video link on the IO dispatcher, in a new scope created for this
                            // call.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoThumbnailAction(videoLink, fragment, null));
                        } else if (StringsKt.startsWith(thumb, "http", false)) {
                            // Remote thumbnails load through Glide, with disk caching for all
                            // data, memory cache left on, and a center crop.
                            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(fragment).load(thumb).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).centerCrop();
                            DownloadBinding thumbBinding = fragment.binding;
                            AppCompatImageView thumbnailView = thumbBinding != null ? (AppCompatImageView) thumbBinding.thumbnailView : null;
                            // Throws NullPointerException if the binding is gone, because Glide
                            // needs a target view.
                            Intrinsics.checkNotNull(thumbnailView);
                            requestBuilder.into(thumbnailView);
                        } else {
                            // A thumbnail that does not start with http requires a non-null link.
                            // A thumbnail is then generated only if the link contains mp4 in any
                            // letter case; otherwise none is loaded.
                            Intrinsics.checkNotNull(videoLink);
                            if (StringsKt.contains(videoLink, "mp4", true)) {
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoThumbnailAction(videoLink, fragment, null));
                            }
                        }
                        boolean hasSelection = false;
                        for (GeneralVideoInfo video : uniqueVideos) {
                            Intrinsics.checkNotNullExpressionValue(video, "next(...)");
                            // Each selected entry writes its name and size, so when several are
                            // selected, the last one in sorted order is what stays on screen.
                            if (video.selectedVideo) {
                                DownloadBinding nameBinding = fragment.binding;
                                if (nameBinding != null) {
                                    ((AppCompatTextView) nameBinding.videoNameText).setText(video.videoName);
                                }
                                DownloadBinding sizeBinding = fragment.binding;
                                if (sizeBinding != null) {
                                    TextView sizeView = (AppCompatTextView) sizeBinding.videoSizeText;
                                    Integer videoSize = video.videoSize;
                                    long size;
                                    // A null videoSize is formatted as 0.
                                    if (videoSize != null) {
                                        size = videoSize.intValue();
                                    } else {
                                        size = 0L;
                                    }
                                    sizeView.setText(AppUtils.formatFileSize(size));
                                }
                                hasSelection = true;
                            }
                        }
                        // Nothing selected yet: preselect the second-to-last entry, or the first one for short lists
                        if (!hasSelection) {
                            if (uniqueVideos.size() > 2) {
                                // With 5 entries this picks index 3, and with 3 entries it picks
                                // index 1. Lists of 1 or 2 entries fall to index 0 below.
                                Object fallbackItem = uniqueVideos.get(uniqueVideos.size() - 2);
                                Intrinsics.checkNotNullExpressionValue(fallbackItem, "get(...)");
                                GeneralVideoInfo fallback = (GeneralVideoInfo) fallbackItem;
                                // The flag is set on the list's own object, so the adapter
                                // receives the list with this choice already marked.
                                fallback.selectedVideo = true;
                                DownloadBinding nameBinding = fragment.binding;
                                if (nameBinding != null) {
                                    ((AppCompatTextView) nameBinding.videoNameText).setText(fallback.videoName);
                                }
                                DownloadBinding sizeBinding = fragment.binding;
                                if (sizeBinding != null) {
                                    TextView sizeView = (AppCompatTextView) sizeBinding.videoSizeText;
                                    Integer videoSize = fallback.videoSize;
                                    sizeView.setText(AppUtils.formatFileSize(videoSize != null ? videoSize.intValue() : 0L));
                                }
                            } else {
                                Object fallbackItem = uniqueVideos.get(0);
                                Intrinsics.checkNotNullExpressionValue(fallbackItem, "get(...)");
                                GeneralVideoInfo fallback = (GeneralVideoInfo) fallbackItem;
                                fallback.selectedVideo = true;
                                DownloadBinding nameBinding = fragment.binding;
                                if (nameBinding != null) {
                                    ((AppCompatTextView) nameBinding.videoNameText).setText(fallback.videoName);
                                }
                                DownloadBinding sizeBinding = fragment.binding;
                                if (sizeBinding != null) {
                                    TextView sizeView = (AppCompatTextView) sizeBinding.videoSizeText;
                                    Integer videoSize = fallback.videoSize;
                                    sizeView.setText(AppUtils.formatFileSize(videoSize != null ? videoSize.intValue() : 0L));
                                }
                            }
                        }
                        DownloadBinding titleBinding = fragment.binding;
                        // String.valueOf turns a missing binding into the text null. That text
                        // matches none of the checks below, so the case falls through to the
                        // preference check.
                        String title = String.valueOf(titleBinding != null ? ((AppCompatTextView) titleBinding.videoNameText).getText() : null);
                        boolean isFacebook = StringsKt.contains(title, "Facebook", false);
                        ArrayList videoList = fragment.videoList;
                        HomeAndResolutionAdapter adapter = fragment.adapter;
                        // The options layout is shown only when the title matches none of the
                        // three markers and the facebook preference is false. Every other case
                        // hides it.
                        if (!isFacebook && !StringsKt.startsWith(title, "Pinterest Image-", false) && !StringsKt.contains(title, "Tiktok-", false)) {
                            SharedPreferences preferences = fragment.getPrefsHolder().prefs;
                            Boolean facebookEnabled = preferences != null ? Boolean.valueOf(preferences.getBoolean("facebook", false)) : null;
                            // Throws if the prefs holder has no SharedPreferences, so that holder
                            // must be ready before this callback receives a list.
                            Intrinsics.checkNotNull(facebookEnabled);
                            if (!facebookEnabled.booleanValue()) {
                                DownloadBinding optionsBinding = fragment.binding;
                                if (optionsBinding != null) {
                                    ((LinearLayout) optionsBinding.optionsLayout).setVisibility(0);
                                }
                                // videoList is cleared and refilled with the same deduplicated,
                                // sorted entries the adapter gets, which keeps the two in step.
                                videoList.clear();
                                videoList.addAll(uniqueVideos);
                                adapter.setItems(uniqueVideos);
                                return Unit.INSTANCE;
                            }
                        }
                        // This is the hidden-options path. It does the same list update as above;
                        // only the visibility of the options layout differs.
                        DownloadBinding optionsBinding = fragment.binding;
                        if (optionsBinding != null) {
                            ((LinearLayout) optionsBinding.optionsLayout).setVisibility(8);
                        }
                        videoList.clear();
                        videoList.addAll(uniqueVideos);
                        adapter.setItems(uniqueVideos);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
