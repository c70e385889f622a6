package app.callbacks3;

import P.OnApplyWindowInsetsListener;
import P.WindowInsetsCompat;

import La.Intrinsics;

import android.util.Log;
import android.view.View;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioEditShare;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionShare;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One object serves many single-method interfaces. kind picks the branch inside each method, and
 * unknown kinds fall to each default.
 */
public final class MultiListener implements OnApplyWindowInsetsListener, k3.c_2, com.google.android.material.textfield.w_2, h4.a, F5.a, t3.e_2,
        com.google.firebase.storage.o_2, g1.b_2, S5.a, F4.o_2, h5.c_2 {
    public final int kind;

    public MultiListener(int kind) {
        this.kind = kind;
    }

    /**
     * Logs the task as "b: a" at warning level under the tag TAG.
     */
    public static void logFailure(N4.a task) {
        boolean isStartupDone = MainActivity.isStartupDone;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(task.b);
        sb2.append(": ");
        sb2.append(task.a);
        Log.w("TAG", sb2.toString());
    }

    private void noop() {
    }

    @Override
    public void a(Object obj, com.google.firebase.storage.b_2 result) {
        // Throws NullPointerException for a null obj, otherwise always ClassCastException.
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 11 serializes the model to bytes. Every other kind returns j() of the object, which
        // must be an l6.v_2.
        switch (kind) {
            case 11:
                Z5.e_2 protoModel = (Z5.e_2) obj;
                U3.e_2 encoder = com.google.firebase.messaging.q_2.a_3;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // An IOException is swallowed, so whatever bytes were written before the failure
                // are returned, possibly none.
                try {
                    encoder.s(protoModel, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                return ((l6.v_2) obj).j();
        }
    }

    @Override
    public void b() {
    }

    @Override
    public Object c(A0.l_2 container) {
        // Kinds 21 to 23 each return one of three shared scheduled executors. Any other kind
        // returns i5.j.INSTANCE.
        switch (kind) {
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.a_3.get();
            case 22:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 23:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                h5.k_2 registry = ExecutorsRegistrar.a_3;
                return i5.j.INSTANCE;
        }
    }

    @Override
    public boolean d(int i2, int i3, int i4, int i5, int i6) {
        // Always declines, whatever the arguments.
        return false;
    }

    @Override
    public void e(F4.i item, int i2) {
    }

    @Override
    public Object g(h4.h_2 task) {
        // Only kind 8 gives a non-negative result.
        switch (kind) {
            case 8:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void i(S5.b_2 event) {
    }

    /**
     * Every kind pads the view by the same insets and returns them unconsumed, so child views
     * still receive them. Kinds differ only in which activity's static they read first.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (kind) {
            case 0: {
                int index = ChangeDownloadLocationActivity.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                // setPadding replaces the padding rather than adding to it, so repeated inset
                // passes do not accumulate.
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 2: {
                boolean isStartupDone = MainActivity.isStartupDone;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 3: {
                int index = MediaActivity.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 4: {
                int index = ShowWhatsappData.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 13: {
                int index = ActivityBio.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 14: {
                int index = ActivityBioEditShare.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 15: {
                int index = ActivityBioSubCategory.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 25: {
                int index = ActivityCaptionShare.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            case 26: {
                int index = ActivityCaptionSubCategory.INITIAL_INDEX;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
            default: {
                List captionList = ActivityCaptions.captionList;
                Intrinsics.e(view, "v");
                H.Insets insets = windowInsetsCompat.a.f(7);
                Intrinsics.d(insets, "getInsets(...)");
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsetsCompat;
            }
        }
    }
}
