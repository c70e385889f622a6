/*
 * Adapts a single held object to many unrelated callback and helper roles: each method casts the
 * shared target field to the type it needs, so one instance is only usable for the methods
 * matching what it was built with. The handled roles include caption share actions, caption
 * parsing from transport stream descriptors, a pending-link store and its refresh check on an
 * AppMeasurementService, wrapping of Retrofit responses into Result values for an Observer,
 * trim-path application, optional-wrapping conversion, download status callbacks and crash report
 * sending. A cast to the wrong type fails with ClassCastException at the first call.
 */
package app.analytics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Format;

import androidx.media3.extractor.ts.TsPayloadReader;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import actions.ActionRunnable;
import app.download.PostDownloadDialog;
import app.download.PostDownloadUpdater;
import app.ui.AdManager;
import androidx.viewbinding.ViewBinding;
import okhttp3.ResponseBody;
import downloader.LoadCallback;
import downloader.ResultStatus;
import androidx.media3.common.util.Util;
import crash.CrashHandler;
import crash.ReportManager;
import com.google.android.gms.tasks.Tasks;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import com.airbnb.lottie.utils.Utils;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.MimeTypes;
import retrofit2.Call;
import retrofit2.CallAdapter;
import network.CallFuture;
import retrofit2.Converter;
import network.FutureCallback;
import retrofit2.Response;
import androidx.media3.common.util.ParsableByteArray;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import retrofit2.adapter.rxjava2.Result;
import io.reactivex.exceptions.Exceptions;
import settings.AppSettings;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ActionAdapter implements CallAdapter, Converter, Observer, ViewBinding, LoadCallback, SuccessContinuation {
    /**
     * Set once by a constructor and never reassigned; its runtime type decides which methods of
     * this instance can work.
     */
    public final Object target;

    public ActionAdapter(Object handler) {
        this.target = handler;
    }

    /**
     * Dispatches on option: 0 copies the text, 1 and 2 open share choosers, and any other value
     * shows an interstitial before running a follow-up action; option is unboxed, so a null
     * Integer throws NullPointerException.
     */
    public void onShareOption(String url, Integer option) {
        ActivityCaptionSubCategory act = (ActivityCaptionSubCategory) this.target;

        if (option == 0) {
            String data = String.valueOf(url);

            Intrinsics.checkNotNull(act, "context");
            // Clipboard failures are swallowed, so the confirmation toast below still appears even
            // if nothing was copied.
            try {
                Object systemService = act.getSystemService("clipboard");
                ClipboardManager cm;
                if (systemService instanceof ClipboardManager) {
                    cm = (ClipboardManager) systemService;
                } else {
                    cm = null;
                }

                ClipData clip = ClipData.newPlainText("label", data);
                if (cm != null) {
                    cm.setPrimaryClip(clip);
                }
            } catch (Exception e) {
            }

            Toast.makeText(act, 2132017289, Toast.LENGTH_SHORT).show();
        } else if (option == 1) {
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            // Restricting the intent to one package means the chooser offers only that app; if it
            // cannot be started, the exception is printed and nothing else happens.
            myIntent.setPackage("com.whatsapp");
            myIntent.putExtra(Intent.EXTRA_TEXT, url);
            myIntent.setType("text/plain");
            try {
                act.startActivity(Intent.createChooser(myIntent, "Select an app to share"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (option == 2) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            try {
                act.startActivity(Intent.createChooser(shareIntent, "Share Using"));
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } else {
            // ActionRunnable is given code 16 and the url, so the follow-up runs after the
            // interstitial flow finishes.
            AdManager.showInterstitial(act, ActivitySplash.adConfigSlot36.getEnableAds(), new ActionRunnable(act, 16, url));
        }
    }

    /**
     * Walks each descriptor as tag byte, length byte and body; the list held in target is returned
     * unless a tag 134 descriptor is found, in which case the formats from the last such
     * descriptor replace it.
     */
    public List parseCaptions(TsPayloadReader.EsInfo esInfo) {
        ParsableByteArray data = new ParsableByteArray(esInfo.descriptorBytes);
        List formats = (List) this.target;

        while (data.bytesLeft() > 0) {
            int descriptorTag = data.readUnsignedByte();
            int descriptorLength = data.readUnsignedByte();
            int descriptorEnd = data.getPosition() + descriptorLength;

            // Descriptor tag 134 lists the caption services
            if (descriptorTag == 134) {
                ArrayList captions = new ArrayList<>();
                formats = captions;

                // Only the low five bits hold the service count, so at most 31 entries are read.
                int ccCount = data.readUnsignedByte() & 0x1F;
                for (int i = 0; i < ccCount; i++) {
                    String lang = data.readString(3, StandardCharsets.UTF_8);
                    int flags = data.readUnsignedByte();
                    boolean isDigital = (flags & 0x80) != 0;
                    int accessibilityChannel;
                    String mimeType;
                    // Example: a flags byte of 0xC5 has bit 0x80 set, giving CEA-708 with
                    // accessibility channel 0xC5 & 0x3F = 5; without that bit the service is
                    // CEA-608 on channel 1.
                    if (isDigital) {
                        accessibilityChannel = flags & 0x3F;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }

                    byte ccData = (byte) data.readUnsignedByte();
                    data.skipBytes(1);
                    List<byte[]> initData;
                    if (isDigital) {
                        // Bit 0x40 of the following byte becomes one initialization byte of 1 or 0
                        // for 708 services; 608 services get no initialization data.
                        boolean wideAspectRatio = (ccData & 0x40) != 0;
                        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                        initData = Collections.singletonList(wideAspectRatio ? new byte[]{1} : new byte[]{0});
                    } else {
                        initData = null;
                    }

                    Format.Builder fb = new Format.Builder();
                    fb.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
                    fb.setLanguage(lang);
                    fb.setAccessibilityChannel(accessibilityChannel);
                    fb.setInitializationData(initData);

                    captions.add(fb.build());
                }
            }

            // Jumping to the precomputed end skips any body bytes not read above, keeping the next
            // tag aligned even for unknown or partly read descriptors.
            data.setPosition(descriptorEnd);
        }

        return formats;
    }

    /**
     * True only when a pending-link time is stored and more than the configured refresh interval
     * has passed; for example, stored 1000, now 5000, interval 3000 gives 4000 > 3000, so true.
     */
    public boolean checkRefreshConfig() {

        if (hasPendingUpdate()) {

            ((AppMeasurementService) this.target).clock.getClass();
            long currentTime = System.currentTimeMillis();
            AdPrefsHolder prefs = ((AppMeasurementService) this.target).prefsHolder;
            AppMeasurementService.checkPrefs(prefs);
            long timeElapsed = currentTime - prefs.pendingLinkTime.get();

            FlagCache interval = Flags.REFRESH_INTERVAL;
            long intervalMs = ((AppMeasurementService) this.target).config.getLong(null, interval);

            if (timeElapsed > intervalMs) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored time is set by savePendingLink; a value of 0 or less means nothing is pending.
     */
    public boolean hasPendingUpdate() {
        AdPrefsHolder prefs = ((AppMeasurementService) this.target).prefsHolder;
        AppMeasurementService.checkPrefs(prefs);
        return prefs.pendingLinkTime.get() > 0L;
    }

    /**
     * Case 13 creates an ArrayList, which applyTrimPaths needs; any other value creates a
     * LinkedHashSet.
     */
    public ActionAdapter(int i) {
        switch (i) {
            case 13:
                this.target = new ArrayList();
                break;

            default:
                this.target = new LinkedHashSet();
        }
    }

    /**
     * The name argument is ignored; only the handler is kept, for use by then.
     */
    public ActionAdapter(CrashHandler handler, String name) {
        this.target = handler;
    }

    @Override
    public View getRoot() {
        // Requires target to be a ConstraintLayout, which is then the binding's root view.
        return (ConstraintLayout) this.target;
    }

    @Override
    public void onNext(Object response) {
        // A null response is rejected before wrapping so the downstream Observer never receives a
        // Result built from null.
        if ((Response) response == null) {
            throw new NullPointerException("response == null");
        }
        Result result = Result.response((Response) response);
        ((Observer) this.target).onNext(result);
    }

    public void applyTrimPaths(Path path) {
        ArrayList contents = (ArrayList) this.target;
        // Iterates from the last trim content to the first, skipping null or hidden ones. Start
        // and end are divided by 100 and the offset by 360, so 50, 100 and 90 become 0.5, 1.0 and
        // 0.25.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent content = (TrimPathContent) contents.get(i);
            if (content != null && !content.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, content.getStart().getValue() / 100.0F, content.getEnd().getValue() / 100.0F, content.getOffset().getValue() / 360.0F);
            }
        }
    }

    @Override
    public void onComplete() {
        ((Observer) this.target).onComplete();
    }

    @Override
    public Object convert(Object value) throws java.io.IOException {
        // A null conversion result becomes an empty Optional rather than null.
        ResponseBody body = (ResponseBody) value;
        return Optional.ofNullable(((Converter) this.target).convert(body));
    }

    @Override
    public void onStatus(ResultStatus status) {
        // The request id is bumped first, and then an update in mode 0 is posted to the main
        // thread 200 ms later.
        PostDownloadDialog dialog = (PostDownloadDialog) this.target;
        dialog.currentRequestId++;
        new Handler(Looper.getMainLooper()).postDelayed(new PostDownloadUpdater(dialog, 0), 200L);
    }

    @Override
    public Type responseType() {
        // Returns the Type this adapter was built with, unchanged.
        return (Type) this.target;
    }

    @Override
    public Object adapt(Call call) {
        // The call runs asynchronously; the returned future is completed by the FutureCallback
        // when the call succeeds or fails.
        CallFuture future = new CallFuture(call);
        call.enqueue(new FutureCallback(0, future));
        return future;
    }

    @Override
    public Task then(Object settings) {
        // With no settings, a warning is logged and an already completed task with a null result
        // is returned, so nothing is sent.
        if ((AppSettings) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        ReportManager manager = ((CrashHandler) this.target).reportManager;
        // The returned task completes only when both the pending-report send and the uploader send
        // have finished.
        return Tasks.whenAll((List) Arrays.asList(new Task[]{ReportManager.sendPendingReports(manager), manager.uploader.send(manager.workers.executor, null)}));
    }

    // Stores the event name and its parameters as a URI together with the current time
    public void savePendingLink(String name, Bundle bundle) {
        // Must run on the scheduler's thread, and nothing is stored when the service is blocked or
        // the bundle is empty.
        AppMeasurementService service = (AppMeasurementService) this.target;
        EventScheduler scheduler = service.scheduler;
        AppMeasurementService.checkScheduler(scheduler);
        scheduler.checkThread();
        if (!service.isBlocked()) {
            String link;
            if (bundle.isEmpty()) {
                link = null;
            } else {
                // An empty name falls back to the path "auto"; for example, name "open" with the
                // string entry a = 1 gives "open?a=1".
                String path = name.isEmpty() ? "auto" : name;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                link = builder.build().toString();
            }
            if (!TextUtils.isEmpty(link)) {
                AdPrefsHolder prefs = service.prefsHolder;
                AppMeasurementService.checkPrefs(prefs);
                prefs.pendingLink.set(link);
                AppMeasurementService.checkPrefs(prefs);
                service.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Writing the time after the link lets hasPendingUpdate and checkRefreshConfig
                // treat the link as pending from this moment.
                prefs.pendingLinkTime.set(currentTimeMillis);
            }
        }
    }

    @Override
    public void onDone() {
        // Same as onStatus, except the posted update uses mode 1.
        PostDownloadDialog dialog = (PostDownloadDialog) this.target;
        dialog.currentRequestId++;
        new Handler(Looper.getMainLooper()).postDelayed(new PostDownloadUpdater(dialog, 1), 200L);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are delivered as an onNext Result followed by onComplete rather than as onError;
        // a null error raises NullPointerException, which is then passed to onError.
        Observer observer = (Observer) this.target;
        try {
            if (e == null) {
                throw new NullPointerException("error == null");
            }
            observer.onNext(Result.error(e));
        } catch (Throwable e1) {
            try {
                observer.onError(e1);
            } catch (Throwable e2) {
                // Fatal errors are rethrown immediately; otherwise both failures are combined and
                // sent to the global RxJava error handler.
                Exceptions.throwIfFatal(e2);
                RxJavaPlugins.onError(new CompositeException(e1, e2));
            }
            return;
        }
        observer.onComplete();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ((Observer) this.target).onSubscribe(disposable);
    }
}
