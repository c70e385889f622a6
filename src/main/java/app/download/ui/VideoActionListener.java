/*
 * Function1 whose kind picks one of five actions for a VideoListFragment. Kind 0 renames each file
 * in a batch and updates the stored status and path. Kind 1 launches a BatchVideoDeleter per batch
 * item on the IO dispatcher. Kind 2 stores a sort name. Kind 3 dispatches a menu action code
 * against the fragment's selected video and file. Any other kind shares a batch of videos. Kind 3
 * creates kind 0 and kind 4 instances as observers of batch lists from the view model, so a batch
 * action first loads the batch and then continues here. Every branch returns Unit.
 */
package app.download.ui;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.callbacks2.RenameCallback;
import kotlin.text.StringsKt;
import app.callbacks3.ActionHandler;
import app.dao.DispatchLambda;
import app.dialogs.DialogUtils;
import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.ui.AppUtils;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import kotlin.jvm.functions.Function1;
import app.util.PathUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sequences.SideEffectHandler;

import java.io.File;
import java.util.List;

public final class VideoActionListener implements Function1 {
    public final VideoListFragment fragment;
    public final int kind;

    public VideoActionListener(VideoListFragment videoListFragment, int kind) {
        this.kind = kind;
        this.fragment = videoListFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Used as the observer that kind 3 creates for its delete action, this list is the
                // batch from getBatchVideos; a null list is skipped.
                List<BatchDetailsBucket> list = (List) value;
                if (list != null) {
                    for (BatchDetailsBucket batchDetailsBucket : list) {
                        File file = new File(batchDetailsBucket.getVideoPath());
                        String videoName = batchDetailsBucket.getVideoName();
                        VideoListFragment videoListFragment = this.fragment;
                        VideoDetailsBucket pathSource = videoListFragment.selectedVideo;
                        NotificationManager notificationManager = null;
                        String selectedPath = pathSource != null ? pathSource.getVideoPath() : null;
                        VideoDetailsBucket idSource = videoListFragment.selectedVideo;
                        Integer selectedId = idSource != null ? idSource.getId() : null;
                        int id = batchDetailsBucket.getId();
                        // substringBeforeLast drops only the last extension and returns the whole
                        // name when there is no dot: "clip.final.mp4" gives "clip.final", and
                        // "clip" stays "clip".
                        String baseName = StringsKt.substringBeforeLast(videoName, ".", videoName);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The SDK level chooses the rename helper. Its boolean result is not
                        // checked here, so the status and path updates below run either way.
                        if (sdkInt <= 29) {
                            AppUtils.renameFileWithExtension(videoListFragment.requireActivity(), file, baseName, true);
                        } else {
                            AppUtils.renameMediaFile(videoListFragment.requireActivity(), file, baseName);
                        }
                        // selectedPath and selectedId come from selectedVideo, not from the batch
                        // item, so every iteration updates the status of the same selected row.
                        String selectedBase = selectedPath != null ? StringsKt.substringBeforeLast(selectedPath, ".", selectedPath) : null;
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        String newBase = StringsKt.substringBeforeLast(absolutePath, ".", absolutePath);
                        // A missing selection falls back to id 0, and a null base path becomes the
                        // text "null" through String.valueOf.
                        videoListFragment.getViewModel().updateStatus(selectedId != null ? selectedId.intValue() : 0, String.valueOf(selectedBase), true);
                        // The batch item's own id gets the file's absolute path without its
                        // extension: "/storage/clip.mp4" gives "/storage/clip".
                        videoListFragment.getViewModel().updatePath(id, newBase);
                        Context context = videoListFragment.requireActivity();
                        try {
                            // From API 26 the typed lookup is used. Below it, the service is
                            // looked up by name and cast only if it has the expected type.
                            if (sdkInt >= 26) {
                                notificationManager = context.getSystemService(NotificationManager.class);
                            } else {
                                Object systemService = context.getSystemService("notification");
                                if (systemService instanceof NotificationManager) {
                                    notificationManager = (NotificationManager) systemService;
                                }
                            }
                            if (notificationManager != null) {
                                // cancelAll clears every notification the app has posted, not only
                                // one for this file, and it runs once per batch item.
                                notificationManager.cancelAll();
                            }
                        } catch (Exception e) {
                            // A failure to reach the notification service is only logged, and the
                            // loop goes on with the next item.
                            e.printStackTrace();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                List<BatchDetailsBucket> batchList = (List) value;
                if (batchList != null) {
                    for (BatchDetailsBucket batchItem : batchList) {
                        // Each item gets its own coroutine in the fragment's lifecycle scope, so
                        // deletes still pending are cancelled when that lifecycle is destroyed.
                        // They run on the IO dispatcher in no guaranteed order.
                        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchVideoDeleter(batchItem, this.fragment, null));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String name = (String) value;
                Intrinsics.checkNotNullParameter(name, "name");
                VideoListFragment videoListFragment = this.fragment;
                // The name is only stored. checkNotNullParameter throws on null, so this branch
                // never sets the sort filter to null.
                videoListFragment.sortFilter = name;
                return Unit.INSTANCE;
            case 3:
                final Integer action = (Integer) value;
                String emptyName = "";
                // Null or 0 does nothing, and it also skips the pageRequest post at the end.
                if (action != null && action.intValue() != 0) {
                    if (action.intValue() == 6) {
                        // A batch entry loads its whole batch and shares it through a kind 4
                        // listener, which falls to the default share branch. A single video is
                        // shared directly from selectedFile, which checkNotNull requires to be
                        // set.
                        if (Intrinsics.areEqual(this.fragment.selectedVideo != null ? this.fragment.selectedVideo.getBatch() : null, Boolean.TRUE)) {
                            Integer batchId = this.fragment.selectedVideo != null ? this.fragment.selectedVideo.getBatchId() : null;
                            if (batchId != null) {
                                // The observer is tied to the view lifecycle owner, so it stays
                                // registered until the fragment's view is destroyed.
                                this.fragment.getViewModel().getBatchVideos(batchId.intValue()).observe(this.fragment.getViewLifecycleOwner(), new FunctionObserver(12, new VideoActionListener(this.fragment, 4)));
                            }
                        } else {
                            Context shareContext = this.fragment.requireActivity();
                            File shareFile = this.fragment.selectedFile;
                            Intrinsics.checkNotNull(shareFile);
                            AppUtils.shareVideo(shareContext, shareFile);
                        }
                    } else if (action.intValue() == 8) {
                        if (this.fragment.selectedFile != null) {
                            Context renameContext = this.fragment.requireActivity();
                            VideoDetailsBucket renameVideo = this.fragment.selectedVideo;
                            String currentName = renameVideo != null ? renameVideo.getVideoName() : null;
                            // A missing video name opens the dialog with an empty string.
                            DialogUtils.showRenameDialog(renameContext, currentName != null ? currentName : emptyName, this.fragment.selectedFile, new RenameCallback(3, this.fragment));
                        }
                    } else if (action.intValue() == 9) {
                        VideoDetailsBucket editVideo = this.fragment.selectedVideo;
                        if (editVideo != null) {
                            String videoPath = editVideo.getVideoPath();
                            if (videoPath != null) {
                                // Only a selected video with a known path opens the edit dialog.
                                DialogUtils.showEditDialog(this.fragment.requireActivity(), videoPath, new SideEffectHandler(7));
                            }
                        }
                    } else if (action.intValue() == 7) {
                        VideoDetailsBucket previewVideo = this.fragment.selectedVideo;
                        if (previewVideo != null) {
                            // DispatchLambda is built with the fragment and this same video.
                            DialogUtils.showMediaPreviewDialog(this.fragment.requireActivity(), previewVideo.getVideoName(), previewVideo.getVideoPath(), new DispatchLambda(this.fragment, 21, previewVideo));
                        }
                    } else if (action.intValue() == 10) {
                        File downloadFile = this.fragment.selectedFile;
                        if (downloadFile != null) {
                            VideoDetailsBucket downloadVideo = this.fragment.selectedVideo;
                            int position = this.fragment.selectedPosition;
                            VideoListFragment downloadOwner = this.fragment;
                            // downloadItem receives the selected position, video and file
                            // together. A null file skips the call, while a null video is still
                            // passed.
                            downloadOwner.downloadItem(position, downloadVideo, downloadFile);
                        }
                    } else if (action.intValue() == 11) {
                        String pin = this.fragment.getPreferences().prefs.getString("dbPin", "");
                        // With a non-empty dbPin, this action only posts TRUE to pinVerified
                        // instead of acting on the file.
                        if (pin != null && pin.length() != 0) {
                            this.fragment.getViewModel().pinVerified.postValue(Boolean.TRUE);
                        } else {
                            VideoDetailsBucket deleteVideo = this.fragment.selectedVideo;
                            // For a batch entry, the batch is loaded and handed to a kind 0
                            // listener, which renames every item in it. A null batchId skips this.
                            if (Intrinsics.areEqual(deleteVideo != null ? deleteVideo.getBatch() : null, Boolean.TRUE)) {
                                VideoDetailsBucket batchVideo = this.fragment.selectedVideo;
                                if ((batchVideo != null ? batchVideo.getBatchId() : null) != null) {
                                    DownloadViewModel viewModel = this.fragment.getViewModel();
                                    VideoDetailsBucket batchParent = this.fragment.selectedVideo;
                                    Integer parentBatchId = batchParent != null ? batchParent.getBatchId() : null;
                                    viewModel.getBatchVideos(parentBatchId != null ? parentBatchId.intValue() : 0).observe(this.fragment.getViewLifecycleOwner(), new FunctionObserver(12, new VideoActionListener(this.fragment, 0)));
                                }
                            } else {
                                File deleteFile = this.fragment.selectedFile;
                                if (deleteFile != null) {
                                    if (deleteFile.exists()) {
                                        VideoListFragment deleteOwner = this.fragment;
                                        Context notifyContext = deleteOwner.requireActivity();
                                        // Notifications are cleared before the rename is
                                        // attempted.
                                        AppUtils.cancelAllNotifications(notifyContext);
                                        VideoListFragment renameOwner = this.fragment;
                                        VideoDetailsBucket namedVideo = renameOwner.selectedVideo;
                                        String videoName = namedVideo != null ? namedVideo.getVideoName() : null;
                                        String baseName = videoName != null ? StringsKt.substringBeforeLast(videoName, ".", videoName) : null;
                                        // This uses the same helper choice as kind 0, with the
                                        // base name stripped of its last extension and an empty
                                        // name when none is known. Here the result is checked:
                                        // success updates the row's status, and failure shows a
                                        // toast.
                                        boolean rename = Build.VERSION.SDK_INT <= 29 ? AppUtils.renameFileWithExtension(renameOwner.requireActivity(), deleteFile, baseName != null ? baseName : emptyName, true) : AppUtils.renameMediaFile(renameOwner.requireActivity(), deleteFile, baseName != null ? baseName : emptyName);
                                        if (rename) {
                                            DownloadViewModel statusModel = deleteOwner.getViewModel();
                                            VideoDetailsBucket renamedVideo = deleteOwner.selectedVideo;
                                            int videoId = renamedVideo != null ? renamedVideo.getId() : 0;
                                            String basePath = null;
                                            VideoDetailsBucket pathVideo = deleteOwner.selectedVideo;
                                            if (pathVideo != null) {
                                                String videoPath = pathVideo.getVideoPath();
                                                if (videoPath != null) {
                                                    basePath = StringsKt.substringBeforeLast(videoPath, ".", videoPath);
                                                }
                                            }
                                            // Without selectedVideo the id is 0. Without a path,
                                            // String.valueOf writes the text "null".
                                            statusModel.updateStatus(videoId, String.valueOf(basePath), true);
                                        } else {
                                            Context toastContext = deleteOwner.requireActivity();
                                            String message = deleteOwner.getString(2132017800);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            AppUtils.showToast(toastContext, message);
                                        }
                                    } else {
                                        VideoDetailsBucket missingVideo = this.fragment.selectedVideo;
                                        // When the file is gone from disk, markVideoOpened is
                                        // called with the selected id, which may be null.
                                        this.fragment.markVideoOpened(missingVideo != null ? missingVideo.getId() : null);
                                    }
                                }
                            }
                        }
                    } else if (action.intValue() == 4) {
                        VideoDetailsBucket copyVideo = this.fragment.selectedVideo;
                        if (copyVideo != null) {
                            String browserUrl = copyVideo.getBrowserUrl();
                            if (browserUrl != null) {
                                Context clipContext = this.fragment.requireActivity();
                                try {
                                    // Errors from the clipboard lookup are swallowed, so the URL
                                    // is still saved and the toast still shows.
                                    Object systemService = clipContext.getSystemService("clipboard");
                                    ClipboardManager clipboardManager = null;
                                    if (systemService instanceof ClipboardManager) {
                                        clipboardManager = (ClipboardManager) systemService;
                                    }
                                    ClipData newPlainText = ClipData.newPlainText("label", browserUrl);
                                    if (clipboardManager != null) {
                                        clipboardManager.setPrimaryClip(newPlainText);
                                    }
                                } catch (Exception ignored) {
                                }
                                // copiedTextSaved records the URL in preferences even when no
                                // clipboard manager was found.
                                this.fragment.getPreferences().putString("copiedTextSaved", browserUrl);
                                VideoListFragment copyOwner = this.fragment;
                                // Duration 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(copyOwner.requireActivity(), copyOwner.getString(2132017288), 0).show();
                            }
                        }
                    } else if (action.intValue() == 20) {
                        VideoDetailsBucket sourceVideo = this.fragment.selectedVideo;
                        if (sourceVideo != null) {
                            String sourceUrl = sourceVideo.getBrowserUrl();
                            if (sourceUrl != null && sourceUrl.length() > 0) {
                                // postValue delivers pendingUrl later on the main thread, while
                                // setValue updates showPanel at once, so observers can see
                                // showPanel change before pendingUrl does.
                                this.fragment.getViewModel().pendingUrl.postValue(sourceUrl);
                                this.fragment.getViewModel().showPanel.setValue(Boolean.TRUE);
                                final MainActivity mainActivity = this.fragment.getActivity() instanceof MainActivity ? (MainActivity) this.fragment.getActivity() : null;
                                if (mainActivity != null) {
                                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                    final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    // The fragment is removed and the back stack popped only when
                                    // an entry exists; with an empty back stack the fragment
                                    // stays. commitAllowingStateLoss lets the commit go ahead even
                                    // after the activity has saved its state.
                                    if (supportFragmentManager.getBackStackEntryCount() > 0) {
                                        transaction.remove(this.fragment);
                                        transaction.commitAllowingStateLoss();
                                        supportFragmentManager.popBackStack();
                                    }
                                }
                            }
                        }
                    } else {
                        if (this.fragment.selectedFile != null) {
                            // Any other nonzero code builds an audio file name from the selected
                            // video: "clip.mp4" becomes "clip_Audio.mp3". If the video or its name
                            // is missing, PathUtils.concat receives a null first part.
                            Ref.ObjectRef audioName = new Ref.ObjectRef();
                            VideoDetailsBucket audioVideo = this.fragment.selectedVideo;
                            audioName.element = audioVideo != null ? audioVideo.getVideoName() : null;
                            VideoDetailsBucket titledVideo = this.fragment.selectedVideo;
                            String strippedName = null;
                            if (titledVideo != null) {
                                String titleName = titledVideo.getVideoName();
                                if (titleName != null) {
                                    strippedName = StringsKt.substringBeforeLast(titleName, ".", titleName);
                                }
                            }
                            audioName.element = strippedName;
                            audioName.element = PathUtils.concat(new StringBuilder(), (String) audioName.element, "_Audio.mp3");
                            File outputDir;
                            // Above API 29 the default folder sits under the public Downloads
                            // directory; otherwise it sits at the root of external storage. A
                            // non-empty downloadLocation preference overrides both, and the folder
                            // is created when missing.
                            if (Build.VERSION.SDK_INT > 29) {
                                String location = String.valueOf(this.fragment.getPreferences().prefs.getString("downloadLocation", ""));
                                if (location.length() > 0 && !location.equals("")) {
                                    outputDir = new File(location);
                                } else {
                                    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                    outputDir = new File(downloads, "All Video Downloader");
                                }
                                if (!outputDir.exists()) {
                                    outputDir.mkdirs();
                                }
                            } else {
                                String location = String.valueOf(this.fragment.getPreferences().prefs.getString("downloadLocation", ""));
                                if (location.length() > 0 && !location.equals("")) {
                                    outputDir = new File(location);
                                } else {
                                    String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    String separator = File.separator;
                                    outputDir = new File(storagePath + separator + "All Video Downloader");
                                }
                                if (!outputDir.exists()) {
                                    outputDir.mkdirs();
                                }
                            }
                            Object element = audioName.element;
                            Intrinsics.checkNotNullExpressionValue(element, "element");
                            String audioFileName = (String) element;
                            String dirPath = outputDir.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(dirPath, "getAbsolutePath(...)");
                            // getOutputFile combines the name and the folder. If that audio file
                            // already exists, a toast is shown instead of the options dialog.
                            final File audioFile = AppUtils.getOutputFile(audioFileName, dirPath);
                            if (!audioFile.exists()) {
                                // ActionHandler is given the fragment, the target file and the
                                // name holder for the option picked in the dialog.
                                DialogUtils.showOptionsDialog(this.fragment.requireActivity(), new ActionHandler(this.fragment, audioFile, audioName, 7));
                            } else {
                                Context existsContext = this.fragment.requireActivity();
                                String existsMessage = this.fragment.getString(2132017213);
                                Intrinsics.checkNotNullExpressionValue(existsMessage, "getString(...)");
                                AppUtils.showToast(existsContext, existsMessage);
                            }
                        }
                    }
                    // Every nonzero action, whichever branch ran, ends by posting 0 to
                    // pageRequest.
                    this.fragment.getViewModel().pageRequest.postValue(0);
                }
                return Unit.INSTANCE;
            default:
                List<BatchDetailsBucket> shareList = (List) value;
                if (shareList != null) {
                    // Reached by kind 4 and by any other kind not handled above; a null list does
                    // nothing.
                    Context shareBatchContext = this.fragment.requireActivity();
                    // shareBatchVideos receives the whole list in one call rather than one share
                    // per item.
                    AppUtils.shareBatchVideos(shareBatchContext, shareList);
                }
                return Unit.INSTANCE;
        }
    }
}
