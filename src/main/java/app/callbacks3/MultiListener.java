/*
 * Multi-purpose callback whose int kind, fixed at construction, selects behaviour in the methods
 * that switch on it. It serves as a window-insets listener, a consent-update failure logger, a
 * Transformer turning messages into bytes, a Firebase ComponentFactory handing out shared
 * executors, a Task continuation returning a fixed code, and a set of FFmpeg log, tab, cancel and
 * pause hooks that do nothing. Methods that do not read kind behave the same for every instance.
 */
package app.callbacks3;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.arthenica.ffmpegkit.LogCallback;
import downloader.OnCancelListener;
import downloader.OnPauseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiListener implements OnApplyWindowInsetsListener, ConsentInformation.OnConsentInfoUpdateFailureListener,
        com.google.firebase.storage.o_2, com.google.android.datatransport.Transformer,
        TabLayoutMediator.TabConfigurationStrategy, LogCallback, OnCancelListener, OnPauseListener, Continuation, ComponentFactory {
    public final int kind;

    public MultiListener(int kind) {
        this.kind = kind;
    }

    /**
     * Formats the error as "code: message" and writes it at warning level under the tag "TAG";
     * nothing is rethrown.
     */
    public static void logFailure(FormError task) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(task.getErrorCode());
        sb2.append(": ");
        sb2.append(task.getMessage());
        Log.w("TAG", sb2.toString());
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        logFailure(formError);
    }

    private void noop() {
    }

    @Override
    public void a(Object obj, com.google.firebase.storage.b_2 result) {
        // A null obj throws NullPointerException here; any other value reaches the
        // ClassCastException below, so this method never returns normally.
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 11 encodes a Z5.e_2 model with the messaging encoder; every other kind expects a
        // protobuf MessageLite.
        switch (kind) {
            case 11:
                Z5.e_2 protoModel = (Z5.e_2) obj;
                U3.e_2 encoder = com.google.firebase.messaging.q_2.a_3;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.s(protoModel, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                // Any object that is not a MessageLite throws ClassCastException here.
                return ((com.google.protobuf.MessageLite) obj).toByteArray();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kinds 21 to 23 each return one of three shared scheduled executors. Any other kind
        // returns UiExecutor.INSTANCE.
        switch (kind) {
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 22:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 23:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            default:
                Lazy registry = ExecutorsRegistrar.BG_EXECUTOR;
                return UiExecutor.INSTANCE;
        }
    }

    /**
     * Always reports false, whatever the five arguments are.
     */
    public boolean d(int i2, int i3, int i4, int i5, int i6) {
        return false;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab item, int i2) {
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 8:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void apply(com.arthenica.ffmpegkit.Log event) {
    }

    /**
     * Every kind pads the view by the same insets and returns them unconsumed, so child views
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (kind) {
            case 0: {
                // Throws NullPointerException with the parameter name if the view is null.
                Intrinsics.checkNotNullParameter(view, "v");
                // Mask 7 combines the status bar, navigation bar and caption bar types in
                // WindowInsetsCompat.Type.
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                // Padding replaces the view's earlier padding on all four sides rather than adding
                // to it.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
        }
    }
}
