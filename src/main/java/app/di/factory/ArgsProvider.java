package app.di.factory;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Owner producer for the lazily resolved view models of a screen: it hands back the activity that
 * owns the view model store. kind names the screen (8: ActivityLanguage, 9: ActivityOnBoarding,
 * 20 to 26: the download sheets); receiver is that screen. For a fragment or sheet the owner is
 * its activity, for an activity the activity itself.
 */
public final class ArgsProvider implements Function0<Object> {
    public final int kind;
    public final Object receiver;

    public ArgsProvider(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        if (this.receiver instanceof Fragment) {
            return ((Fragment) this.receiver).requireActivity();
        }
        // MainActivity (11) and ShowWhatsappData (13) read the lazy value as their own
        // DownloadViewModel (getMainViewModel, getLazyHelper), so there it is that view model: the
        // activity-scoped one its fragments share, so a shared link reaches SearchFragment.
        if (this.kind == 11 || this.kind == 13) {
            androidx.activity.ComponentActivity activity = (androidx.activity.ComponentActivity) this.receiver;
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.download.tasks.DownloadViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity), null);
        }
        return this.receiver;
    }
}
