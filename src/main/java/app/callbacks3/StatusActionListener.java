/*
 * Handles the buttons of the status viewer, the action code fixed at construction choosing the
 * behaviour: share the current page, open a two-row popup menu backed by ActionResultCallback, go
 * back, launch a coroutine over the download history or queue, save the current status into shared
 * storage, or delete it through the system. The current page is the ViewPager index, or 0 when the
 * binding is null, and it indexes activity.currentList. Saving and deleting split at API 30:
 * earlier versions treat entries as file paths, later ones as content URIs or MediaStore rows. Any
 * Throwable is rethrown unchanged through rethrowUnchecked.
 */
package app.callbacks3;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import kotlin.text.StringsKt;
import app.dao.StatusRepository;
import app.dao.WhatsappDownloadAction;
import app.dao.WhatsappFileAction;
import app.dialogs.DialogUtils;
import app.layout.MainScreenBinding;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.IntegerClickListener;
import app.ui.PopupDismissListener;
import app.ui.PreferenceHelper;
import app.ui.UriFileCopier;
import app.ui.UrlClassifier;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.threading.DatabaseExecutor;
import kotlin.io.FilesKt;
import java.util.Iterator;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.Lazy;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class StatusActionListener implements View.OnClickListener {
    public final int action;
    public final ShowWhatsappData activity;

    public StatusActionListener(ShowWhatsappData activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // onClick cannot declare checked exceptions, so the whole body sits in this try and the
        // catch passes anything thrown, checked or not, on to the caller as it is.
        try {
            // Used only by the delete branch below API 30; it stays 0 when the binding is null, so
            // the first entry is chosen then.
            int position = 0;
            ShowWhatsappData activity = this.activity;
            switch (action) {
                case 0:
                    {
                        // Case 0: plays the slide animation on the share button, then shares the
                        // page on screen.
                        MainScreenBinding binding = activity.binding;
                        if (binding != null) {
                            View shareButton = (AppCompatImageView) binding.shareButton;
                            Animation animation = activity.slideAnimation;
                            shareButton.startAnimation(animation);
                        }
                        MainScreenBinding binding2 = activity.binding;
                        // Without a binding the index falls back to 0; currentList must still have
                        // an entry there, or get throws IndexOutOfBoundsException.
                        int currentItem = binding2 != null ? ((ViewPager) binding2.viewPager).getCurrentItem() : 0;
                        String path = (String) activity.currentList.get(currentItem);
                        AppUtils.shareVideo(activity, path);
                        return;
                    }
                // Case 1: the same share as case 0, without the button animation.
                case 1:
                    {
                        MainScreenBinding binding = activity.binding;
                        int currentItem = binding != null ? ((ViewPager) binding.viewPager).getCurrentItem() : 0;
                        String path = (String) activity.currentList.get(currentItem);
                        AppUtils.shareVideo(activity, path);
                        return;
                    }
                // Case 2: animates the more button and drops a popup menu below it.
                case 2:
                    {
                        MainScreenBinding binding = activity.binding;
                        // The page index is captured now, so the menu acts on the page shown at
                        // click time even if the pager moves while the popup is open.
                        int currentItem = binding != null ? ((ViewPager) binding.viewPager).getCurrentItem() : 0;
                        MainScreenBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            View moreButton = binding2.moreButton;
                            Animation animation = activity.slideAnimation;
                            moreButton.startAnimation(animation);
                        }
                        MainScreenBinding binding3 = activity.binding;
                        AppCompatImageView anchor;
                        if (binding3 != null) {
                            anchor = binding3.moreButton;
                        } else {
                            anchor = null;
                        }
                        // The popup needs an anchor; with no binding this throws
                        // NullPointerException before anything is inflated.
                        Objects.requireNonNull(anchor);
                        ActionResultCallback callback = new ActionResultCallback(activity, currentItem);
                        View popupView = activity.getLayoutInflater().inflate(2131558631, null, false);
                        // missingId follows each lookup in turn, so the exception below names the
                        // first child view the layout lacks.
                        int missingId = 2131362498;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(popupView, 2131362498) != null) {
                            missingId = 2131362524;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(popupView, 2131362524) != null) {
                                missingId = 2131362634;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(popupView, 2131362634) != null) {
                                    missingId = 2131362639;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(popupView, 2131362639) != null) {
                                        missingId = 2131362942;
                                        View firstItem = (RelativeLayout) ViewBindings.findChildViewById(popupView, 2131362942);
                                        if (firstItem != null) {
                                            missingId = 2131362943;
                                            View secondItem = (RelativeLayout) ViewBindings.findChildViewById(popupView, 2131362943);
                                            if (secondItem != null) {
                                                // The inflated root must be a CardView for this cast
                                                // to succeed.
                                                CardView root = (CardView) popupView;
                                                // Only one popup is kept, in the static
                                                // DialogUtils.popupWindow; an earlier one still
                                                // showing is dismissed before it is replaced.
                                                PopupWindow previousWindow = DialogUtils.popupWindow;
                                                if (previousWindow != null) {
                                                    previousWindow.dismiss();
                                                }
                                                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 100 dp
                                                // becomes pixels for this screen: at density 2.0 the
                                                // popup is 200 px tall.
                                                int height = (int) TypedValue.applyDimension(1, 100.0F,
                                                        activity.getResources().getDisplayMetrics());
                                                // Width -2 is WRAP_CONTENT; the final true makes the
                                                // window focusable, so it takes input focus and a
                                                // touch outside dismisses it.
                                                PopupWindow popupWindow = new PopupWindow(root, -2, height, true);
                                                popupWindow.setElevation(30.0F);
                                                popupWindow.showAsDropDown(anchor, 0, 0);
                                                DialogUtils.applyDim(popupWindow);
                                                popupWindow.setOnDismissListener(new PopupDismissListener(1));
                                                // Stored so that the next opening of this menu, or
                                                // other code reading DialogUtils.popupWindow, can
                                                // dismiss it.
                                                DialogUtils.popupWindow = popupWindow;
                                                // Both rows forward to the same callback, bound to
                                                // the page index captured above; they differ only in
                                                // the integer given to IntegerClickListener.
                                                secondItem.setOnClickListener(new IntegerClickListener(callback, 0));
                                                firstItem.setOnClickListener(new IntegerClickListener(callback, 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String message = "Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId));
                        throw new NullPointerException(message);
                    }
                // Case 3: behaves like the system back button.
                case 3:
                    {
                        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                        activity.onBackPressed();
                        return;
                    }
                // Case 4: chooses a list by listType and hands it to LoadBucketHostAction.
                case 4:
                    {
                        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                        AppConstants.actionCount++;
                        List downloads;
                        // Only the exact string "download" picks UrlClassifier.history; any other
                        // value, null included, picks the queued downloads, and Objects.equals
                        // does not throw on a null listType.
                        if (Objects.equals(activity.listType, "download")) {
                            downloads = UrlClassifier.history;
                            // Whichever static list is picked must already be set, or
                            // requireNonNull throws.
                            Objects.requireNonNull(downloads);
                        } else {
                            downloads = UrlClassifier.queuedDownloads;
                            Objects.requireNonNull(downloads);
                        }
                        // Launched in the activity's lifecycleScope, so the coroutine is cancelled
                        // when the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new LoadBucketHostAction(downloads, activity, null));
                        return;
                    }
                // Case 5: saves the current status to the app's folder in shared storage and
                // records it.
                case 5:
                    {
                        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                        AppConstants.actionCount++;
                        MainScreenBinding binding = activity.binding;
                        if (binding != null) {
                            View downloadButton = binding.downloadButton;
                            Animation animation = activity.slideAnimation;
                            downloadButton.startAnimation(animation);
                        }
                        // Below API 30 each entry is a file path copied with java.io; from API 30
                        // it is a content URI read through the ContentResolver.
                        int sdkInt = Build.VERSION.SDK_INT;
                        Lazy preferences = activity.preferences;
                        if (sdkInt < 30) {
                            if (!activity.currentList.isEmpty()) {
                                MainScreenBinding binding2 = activity.binding;
                                int currentItem;
                                if (binding2 != null) {
                                    currentItem = ((ViewPager) binding2.viewPager).getCurrentItem();
                                } else {
                                    currentItem = 0;
                                }
                                // The range check keeps a stale pager index from reading past the
                                // list; out of range, nothing is saved.
                                if (currentItem >= 0 && currentItem < activity.currentList.size()) {
                                    String path = (String) activity.currentList.get(currentItem);
                                    // File name after the last '/', or the whole path when there
                                    // is none: "/x/y/abc.mp4" gives "abc.mp4".
                                    String name = StringsKt.substringAfterLast(path, '/', path);
                                    String sourcePath = (String) activity.currentList.get(currentItem);
                                    String type = activity.listType;
                                    File sourceFile = new File(sourcePath);
                                    String targetPath;
                                    // Only the "image" and "video" list types have a save target;
                                    // any other type leaves targetPath null and the save is
                                    // skipped.
                                    if (!type.equals("image") && !type.equals("video")) {
                                        targetPath = null;
                                    } else {
                                        // For example, name "abc.mp4" gives the external storage
                                        // root followed by /All Video Downloader/status/abc.mp4.
                                        targetPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                + File.separator + "All Video Downloader/status/" + name;
                                    }
                                    if (targetPath != null) {
                                        File targetFile = new File(targetPath);
                                        // Only a directory sitting at the target path is cleared;
                                        // an existing plain file is left alone.
                                        if (targetFile.exists() && targetFile.isDirectory()) {
                                            // Delete the existing directory bottom-up before copying
                                            FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                                            FileTreeWalk walk = new FileTreeWalk(targetFile, direction);
                                            Iterator iterator = walk.iterator();
                                            deleteLoop: while (true) {
                                                boolean success = true;
                                                while (iterator.hasNext()) {
                                                    File entry = (File) iterator.next();
                                                    // delete() runs before success is tested, so every
                                                    // entry gets a deletion attempt even after an
                                                    // earlier one failed.
                                                    if ((entry.delete() || !entry.exists()) && success) {
                                                        continue deleteLoop;
                                                    }
                                                    success = false;
                                                }
                                                break;
                                            }
                                        }
                                        // The copy happens only when nothing is at the target, so
                                        // a status saved before, or a directory that could not be
                                        // removed, skips the copy, the layout change and the
                                        // record.
                                        if (!targetFile.exists()) {
                                            File parentFile = targetFile.getParentFile();
                                            if (parentFile != null) {
                                                // Missing parent folders are created so that copyTo
                                                // can open the target.
                                                parentFile.mkdirs();
                                            }
                                            try {
                                                // overwrite is false and the buffer is 8192 bytes;
                                                // copyTo throws if the target appears in the
                                                // meantime or the source is missing, which lands in
                                                // the catch below.
                                                FilesKt.copyTo(sourceFile, targetFile, false, 8192);
                                                // The scan request and the scan broadcast let
                                                // gallery apps see the new file.
                                                MediaScannerConnection.scanFile(activity.getApplicationContext(),
                                                        new String[]{targetFile.toString()}, null, null);
                                                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                                scanIntent.setData(Uri.fromFile(targetFile));
                                                activity.sendBroadcast(scanIntent);
                                            } catch (Exception e) {
                                                // On a failed copy the trace is printed and onClick
                                                // returns, leaving the layouts unchanged and writing
                                                // no record.
                                                e.printStackTrace();
                                                return;
                                            }
                                            String[] paths = new String[1];
                                            // With '/' as the separator this is the same path as
                                            // targetPath, so savedFile is the copied file and its
                                            // length is the copied size.
                                            String savedPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                    + "/All Video Downloader/status/" + name;
                                            File savedFile = new File(savedPath);
                                            Context applicationContext = activity.getApplicationContext();
                                            paths[0] = savedFile.toString();
                                            MediaScannerConnection.scanFile(applicationContext, paths, null, null);
                                            Intent savedIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                            savedIntent.setData(Uri.fromFile(savedFile));
                                            activity.sendBroadcast(savedIntent);
                                            MainScreenBinding binding3 = activity.binding;
                                            // Hides the download control (8 is View.GONE) and
                                            // shows the downloaded indicator (0 is View.VISIBLE).
                                            if (binding3 != null) {
                                                ((LinearLayout) binding3.downloadLayout).setVisibility(8);
                                            }
                                            MainScreenBinding binding4 = activity.binding;
                                            if (binding4 != null) {
                                                ((LinearLayout) binding4.downloadedLayout).setVisibility(0);
                                            }
                                            // Extension after the last '.', or the whole name when
                                            // there is none: "abc.mp4" gives "mp4", "abc" gives
                                            // "abc".
                                            String extension = StringsKt.substringAfterLast(name, '.', name);
                                            String fileName;
                                            // The preference "whatsapp" equal to "wb" yields the
                                            // prefix "WhatsappBusiness-"; "w", any other value or
                                            // a missing key yields "Whatsapp-". With a clock of
                                            // 1000 ms and extension mp4 the name is
                                            // "Whatsapp-1000.mp4".
                                            if (Objects.equals(((PreferenceHelper) preferences.getValue()).prefs.getString("whatsapp", ""), "w")) {
                                                fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                            } else if (Objects.equals(((PreferenceHelper) preferences.getValue()).prefs.getString("whatsapp", ""),
                                                    "wb")) {
                                                fileName = "WhatsappBusiness-" + System.currentTimeMillis() + "." + extension;
                                            } else {
                                                fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                            }
                                            // Only "image" is recorded as image; a "video" list is
                                            // recorded as "mp4".
                                            String mediaType = Objects.equals(activity.listType, "image") ? "image" : "mp4";
                                            StatusRepository repository = activity.getLazyHelper().repository;
                                            long length = savedFile.length();
                                            // The record, holding the generated name, the byte
                                            // length, the file and the media type, is handed to
                                            // DatabaseExecutor together with the repository.
                                            DatabaseExecutor.execute(repository, new WhatsappDownloadAction(fileName, length, repository, savedFile, mediaType));
                                        }
                                    }
                                }
                            }
                        } else {
                            // From API 30 the entry string is parsed as a content URI.
                            MainScreenBinding binding2 = activity.binding;
                            int currentItem;
                            if (binding2 != null) {
                                currentItem = ((ViewPager) binding2.viewPager).getCurrentItem();
                            } else {
                                currentItem = 0;
                            }
                            if (!activity.currentList.isEmpty() && currentItem >= 0 && currentItem < activity.currentList.size()) {
                                Uri uri = Uri.parse((String) activity.currentList.get(currentItem));
                                // Only the display name is needed to learn whether the status is
                                // already in the Status folder.
                                Cursor cursor = activity.getContentResolver()
                                        .query(uri, new String[]{"_display_name"}, null, null, null);
                                if (cursor != null) {
                                    // Breaking out of this block means go on saving; reaching its
                                    // end means the target already exists, so the cursor is closed
                                    // and the method returns with no layout change and no record.
                                    checkExisting: {
                                        try {
                                            // An empty cursor also goes on, but the second query
                                            // below will then be empty too, so only the layouts
                                            // change.
                                            if (!cursor.moveToFirst()) {
                                                break checkExisting;
                                            }
                                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                                            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                            File appDir = new File(downloadsDir, "All Video Downloader");
                                            // mkdirs results are ignored; a folder that already
                                            // exists is fine.
                                            appDir.mkdirs();
                                            File statusDir = new File(appDir, "Status");
                                            statusDir.mkdirs();
                                            File targetFile = new File(statusDir, displayName);
                                            if (!targetFile.exists()) {
                                                // The copy runs in a new scope on the IO dispatcher,
                                                // not tied to the activity, and is not awaited: the
                                                // layouts and the record are updated while it may
                                                // still be running.
                                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        new UriFileCopier(activity, uri, targetFile, null));
                                                break checkExisting;
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                throw e;
                                            } finally {
                                                kotlin.io.CloseableKt.closeFinally(cursor, e);
                                            }
                                        }
                                        // The status is already saved
                                        cursor.close();
                                        return;
                                    }
                                    cursor.close();
                                }
                                MainScreenBinding binding3 = activity.binding;
                                if (binding3 != null) {
                                    ((LinearLayout) binding3.downloadLayout).setVisibility(8);
                                }
                                MainScreenBinding binding4 = activity.binding;
                                if (binding4 != null) {
                                    ((LinearLayout) binding4.downloadedLayout).setVisibility(0);
                                }
                                // A second query adds _size for the record.
                                Cursor cursor2 = activity.getContentResolver()
                                        .query(uri, new String[]{"_display_name", "_size"}, null, null, null);
                                if (cursor2 != null) {
                                    try {
                                        if (cursor2.moveToFirst()) {
                                            String displayName = cursor2.getString(cursor2.getColumnIndex("_display_name"));
                                            // _size is read as text; a null value fails
                                            // requireNonNull and non-digits make parseLong throw
                                            // NumberFormatException.
                                            String sizeString = cursor2.getString(cursor2.getColumnIndex("_size"));
                                            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                            File appDir = new File(downloadsDir, "All Video Downloader");
                                            appDir.mkdirs();
                                            File statusDir = new File(appDir, "Status");
                                            statusDir.mkdirs();
                                            // Same destination as the copy above; the size
                                            // recorded is the source's _size, not a length
                                            // measured on disk.
                                            File targetFile = new File(statusDir, displayName);
                                            Objects.requireNonNull(displayName);
                                            String extension = StringsKt.substringAfterLast(displayName, '.', displayName);
                                            String fileName;
                                            if (Objects.equals(((PreferenceHelper) preferences.getValue()).prefs.getString("whatsapp", ""), "w")) {
                                                fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                            } else if (Objects.equals(((PreferenceHelper) preferences.getValue()).prefs.getString("whatsapp", ""),
                                                    "wb")) {
                                                fileName = "WhatsappBusiness-" + System.currentTimeMillis() + "." + extension;
                                            } else {
                                                fileName = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                            }
                                            String mediaType = Objects.equals(activity.listType, "image") ? "image" : "mp4";
                                            StatusRepository repository = activity.getLazyHelper().repository;
                                            Objects.requireNonNull(sizeString);
                                            long size = Long.parseLong(sizeString);
                                            DatabaseExecutor.execute(repository, new WhatsappDownloadAction(fileName, size, repository, targetFile, mediaType));
                                        }
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            kotlin.io.CloseableKt.closeFinally(cursor2, e);
                                        }
                                    }
                                    cursor2.close();
                                }
                            }
                        }
                        return;
                    }
                // Default: deletes the current status after the user confirms.
                default:
                    {
                        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                        AppConstants.actionCount++;
                        // Debounce: a click within clickDelayMs of the last accepted one is
                        // ignored. With a delay of 1000 ms and the last click at 5000, a click at
                        // 5600 does nothing, while one at 6000 is accepted and becomes the new
                        // reference.
                        if (SystemClock.elapsedRealtime() - activity.lastLaunchTime >= activity.clickDelayMs) {
                            activity.lastLaunchTime = SystemClock.elapsedRealtime();
                            MainScreenBinding binding = activity.binding;
                            if (binding != null) {
                                View deleteButton = (AppCompatImageView) binding.deleteButton;
                                Animation animation = activity.slideAnimation;
                                deleteButton.startAnimation(animation);
                            }
                            // Below API 30 deletion goes through the preview dialog, with
                            // WhatsappFileAction bound to the path and the index.
                            if (Build.VERSION.SDK_INT < 30) {
                                if (!activity.currentList.isEmpty()) {
                                    MainScreenBinding binding2 = activity.binding;
                                    if (binding2 != null) {
                                        position = ((ViewPager) binding2.viewPager).getCurrentItem();
                                    }
                                    String path = (String) activity.currentList.get(position);
                                    DialogUtils.showMediaPreviewDialog(activity, path, (String) activity.currentList.get(position),
                                            new WhatsappFileAction(path, activity, position));
                                }
                            } else {
                                MainScreenBinding binding2 = activity.binding;
                                int currentItem = binding2 != null ? ((ViewPager) binding2.viewPager).getCurrentItem() : 0;
                                String filePath = (String) activity.currentList.get(currentItem);
                                // Only a lowercase ".mp4" suffix counts as video, since ignoreCase
                                // is false; every other entry is looked up as an image.
                                boolean isVideo = StringsKt.endsWith(filePath, ".mp4", false);
                                // The launcher is registered by the activity, which receives the
                                // user's answer.
                                ActivityResultLauncher permissionLauncher = activity.permissionLauncher;
                                if (isVideo) {
                                    File file = new File(filePath);
                                    // A path with no file on disk leads to nothing.
                                    if (file.exists()) {
                                        // MediaStore rows are matched on the _data column, the
                                        // absolute file path, to get their _id.
                                        String[] selectionArgs = {file.getAbsolutePath()};
                                        Cursor cursor = activity.getContentResolver()
                                                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                new String[]{"_id", "_data"}, "_data=?", selectionArgs, null);
                                        if (cursor != null) {
                                            findVideo: {
                                                try {
                                                    IntentSender intentSender;
                                                    // Ask the user to confirm deletion of the first matching entry
                                                    do {
                                                        // No matching row ends the search: the cursor is
                                                        // closed and nothing is launched.
                                                        if (!cursor.moveToNext()) {
                                                            break findVideo;
                                                        }
                                                        String id = cursor.getString(cursor.getColumnIndex("_id"));
                                                        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                                        Objects.requireNonNull(id);
                                                        Uri videoUri = ContentUris.withAppendedId(contentUri,
                                                                Long.parseLong(id));
                                                        // This branch is reached only on API 30 or later, so
                                                        // the test passes and the first row already yields a
                                                        // sender, which ends the loop.
                                                        if (Build.VERSION.SDK_INT >= 30) {
                                                            try {
                                                                // createDeleteRequest returns a PendingIntent for a
                                                                // system confirmation dialog; its IntentSender is
                                                                // what the launcher can start.
                                                                intentSender = MediaStore.createDeleteRequest(activity.getContentResolver(),
                                                                        (Collection) CollectionsKt.listOf(videoUri)).getIntentSender();
                                                            } catch (SecurityException securityException) {
                                                                // A RecoverableSecurityException carries its own
                                                                // user action, whose sender is used instead; any
                                                                // other SecurityException propagates.
                                                                if (!(securityException instanceof RecoverableSecurityException)) {
                                                                    throw securityException;
                                                                }
                                                                intentSender = ((RecoverableSecurityException) securityException)
                                                                        .getUserAction().getActionIntent()
                                                                        .getIntentSender();
                                                            }
                                                        } else {
                                                            intentSender = null;
                                                        }
                                                    } while (intentSender == null);
                                                    // The system dialog is shown through the launcher;
                                                    // the media is removed only if the user accepts it.
                                                    permissionLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                                                } catch (Throwable e) {
                                                    try {
                                                        throw e;
                                                    } finally {
                                                        kotlin.io.CloseableKt.closeFinally(cursor, e);
                                                    }
                                                }
                                                // Closed before returning once the request has been
                                                // launched.
                                                cursor.close();
                                                return;
                                            }
                                            cursor.close();
                                        }
                                    }
                                } else {
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        String[] selectionArgs = {file.getAbsolutePath()};
                                        Cursor cursor = activity.getContentResolver()
                                                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                new String[]{"_id", "_data"}, "_data=?", selectionArgs, null);
                                        if (cursor != null) {
                                            findImage: {
                                                try {
                                                    IntentSender intentSender;
                                                    // Ask the user to confirm deletion of the first matching entry
                                                    do {
                                                        if (!cursor.moveToNext()) {
                                                            break findImage;
                                                        }
                                                        String id = cursor.getString(cursor.getColumnIndex("_id"));
                                                        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                                        Objects.requireNonNull(id);
                                                        Uri imageUri = ContentUris.withAppendedId(contentUri,
                                                                Long.parseLong(id));
                                                        // The image lookup mirrors the video one, using the
                                                        // images collection and an ArrayList holding the
                                                        // single URI.
                                                        ArrayList<Uri> uriList = new ArrayList<>();
                                                        uriList.add(imageUri);
                                                        if (Build.VERSION.SDK_INT >= 30) {
                                                            try {
                                                                intentSender = MediaStore.createDeleteRequest(activity.getContentResolver(),
                                                                        uriList).getIntentSender();
                                                            } catch (SecurityException securityException) {
                                                                if (!(securityException instanceof RecoverableSecurityException)) {
                                                                    throw securityException;
                                                                }
                                                                intentSender = ((RecoverableSecurityException) securityException)
                                                                        .getUserAction().getActionIntent()
                                                                        .getIntentSender();
                                                            }
                                                        } else {
                                                            intentSender = null;
                                                        }
                                                    } while (intentSender == null);
                                                    permissionLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                                                } catch (Throwable e) {
                                                    try {
                                                        throw e;
                                                    } finally {
                                                        kotlin.io.CloseableKt.closeFinally(cursor, e);
                                                    }
                                                }
                                                cursor.close();
                                                return;
                                            }
                                            cursor.close();
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only tells the compiler that the
            // method ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast to T is unchecked and
     * erased, so a checked Throwable is thrown without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
