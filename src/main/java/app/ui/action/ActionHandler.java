/*
 * Packs four unrelated callbacks into one Function1, chosen by the kind fixed at construction.
 * Kind 0 drops a matching MP4 download from the downloader service, kind 1 follows up a confirmed
 * file deletion in the completed list, and kind 2 hooks a history observer onto the LiveData it
 * receives. Any other kind dispatches MainFragment menu codes. Both target and the invoke argument
 * must have the types the kind expects, or the casts throw ClassCastException. Every path returns
 * Unit.INSTANCE.
 */
package app.ui.action;

import app.callbacks3.ClickHandler;
import app.callbacks3.ImageLoader;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.liulishuo.okdownload.DownloadTask;

import kotlin.Unit;

import app.callbacks.OnboardingBinding;
import app.callbacks.EngineBinding;

import app.dialogs.DialogUtils;

import app.download.ui.CompletedFragmentAction;
import app.download.ui.EngineSelectionListener;
import app.download.ui.HistoryFragment;
import app.download.ui.HistoryListCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems;
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActionHandler implements Function1 {

    /**
     * Cast to AdvanceDownloaderService, CompletedFragment, HistoryFragment or MainFragment,
     * depending on kind.
     */
    public final ComponentCallbacks target;
    public final int kind;

    public ActionHandler(ComponentCallbacks target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which of the four callbacks this instance runs
    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        String str = null;

        switch (kind) {
            case 0: {
                // The argument is a notification id, matched against the tag of each MP4 download
                // task.
                int notificationId = ((Number) p).intValue();
                AdvanceDownloaderService service = (AdvanceDownloaderService) target;
                ArrayList arrayList = service.downloads;
                try {
                    // An explicit iterator lets matches be removed with it.remove() during the
                    // walk without a ConcurrentModificationException.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        VideoDownloadItems videoDownloadItem = (VideoDownloadItems) next;
                        // Only items typed "MP4_TYPE_URL" can be removed. Other items are skipped,
                        // but the count below is still refreshed for them.
                        if (Intrinsics.areEqual(videoDownloadItem.getDownloadType(), "MP4_TYPE_URL")) {
                            DownloadTask downloadItem = videoDownloadItem.getTask();
                            // Items without a task are skipped. areEqual compares the task's
                            // Object tag with the boxed id.
                            if (downloadItem != null && Intrinsics.areEqual(downloadItem.getTag(), notificationId)) {
                                it.remove();
                                ArrayList arrayList2 = AdvanceDownloaderService.notifyIds;
                                // Integer.valueOf selects remove(Object), so the id value is
                                // removed rather than the element at that index.
                                arrayList2.remove(Integer.valueOf(notificationId));
                                // Once the last download is gone, all stored ids are cleared and
                                // the service stops itself.
                                if (arrayList.isEmpty()) {
                                    arrayList2.clear();
                                    service.stopSelf();
                                }
                            }
                        }
                        int serviceNotifyId = AdvanceDownloaderService.notifyId;
                        // The count is refreshed after every element. For example, with three
                        // items and one match it ends at 2.
                        AdvanceDownloaderService.itemCount = arrayList.size();
                    }
                    int serviceNotifyId = AdvanceDownloaderService.notifyId;
                    // Repeated after the loop so the count is also set when the list started out
                    // empty.
                    AdvanceDownloaderService.itemCount = arrayList.size();
                } catch (Exception exception) {
                    String message = "invoke removeItemAdvanceServiceId Exception: " + exception.getMessage();
                    Log.d(service.logTag, message);
                }
                return unit;
            }
            case 1: {
                // The argument says whether deletion was confirmed. False does nothing.
                Boolean deleteSuccess = (Boolean) p;
                if (deleteSuccess) {
                    CompletedFragment fragment = (CompletedFragment) target;
                    File file = fragment.currentFile;
                    // The bucket is removed and the media scan runs only when a current file
                    // exists and deleting it succeeds. A missing bucket passes id 0.
                    if (file != null && file.delete()) {
                        VideoDetailsBucket vd = fragment.currentBucket;
                        fragment.deleteBucket(vd != null ? vd.getId() : 0);
                        // Scans the deleted file's path so the media store drops it.
                        MediaScannerConnection.scanFile(fragment.requireActivity(), new String[]{String.valueOf(fragment.currentFile)}, null, new ImageLoader(3));
                    }
                    VideoDetailsBucket vd2 = fragment.currentBucket;
                    // The batch follow-up runs whenever deletion was confirmed and the bucket's
                    // batch flag is TRUE, even if the file delete failed. A null bucket or flag
                    // counts as not batch.
                    if (vd2 != null ? Intrinsics.areEqual(vd2.getBatch(), Boolean.TRUE) : false) {
                        DownloadViewModel viewModel = fragment.getViewModel();
                        VideoDetailsBucket vd3 = fragment.currentBucket;
                        // Falls back to 0 when the bucket or its batch id is null.
                        int batchId = 0;
                        if (vd3 != null) {
                            Integer batchId2 = vd3.getBatchId();
                            batchId = batchId2 != null ? batchId2 : 0;
                        }
                        LiveData liveData = viewModel.getBatchItems(batchId);
                        LifecycleOwner ownerFragment = fragment.getViewLifecycleOwner();
                        // Bound to the view lifecycle, so the observer stops when the fragment's
                        // view is destroyed.
                        liveData.observe(ownerFragment, new FunctionObserver(4, new CompletedFragmentAction(fragment, 13)));
                    }
                }
                return unit;
            }
            case 2: {
                // The argument must be a LiveData, which is observed for the history fragment's
                // view lifetime.
                LiveData liveData2 = (LiveData) p;
                HistoryFragment fragment2 = (HistoryFragment) target;
                LifecycleOwner ownerFragment2 = fragment2.getViewLifecycleOwner();
                liveData2.observe(ownerFragment2, new FunctionObserver(7, new HistoryListCallback(fragment2, 2)));
                return unit;
            }
            default: {
                // The argument is a menu item code. Codes not listed here have no effect.
                int MenuItemClickCallback = ((Number) p).intValue();
                MainFragment fragment3 = (MainFragment) target;
                switch (MenuItemClickCallback) {
                    case 13: {
                        fragment3.getViewModel().addTab();
                        // A missing prefs object reads as 0. A stored 0 is treated as 1, so the
                        // first add saves 2, and a stored 3 saves 4.
                        int tabNumber = fragment3.getPrefs().prefs != null ? fragment3.getPrefs().prefs.getInt("num_of_tabs", 0) : 0;
                        if (tabNumber == 0) {
                            tabNumber = 1;
                        }
                        int i = tabNumber + 1;
                        // putInt takes the value first and the key second.
                        fragment3.getPrefs().putInt(i, "num_of_tabs");
                        // Publishes the new count so observers of tabCount update.
                        fragment3.getViewModel().tabCount.setValue(i);
                        break;
                    }
                    default:
                        switch (MenuItemClickCallback) {
                            case 15:
                                MainFragment.showTabFromName(fragment3, "Bookmark");
                                break;
                            case 16:
                                MainFragment.showTabFromName(fragment3, "History");
                                break;
                            case 17:
                                DialogUtils.showScrollDialog((AppCompatActivity) fragment3.getActivity());
                                break;
                            case 18: {
                                Context context = fragment3.getContext();
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("text/plain");
                                if (context != null) {
                                    Resources resources = context.getResources();
                                    if (resources != null) {
                                        // If there is no context or no resources, the subject
                                        // extra stays null.
                                        str = resources.getString(2132017204);
                                    }
                                }
                                intent.putExtra("android.intent.extra.SUBJECT", str);
                                intent.putExtra("android.intent.extra.TEXT", "\nHey! I'm Using this app for Download videos from all the social apps\n  https://play.google.com/store/apps/details?id=com.example.app");
                                // Without a context the share intent is built but never started.
                                if (context != null) {
                                    context.startActivity(Intent.createChooser(intent, "choose one"));
                                }
                                break;
                            }
                            case 19: {
                                Context context2 = fragment3.getContext();
                                if (context2 != null) {
                                    // The dialog is built only when both a context and the
                                    // activity's inflater are available.
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context2);
                                    Activity activity = fragment3.getActivity();
                                    LayoutInflater inflater = activity != null ? activity.getLayoutInflater() : null;
                                    if (inflater != null) {
                                        EngineBinding dialogView = EngineBinding.inflate(inflater);
                                        dialogBuilder.setView((RelativeLayout) dialogView.root);
                                        dialogBuilder.setCancelable(true);
                                        Dialog dialog = dialogBuilder.create();
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // A transparent window background keeps the default
                                            // dialog frame from showing behind the inflated
                                            // layout.
                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                        dialog.show();
                                        // One shared ref holds the engine choice. It is passed to
                                        // both the radio listener and the confirm handler, so both
                                        // work on the same mutable value.
                                        Ref.ObjectRef ref = new Ref.ObjectRef();
                                        // A null prefs object gives null and a missing key gives
                                        // an empty string. Neither matches below, so no radio is
                                        // pre-checked.
                                        ref.element = fragment3.getPrefs().prefs != null ? fragment3.getPrefs().prefs.getString("selectedEngine", "") : null;
                                        // The stored name is compared with three resource strings,
                                        // and the radio that matches is pre-checked.
                                        if (Intrinsics.areEqual(ref.element, fragment3.getString(2132017447))) {
                                            ((MaterialRadioButton) dialogView.firstEngineRadio).setChecked(true);
                                        } else if (Intrinsics.areEqual(ref.element, fragment3.getString(2132017216))) {
                                            ((MaterialRadioButton) dialogView.secondEngineRadio).setChecked(true);
                                        } else if (Intrinsics.areEqual(ref.element, fragment3.getString(2132017887))) {
                                            ((MaterialRadioButton) dialogView.thirdEngineRadio).setChecked(true);
                                        }
                                        // The confirm handler also gets the dialog, alongside the
                                        // same ref and fragment.
                                        EngineSelectionListener radioListener = new EngineSelectionListener(dialogView, ref, fragment3);
                                        ((RadioGroup) dialogView.engineRadioGroup).setOnCheckedChangeListener(radioListener);
                                        ((MaterialButton) dialogView.confirmButton).setOnClickListener(new ClickHandler(ref, fragment3, dialog, 8));
                                    }
                                }
                                break;
                            }
                            case 28:
                                // Codes 28 and 26 only set view-model flags to TRUE, leaving any
                                // further reaction to their observers.
                                fragment3.getViewModel().menuItem28Clicked.setValue(Boolean.TRUE);
                                break;
                            case 26:
                                fragment3.getViewModel().menuItem26Clicked.setValue(Boolean.TRUE);
                                break;
                            default:
                                break;
                        }
                }
                return unit;
            }
        }
    }
}
