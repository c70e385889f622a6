package hashtag.callbacks;

import app.analytics.ActionAdapter;

import app.callbacks.ObjectWrapper;
import app.callbacks.OnboardingBinding;

import app.timeline.PlayerErrorEvent;

import errors.IllegalStateError;

import graphics.InsetsValues;

import insets.WindowInsetsCompat;
import insets.WindowInsetsListener;

import results.ResultCallback;

import config.CoreSettings;
import config.DefaultSchedulers;
import config.DispatcherConfig;

import extractor.ExtractorProvider;
import extractor.MediaExtractor2;

import android.view.View;

import com.google.firebase.datatransport.TransportRegistrar;

import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagDetails;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory;

import kotlin.jvm.internal.Intrinsics;

import tasks.ErrorCallback;

import logging.AnalyticsLogger;

import settings.AppConfig;

import player.PlayerController;

import core.ObjectMapper;
import core.Timestamp2;
import core.ViewState;

import service.ServiceComponent;

import formats.AdtsReader;
import formats.MediaSourceWrapper;
import formats.Mp3Extractor;
import formats.Mp4Extractor;
import formats.WavExtractor;

import generic.DefaultExtractor;

/**
 * One class serves several callback interfaces. The type code is fixed at construction, and each
 * interface method reads its own set of codes: 4–8 for extractors, 13–14 for components, 10 for
 * the player, 0–1 for insets.
 */
public final class HashTagMultiCallback implements WindowInsetsListener, ServiceComponent, ExtractorProvider, ResultCallback, ObjectMapper, ErrorCallback {
    public final int type;

    public HashTagMultiCallback(int i) {
        this.type = i;
    }

    @Override // extractor.ExtractorProvider
    public final MediaExtractor2[] createExtractors() {
        switch (this.type) {
            case 4:
                return new MediaExtractor2[]{new AdtsReader()};
            case 5:
                return new MediaExtractor2[]{new Mp3Extractor()};
            case 6:
                return new MediaExtractor2[]{new Mp4Extractor()};
            case 7:
                return new MediaExtractor2[]{new WavExtractor()};
            case 8: {
                AnalyticsLogger logger = AppConfig.LOGGER;
                // Each new wrapper gets its own timestamp starting at zero; the logger and
                // dispatcher are shared instances.
                Timestamp2 timestamp = new Timestamp2(0L);
                DefaultSchedulers defaults = CoreSettings.DEFAULTS;
                DispatcherConfig dispatcherConfig = DispatcherConfig.INSTANCE;
                ActionAdapter actionAdapter = new ActionAdapter(dispatcherConfig);
                return new MediaExtractor2[]{new MediaSourceWrapper(1, logger, timestamp, actionAdapter)};
            }
            default:
                return new MediaExtractor2[]{new DefaultExtractor()};
        }
    }

    @Override // results.ResultCallback
    public final Object apply(Object obj) {
        return new ObjectWrapper((ViewState) obj);
    }

    @Override // service.ServiceComponent
    public final Object getComponents(OnboardingBinding onboardingBinding) {
        // Codes 13 and 14 pick other registrar factories; every other code uses
        // TransportRegistrar.a.
        switch (this.type) {
            case 13:
                return TransportRegistrar.c(onboardingBinding);
            case 14:
                return TransportRegistrar.b(onboardingBinding);
            default:
                return TransportRegistrar.a(onboardingBinding);
        }
    }

    @Override // tasks.ErrorCallback
    public final void onFailure(Exception exc) {
    }

    @Override // core.ObjectMapper
    public final void invoke(Object obj) {
        // The argument must be a PlayerController. Code 10 emits a timeout error event instead of
        // releasing the player; every other code releases it.
        switch (this.type) {
            case 10:
                ((PlayerController) obj).emitEvent(new PlayerErrorEvent(2, new IllegalStateError("Player release timed out.", 25), 1003));
                return;
            default:
                ((PlayerController) obj).release();
                return;
        }
    }

    @Override // insets.WindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // All three branches pad the view the same way. They differ only in which activity's
        // requestCode they read.
        switch (this.type) {
            case 0:
                int requestCode = ActivityHashTag.requestCode;

                Intrinsics.checkNotNullParameter(view, "v");
                InsetsValues insets = windowInsetsCompat.impl.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                // The insets are returned unchanged rather than consumed, so child views still
                // receive them.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            case 1:
                int requestCode2 = ActivityHashTagDetails.requestCode;

                Intrinsics.checkNotNullParameter(view, "v");
                InsetsValues insets2 = windowInsetsCompat.impl.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets2, "getInsets(...)");
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return windowInsetsCompat;
            default:
                int requestCode3 = ActivityHashTagSubCategory.requestCode;

                Intrinsics.checkNotNullParameter(view, "v");
                InsetsValues insets3 = windowInsetsCompat.impl.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets3, "getInsets(...)");
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return windowInsetsCompat;
        }
    }
}
