/*
 * Routes item clicks from many list adapters through one listener. Each instance stores an
 * adapter-like target, the row position bound when it was created, and a kind. The kind picks
 * which branch of onClick runs and what type target is cast to. Branches cover choosing a playback
 * speed, sharing a saved story file, opening status media behind a throttle and an existence
 * check, single-select lists, switching tabs, toggling a multi-select row, starting a stream
 * download, loading a preview image with Glide, and opening a hashtag category. Several branches
 * raise the shared AppConstants.actionCount or replace static lists in UrlClassifier before
 * handing an action to AdManager.showInterstitial.
 */
package app.player.controls;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.M1_2;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorImage;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GenericModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.HashTagCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelStoryRes;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.dispatch.ActionDispatcher;
import app.adapter2.PlatformAdapter;
import app.adapter2.MultiViewAdapter;
import app.adapter2.ShowMediaAdapter;
import app.adapter2.MediaPagerAdapter;
import app.adapter2.SiteAdapter;
import app.layout.MediaScreenBinding;
import app.download.ProgressDialogCallback;
import app.download.TabsBottomSheetFragment;
import app.download.PostDownloadDialog;
import tabs.TabsSwipeCallback;
import adapters.SubCategoryAdapter;
import kotlin.collections.CollectionsKt;
import app.threading.DatabaseExecutor;
import downloader.Downloader;
import downloader.DownloadRequest;
import app.misavex.ui.DpImagePickCallback;
import app.misavex.ui.ImageLoadListener;
import app.callbacks2.MultiActionCallback;
import adapters.CategoryListener;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.AdManager;
import app.ui.UrlClassifier;
import com.bumptech.glide.request.RequestOptions;
import ioutil.IoUtils;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.ActionRunnable;
import norrerio.MultiTypeAdapter;
import app.callbacks3.MultiListener;
import app.download.ui.SerializableFragmentTab;
import app.download.ui.OpenWhatsappDataAction;
import kotlin.jvm.functions.Function1;
import app.download.ui.ShowDataAction;
import handlers.VideoStreamSelectHandler;
import app.download.tasks.DownloadViewModel;
import viewmodels.UpdateTabTask;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so the runtime type target must have. Any value without
     * its own case, including negatives and 11 or more, runs the default branch, which casts
     * target to MultiTypeAdapter.
     */
    public final int kind;
    /**
     * The adapter the click belongs to. If kind and target type do not match, the cast throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Row index captured when the listener was built and used directly as a list index, so it must
     * still be in range for the adapter's list when the click arrives.
     */
    public final int position;

    public ControlClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    SpeedAdapter adapter = (SpeedAdapter) target;
                    int selectedIndex = adapter.selectedIndex;
                    int position = this.position;
                    PlayerControlView controls = adapter.controls;
                    // Re-applying the current speed is skipped, so tapping the already selected
                    // row only closes the window. For example, with selectedIndex 2, tapping row 2
                    // skips applySpeed while tapping row 0 applies speeds[0].
                    if (position != selectedIndex) {
                        PlayerControlView.applySpeed(controls, adapter.speeds[position]);
                    }
                    // Dismissed on every path, whether or not the speed changed.
                    controls.settingsWindow.dismiss();
                    return;
                }
            case 1:
                {
                    // Counted before any other work, so every click of this kind adds one even if
                    // sharing later fails.
                    AppConstants.actionCount++;
                    MultiViewAdapter adapter = (MultiViewAdapter) target;
                    ArrayList items = (ArrayList) adapter.items;
                    int position = this.position;
                    // The shared file is expected inside the directory held in adapter.extra,
                    // named "story_" plus the item's file name.
                    File file = new File((String) adapter.extra,
                            "story_" + ((ModelStoryRes) items.get(position)).getFileName());
                    // Only the extension is taken from this string, so the stored file name's
                    // extension decides the MIME type. For a name ending in .mp4,
                    // getMimeTypeFromExtension yields video/mp4.
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl((String) adapter.extra + "story_"
                            + ((ModelStoryRes) items.get(position)).getFileName());
                    String mimeType = fileExtensionFromUrl != null
                            ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(mimeType);
                    androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) adapter.data;
                    // The content URI comes from a FileProvider whose authority is the package
                    // name plus ".provider". getUriForFile throws IllegalArgumentException if the
                    // file lies outside the paths configured for that provider.
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
                    // A chooser is shown instead of the bare intent, so the user picks the
                    // receiving app each time.
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }
            case 2:
                {
                    AppConstants.actionCount++;
                    MultiViewAdapter adapter = (MultiViewAdapter) target;
                    // The listener comes from the adapter's items object. When it is null, the
                    // click does nothing beyond the counter increment.
                    SerializableFragmentTab listener = (SerializableFragmentTab) ((M1_2) adapter.items).y;
                    if (listener != null) {
                        String type = (String) adapter.extra;
                        int position = this.position;
                        // listener.position picks the fragment type, and listener.fragment is cast
                        // to match: 0 is the downloaded list, 1 is images, and any other value is
                        // videos.
                        switch (listener.position) {
                            case 0:
                                {
                                    Intrinsics.checkNotNullParameter(type, "type");
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    WhatsappDownloadedFragment fragment = (WhatsappDownloadedFragment) listener.fragment;
                                    // Throttles repeat taps: a click counts only when more than
                                    // fragment.limit milliseconds of elapsedRealtime have passed
                                    // since the last accepted one. With limit 1000 and
                                    // lastLoadTime 5000, a tap at 5600 is ignored, while one at
                                    // 6200 proceeds and moves lastLoadTime to 6200.
                                    if (elapsedRealtime - fragment.lastLoadTime > fragment.limit) {
                                        fragment.lastLoadTime = SystemClock.elapsedRealtime();
                                        if (!fragment.items.isEmpty()) {
                                            ArrayList list = new ArrayList<>();
                                            list.addAll(fragment.items);
                                            // The static list gets a fresh copy of the items, so
                                            // later changes to fragment.items do not alter what
                                            // the opened screen was given.
                                            UrlClassifier.listOfAllMedia = list;
                                            AdManager.showInterstitial(fragment.getHostActivity(), ActivitySplash.adConfigSlot14.getEnableAds(),
                                                    new ActionRunnable(fragment, position, type, 4));
                                        }
                                    }
                                    break;
                                }
                            case 1:
                                {
                                    Intrinsics.checkNotNullParameter(type, "type");
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    WhatsappImagesFragment fragment = (WhatsappImagesFragment) listener.fragment;
                                    if (elapsedRealtime - fragment.lastLoadTime > fragment.limit) {
                                        fragment.lastLoadTime = SystemClock.elapsedRealtime();
                                        if (!fragment.items.isEmpty()) {
                                            int exists = 0;
                                            // Marks the fragment as not needing a rescan and sets
                                            // the shared isScanning flag before opening the item.
                                            fragment.shouldRescan = false;
                                            WhatsappImagesFragment.isScanning = true;
                                            ArrayList list = new ArrayList<>();
                                            list.addAll(fragment.items);
                                            UrlClassifier.listOfStatusImages = list;
                                            androidx.appcompat.app.AppCompatActivity activity = fragment.getHostActivity();
                                            // Without a host activity the click stops here, after
                                            // the shared list and flags were already updated.
                                            if (activity != null) {
                                                // The item at position is treated as a URI string.
                                                Uri uri = Uri.parse((String) list.get(position));
                                                // On API 30 and above, the URI is first queried for
                                                // its document_id column. Below that, the action
                                                // runs with kind 1 and no check.
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    // Make sure the document still exists before opening it
                                                    ContentResolver contentResolver = activity.getContentResolver();
                                                    Cursor cursor = null;
                                                    try {
                                                        cursor = contentResolver.query(uri, new String[]{"document_id"},
                                                                null, null, null);
                                                        // A null cursor makes getCount throw inside the try,
                                                        // so it is logged like any failed query and exists
                                                        // stays 0.
                                                        if (cursor.getCount() > 0) {
                                                            exists = 1;
                                                        }
                                                    } catch (Exception e) {
                                                        Log.w("DocumentFile", "Failed query: " + e);
                                                    } finally {
                                                        // Runs in finally, so the cursor is closed after
                                                        // both success and failure.
                                                        IoUtils.closeQuietly(cursor);
                                                    }
                                                    // Opens only when the query returned at least one
                                                    // row. A missing document makes the click do
                                                    // nothing.
                                                    if (exists != 0) {
                                                        AdManager.showInterstitial(fragment.getHostActivity(), ActivitySplash.adConfigSlot14.getEnableAds(),
                                                                new OpenWhatsappDataAction(fragment, activity, position, type, 0));
                                                    }
                                                    // Leaves the fragment switch, so the below-30 call
                                                    // that follows is not also made.
                                                    break;
                                                }
                                                AdManager.showInterstitial(fragment.getHostActivity(), ActivitySplash.adConfigSlot14.getEnableAds(),
                                                        new OpenWhatsappDataAction(fragment, activity, position, type, 1));
                                            }
                                        }
                                    }
                                    break;
                                }
                            default:
                                {
                                    Intrinsics.checkNotNullParameter(type, "type");
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    WhatsappVideosFragment fragment = (WhatsappVideosFragment) listener.fragment;
                                    if (elapsedRealtime - fragment.lastLoadTime > fragment.limit) {
                                        fragment.lastLoadTime = SystemClock.elapsedRealtime();
                                        // The videos fragment reads pendingItems rather than
                                        // items.
                                        if (!fragment.pendingItems.isEmpty()) {
                                            int exists = 0;
                                            fragment.shouldRescan = false;
                                            WhatsappVideosFragment.isScanning = true;
                                            ArrayList list = new ArrayList<>();
                                            list.addAll(fragment.pendingItems);
                                            // clear empties the previous list object itself before
                                            // the static field is pointed at the new copy, so any
                                            // other reference still held to the old list sees it
                                            // empty.
                                            UrlClassifier.listOfStatusVideos.clear();
                                            UrlClassifier.listOfStatusVideos = list;
                                            androidx.appcompat.app.AppCompatActivity activity = fragment.getHostActivity();
                                            if (activity != null) {
                                                Uri uri = Uri.parse((String) list.get(position));
                                                // Same existence check as the images branch: it ends
                                                // in ShowDataAction with kind 0 when the document is
                                                // found, and kind 1 below API 30.
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    // Make sure the document still exists before opening it
                                                    ContentResolver contentResolver = activity.getContentResolver();
                                                    Cursor cursor = null;
                                                    try {
                                                        cursor = contentResolver.query(uri, new String[]{"document_id"},
                                                                null, null, null);
                                                        if (cursor.getCount() > 0) {
                                                            exists = 1;
                                                        }
                                                    } catch (Exception e) {
                                                        Log.w("DocumentFile", "Failed query: " + e);
                                                    } finally {
                                                        IoUtils.closeQuietly(cursor);
                                                    }
                                                    if (exists != 0) {
                                                        AdManager.showInterstitial(fragment.getHostActivity(), ActivitySplash.adConfigSlot14.getEnableAds(),
                                                                new ShowDataAction(fragment, activity, position, type, 0));
                                                    }
                                                    break;
                                                }
                                                AdManager.showInterstitial(fragment.getHostActivity(), ActivitySplash.adConfigSlot14.getEnableAds(),
                                                        new ShowDataAction(fragment, activity, position, type, 1));
                                            }
                                        }
                                    }
                                    break;
                                }
                        }
                    }
                    return;
                }
            case 3:
                {
                    AppConstants.actionCount++;
                    PlatformAdapter adapter = (PlatformAdapter) target;
                    Function1 onSelect = adapter.listener;
                    int position = this.position;
                    // When set, the listener gets the selected item's name as a string;
                    // String.valueOf turns a null name into "null".
                    if (onSelect != null) {
                        onSelect.invoke(String.valueOf(((GenericModel) adapter.items.get(position)).getName()));
                    }
                    int index = 0;
                    // Marks exactly the clicked row selected and clears all others. With four
                    // items and position 2, only item 2 ends with selected true.
                    for (Object item : adapter.items) {
                        int nextIndex = index + 1;
                        // index only goes negative after int overflow, in which case
                        // throwIndexOverflow reports it.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((GenericModel) item).setSelected(index == position);
                        index = nextIndex;
                    }
                    // The whole list is refreshed because any row's selection may have changed.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 4:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    Iterator iterator = ((ArrayList) adapter.items).iterator();
                    // Clears every selection first, so that after the next step only the clicked
                    // row is selected.
                    while (iterator.hasNext()) {
                        ((GenericModel) iterator.next()).setSelected(false);
                    }
                    ArrayList items = (ArrayList) adapter.items;
                    int position = this.position;
                    ((GenericModel) items.get(position)).setSelected(true);
                    Integer selected = position;
                    ((Function1) adapter.tag).invoke(selected);
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 5:
                {
                    // The callback lives in the adapter's tag; when it is null, the click is
                    // ignored.
                    app.tabs.TabsSwipeCallback callback = (app.tabs.TabsSwipeCallback) ((MultiTypeAdapter) target).tag;
                    if (callback != null) {
                        int position = this.position;
                        TabsBottomSheetFragment fragment = callback.fragment;
                        NewTabs tabs = (NewTabs) fragment.tabs.get(position);
                        // Row 0 skips loading, the database update and the visibility change. It
                        // only marks a tab as selected and closes the sheet.
                        if (position != 0) {
                            // A tab named "Home" is not loaded into the web view. Any other tab
                            // loads its host URL and stores it in the view model.
                            if (!Intrinsics.areEqual(tabs.getTabHostName(), "Home")) {
                                fragment.loadUrl(tabs.getHostUrl());
                                fragment.getViewModel().updateUrl(tabs.getHostUrl());
                            }
                            DownloadViewModel viewModel = fragment.getViewModel();
                            int tabId = tabs.getTabId();
                            String tabHostName = tabs.getTabHostName();
                            String hostUrl = tabs.getHostUrl();
                            Intrinsics.checkNotNullParameter(tabHostName, "hostName");
                            Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                            // Persists the tab's id, host name and URL through DatabaseExecutor
                            // with an UpdateTabTask. The null checks just before it throw if
                            // either string is null.
                            DatabaseExecutor.launch(viewModel, new UpdateTabTask(viewModel, tabId, tabHostName, hostUrl));
                            // For the "Home" tab, the web content is hidden instead.
                            if (Intrinsics.areEqual(tabs.getTabHostName(), "Home")) {
                                fragment.setWebVisible(false);
                            }
                        }
                        // Runs for every row, including row 0.
                        fragment.getViewModel().tabSelected.setValue(Boolean.TRUE);
                        fragment.closeSheet();
                    }
                    return;
                }
            case 6:
                {
                    MediaPagerAdapter adapter = (MediaPagerAdapter) target;
                    // Opens PlayerActivity on the tapped URL. It also passes the position and the
                    // whole URL list serialized to JSON with Gson, so the player can move through
                    // the list.
                    Intent intent = new Intent(adapter.context, PlayerActivity.class);
                    List urls = adapter.urls;
                    int position = this.position;
                    intent.putExtra("url", (String) urls.get(position));
                    intent.putExtra("show_share", !Intrinsics.areEqual(intent.getType(), "video") || Build.VERSION.SDK_INT < 30);
                    intent.putExtra("addCall", false);
                    intent.putExtra("id", "a");
                    intent.putExtra("position", position);
                    intent.putExtra("whatsapplist", new Gson().toJson(urls));
                    adapter.context.startActivity(intent);
                    return;
                }
            case 7:
                {
                    ShowMediaAdapter adapter = (ShowMediaAdapter) target;
                    Set selected = (LinkedHashSet) adapter.host;
                    int position = this.position;
                    // Toggles the row in a set of Integer positions. Because Set.remove takes an
                    // Object, the int is boxed and that element is removed. Tapping row 3 twice
                    // adds 3, then removes it.
                    if (selected.contains(position)) {
                        selected.remove(position);
                    } else {
                        selected.add(position);
                    }
                    // Redraws only the tapped row.
                    adapter.notifyItemRangeChanged(position, 1);
                    MultiActionCallback callback = (MultiActionCallback) adapter.extra;
                    if (callback != null) {
                        // When present, the callback gets the new number of selected rows, for
                        // example 0 after the last selection is removed.
                        callback.invoke(selected.size());
                    }
                    return;
                }
            case 8:
                {
                    // Downloads the tapped video stream of dialog.post; when no handler is set,
                    // the click is ignored.
                    VideoStreamSelectHandler handler = (VideoStreamSelectHandler) ((SiteAdapter) target).selectHandler;
                    if (handler != null) {
                        int position = this.position;
                        PostDownloadDialog dialog = (PostDownloadDialog) handler.fragment;
                        String url = String.valueOf(((VideoStream) dialog.post.getVideoStreams().get(position)).getUrl());
                        // Files go to a fixed folder under external storage, which is created
                        // together with any missing parent folders.
                        String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/Download/All Video Downloader/";
                        File file = new File(directoryPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The name is guessed from the URL alone, as no content disposition or
                        // MIME type is passed.
                        String guessedName = URLUtil.guessFileName(url, null, null);
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        // AppUtils.Companion.uniqueFileName gets the guessed name and the folder
                        // path and returns the name actually used for both the stored path and the
                        // download.
                        String fileName = AppUtils.Companion.uniqueFileName(guessedName, absolutePath);
                        // The final path is stored on the dialog before the download begins.
                        dialog.videoUrl = new File(file, fileName).getAbsolutePath();
                        DownloadRequest request = Downloader.download(url, file.getAbsolutePath(), fileName).build();
                        // Start and progress events both go to ProgressDialogCallback on the same
                        // dialog, told apart by kinds 1 and 2. All listeners are attached before
                        // start is called.
                        request.onStartListener = new ProgressDialogCallback(dialog, 1);
                        request.onPauseListener = new MultiListener(20);
                        request.onProgressListener = new ProgressDialogCallback(dialog, 2);
                        request.start(new app.analytics.ActionAdapter(dialog));
                    }
                    return;
                }
            case 9:
                {
                    TabsSwipeCallback callback = (TabsSwipeCallback) ((SubCategoryAdapter) target).listener;
                    // With no listener, the click is ignored.
                    if (callback != null) {
                        ActivityCaptionSubCategory activity = callback.activity;
                        SubCategoryAdapter subCategoryAdapter = activity.subCategoryAdapter;
                        int position = this.position;
                        // The activity's adapter may be null; captions still load for the tapped
                        // position.
                        if (subCategoryAdapter != null) {
                            subCategoryAdapter.setSelectedPosition(position);
                        }
                        activity.loadCaptions(position);
                    }
                    return;
                }
            case 10:
                {
                    MultiViewAdapter adapter = (MultiViewAdapter) target;
                    // Here adapter.data holds the pick callback, which supplies the editor
                    // activity.
                    DpImagePickCallback callback = (DpImagePickCallback) adapter.data;
                    if (callback != null) {
                        String preview = ((DpCreatorImage) ((ArrayList) adapter.items).get(this.position)).getPreview();
                        ActivityMisaVex activity = callback.editor;
                        MediaScreenBinding binding = activity.binding;
                        if (binding != null) {
                            // 0 is View.VISIBLE: the progress view is shown while the preview
                            // loads through a Glide request that carries an ImageLoadListener on
                            // the same activity.
                            binding.progressView.setVisibility(0);
                        }
                        RequestManager requestManager = Glide.with(activity);
                        RequestOptions options = new RequestOptions();
                        // Default options are applied while holding the RequestManager's lock.
                        synchronized (requestManager) {
                            requestManager.applyDefaultRequestOptions(options);
                        }
                        RequestBuilder builder = requestManager.load(preview).listener(new ImageLoadListener(activity, 1));
                        MediaScreenBinding currentBinding = activity.binding;
                        AppCompatImageView imageView;
                        if (currentBinding != null) {
                            imageView = currentBinding.frameImage;
                        } else {
                            imageView = null;
                        }
                        // Throws NullPointerException if the binding is null at this point, before
                        // into is called.
                        Intrinsics.checkNotNull(imageView);
                        builder.into(imageView);
                    }
                    return;
                }
            default:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    // adapter.tag must be the ActivityHashTag itself, since the listener is cast
                    // to that activity.
                    CategoryListener listener = (CategoryListener) adapter.tag;
                    List items = adapter.items;
                    int position = this.position;
                    // The tapped category's name and id go into an ActionDispatcher with kind 14,
                    // which is handed to AdManager.showInterstitial along with slot 45's ad flag.
                    String categoryName = ((HashTagCategory) items.get(position)).getCategoryName();
                    String id = ((HashTagCategory) items.get(position)).getId();
                    ActivityHashTag tag = (ActivityHashTag) listener;
                    AppConstants.actionCount++;
                    AdManager.showInterstitial(tag, ActivitySplash.adConfigSlot45.getEnableAds(), new ActionDispatcher(tag, categoryName, id, 14));
                    return;
                }
        }
    }
}
