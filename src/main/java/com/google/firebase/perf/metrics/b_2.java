/*
 * Runs one of twenty-nine numbered jobs, or a default job, picked by the integer kind; each job
 * casts the two operands stored by the constructor to the types it needs. Instances are built with
 * a kind and then posted to handlers or executors. Some jobs post further instances of this class:
 * the advertising-ID read (kind 18) posts kind 19 with its result to the fetcher's handler, and
 * the image save (kind 24) posts kind 25 to the main looper. A kind paired with operands of the
 * wrong types fails with a ClassCastException when run executes.
 */
package com.google.firebase.perf.metrics;

import tasks.IndexedTask;

import core.BaseActivity;
import core.QueuePrefetchPolicy;

import lifecycle.ObserverTask;

import connection.AdIdServiceConnection;

import executors.PermitExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.o1;
import androidx.recyclerview.widget.RecyclerView;
import workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.H2_2;
import com.google.firebase.messaging.p_2;
import com.google.firebase.perf.util.Timer;
import com.izooto.NotificationDismissedReceiver;
import com.izooto.TargetActivity;
import com.journeyapps.barcodescanner.CaptureActivity;

import activity.BackDispatcher;
import activity.ComponentActivityHost;

import workrunner.CompletionHandler;
import workrunner.LineParams;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import components.BookmarkFragment;
import components.LazySet;
import com.google.firebase.components.Lazy;

import app.download.FbVideoSheet;

import layouts.DownloadBinding;

import app.ads.AppOpenManager;
import barcode.ActionDispatcher;
import callbacks.DeferredAction;
import app.misavex.ui.FramePreviewTask;
import app.misavex.ui.MediaScanClient;
import app.layout.MediaScreenBinding;
import app.ui.AdManager;
import app.ui.MediationFullScreenCallback;

import norrerio.AdIdFetcher;
import norrerio.AdRequestCallback;
import norrerio.AppHolder;
import norrerio.DefaultPayloadTask;
import norrerio.MediationController;
import norrerio.MenuClickListener;

import streams.VideoStreamSelectHandler;

import tokens.TokenLogger;
import tokens.TokenManager;
import enums.OrdinalHelper;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.functions.Function1;
import workdata.WorkId;
import futures.BaseFuture;
import futures.CancelledState;
import futures.ResultFuture;
import inject.DeferredCallback;
import inject.ValueSupplier;
import concurrent.DelegatingFuture;
import concurrent.PriorityThreadFactory;
import futurebase.SettableResult;
import events.EventDispatcher;
import events.EventPair;
import payloads.PushPayload;
import results.AdIdResult;
import kotlin.jvm.internal.Intrinsics;
import constraints.StateTracker;
import controllers.StateController;
import imaging.RawImage;
import decoding.DecodeResult;
import com.google.zxing.ResultMetadataType;
import state.FlagReporter;
import workforeground.ForegroundTask;
import queries.QueryCallback;
import listenable.PendingResult;
import logging.WorkLog;
import measure.SizeSource;
import sizing.SizeConsumer;
import cookies.ActivityCookieRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import perfmetrics.MediaScanCallback;
import perfmetrics.VideoSizeLabelAction2;
import perfmetrics.VideoListFragment;

import barcode.FrameData;
import barcode.ScanManager;
import barcode.ScanResult;

/**
 * Runs one of several small tasks; {@link #x} selects the task, {@link #y} and {@link #H} are its inputs.
 */
public final class b_2 implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 pick a numbered case, and any other value falls to
     * the default, which measures a SizeSource.
     */
    public final int x;
    /**
     * First operand, cast in run to whatever the selected case expects, usually the object the job
     * acts on.
     */
    public final Object y;
    /**
     * Second operand; cases 10 and 12 execute it as a Runnable, while the other cases treat it as
     * data or as a place to deliver a result.
     */
    public final Object H;

    /**
     * The parameter order (target, kind, argument) differs from the field order, so callers pass
     * the target first and the kind second.
     */
    public b_2(Object target, int kind, Object argument) {
        this.x = kind;
        this.y = target;
        this.H = argument;
    }

    /**
     * Fixes the kind at 14, so run forwards the context and payload to MenuClickListener.process;
     * the listener argument is not stored.
     */
    public b_2(MenuClickListener listener, Context context, PushPayload payload) {
        this.x = 14;
        this.y = context;
        this.H = payload;
    }

    @Override
    public final void run() {
        // Only case 21 assigns this, and only when the scan manager asks for the frame image to be
        // returned.
        String imagePath = null;
        switch (this.x) {
            // Builds a metric from the callback held in H and passes it to the start trace, tagged
            // FOREGROUND_BACKGROUND.
            case 0:
                Timer timer = AppStartTrace.a0;
                AppStartTrace appStartTrace = (AppStartTrace) this.y;
                appStartTrace.getClass();
                VideoSizeLabelAction2 metric = (VideoSizeLabelAction2) ((MediaScanCallback) this.H).build();
                VideoListFragment videoListFragment = VideoListFragment.FOREGROUND_BACKGROUND;
                appStartTrace.y.c(metric, videoListFragment);
                return;
            case 1:
                QueuePrefetchPolicy queuePrefetchPolicy = (QueuePrefetchPolicy) this.y;
                Object removedListener = this.H;
                queuePrefetchPolicy.getClass();
                // A null listener fails here, before the lock is taken; the removal from all three
                // registries then happens under the owning task's lock object.
                Preconditions.checkNotNull(removedListener);
                synchronized (((com.google.firebase.storage.c_2) queuePrefetchPolicy.task).a) {
                    ((HashMap) queuePrefetchPolicy.handlerMap).remove(removedListener);
                    ((ConcurrentLinkedQueue) queuePrefetchPolicy.listenerQueue).remove(removedListener);
                    ActivityCookieRegistry.INSTANCE.remove(removedListener);
                }
                return;
            case 2:
                BaseActivity baseActivity = (BaseActivity) this.y;
                BackDispatcher backDispatcher = (BackDispatcher) this.H;
                int hostFlag = ComponentActivityHost.DEFAULT_FLAG;
                // Wraps the back dispatcher and the activity in an ObserverTask of kind 2 and
                // registers it with the activity's lifecycle registry.
                ObserverTask observerTask = new ObserverTask(backDispatcher, 2, baseActivity);
                baseActivity.lifecycleRegistry.register(observerTask);
                return;
            case 3:
                // Restores a cached App Check token from shared preferences, then completes the
                // TaskCompletionSource with null, so waiters are released whether or not a token
                // was restored.
                TokenManager tokenManager = (TokenManager) this.y;
                tokenManager.getClass();
                String logTag = TokenLogger.LOGGER.tag;
                int tokenType = 2;
                Lazy tokenPreferences = tokenManager.storageHelper.preferences;
                String string = ((SharedPreferences) tokenPreferences.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String storedToken = ((SharedPreferences) tokenPreferences.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                H2_2 appCheckToken = null;
                // Both the type name and the token must be stored; if either is missing, the
                // cached token is left untouched.
                if (string != null && storedToken != null) {
                    try {
                        if (string == null) {
                            throw new NullPointerException("Name is null");
                        }
                        // Only two type names are accepted: the default name sets tokenType to 1
                        // and the unknown name keeps 2. Any other name throws
                        // IllegalArgumentException, which the catch below handles.
                        if (string.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            tokenType = 1;
                        } else if (!string.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.".concat(string));
                        }
                        // OrdinalHelper turns the tokenType code into an ordinal; ordinal 0 parses
                        // the stored token with H2_2.b and ordinal 1 with H2_2.a.
                        int ordinal = OrdinalHelper.ordinal(tokenType);
                        if (ordinal == 0) {
                            appCheckToken = H2_2.b(storedToken);
                        } else if (ordinal == 1) {
                            appCheckToken = H2_2.a(storedToken);
                        } else {
                            Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        // A bad type name removes both stored entries, so the same data is not
                        // parsed again on a later call; apply writes them asynchronously.
                        Log.e(logTag, "Failed to parse TokenType of stored token  with type [" + string + "] with exception: " + e.getMessage(), null);
                        ((SharedPreferences) tokenPreferences.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A failed or absent parse keeps whatever cachedToken already held.
                if (appCheckToken != null) {
                    tokenManager.cachedToken = appCheckToken;
                }
                ((TaskCompletionSource) this.H).setResult(null);
                return;
            case 4:
                ((Function1) this.y).invoke(this.H);
                return;
            case 5:
                WorkId workId = (WorkId) this.H;
                ((CompletionHandler) this.y).onFinished(workId, false);
                return;
            case 6:
                LineParams lineParams = (LineParams) this.y;
                BaseFuture baseFuture = (ResultFuture) this.H;
                // Only cancellation is propagated: if the source future holds a CancelledState,
                // the result future is cancelled with interruption; otherwise nothing happens.
                if (lineParams.future.value instanceof CancelledState) {
                    baseFuture.cancel(true);
                    return;
                }
                return;
            case 7:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) this.y;
                ValueSupplier supplier = (ValueSupplier) this.H;
                // The delegate starts as the EMPTY sentinel, so any other value means a supplier
                // was already provided and a second call throws.
                if (bookmarkFragment.delegate != BookmarkFragment.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredCallback pendingCallback;
                // The pending callback is taken and the delegate installed under the fragment's
                // monitor, so other code synchronized on it sees both fields change together; the
                // callback runs after the lock is released.
                synchronized (bookmarkFragment) {
                    pendingCallback = bookmarkFragment.pendingCallback;
                    bookmarkFragment.pendingCallback = null;
                    bookmarkFragment.delegate = supplier;
                }
                pendingCallback.onAvailable(supplier);
                return;
            case 8:
                LazySet lazySet = (LazySet) this.y;
                ValueSupplier addedSupplier = (ValueSupplier) this.H;
                // Until values exists, suppliers are queued without being evaluated; once it
                // exists, each new supplier is resolved at once with get and its value is added,
                // all under the set's monitor.
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pendingSuppliers.add(addedSupplier);
                    } else {
                        lazySet.values.add(addedSupplier.get());
                    }
                }
                return;
            case 9:
                DownloadBinding downloadBinding = ((FbVideoSheet) this.y).binding;
                if (downloadBinding != null) {
                    RecyclerView recyclerView = (RecyclerView) downloadBinding.videoList;
                    if (recyclerView != null) {
                        // Scrolls to the second-to-last index of the list in H; for a list of 5
                        // items that is position 3. A missing binding or view skips the scroll.
                        recyclerView.smoothScrollToPosition(((ArrayList) this.H).size() - 2);
                        return;
                    }
                }
                return;
            case 10:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.y;
                // The factory's priority and its optional StrictMode policy are applied to the
                // current thread before the task in H runs, so both are in effect for the whole
                // run.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.H).run();
                return;
            case 11:
                Callable callable = (Callable) this.y;
                // Runs the callable, then completes the DelegatingFuture taken from H with its
                // value, or fails that future with any Exception the callable throws.
                SettableResult settableResult = (DelegatingFuture) ((p_2) this.H).y;
                try {
                    settableResult.complete(callable.call());
                    return;
                } catch (Exception e) {
                    settableResult.fail(e);
                    return;
                }
            case 12:
                Runnable runnable = (Runnable) this.H;
                PermitExecutor permitExecutor = (PermitExecutor) this.y;
                Semaphore semaphore = (Semaphore) permitExecutor.permits;
                try {
                    runnable.run();
                    return;
                } finally {
                    semaphore.release();
                    permitExecutor.scheduleNext();
                }
            case 13:
                EventDispatcher eventDispatcher = (EventDispatcher) this.y;
                eventDispatcher.getClass();
                EventPair eventPair = (EventPair) this.H;
                // Unpacks the pair and dispatches its first and second elements together.
                eventDispatcher.dispatch(eventPair.first, eventPair.second);
                return;
            case 14:
                MenuClickListener.process((Context) this.y, (PushPayload) this.H);
                return;
            case 15:
                // Reports a notification dismissal, combining the bundle's cid, rid and push_type
                // with values read from the push preferences and the device key.
                BaseBundle baseBundle = (Bundle) this.H;
                int receiverFlag = NotificationDismissedReceiver.a;
                Context context = (Context) this.y;
                com.google.firebase.messaging.w_2 pushPreferences = com.google.firebase.messaging.w_2.c(context);
                try {
                    // A report is sent only when a pid is stored and at least one of the two push
                    // tokens is non-empty; otherwise the case returns without sending anything.
                    if (!pushPreferences.g().isEmpty() && (!pushPreferences.f("deviceToken").isEmpty() || !pushPreferences.f("hms_token").isEmpty())) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("pid", pushPreferences.g());
                        hashMap.put("ver", "2.6.4");
                        hashMap.put("cid", baseBundle.getString("cid"));
                        hashMap.put("bKey", AdRequestCallback.getDeviceKey(context));
                        hashMap.put("rid", baseBundle.getString("rid"));
                        hashMap.put("push_type", baseBundle.getString("push_type"));
                        hashMap.put("type", pushPreferences.f("type"));
                        hashMap.put("op", "dismiss");
                        // The request goes out with a DefaultPayloadTask as its callback, and the
                        // parameter map is then logged through logEvent.
                        AdRequestCallback.sendRequest("https://dsp.izooto.com/dsp", hashMap, null, new DefaultPayloadTask());
                        AdRequestCallback.logEvent(context, hashMap.toString(), "Notification dismiss listener is not working");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AdRequestCallback.logError(context, e.toString(), "NotificationDismissedReceiver", "Notification dismiss listener is not working");
                    return;
                }
            case 16:
                String targetTag = TargetActivity.W;
                TargetActivity targetActivity = (TargetActivity) this.y;
                targetActivity.getClass();
                com.google.firebase.messaging.w_2 targetPreferences = (com.google.firebase.messaging.w_2) this.H;
                // After a deep-link launch, the activity finishes and TargetActivity.Y becomes
                // true, which makes the hybrid check below return early.
                boolean isDeepLink = targetPreferences.b("isDeepLink");
                if (isDeepLink) {
                    AppHolder.launch(targetActivity.V, targetActivity.x);
                    TargetActivity.Y = true;
                    targetActivity.finish();
                }
                if (!targetPreferences.b("hybrid") || TargetActivity.Y) {
                    return;
                }
                // Every hybrid path launches and finishes. TargetActivity.a runs first unless
                // AdRequestCallback.isReady is true while TargetActivity.c is false.
                if (TargetActivity.c(targetActivity.V) && AdRequestCallback.isReady(targetActivity.V)) {
                    TargetActivity.a(targetActivity.V);
                    AppHolder.launch(targetActivity.V, targetActivity.x);
                    targetActivity.finish();
                    return;
                } else {
                    if (AdRequestCallback.isReady(targetActivity.V)) {
                        AppHolder.launch(targetActivity.V, targetActivity.x);
                        targetActivity.finish();
                        return;
                    }
                    TargetActivity.a(targetActivity.V);
                    AppHolder.launch(targetActivity.V, targetActivity.x);
                    targetActivity.finish();
                    return;
                }
            case 17:
                ExecutorService executorService = (ExecutorService) this.y;
                try {
                    // Blocks this thread until the executor terminates, with in effect no timeout.
                    // onMediationReady fires only if termination is reported; interruption or any
                    // other exception is logged with the context from H.
                    if (executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)) {
                        MediationController.onMediationReady();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AdRequestCallback.logError((Context) this.H, e.toString(), "NorreRio", "getMediationData");
                    return;
                }
            case 18:
                // Reads the advertising ID through the Play services binder interface.
                Context serviceContext = (Context) this.H;
                AdIdFetcher adIdFetcher = (AdIdFetcher) this.y;
                adIdFetcher.getClass();
                try {
                    // When the store package is missing, getPackageInfo throws, and the outer
                    // catch posts that error to the fetcher's handler.
                    serviceContext.getPackageManager().getPackageInfo("com.android.vending", 0);
                    Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                    intent.setPackage("com.google.android.gms");
                    AdIdServiceConnection serviceConnection = new AdIdServiceConnection();
                    try {
                        // Flag 1 is Context.BIND_AUTO_CREATE. If bindService returns false, the
                        // case goes straight to the unbind in finally.
                        if (serviceContext.bindService(intent, serviceConnection, 1)) {
                            IBinder iBinder = serviceConnection.getBinder();
                            // A null binder is turned into an exception, so it reaches the handler
                            // through the catch below.
                            if (iBinder == null) {
                                throw new IllegalStateException("Service is not connected");
                            }
                            Parcel request = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            String advertisingId;
                            try {
                                // After transaction 1, readException rethrows any remote failure
                                // before the reply is read as the id string; both parcels are
                                // recycled in finally, even on error.
                                request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                                iBinder.transact(1, request, reply, 0);
                                reply.readException();
                                advertisingId = reply.readString();
                            } finally {
                                reply.recycle();
                                request.recycle();
                            }
                            // An empty or null id is posted to the fetcher's handler as an error
                            // through n_2.
                            if (TextUtils.isEmpty(advertisingId)) {
                                Exception exc = new Exception("Advertising ID extraction Error: ID Not available");
                                ((Handler) adIdFetcher.handler).post(new androidx.fragment.app.n_2(adIdFetcher, exc));
                            } else {
                                Parcel limitRequest = Parcel.obtain();
                                Parcel limitReply = Parcel.obtain();
                                try {
                                    limitRequest.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                                    // Transaction 2 is sent with an int argument of 1; its int
                                    // reply is read, but only the id string goes into the result.
                                    limitRequest.writeInt(1);
                                    iBinder.transact(2, limitRequest, limitReply, 0);
                                    limitReply.readException();
                                    limitReply.readInt();
                                } finally {
                                    limitReply.recycle();
                                    limitRequest.recycle();
                                }
                                // The result is posted as kind 19, so the listener step runs on
                                // the handler's thread rather than on this one.
                                AdIdResult adIdResult = new AdIdResult(advertisingId, 2);
                                ((Handler) adIdFetcher.handler).post(new b_2(adIdFetcher, 19, adIdResult));
                            }
                        }
                        return;
                    } catch (Exception e) {
                        ((Handler) adIdFetcher.handler).post(new androidx.fragment.app.n_2(adIdFetcher, e));
                        return;
                    } finally {
                        // Unbinding happens on every exit from the inner try, including the error
                        // paths.
                        serviceContext.unbindService(serviceConnection);
                    }
                } catch (Exception e) {
                    ((Handler) adIdFetcher.handler).post(new androidx.fragment.app.n_2(adIdFetcher, e));
                    return;
                }
            case 19:
                VideoStreamSelectHandler videoStreamSelectHandler = (VideoStreamSelectHandler) ((AdIdFetcher) this.y).listener;
                if (videoStreamSelectHandler != null) {
                    AdIdResult receivedResult = (AdIdResult) this.H;
                    // Hands the received id to the listener's preferences under the key add, then
                    // posts an IndexedTask of kind 3 to the main handler; with no listener set,
                    // the result is dropped.
                    com.google.firebase.messaging.w_2 handlerPreferences = (com.google.firebase.messaging.w_2) videoStreamSelectHandler.preferences;
                    handlerPreferences.j("add", receivedResult.id);
                    handlerPreferences.f("encryptedPid");
                    AppHolder.mainHandler.post(new IndexedTask(3));
                    return;
                }
                return;
            case 20:
                List controllers = (List) this.y;
                StateTracker stateTracker = (StateTracker) this.H;
                Intrinsics.checkNotNullParameter(stateTracker, "this$0");
                // In list order, each controller records the tracker's current state as lastState
                // and is then notified with its own callback.
                for (StateController stateController : (List<StateController>) controllers) {
                    Object state = stateController.lastState = stateTracker.currentState;
                    stateController.onStateChanged(stateController.callback, state);
                }
                return;
            case 21:
                // Builds the activity result for a barcode scan; when returnImage is set, the
                // source frame is first saved as a JPEG in the cache directory.
                ScanManager scanManager = (ScanManager) ((ActionDispatcher) this.y).scanManager;
                boolean returnImage = scanManager.returnImage;
                ScanResult scanResult = (ScanResult) this.H;
                CaptureActivity captureActivity = scanManager.activity;
                if (returnImage) {
                    FrameData frameData = scanResult.source;
                    RawImage rawImage = frameData.rawImage;
                    int frameWidth = rawImage.width;
                    int frameHeight = rawImage.height;
                    Rect rect = new Rect(0, 0, frameWidth, frameHeight);
                    int imageWidth = rawImage.width;
                    int imageHeight = rawImage.height;
                    byte[] imageBytes = rawImage.data;
                    int imageFormat = frameData.imageFormat;
                    YuvImage yuvImage = new YuvImage(imageBytes, imageFormat, imageWidth, imageHeight, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole frame is compressed to JPEG at quality 90, then decoded at half
                    // size before rotation: with inSampleSize 2, a 1280x720 frame becomes 640x360.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = frameData.rotation;
                    // The rotation copies the bitmap only when it is non-zero; a 90-degree
                    // rotation turns a 640x360 bitmap into 360x640.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
                    }
                    try {
                        // If the write fails, imagePath stays null, so the result simply leaves
                        // out the image path extra.
                        File createTempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = createTempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("h", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                ScanManager resultManager = (ScanManager) ((ActionDispatcher) this.y).scanManager;
                resultManager.getClass();
                CaptureActivity resultActivity = resultManager.activity;
                Intent resultIntent = new Intent("com.google.zxing.client.android.SCAN");
                resultIntent.addFlags(524288);
                DecodeResult decodeResult = scanResult.result;
                resultIntent.putExtra("SCAN_RESULT", decodeResult.text);
                resultIntent.putExtra("SCAN_RESULT_FORMAT", decodeResult.format.toString());
                byte[] rawBytes = decodeResult.rawBytes;
                // Raw bytes are attached only when they are present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    resultIntent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map map = decodeResult.metadata;
                if (map != null) {
                    ResultMetadataType upcEanKey = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (map.containsKey(upcEanKey)) {
                        resultIntent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(upcEanKey).toString());
                    }
                    Number orientation = (Number) map.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        resultIntent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) map.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        resultIntent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    // Each byte segment becomes its own extra, numbered from 0; two segments give
                    // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    Iterable iterable = (Iterable) map.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        Iterator it = iterable.iterator();
                        int segmentIndex = 0;
                        while (it.hasNext()) {
                            resultIntent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, (byte[]) it.next());
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    resultIntent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // Result code -1 equals Activity.RESULT_OK; the result is set before finishScan is
                // called.
                resultActivity.setResult(-1, resultIntent);
                resultManager.finishScan();
                return;
            case 22:
                Boolean bool = Boolean.FALSE;
                ((FlagReporter) this.y).update(bool, (String) this.H);
                return;
            case 23:
                int editorFlag = ActivityMisaVex.DEFAULT_FLAG;
                // Shows the exception's message in a toast; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((ActivityMisaVex) this.y, ((Exception) this.H).getMessage(), 0).show();
                return;
            case 24:
                Bitmap bitmap = (Bitmap) this.y;
                int misaVexFlag = ActivityMisaVex.DEFAULT_FLAG;
                // Saves the bitmap as a PNG under the public Downloads directory, then posts kind
                // 25 to the main looper. A failure posts a FramePreviewTask instead: kind 2 when
                // the folder cannot be created, kind 1 when writing fails.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SampleVideoSaver/DPCreator");
                if (!file.exists()) {
                    file.mkdirs();
                }
                ActivityMisaVex activityMisaVex = (ActivityMisaVex) this.H;
                if (!file.isDirectory()) {
                    new Handler(Looper.getMainLooper()).post(new FramePreviewTask(activityMisaVex, 2));
                    return;
                }
                // The file name is the current time in milliseconds followed by .png.
                String savedPath = file + "/" + System.currentTimeMillis() + ".png";
                File parentFile = new File(savedPath).getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // try-with-resources closes the stream on both the success and the failure path;
                // PNG is lossless, so Android ignores the quality value of 100.
                try (FileOutputStream pngOutputStream = new FileOutputStream(savedPath)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOutputStream);
                    pngOutputStream.flush();
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new FramePreviewTask(activityMisaVex, 1));
                    e.printStackTrace();
                    return;
                }
                new MediaScanClient(activityMisaVex, new File(savedPath));
                new Handler(Looper.getMainLooper()).post(new b_2(activityMisaVex, 25, savedPath));
                return;
            case 25:
                ActivityMisaVex misaVex = (ActivityMisaVex) this.y;
                MediaScreenBinding mediaScreenBinding = misaVex.binding;
                if (mediaScreenBinding != null) {
                    mediaScreenBinding.loadingAnimation.cancelAnimation();
                }
                MediaScreenBinding mediaScreenBinding2 = misaVex.binding;
                if (mediaScreenBinding2 != null) {
                    mediaScreenBinding2.loadingLayout.setVisibility(8);
                }
                // Hides the loading UI, then either runs the deferred action at once or, when ads
                // are enabled and an interstitial is loaded, shows the ad and attaches a
                // full-screen callback that is given the deferred action.
                boolean enableAds = ActivitySplash.adConfigSlot51.getEnableAds();
                String savedImagePath = (String) this.H;
                DeferredAction deferredAction = new DeferredAction(misaVex, 18, savedImagePath);
                if (enableAds) {
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    if (interstitialAd == null) {
                        deferredAction.execute();
                        return;
                    }
                    interstitialAd.show(misaVex);
                    AppOpenManager appOpenManager = MyApp.appOpenManager;
                    if (appOpenManager != null) {
                        // Sets isSplashAdShowing on the app-open manager while the interstitial is
                        // shown, if that manager exists.
                        appOpenManager.isSplashAdShowing = true;
                    }
                    InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.setFullScreenContentCallback(new MediationFullScreenCallback(deferredAction, misaVex, 1));
                        return;
                    }
                    return;
                }
                deferredAction.execute();
                return;
            case 26:
                ForegroundTask foregroundTask = (ForegroundTask) this.y;
                ResultFuture foregroundFuture = (ResultFuture) this.H;
                // If the task's own future was cancelled, the target future is cancelled too;
                // otherwise it is linked to the worker's asynchronous foreground info.
                boolean isCancelled = foregroundTask.future.value instanceof CancelledState;
                if (isCancelled) {
                    foregroundFuture.cancel(true);
                    return;
                } else {
                    foregroundFuture.setFrom(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                }
            case 27:
                o1 widgetHelper = (o1) this.y;
                Object callbackTarget = widgetHelper.y;
                ((QueryCallback) callbackTarget).deliver((String) widgetHelper.I, (List) this.H);
                return;
            case 28:
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.y;
                final PendingResult pendingResult = (PendingResult) this.H;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                synchronized (constraintTrackingWorker.y) {
                    if (constraintTrackingWorker.H) {
                        ResultFuture workerFuture = constraintTrackingWorker.I;
                        Intrinsics.checkNotNullExpressionValue(workerFuture, "future");
                        String workTag = WorkLog.TAG;
                        workerFuture.setValue(new workers.RetryResult());
                        return;
                    } else {
                        constraintTrackingWorker.I.setFrom(pendingResult);
                        return;
                    }
                }
            default:
                // Any kind outside 0 to 28 lands here: the SizeSource in y is measured and the int
                // is handed to the SizeConsumer in H.
                int measured = ((SizeSource) this.y).measure();
                ((SizeConsumer) this.H).accept(measured);
                return;
        }
    }
}
