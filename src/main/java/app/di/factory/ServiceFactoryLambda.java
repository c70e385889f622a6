/*
 * Packs many unrelated zero-argument Kotlin callbacks into one Function0 class, whose kind field
 * is set at construction and picks which branch invoke runs against the two stored objects. Most
 * kinds resolve a DownloadViewModel from a fragment's host activity, so each screen or sheet gets
 * the activity's shared instance inside its own Koin scope. Other kinds build a preferences file
 * path, force a Koin single to be created, or hand an entry to its container. Kinds 11 to 13 work
 * together on a connection's settings: kind 13 merges incoming settings under two locks, queues
 * kind 11 to tell the listener, then adjusts a counter on each stream. Kind 12 hands a stream to
 * the listener and ends that stream if the listener fails.
 */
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
import app.download.ui.VideoSelectionFragment;
import app.download.ui.FacebookFragment;
import app.download.ui.InstagramFragment;
import app.download.ui.MediaBrowserFragment;
import app.download.ui.HistoryFragment;
import app.download.ui.SearchFragment;
import androidx.fragment.app.Fragment;
import app.download.ui.VideoListFragment;
import app.scan.DispatchLambda;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsSecondBreak;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.io.File;
import java.io.IOException;

/**
 * One instance stands for one deferred action; nothing runs until invoke is called, and calling
 * invoke again repeats that kind's work.
 */
public final class ServiceFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector read by invoke: 0 to 28 pick a specific case, and every other value,
     * negative ones included, falls to the default fragment branch.
     */
    public final int kind;
    /**
     * First object of the pair; its expected type depends on kind, and a mismatch surfaces only as
     * a ClassCastException inside invoke, not at construction.
     */
    public final Object receiver;
    /**
     * Second object of the pair, cast per kind like receiver; for the ViewModel kinds it is the
     * wrapper whose own receiver is the fragment that supplies the activity.
     */
    public final Object argument;

    @Override
    public final Object invoke() {
        int i = kind;
        switch (i) {
            case 0:
                ((Container) this.receiver).handleEntry((ContainerEntry) this.argument);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The receiver and class reference are passed straight through and the call's
                // result is returned as is.
                return Pb.a.b((Pb.a) this.receiver, (kotlin.jvm.internal.ClassReference) this.argument);
            case 2: {
                org.koin.core.instance.SingleInstanceFactory lazyHolder = (org.koin.core.instance.SingleInstanceFactory) this.receiver;
                // get is called only when no instance exists yet for this context, which forces
                // the single to be built now instead of on first lookup; an instance that already
                // exists is left alone, so repeated invocations do no extra work.
                if (!lazyHolder.isCreated((org.koin.core.instance.InstanceContext) this.argument)) {
                    lazyHolder.get((org.koin.core.instance.InstanceContext) this.argument);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.receiver;
                // The Kotlin null checks throw at once with the given label, so a null context or
                // name fails here rather than inside the File constructor.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((a0.b_2) this.argument).a;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                // Example: a name of settings gives settings.preferences_pb, and the returned File
                // is datastore/settings.preferences_pb under the application context's private
                // files directory; the application context is used even when the stored context is
                // narrower, so the path does not depend on which context was passed.
                String fileName = kotlin.jvm.internal.Intrinsics.stringPlus(name, ".preferences_pb");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), kotlin.jvm.internal.Intrinsics.stringPlus("datastore/", fileName));
            }
            case 4: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this must run after the sheet is added. Resolving against the activity's
                // ViewModelStore with no key means every fragment using these kinds under the same
                // activity receives the same DownloadViewModel, while the Koin scope comes from
                // the sheet itself; key, qualifier and parameters are all passed as null.
                androidx.fragment.app.FragmentActivity activity = ((MenuBottomSheetFragment) owner.receiver).requireActivity();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((MenuBottomSheetFragment) obj), null);
            }
            case 5: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                // Same activity-shared lookup as kind 4, with the activity taken from the
                // NativeAdBottomSheetFragment held by the owner.
                androidx.fragment.app.FragmentActivity activity = ((NativeAdBottomSheetFragment) owner.receiver).requireActivity();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((NativeAdBottomSheetFragment) obj), null);
            }
            case 6: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                // Same lookup as kind 4, for the DownloadOptionsSheet held by the owner.
                androidx.fragment.app.FragmentActivity activity = ((DownloadOptionsSheet) owner.receiver).requireActivity();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((DownloadOptionsSheet) obj), null);
            }
            case 7: {
                Object obj = this.receiver;
                ArgsProvider owner = (ArgsProvider) this.argument;
                // Same lookup as kind 4, for the TabsBottomSheetFragment held by the owner.
                androidx.fragment.app.FragmentActivity activity = ((TabsBottomSheetFragment) owner.receiver).requireActivity();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((TabsBottomSheetFragment) obj), null);
            }
            case 8: {
                ArgsProvider owner = (ArgsProvider) this.argument;
                // From here on, the sheet that supplies the Koin scope is cast from receiver
                // directly; the lookup is otherwise identical to kind 4.
                androidx.fragment.app.FragmentActivity activity = ((VideoOptionsSheet) owner.receiver).requireActivity();
                VideoOptionsSheet videoOptionsSheet = (VideoOptionsSheet) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(videoOptionsSheet), null);
            }
            case 9: {
                ArgsProvider owner = (ArgsProvider) this.argument;
                // Same lookup as kind 8, for an FbVideoSheet.
                androidx.fragment.app.FragmentActivity activity = ((FbVideoSheet) owner.receiver).requireActivity();
                FbVideoSheet fbVideoSheet = (FbVideoSheet) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fbVideoSheet), null);
            }
            case 10: {
                ArgsProvider owner = (ArgsProvider) this.argument;
                // Same lookup as kind 8, for a VideoSelectionSheet.
                androidx.fragment.app.FragmentActivity activity = ((VideoSelectionSheet) owner.receiver).requireActivity();
                VideoSelectionSheet videoSelectionSheet = (VideoSelectionSheet) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(videoSelectionSheet), null);
            }
            case 11: {
                ob.p_2 connection = (ob.p_2) this.receiver;
                Object finalSettings = ((kotlin.jvm.internal.Ref.ObjectRef) this.argument).element;
                // The connection passes itself and the merged settings to the a method of its x
                // field; any result is discarded and Unit returned.
                connection.x.a(connection, (ob.C_2) finalSettings);
                return kotlin.Unit.INSTANCE;
            }
            case 12:
                try {
                    // keeps the IOException catch legal for callees without a throws clause
                    if (false) {
                        throw (IOException) null;
                    }
                    ((ob.p_2) this.receiver).x.b((ob.y_2) this.argument);
                } catch (IOException e) {
                    // The log text uses the connection's H field as its label, the same value kind
                    // 13 puts in the name of its queued task.
                    String message = "Http2Connection.Listener failure for " + ((ob.p_2) this.receiver).H;
                    rb.n_2.a_3.getClass();
                    // The failure is logged with the caught exception attached before the stream
                    // is ended.
                    rb.n_2.i(4, message, e);
                    ob.y_2 stream = (ob.y_2) this.argument;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // After a failed notification the stream is ended with PROTOCOL_ERROR and
                        // the original exception; an IOException from that is swallowed, so invoke
                        // still returns Unit.
                        stream.c(ob.b_2.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 13: {
                ob.k_2 reader = (ob.k_2) this.receiver;
                ob.C_2 peerSettings = (ob.C_2) this.argument;
                // Shared holder, so that the queued kind 11 action and the write to b0 below both
                // use the same merged settings object.
                kotlin.jvm.internal.Ref.ObjectRef newPeerSettings = new kotlin.jvm.internal.Ref.ObjectRef();
                ob.p_2 connection = reader.y;
                long delta;
                int index;
                ob.y_2[] streamsToNotify;
                // The lock order is b0 first, then the connection; b0 stays held through the write
                // below, so other code synchronizing on b0 cannot run between storing W and
                // writing the settings.
                synchronized (connection.b0) {
                    synchronized (connection) {
                        ob.C_2 previousSettings = connection.W;
                        // A fresh object receives the previous settings and then the incoming
                        // ones, in that order; previousSettings is only an argument to these
                        // calls, so it keeps its old values for the delta below.
                        ob.C_2 mergedSettings = new ob.C_2();
                        mergedSettings.b(previousSettings);
                        mergedSettings.b(peerSettings);
                        newPeerSettings.element = mergedSettings;
                        // Both a() values are widened to long before subtracting, so the
                        // difference cannot overflow int. Example: a previous value of 65535 and a
                        // merged value of 1048576 give a delta of 983041, while 1000 merged
                        // against 5000 previous gives -4000.
                        delta = ((long) mergedSettings.a()) - ((long) previousSettings.a());
                        index = 0;
                        // The streams in map y are copied to an array while the locks are held, so
                        // the loop below can run after both locks are released without touching
                        // the map; with a delta of 0 or an empty map this stays null and the loop
                        // is skipped.
                        streamsToNotify = delta != 0L && !connection.y.isEmpty() ? (ob.y_2[]) connection.y.values().toArray(new ob.y_2[0]) : null;
                        ob.C_2 appliedSettings = (ob.C_2) newPeerSettings.element;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appliedSettings, "<set-?>");
                        // The merged settings replace W only after the delta has been taken from
                        // the old W.
                        connection.W = appliedSettings;
                        // The listener is told on the connection's O queue, not inline, so user
                        // code never runs while these locks are held. Kind 11 reads
                        // newPeerSettings.element when it runs, which is already final here.
                        kb.c_2.c(connection.O, connection.H + " onSettings", new ServiceFactoryLambda(connection, 11, newPeerSettings));
                    }
                    // Runs after the inner connection lock is released but still under b0; an
                    // IOException is passed to connection.b instead of escaping, and the stream
                    // adjustment below still happens.
                    try {
                        connection.b0.a((ob.C_2) newPeerSettings.element);
                    } catch (IOException e) {
                        connection.b(e);
                    }
                }
                // Each stream is updated under its own monitor, outside both connection locks, so
                // no connection lock is held while a stream monitor is taken.
                if (streamsToNotify != null) {
                    int length = streamsToNotify.length;
                    while (index < length) {
                        ob.y_2 stream = streamsToNotify[index];
                        synchronized (stream) {
                            // The full delta is added to each stream's e field, so a negative
                            // delta lowers it: with a delta of -4000 and e at 10000, e becomes
                            // 6000 and no thread is woken.
                            stream.e += delta;
                            if (delta > 0L) {
                                // Waiting threads are woken only for a positive delta; after a
                                // decrease they keep waiting.
                                stream.notifyAll();
                            }
                            index++;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                // Same activity-shared DownloadViewModel lookup as kind 4, but here the owner is a
                // DispatchLambda whose receiver is the CategorizedFragment, and the scope comes
                // from the fragment in receiver.
                androidx.fragment.app.FragmentActivity activity = ((CategorizedFragment) owner.receiver).requireActivity();
                CategorizedFragment fragment = (CategorizedFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 15: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                // Same DispatchLambda-based lookup as kind 14, for a VideoSelectionFragment.
                androidx.fragment.app.FragmentActivity activity = ((VideoSelectionFragment) owner.receiver).requireActivity();
                VideoSelectionFragment fragment = (VideoSelectionFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 16: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                // Same lookup as kind 14, for a MediaBrowserFragment.
                androidx.fragment.app.FragmentActivity activity = ((MediaBrowserFragment) owner.receiver).requireActivity();
                MediaBrowserFragment fragment = (MediaBrowserFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 17: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                // Same lookup as kind 14, for a CompletedFragment.
                androidx.fragment.app.FragmentActivity activity = ((CompletedFragment) owner.receiver).requireActivity();
                CompletedFragment fragment = (CompletedFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 18: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                // Kinds 18 and 20 and the default accept any Fragment rather than one subclass, so
                // they work for screens that have no case of their own.
                androidx.fragment.app.FragmentActivity activity = ((Fragment) owner.receiver).requireActivity();
                Fragment fragment = (Fragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 19: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((FacebookFragment) owner.receiver).requireActivity();
                FacebookFragment fragment = (FacebookFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 20: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((Fragment) owner.receiver).requireActivity();
                Fragment fragment = (Fragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 21: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                // Same lookup as kind 14, for a HistoryFragment; kinds 22 to 28 below follow the
                // same pattern for their own fragment types.
                androidx.fragment.app.FragmentActivity activity = ((HistoryFragment) owner.receiver).requireActivity();
                HistoryFragment fragment = (HistoryFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 22: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((SearchFragment) owner.receiver).requireActivity();
                SearchFragment fragment = (SearchFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 23: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((HomeItemsFirstBreak) owner.receiver).requireActivity();
                HomeItemsFirstBreak fragment = (HomeItemsFirstBreak) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 24: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((HomeItemsSecondBreak) owner.receiver).requireActivity();
                HomeItemsSecondBreak fragment = (HomeItemsSecondBreak) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 25: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((InProgressFragment) owner.receiver).requireActivity();
                InProgressFragment fragment = (InProgressFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 26: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((InstagramFragment) owner.receiver).requireActivity();
                InstagramFragment fragment = (InstagramFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 27: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((MainFragment) owner.receiver).requireActivity();
                MainFragment fragment = (MainFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            case 28: {
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((VideoListFragment) owner.receiver).requireActivity();
                VideoListFragment fragment = (VideoListFragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
            default: {
                // Reached for every kind without a case, negative ones included; it performs the
                // same generic Fragment lookup as kinds 18 and 20.
                DispatchLambda owner = (DispatchLambda) this.argument;
                androidx.fragment.app.FragmentActivity activity = ((Fragment) owner.receiver).requireActivity();
                Fragment fragment = (Fragment) this.receiver;
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
            }
        }
    }

    /**
     * The parameter order is receiver, kind, argument, with kind in the middle; swapping obj and
     * obj2 compiles but fails with a ClassCastException once invoke runs.
     */
    public ServiceFactoryLambda(Object obj, int i, Object obj2) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Always builds kind 0, so invoke hands the entry to the container's handleEntry.
     */
    public ServiceFactoryLambda(Container container, ContainerEntry entry, boolean z) {
        super(0);
        this.kind = 0;
        this.receiver = container;
        this.argument = entry;
    }
}
