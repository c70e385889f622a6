/*
 * Drives the start of a download after a yes/no answer, in two stages chosen by kind. The first
 * constructor makes kind 0, which on acceptance asks for storage permissions and passes a kind 1
 * copy of its own state as the follow-up. The second constructor makes that kind 1, which on
 * acceptance compares the wifi-only setting with the connection type. It then either saves the
 * download, asks for confirmation through WifiConfirmCallback, or shows an info dialog. Both
 * stages share one BooleanRef, so the wifi-only branch opens its dialogs only while that flag is
 * still false.
 */
package app.download.ui;

import android.app.Activity;

import app.dialogs.DialogUtils;
import app.ui.AppUtils;
import kotlin.Unit;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadChoiceCallback implements Function1 {
    public final int kind;
    public final Activity activity;
    public final Boolean wifi;
    public final String connectionType;
    public final MainFragment fragment;
    public final GeneralVideoInfo videoInfo;
    public final BooleanRef isDownloadDialogVisible;

    /**
     * This is the kind 0 constructor; its argument order differs from the kind 1 constructor, and
     * that order is what tells the two apart.
     */
    public DownloadChoiceCallback(Activity activity, Boolean wifi, String connectionType, MainFragment fragment, GeneralVideoInfo videoInfo, BooleanRef isDownloadDialogVisible) {
        this.kind = 0;
        this.activity = activity;
        this.wifi = wifi;
        this.connectionType = connectionType;
        this.fragment = fragment;
        this.videoInfo = videoInfo;
        this.isDownloadDialogVisible = isDownloadDialogVisible;
    }

    @Override // functions.Function1Callback
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Both kinds cast the argument to Boolean and do nothing when it is false.
        boolean accepted = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                if (accepted) {
                    BooleanRef booleanRef = this.isDownloadDialogVisible;
                    Activity activity = this.activity;
                    Boolean wifi = this.wifi;
                    String connectionType = this.connectionType;
                    MainFragment mainFragment = this.fragment;
                    GeneralVideoInfo generalVideoInfo = this.videoInfo;
                    // after the permission step, continue with the connection check
                    AppUtils.requestStoragePermissions(this.activity, new DownloadChoiceCallback(wifi, connectionType, mainFragment, generalVideoInfo, booleanRef, activity));
                }
                break;
            default:
                if (accepted) {
                    // areEqual against TRUE treats a null wifi setting the same as false.
                    boolean wifiOnly = Intrinsics.areEqual(this.wifi, Boolean.TRUE);
                    String connectionType = this.connectionType;
                    MainFragment mainFragment2 = this.fragment;
                    GeneralVideoInfo generalVideoInfo2 = this.videoInfo;
                    if (!wifiOnly) {
                        // Without wifi-only, both "wifi" and "mobileData" save the download
                        // straight away; any other type only shows the info dialog, and the flag
                        // is neither checked nor set.
                        if (!connectionType.equals("wifi") && !connectionType.equals("mobileData")) {
                            DialogUtils.showInfoDialog(mainFragment2.requireActivity());
                            break;
                        } else {
                            mainFragment2.saveDownloadInfo(generalVideoInfo2);
                            break;
                        }
                    } else {
                        Activity activity2 = this.activity;
                        if (connectionType.equals("wifi")) {
                            mainFragment2.saveDownloadInfo(generalVideoInfo2);
                            break;
                        } else if (connectionType.equals("mobileData")) {
                            BooleanRef booleanRef2 = this.isDownloadDialogVisible;
                            if (!booleanRef2.element) {
                                DialogUtils.showSimpleDialog(activity2, new WifiConfirmCallback(mainFragment2, generalVideoInfo2, 0));
                                booleanRef2.element = true;
                                break;
                            }
                        } else {
                            // An unrecognised connection type under wifi-only shows the info
                            // dialog once while the flag is false, and after that does nothing.
                            BooleanRef booleanRef3 = this.isDownloadDialogVisible;
                            if (!booleanRef3.element) {
                                DialogUtils.showInfoDialog(activity2);
                                booleanRef3.element = true;
                                break;
                            }
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the kind 1 constructor, reached from kind 0 after the permission request. It gets
     * the same BooleanRef object, so flag changes are seen by everyone else holding that
     * reference.
     */
    public DownloadChoiceCallback(Boolean wifi, String connectionType, MainFragment fragment, GeneralVideoInfo videoInfo, BooleanRef isDownloadDialogVisible, Activity activity) {
        this.kind = 1;
        this.wifi = wifi;
        this.connectionType = connectionType;
        this.fragment = fragment;
        this.videoInfo = videoInfo;
        this.isDownloadDialogVisible = isDownloadDialogVisible;
        this.activity = activity;
    }
}
