/*
 * Kotlin suspend lambda that asks the media scanner to scan one file by broadcasting from the
 * given activity. create binds a fresh copy to a new continuation, invoke creates that copy and
 * runs it with a Unit result, and invokeSuspend finishes in one step without ever suspending.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MediaScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final Activity activity;

    public MediaScanCoroutine(File file, Activity activity, Continuation continuation) {
        // An arity of 2 matches Function2, whose arguments are the CoroutineScope and the
        // continuation.
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance with the same file and activity, so the captured values
        // are shared while the continuation state is not.
        return new MediaScanCoroutine(this.file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the broadcast is sent.
        ResultKt.throwOnFailure(obj);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The file is turned into a file scheme Uri, which is what the scan request broadcast
        // carries as its data.
        intent.setData(Uri.fromFile(this.file));
        this.activity.sendBroadcast(intent);
        return Unit.INSTANCE;
    }
}
