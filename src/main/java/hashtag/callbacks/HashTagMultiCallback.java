/*
 * Bundles several unrelated callbacks into one class, and the final type code chosen at
 * construction decides what each interface method does. createExtractors returns media extractors,
 * getComponents picks a TransportRegistrar factory, invoke acts on a PlayerController, and
 * onApplyWindowInsets pads a view. Each method switches on the same field, so an instance only
 * gives meaningful results for the codes that method handles; every other code falls through to
 * that method's default branch. No other state is kept, and apply and onFailure ignore the code.
 */
package hashtag.callbacks;

import app.analytics.ActionAdapter;

import app.callbacks.ObjectWrapper;
import app.callbacks.OnboardingBinding;

import androidx.media3.exoplayer.ExoPlaybackException;

import androidx.media3.exoplayer.ExoTimeoutException;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import results.ResultCallback;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.Extractor;

import android.view.View;

import com.google.firebase.datatransport.TransportRegistrar;

import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagDetails;
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.common.collect.ImmutableList;

import androidx.media3.common.Format;

import player.PlayerController;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.ts.TsExtractor;
import core.ViewState;

import service.ServiceComponent;

import androidx.media3.extractor.ts.AdtsExtractor;
import java.util.List;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.wav.WavExtractor;

import androidx.media3.extractor.DefaultExtractorsFactory;

public final class HashTagMultiCallback implements OnApplyWindowInsetsListener, ServiceComponent, ExtractorsFactory, ResultCallback, ListenerSet.Event, OnFailureListener {
    /**
     * Set once by the constructor and read by every switch. Codes 4–8 select extractors, 13 and 14
     * select components, 10 selects the player error path, and 0 and 1 select an activity for
     * insets; all other values reach the defaults.
     */
    public final int type;

    public HashTagMultiCallback(int i) {
        this.type = i;
    }

    @Override // extractor.ExtractorProvider
    public final Extractor[] createExtractors() {
        // Each numbered case returns a one-element array, so only that single container format is
        // tried. Any other code, for example 3, gets the library's full default extractor list.
        switch (this.type) {
            case 4:
                return new Extractor[]{new AdtsExtractor()};
            case 5:
                return new Extractor[]{new Mp3Extractor()};
            case 6:
                return new Extractor[]{new Mp4Extractor()};
            case 7:
                return new Extractor[]{new WavExtractor()};
            case 8: {
                // For a transport stream, subtitle parsing is disabled, and a TimestampAdjuster
                // built with 0 makes the first adjusted sample timestamp 0.
                SubtitleParser.Factory logger = SubtitleParser.Factory.UNSUPPORTED;
                TimestampAdjuster timestamp = new TimestampAdjuster(0L);
                List<Format> defaults = ImmutableList.of();
                List<Format> dispatcherConfig = defaults;
                // Payload reader flags of 0 together with an empty format list mean no extra
                // closed-caption formats are declared.
                DefaultTsPayloadReaderFactory actionAdapter = new DefaultTsPayloadReaderFactory(0, dispatcherConfig);
                // Single-PMT mode with the library's default timestamp search window.
                return new Extractor[]{new TsExtractor(TsExtractor.MODE_SINGLE_PMT, 0, logger, timestamp, actionAdapter, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES)};
            }
            default:
                return new DefaultExtractorsFactory().createExtractors();
        }
    }

    @Override // results.ResultCallback
    public final Object apply(Object obj) {
        // Ignores the type code and wraps whatever arrives; a non-ViewState argument throws
        // ClassCastException here.
        return new ObjectWrapper((ViewState) obj);
    }

    @Override // service.ServiceComponent
    public final Object getComponents(OnboardingBinding onboardingBinding) {
        // Code 13 uses factory c, code 14 uses factory b, and every other code, including 0, uses
        // factory a.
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
        // Code 10 reports a fresh unexpected-playback error built from a timeout exception, using
        // the fixed codes shown. Any other code releases the controller instead, so choosing the
        // wrong code frees the player rather than signalling an error.
        switch (this.type) {
            case 10:
                ((PlayerController) obj).emitEvent(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            default:
                ((PlayerController) obj).release();
                return;
        }
    }

    @Override // insets.WindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // All three branches pad the view identically and differ only in which activity's
        // requestCode they read, so changing one branch's padding without the others makes the
        // screens behave differently.
        switch (this.type) {
            case 0:
                int requestCode = ActivityHashTag.requestCode;

                Intrinsics.checkNotNullParameter(view, "v");
                // Fetches the insets for type mask 7, throwing if the result is null.
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                // Replaces any earlier padding on all four sides, and returns the same insets
                // unconsumed so child views still receive them.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            case 1:
                int requestCode2 = ActivityHashTagDetails.requestCode;

                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets2 = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets2, "getInsets(...)");
                view.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return windowInsetsCompat;
            default:
                int requestCode3 = ActivityHashTagSubCategory.requestCode;

                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets3 = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets3, "getInsets(...)");
                view.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return windowInsetsCompat;
        }
    }
}
