/*
 * A coroutine body records one new download in two tables through the DownloadViewModel. It first
 * adds a DownloadBucket row describing the file, then an InProgressDownloadBucket row with status
 * "Queued". The constructor captures every value the rows need, create copies them into a new
 * instance, and invoke runs the body at once without suspending. Each insert goes to
 * DatabaseExecutor.launch as a DatabaseInsertTask, and the view model is refreshed between the two
 * launches.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;
import app.dao.DatabaseInsertTask;
import app.download.tasks.DownloadViewModel;
import app.threading.DatabaseExecutor;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;

public final class SaveDownloadCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String videoName;
    public final String videoPath;
    public final String videoLink;
    public final GeneralVideoInfo videoInfo;
    public final long videoSize;
    public final long addedTime;
    public final String format;
    public final boolean flag;
    public final int position;
    /**
     * The fragment whose view model receives both inserts and the refresh.
     */
    public final MainFragment mainFragment;

    public SaveDownloadCoroutine2(MainFragment mainFragment, String str, String str2, String str3, GeneralVideoInfo generalVideoInfo, long j, long j2, String str4, boolean z, int i, Continuation continuation) {
        super(2, continuation);
        this.mainFragment = mainFragment;
        this.videoName = str;
        this.videoPath = str2;
        this.videoLink = str3;
        this.videoInfo = generalVideoInfo;
        this.videoSize = j;
        this.addedTime = j2;
        this.format = str4;
        this.flag = z;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All ten captured values pass through unchanged, so the new instance writes the same
        // rows.
        return new SaveDownloadCoroutine2(this.mainFragment, this.videoName, this.videoPath, this.videoLink, this.videoInfo, this.videoSize, this.addedTime, this.format, this.flag, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveDownloadCoroutine2 saveDownloadCoroutine2 = (SaveDownloadCoroutine2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveDownloadCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainFragment mainFragment = this.mainFragment;
        DownloadViewModel viewModel = mainFragment.getViewModel();
        String str = this.videoName;
        // Name, path and link are checked before anything is built, so a null in any of them fails
        // the call before any insert is launched.
        Intrinsics.checkNotNull(str);
        String str2 = this.videoPath;
        Intrinsics.checkNotNull(str2);
        String str3 = this.videoLink;
        Intrinsics.checkNotNull(str3);
        GeneralVideoInfo generalVideoInfo = this.videoInfo;
        String str4 = generalVideoInfo.domainName;
        // The domain name is stored in both rows and must be non-null here.
        Intrinsics.checkNotNullExpressionValue(str4, "domainName");
        // This zero is also reused as an argument of the in-progress row below.
        Integer numValueOf = 0;
        DownloadBucket downloadBucket = new DownloadBucket(0, str, str2, str3, true, str4, 0, new Long(this.videoSize), numValueOf, false, new Long(this.addedTime), this.format, new Boolean(this.flag), new Integer(this.position));
        // getClass dereferences the view model, so a null model fails here before the task is
        // launched.
        viewModel.getClass();
        DatabaseExecutor.launch(viewModel, new DatabaseInsertTask(viewModel, 13, downloadBucket));
        mainFragment.getViewModel().refresh();
        DownloadViewModel viewModel2 = mainFragment.getViewModel();
        Boolean bool = Boolean.TRUE;
        Integer numValueOf2 = 0;
        Long l = 0L;
        Boolean bool2 = Boolean.FALSE;
        // Apart from the "Queued" status, the in-progress row gets zeroed numeric fields, an empty
        // string field and the thumbnail from the video info. Size, added time, format, flag and
        // position repeat the first row's values.
        InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, this.videoName, this.videoPath, this.videoLink, bool, numValueOf, new Long(this.videoSize), numValueOf2, l, "Queued", bool2, generalVideoInfo.domainName, bool2, new Long(this.addedTime), this.format, generalVideoInfo.thumb, new Long(0L), bool2, "", new Boolean(this.flag), new Integer(this.position));
        viewModel2.getClass();
        // This task is given code 14, where the first row's task used 13.
        DatabaseExecutor.launch(viewModel2, new DatabaseInsertTask(viewModel2, 14, inProgressDownloadBucket));
        return Unit.INSTANCE;
    }
}
