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

import com.google.android.gms.internal.ads.so;

import app.adapter2.HomeAndResolutionAdapter;
import app.callbacks2.StringUtils;
import app.callbacks2.StringUtils2;
import app.coroutine.context.ComponentFactory;
import app.dialogs.DialogUtils;
import app.ui.AppUtils;
import collections.ListSorter;
import comparators.SortComparator;
import compat.ColorStateListLoader;
import core.Unit;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;
import engine.DiskCacheStrategy;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import functions.Function1Callback;
import intrinsics.KotlinIntrinsics;
import layouts.DownloadBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * `mode` selects the behaviour. 0 re-requests permissions when given true, 1 fills the sheet from
 * a video list, 2 copies the title, and any other value starts the download flow.
 */
public final class ResultCallback implements Function1Callback {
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
                if ((Boolean) o) {
                    final FbVideoSheet companion = fragment;
                    final String[] array = (String[]) ((Collection) FbVideoSheet.requiredPermissions()).toArray(new String[0]);
                    companion.permissionLauncher.a(array);
                }
                break;
            }
            case 1: {
                final List list = (List) o;
                KotlinIntrinsics.checkNotNull(list);
                if (!((Collection) list).isEmpty()) {
                    final ArrayList<Object> list2 = new ArrayList<Object>();
                    final ArrayList<Object> list3 = new ArrayList<Object>();
                    for (int i = 0, size = list.size(); i < size; ++i) {
                        final Object value = list.get(i);
                        final GeneralVideoInfo info = (GeneralVideoInfo) value;
                        // Keeps only the first entry of each resolution, in input order, before
                        // sorting. A null resolution is recorded as "".
                        if (!list2.contains(info.videoResolution)) {
                            final ArrayList<Object> list4 = list2;
                            String videoResolution = info.videoResolution;
                            if (info.videoResolution == null) {
                                videoResolution = "";
                            }
                            list4.add(videoResolution);
                            list3.add(value);
                        }
                    }
                    if (!list3.isEmpty()) {
                        ListSorter.sortWith(list3, new SortComparator(5, new ComponentFactory(15)));
                        final GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) list3.get(0);
                        final String videoLink = generalVideoInfo.videoLink;
                        final String link = generalVideoInfo.thumb;
                        final String browserUrl = generalVideoInfo.browserUrl;
                        final FbVideoSheet fragment = this.fragment;
                        // `title` holds the browser URL of the first sorted entry. This is what
                        // the share and copy actions send.
                        fragment.title = browserUrl;
                        KotlinIntrinsics.checkNotNull(link);
                        // Thumbnails starting with "http" go through Glide with disk caching.
                        // Otherwise a frame is extracted on IO only when the link contains "mp4".
                        // Any other link leaves the thumbnail empty.
                        final boolean stringUtils = StringUtils2.startsWith(link, "http", false);
                        AppCompatImageView appCompatImageView = null;
                        if (!stringUtils) {
                            KotlinIntrinsics.checkNotNull(videoLink);
                            if (StringUtils.contains(videoLink, "mp4", false)) {
                                CoroutineLauncher.launch(CoroutineLauncher.createScope(DispatcherHolder.IO), null, new VideoThumbnailExtractor(videoLink, fragment, null), 3);
                            }
                        }
                        else {
                            final com.bumptech.glide.j request = (com.bumptech.glide.j) ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.b(fragment.u())
                                    .d(fragment).k(Drawable.class).I(link).e(DiskCacheStrategy.d)).r(false)).b();
                            final DownloadBinding binding2 = fragment.binding;
                            if (binding2 != null) {
                                appCompatImageView = (AppCompatImageView) binding2.thumbnailImage;
                            }
                            KotlinIntrinsics.checkNotNull(appCompatImageView);
                            request.F(appCompatImageView);
                        }
                        final Iterator<Object> iterator = list3.iterator();
                        boolean selectedVideo = false;
                        // If several entries are already selected, the last one's name and size
                        // stay on screen.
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
                        // With nothing preselected, more than two entries select the one from
                        // `so.p(2, list3)`, and fewer select the first entry.
                        if (!selectedVideo) {
                            if (list3.size() > 2) {
                                ((GeneralVideoInfo) so.p(2, list3)).selectedVideo = true;
                                final DownloadBinding binding5 = fragment.binding;
                                if (binding5 != null) {
                                    ((AppCompatTextView) binding5.videoNameText).setText(((GeneralVideoInfo) so.p(2, list3)).videoName);
                                }
                                final DownloadBinding binding6 = fragment.binding;
                                if (binding6 != null) {
                                    ((AppCompatTextView) binding6.videoSizeText).setText(AppUtils.formatSize(((GeneralVideoInfo) so.p(2, list3)).videoSize.intValue()));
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
                        final List videos = fragment.videos;
                        // The sheet's own list is replaced by the deduplicated, sorted list so
                        // later actions see the same entries as the adapter.
                        videos.clear();
                        videos.addAll(list3);
                        final HomeAndResolutionAdapter adapter = fragment.adapter;
                        final List list5 = list3;
                        adapter.setItems(list5);
                        // The delayed follow-up runs only with more than four entries and when
                        // that same entry is the selected one. It fires 800 ms later on the main
                        // thread.
                        if (list3.size() > 4 && ((GeneralVideoInfo) so.p(2, list3)).selectedVideo) {
                            final Handler handler = new Handler(Looper.getMainLooper());
                            final FbVideoSheet fbVideoSheet5 = fragment;
                            final List p = list3;
                            final Runnable r2 = new com.google.firebase.perf.metrics.b_2(fbVideoSheet5, 9, p);
                            handler.postDelayed(r2, 800L);
                        }
                        final DownloadBinding binding9 = fragment.binding;
                        if (binding9 != null) {
                            ((LinearLayout) binding9.loadingLayout).setVisibility(8);
                        }
                    }
                }
                break;
            }
            case 2: {
                final Context activity = (Activity) o;
                KotlinIntrinsics.checkNotNullParameter(activity, "isLive");
                final FbVideoSheet fragment2 = this.fragment;
                String title = fragment2.title;
                if (title == null) {
                    title = "";
                }
                try {
                    final Object systemService = activity.getSystemService("clipboard");
                    final ClipboardManager clipboardManager = (systemService instanceof ClipboardManager) ? (ClipboardManager) systemService : null;
                    final ClipData newPlainText = ClipData.newPlainText("label", title);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                }
                catch (Exception ex) {}
                final String z = fragment2.z(2132017288);
                KotlinIntrinsics.checkNotNullExpressionValue(z, "getString(...)");
                Toast.makeText(activity, z, 0).show();
                break;
            }
            default: {
                final Activity activity2 = (Activity) o;
                KotlinIntrinsics.checkNotNullParameter(activity2, "isLive");
                final FbVideoSheet fragment3 = this.fragment;
                final DownloadBinding binding10 = fragment3.binding;
                // Download button is disabled before any check, so repeated taps cannot start a
                // second flow.
                AppUtils.disableView(binding10 != null ? (LinearLayout) binding10.downloadLayout : null);
                if (AppUtils.isConnected(activity2)) {
                    if (AppUtils.isConnected(activity2)) {
                        // On the first missing permission the whole set is requested and the
                        // method returns. Selected videos are collected only when all are granted.
                        for (final Object permission : FbVideoSheet.requiredPermissions()) {
                            if (ColorStateListLoader.checkSelfPermission(fragment3.b0(), (String) permission) == 0) {
                                continue;
                            }
                            final String[] array2 = (String[]) ((Collection) FbVideoSheet.requiredPermissions()).toArray(new String[0]);
                            fragment3.permissionLauncher.a(array2);
                            return Unit.INSTANCE;
                        }
                        fragment3.collectSelectedVideos();
                    }
                    else {
                        DialogUtils.showInfoDialog(fragment3.a0());
                    }
                }
                else {
                    DialogUtils.showInfoDialog(fragment3.a0());
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
