/*
 * Kotlin-style one-argument callbacks that act on a single FbVideoSheet, with the mode choosing
 * what the argument is and what is done with it. Mode 0 takes a Boolean and, when it is true,
 * launches the fragment's permission request. Mode 1 takes the detected videos and keeps one per
 * resolution. It loads a thumbnail, picks a selected entry, fills the header, the list and the
 * adapter, and hides the loading layout. Mode 2 takes an activity and copies the fragment's title
 * to the clipboard; that title is the browser URL that mode 1 stores. Any other mode takes an
 * activity and checks connectivity and permissions before calling collectSelectedVideos; every
 * mode returns Unit.
 */
package app.download;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;



import app.adapter2.HomeAndResolutionAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.coroutine.context.ComponentFactory;
import app.dialogs.DialogUtils;
import app.ui.AppUtils;
import kotlin.text.StringsKt;
import comparators.SortComparator;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layouts.DownloadBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResultCallback implements Function1 {
    public final int mode;
    public final FbVideoSheet fragment;

    public ResultCallback(final FbVideoSheet fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (mode) {
            case 0: {
                // A false value leaves everything unchanged. A null value would throw on unboxing.
                if ((Boolean) o) {
                    final FbVideoSheet companion = fragment;
                    // The launcher takes an array, so the permission list is copied into a String
                    // array of matching size.
                    final String[] array = (String[]) ((Collection) FbVideoSheet.requiredPermissions()).toArray(new String[0]);
                    companion.permissionLauncher.launch(array);
                }
                break;
            }
            case 1: {
                final List list = (List) o;
                // A null list throws here. An empty list skips all the work and leaves the loading
                // layout visible.
                Intrinsics.checkNotNull(list);
                if (!((Collection) list).isEmpty()) {
                    // list2 records each resolution string already seen and list3 keeps the first
                    // video for each one. For example, resolutions "720p", "720p", null, "" keep
                    // the first 720p and the null entry, which counts as "", and drop the "" entry
                    // as a duplicate.
                    final ArrayList<Object> list2 = new ArrayList<Object>();
                    final ArrayList<Object> list3 = new ArrayList<Object>();
                    for (int i = 0, size = list.size(); i < size; ++i) {
                        final Object value = list.get(i);
                        final GeneralVideoInfo info = (GeneralVideoInfo) value;
                        if (!list2.contains(info.videoResolution == null ? "" : info.videoResolution)) {
                            final ArrayList<Object> list4 = list2;
                            String videoResolution = info.videoResolution;
                            if (info.videoResolution == null) {
                                videoResolution = "";
                            }
                            list4.add(videoResolution);
                            list3.add(value);
                        }
                    }
                    // list3 is never empty here, because the first input entry is always kept.
                    if (!list3.isEmpty()) {
                        // The order comes from SortComparator. After sorting, index 0 supplies the
                        // thumbnail, video link and title, and is the fallback selection.
                        CollectionsKt.sortWith(list3, new SortComparator(5, new ComponentFactory(15)));
                        final GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) list3.get(0);
                        final String videoLink = generalVideoInfo.videoLink;
                        final String link = generalVideoInfo.thumb;
                        final String browserUrl = generalVideoInfo.browserUrl;
                        final FbVideoSheet fragment = this.fragment;
                        // The copy and share actions later read this as the text to send.
                        fragment.title = browserUrl;
                        Intrinsics.checkNotNull(link);
                        // A thumb starting with "http" goes to Glide. Otherwise, if the video link
                        // contains "mp4", a frame is extracted on the IO dispatcher. When neither
                        // holds, no thumbnail is loaded. A null thumb or video link throws.
                        final boolean stringUtils = StringsKt.startsWith(link, "http", false);
                        AppCompatImageView appCompatImageView = null;
                        if (!stringUtils) {
                            Intrinsics.checkNotNull(videoLink);
                            if (StringsKt.contains(videoLink, "mp4", false)) {
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoThumbnailExtractor(videoLink, fragment, null));
                            }
                        }
                        else {
                            // The Glide request caches the decoded resource on disk, keeps the
                            // memory cache on and center-crops into the thumbnail view.
                            final RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                                    .as(Drawable.class).load(link).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).skipMemoryCache(false)).centerCrop();
                            final DownloadBinding binding2 = fragment.binding;
                            if (binding2 != null) {
                                appCompatImageView = (AppCompatImageView) binding2.thumbnailImage;
                            }
                            // Throws if the view binding is already gone, which happens after the
                            // sheet's view is destroyed.
                            Intrinsics.checkNotNull(appCompatImageView);
                            request.into(appCompatImageView);
                        }
                        final Iterator<Object> iterator = list3.iterator();
                        boolean selectedVideo = false;
                        // Every entry already flagged as selected writes its name and size. If
                        // several are flagged, the last one's text remains. A null videoSize would
                        // throw on unboxing.
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            final GeneralVideoInfo generalVideoInfo2 = (GeneralVideoInfo) next;
                            if (generalVideoInfo2.selectedVideo) {
                                final DownloadBinding binding3 = fragment.binding;
                                if (binding3 != null) {
                                    ((AppCompatTextView) binding3.videoNameText).setText(generalVideoInfo2.videoName);
                                }
                                final DownloadBinding binding4 = fragment.binding;
                                if (binding4 != null) {
                                    ((AppCompatTextView) binding4.videoSizeText).setText(AppUtils.formatSize(generalVideoInfo2.videoSize.intValue()));
                                }
                                selectedVideo = true;
                            }
                        }
                        // With no selection, more than two entries select index 2 and fewer select
                        // index 0. For example, five entries select the third and two entries
                        // select the first.
                        if (!selectedVideo) {
                            if (list3.size() > 2) {
                                ((GeneralVideoInfo) list3.get(2)).selectedVideo = true;
                                final DownloadBinding binding5 = fragment.binding;
                                if (binding5 != null) {
                                    ((AppCompatTextView) binding5.videoNameText).setText(((GeneralVideoInfo) list3.get(2)).videoName);
                                }
                                final DownloadBinding binding6 = fragment.binding;
                                if (binding6 != null) {
                                    ((AppCompatTextView) binding6.videoSizeText).setText(AppUtils.formatSize(((GeneralVideoInfo) list3.get(2)).videoSize.intValue()));
                                }
                            }
                            else {
                                ((GeneralVideoInfo) list3.get(0)).selectedVideo = true;
                                final DownloadBinding binding7 = fragment.binding;
                                if (binding7 != null) {
                                    ((AppCompatTextView) binding7.videoNameText).setText(((GeneralVideoInfo) list3.get(0)).videoName);
                                }
                                final DownloadBinding binding8 = fragment.binding;
                                if (binding8 != null) {
                                    ((AppCompatTextView) binding8.videoSizeText).setText(AppUtils.formatSize(((GeneralVideoInfo) list3.get(0)).videoSize.intValue()));
                                }
                            }
                        }
                        // The fragment's videos list is cleared and refilled in place, so it holds
                        // the same objects the adapter is given.
                        final List videos = fragment.videos;
                        videos.clear();
                        videos.addAll(list3);
                        final HomeAndResolutionAdapter adapter = fragment.adapter;
                        final ArrayList list5 = list3;
                        adapter.setItems(list5);
                        // Only when there are more than four entries and the third is selected, a
                        // task built from the fragment and the kept list is posted to the main
                        // thread after 800 ms.
                        if (list3.size() > 4 && ((GeneralVideoInfo) list3.get(2)).selectedVideo) {
                            final Handler handler = new Handler(Looper.getMainLooper());
                            final FbVideoSheet fbVideoSheet5 = fragment;
                            final List p = list3;
                            final Runnable r2 = new com.google.firebase.perf.metrics.b_2(fbVideoSheet5, 9, p);
                            handler.postDelayed(r2, 800L);
                        }
                        // Hides the loading layout once the list is populated; view visibility 8
                        // is GONE.
                        final DownloadBinding binding9 = fragment.binding;
                        if (binding9 != null) {
                            ((LinearLayout) binding9.loadingLayout).setVisibility(8);
                        }
                    }
                }
                break;
            }
            case 2: {
                // In this mode the argument must be the activity. A non-activity throws on the
                // cast and null fails the check below.
                final Context activity = (Activity) o;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                final FbVideoSheet fragment2 = this.fragment;
                String title = fragment2.title;
                if (title == null) {
                    title = "";
                }
                try {
                    // A missing clipboard service or any exception while setting the clip is
                    // ignored, and the toast below is still shown.
                    final Object systemService = activity.getSystemService("clipboard");
                    final ClipboardManager clipboardManager = (systemService instanceof ClipboardManager) ? (ClipboardManager) systemService : null;
                    final ClipData newPlainText = ClipData.newPlainText("label", title);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                }
                catch (Exception ex) {}
                final String z = fragment2.getString(2132017288);
                Intrinsics.checkNotNullExpressionValue(z, "getString(...)");
                // A duration of 0 is the short toast.
                Toast.makeText(activity, z, 0).show();
                break;
            }
            default: {
                final Activity activity2 = (Activity) o;
                Intrinsics.checkNotNullParameter(activity2, "isLive");
                final FbVideoSheet fragment3 = this.fragment;
                final DownloadBinding binding10 = fragment3.binding;
                // Disables the download row before any check, whatever the outcome of the checks
                // below.
                AppUtils.disableView(binding10 != null ? (LinearLayout) binding10.downloadLayout : null);
                if (AppUtils.isConnected(activity2)) {
                    if (AppUtils.isConnected(activity2)) {
                        // At the first permission not granted, the whole list is requested again
                        // and the method returns without collecting. collectSelectedVideos runs
                        // only when every permission is granted.
                        for (final Object permission : FbVideoSheet.requiredPermissions()) {
                            if (ContextCompat.checkSelfPermission(fragment3.requireContext(), (String) permission) == 0) {
                                continue;
                            }
                            final String[] array2 = (String[]) ((Collection) FbVideoSheet.requiredPermissions()).toArray(new String[0]);
                            fragment3.permissionLauncher.launch(array2);
                            return Unit.INSTANCE;
                        }
                        fragment3.collectSelectedVideos();
                    }
                    else {
                        DialogUtils.showInfoDialog(fragment3.requireActivity());
                    }
                }
                else {
                    // With no connection, an info dialog is shown instead of downloading.
                    DialogUtils.showInfoDialog(fragment3.requireActivity());
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
