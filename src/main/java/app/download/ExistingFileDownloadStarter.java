/*
 * Coroutine body that decides what a VideoOptionsSheet does for a download target. If the file
 * already exists it posts a FileScanTask; otherwise it loads the video info, shows a confirmation
 * dialog or refreshes the list, according to the connection flag and network type. The body never
 * suspends, so one call to invoke runs it to the end.
 */
package app.download;


import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.io.File;

import app.dao.DispatchLambda;
import app.dialogs.DialogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts a download unless its file already exists, depending on the connection and network type.
 */
public final class ExistingFileDownloadStarter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;
    public final Boolean connected;
    public final String networkType;
    public final VideoOptionsSheet sheet;
    public final GeneralVideoInfo videoInfo;

    public ExistingFileDownloadStarter(File file, Boolean connected, String networkType, VideoOptionsSheet sheet, GeneralVideoInfo videoInfo, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.connected = connected;
        this.networkType = networkType;
        this.sheet = sheet;
        this.videoInfo = videoInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ExistingFileDownloadStarter download = new ExistingFileDownloadStarter(this.file, this.connected, this.networkType, this.sheet, this.videoInfo, completion);
        return download;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExistingFileDownloadStarter download = (ExistingFileDownloadStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        download.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An existing file wins over every network check.
        if (file.exists()) {
            sheet.mainHandler.post(new FileScanTask(sheet, 5));
        } else if (Intrinsics.areEqual(connected, Boolean.TRUE)) {
            String networkStr = networkType;
            // networkType is compared case-sensitively with "wifi" and "mobileData" and must not
            // be null here or below, or equals throws NullPointerException.
            if (networkStr.equals("wifi")) {
                sheet.videoInfo = videoInfo;
                VideoOptionsSheet.loadVideoInfo(sheet);
            } else if (networkStr.equals("mobileData")) {
                // On mobile data nothing is loaded at this point; the dialog receives a
                // DispatchLambda holding the sheet and the video info.
                DialogUtils.showSimpleDialog(sheet.requireActivity(), (Function1) new DispatchLambda(this.sheet, 11, this.videoInfo));
            } else {
                // Any other network type while connected refreshes the list and closes the sheet,
                // whereas the unconnected case below only refreshes.
                sheet.refreshList();
                sheet.dismiss();
            }
        } else {
            String networkStr = networkType;
            if (networkStr.equals("wifi") || networkStr.equals("mobileData")) {
                sheet.videoInfo = videoInfo;
                VideoOptionsSheet.loadVideoInfo(sheet);
            } else {
                sheet.refreshList();
            }
        }
        return Unit.INSTANCE;
    }
}
