package app.di.factory;

import android.content.Context;

import app.category.CategorizedFragment;
import app.download.DownloadOptionsSheet;
import app.download.FbVideoSheet;
import app.download.MenuBottomSheetFragment;
import app.download.NativeAdBottomSheetFragment;
import app.download.TabsBottomSheetFragment;
import app.download.VideoOptionsSheet;
import app.download.VideoSelectionSheet;
import app.download.tasks.DownloadViewModel;
import app.download.ui.DownloadBaseSheet;
import app.download.ui.FacebookFragment;
import app.download.ui.InstagramFragment;
import app.download.ui.PhotosBrowserFragment;
import app.download.ui.ScreenRecorderFragment;
import app.download.ui.SearchFragment;
import app.download.ui.ShowComponentsFragment;
import app.download.ui.VideoListFragment;
import app.download.ui.VideoPlayerActivity;
import app.download.ui.VideoSearchFragment;
import app.scan.DispatchLambda;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsSecondBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.io.File;
import java.io.IOException;

/**
 * One no-argument callback type serving many unrelated jobs; kind picks the branch in invoke, and
 * receiver and argument must have the types that branch casts to, or invoke throws
 * ClassCastException.
 */
public final class ServiceFactoryLambda extends La.k_2 implements Ka.a {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    @Override
    public final Object invoke() {
        int i = kind;
        switch (i) {
            case 0:
                ((Container) this.receiver).handleEntry((ContainerEntry) this.argument);
                // Side-effect branches return the shared wa.l_2.a value instead of a result.
                return wa.l_2.a;
            case 1:
                return Pb.a.b((Pb.a) this.receiver, (La.e_2) this.argument);
            case 2: {
                Vb.c_2 lazyHolder = (Vb.c_2) this.receiver;
                // Fills b only the first time; later calls return without recomputing.
                if (lazyHolder.b == null) {
                    lazyHolder.b = lazyHolder.a((V2.x_2) this.argument);
                }
                return wa.l_2.a;
            }
            case 3: {
                Context context = (Context) this.receiver;
                // Here the receiver must be non-null and is reported as applicationContext.
                La.j.d(context, "applicationContext");
                String name = ((a0.b_2) this.argument).a;
                La.j.e(name, "name");
                String fileName = La.j.i(".preferences_pb", name);
                La.j.e(fileName, "fileName");
                // Uses the application context's files directory, so the path does not depend on
                // which context was passed in. The file name is built from the preference name
                // with a .preferences_pb suffix and placed under datastore/.
                return new File(context.getApplicationContext().getFilesDir(), La.j.i(fileName, "datastore/"));
            }
            case 4: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                androidx.appcompat.app.h_2 activity = ((MenuBottomSheetFragment) owner.receiver).a0();
                // Requests DownloadViewModel using the activity returned by a0() on the owner's
                // receiver, not the sheet itself, so it is tied to that activity. The sheet is
                // passed separately through rb.d_2.p. Kinds 5 to 10 and 14 onward repeat this for
                // other screens.
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p((MenuBottomSheetFragment) obj), null);
            }
            case 5: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                androidx.appcompat.app.h_2 activity = ((NativeAdBottomSheetFragment) owner.receiver).a0();
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p((NativeAdBottomSheetFragment) obj), null);
            }
            case 6: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                androidx.appcompat.app.h_2 activity = ((DownloadOptionsSheet) owner.receiver).a0();
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p((DownloadOptionsSheet) obj), null);
            }
            case 7: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                androidx.appcompat.app.h_2 activity = ((TabsBottomSheetFragment) owner.receiver).a0();
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p((TabsBottomSheetFragment) obj), null);
            }
            case 8: {
                ArgsProvider owner = (ArgsProvider) this.argument;
                androidx.appcompat.app.h_2 activity = ((VideoOptionsSheet) owner.receiver).a0();
                VideoOptionsSheet videoOptionsSheet = (VideoOptionsSheet) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(videoOptionsSheet), null);
            }
            case 9: {
                ArgsProvider owner = (ArgsProvider) this.argument;
                androidx.appcompat.app.h_2 activity = ((FbVideoSheet) owner.receiver).a0();
                FbVideoSheet fbVideoSheet = (FbVideoSheet) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fbVideoSheet), null);
            }
            case 10: {
                ArgsProvider owner = (ArgsProvider) this.argument;
                androidx.appcompat.app.h_2 activity = ((VideoSelectionSheet) owner.receiver).a0();
                VideoSelectionSheet videoSelectionSheet = (VideoSelectionSheet) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(videoSelectionSheet), null);
            }
            case 11: {
                ob.p_2 connection = (ob.p_2) this.receiver;
                Object finalSettings = ((La.s_2) this.argument).x;
                // Hands the merged settings from kind 13 to the connection's listener.
                connection.x.a(connection, (ob.C_2) finalSettings);
                return wa.l_2.a;
            }
            case 12:
                try {
                    // keeps the IOException catch legal for callees without a throws clause
                    if (false) {
                        throw (IOException) null;
                    }
                    ((ob.p_2) this.receiver).x.b((ob.y_2) this.argument);
                } catch (IOException e) {
                    // A failing listener is logged at level 4 and its stream is closed with
                    // PROTOCOL_ERROR. Any IOException from that close is dropped, so nothing
                    // escapes this callback.
                    String message = "Http2Connection.Listener failure for " + ((ob.p_2) this.receiver).H;
                    rb.n_2.a_3.getClass();
                    rb.n_2.i(4, message, e);
                    ob.y_2 stream = (ob.y_2) this.argument;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.c(ob.b_2.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return wa.l_2.a;
            case 13: {
                ob.k_2 reader = (ob.k_2) this.receiver;
                ob.C_2 peerSettings = (ob.C_2) this.argument;
                La.s_2 newPeerSettings = new La.s_2();
                ob.p_2 connection = reader.y;
                long delta;
                int index;
                ob.y_2[] streamsToNotify;
                synchronized (connection.b0) {
                    // Lock order is b0 first, then the connection. Any other path taking both must
                    // use the same order.
                    synchronized (connection) {
                        ob.C_2 previousSettings = connection.W;
                        ob.C_2 mergedSettings = new ob.C_2();
                        // Previous settings are applied first and the peer's after, so values the
                        // peer sends override the old ones and the rest carry over.
                        mergedSettings.b(previousSettings);
                        mergedSettings.b(peerSettings);
                        newPeerSettings.x = mergedSettings;
                        // Widened to long before subtracting, so the difference of two int window
                        // sizes cannot overflow; it may be negative when the peer shrinks the
                        // window.
                        delta = ((long) mergedSettings.a()) - ((long) previousSettings.a());
                        index = 0;
                        // Streams are copied under the connection lock so the window change can be
                        // applied after that lock is released. No copy is made when the size is
                        // unchanged or no streams are open.
                        streamsToNotify = delta != 0L && !connection.y.isEmpty() ? (ob.y_2[]) connection.y.values().toArray(new ob.y_2[0]) : null;
                        ob.C_2 appliedSettings = (ob.C_2) newPeerSettings.x;
                        La.j.e(appliedSettings, "<set-?>");
                        connection.W = appliedSettings;
                        // The listener is told on the connection's O queue, not inline, so user
                        // code never runs while these locks are held. Kind 11 reads
                        // newPeerSettings.x when it runs, which is already final here.
                        kb.c_2.c(connection.O, connection.H + " onSettings", new ServiceFactoryLambda(connection, 11, newPeerSettings));
                    }
                    try {
                        // Still under b0, so no other write on b0 can come between the new
                        // settings and this call.
                        connection.b0.a((ob.C_2) newPeerSettings.x);
                    } catch (IOException e) {
                        // A write failure is handed to the connection rather than thrown, so the
                        // waiting streams below are still adjusted.
                        connection.b(e);
                    }
                }
                if (streamsToNotify != null) {
                    int length = streamsToNotify.length;
                    while (index < length) {
                        ob.y_2 stream = streamsToNotify[index];
                        synchronized (stream) {
                            // Every stream takes the same delta, positive or negative.
                            stream.e += delta;
                            // Only growth can unblock a waiting thread, so a shrink skips the
                            // wake-up.
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                            index++;
                        }
                    }
                }
                return wa.l_2.a;
            }
            case 14: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((CategorizedFragment) owner.receiver).a0();
                CategorizedFragment fragment = (CategorizedFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 15: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((DownloadBaseSheet) owner.receiver).a0();
                DownloadBaseSheet fragment = (DownloadBaseSheet) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 16: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((PhotosBrowserFragment) owner.receiver).a0();
                PhotosBrowserFragment fragment = (PhotosBrowserFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 17: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((CompletedFragment) owner.receiver).a0();
                CompletedFragment fragment = (CompletedFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 18: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((ShowComponentsFragment) owner.receiver).a0();
                ShowComponentsFragment fragment = (ShowComponentsFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 19: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((FacebookFragment) owner.receiver).a0();
                FacebookFragment fragment = (FacebookFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 20: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((VideoPlayerActivity) owner.receiver).a0();
                VideoPlayerActivity fragment = (VideoPlayerActivity) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 21: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((ScreenRecorderFragment) owner.receiver).a0();
                ScreenRecorderFragment fragment = (ScreenRecorderFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 22: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((SearchFragment) owner.receiver).a0();
                SearchFragment fragment = (SearchFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 23: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((HomeItemsFirstBreak) owner.receiver).a0();
                HomeItemsFirstBreak fragment = (HomeItemsFirstBreak) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 24: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((HomeItemsSecondBreak) owner.receiver).a0();
                HomeItemsSecondBreak fragment = (HomeItemsSecondBreak) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 25: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((InProgressFragment) owner.receiver).a0();
                InProgressFragment fragment = (InProgressFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 26: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((InstagramFragment) owner.receiver).a0();
                InstagramFragment fragment = (InstagramFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 27: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((MainFragment) owner.receiver).a0();
                MainFragment fragment = (MainFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            case 28: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((VideoListFragment) owner.receiver).a0();
                VideoListFragment fragment = (VideoListFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
            // Every kind of 29 or more lands here, so a bad kind surfaces as a ClassCastException,
            // not a missed branch.
            default: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.appcompat.app.h_2 activity = ((VideoSearchFragment) owner.receiver).a0();
                VideoSearchFragment fragment = (VideoSearchFragment) this.receiver;
                return Z1.a.A(La.t_2.a(DownloadViewModel.class), activity.e(), activity.b(), null, rb.d_2.p(fragment), null);
            }
        }
    }

    /**
     * Note the order: receiver comes first, then kind, then argument.
     */
    public ServiceFactoryLambda(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Always builds a kind 0 callback; z is not stored.
     */
    public ServiceFactoryLambda(Container container, ContainerEntry entry, boolean z) {
        super(0);
        this.kind = 0;
        this.receiver = container;
        this.argument = entry;
    }
}
