package app.download;

import android.os.Handler;
import android.os.Looper;

import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.io.File;

import app.dao.DispatchLambda;
import app.dialogs.DialogUtils;

/**
 * Starts a download unless its file already exists, depending on the connection and network type.
 */
public final class ExistingFileDownloadStarter extends Da.i implements Ka.p_2 {

    public final File file;
    public final Boolean connected;
    public final String networkType;
    public final VideoOptionsSheet sheet;
    public final GeneralVideoInfo videoInfo;

    public ExistingFileDownloadStarter(File file, Boolean connected, String networkType, VideoOptionsSheet sheet, GeneralVideoInfo videoInfo, Ba.d_2 completion) {
        super(2, completion);
        this.file = file;
        this.connected = connected;
        this.networkType = networkType;
        this.sheet = sheet;
        this.videoInfo = videoInfo;
    }

    @Override
    public final Ba.d_2 create(Object value, Ba.d_2 completion) {
        ExistingFileDownloadStarter download = new ExistingFileDownloadStarter(this.file, this.connected, this.networkType, this.sheet, this.videoInfo, completion);
        return download;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is created for each call and run straight through, returning Unit.
        ExistingFileDownloadStarter download = (ExistingFileDownloadStarter) create((Va.A_2) obj, (Ba.d_2) obj2);
        wa.l_2 unit = wa.l_2.a;
        download.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a suspended = Ca.a.COROUTINE_SUSPENDED;
        q5.u0_2.u(obj);
        // An existing file takes priority over the network state: mode 5 is posted to the main
        // thread and nothing is downloaded.
        if (file.exists()) {
            new Handler(Looper.getMainLooper()).post(new FileScanTask(sheet, 5));
        } else if (La.j.a(connected, Boolean.TRUE)) {
            String networkStr = networkType;
            // networkType must not be null, since equals is called on it directly.
            if (networkStr.equals("wifi")) {
                sheet.videoInfo = videoInfo;
                VideoOptionsSheet.loadVideoInfo(sheet);
            } else if (networkStr.equals("mobileData")) {
                // On mobile data a dialog comes first; DispatchLambda mode 11 carries the video
                // info through to that choice.
                DialogUtils.showSimpleDialog(sheet.a0(), new DispatchLambda(this.sheet, 11, this.videoInfo));
            } else {
                // Any other network type only refreshes the list and calls h0.
                sheet.refreshList();
                sheet.h0();
            }
        } else {
            // When not connected, wifi and mobileData still load the video info without asking;
            // any other type only refreshes.
            String networkStr = networkType;
            if (networkStr.equals("wifi") || networkStr.equals("mobileData")) {
                sheet.videoInfo = videoInfo;
                VideoOptionsSheet.loadVideoInfo(sheet);
            } else {
                sheet.refreshList();
            }
        }
        return wa.l_2.a;
    }
}
