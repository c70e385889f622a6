/*
 * Supplies a DownloadViewModel for one of five fragment types when invoked as a no-argument Kotlin
 * function. The kind decides which fragment class the owner producer's target and the stored
 * fragment are cast to. Every branch then takes the target's activity, its ViewModelStore and its
 * default creation extras, plus the Koin scope of the stored fragment, and asks Koin's
 * resolveViewModel for DownloadViewModel. Because the store belongs to the activity, fragments of
 * the same activity that resolve this way without a key get one instance.
 */
package app.download.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.download.tasks.DownloadViewModel;
import app.scan.DispatchLambda;
import org.koin.core.scope.Scope;
import androidx.lifecycle.viewmodel.CreationExtras;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lambda ownerProducer;

    /**
     * super(0) sets the lambda's arity to zero. ownerProducer must be a DispatchLambda whose
     * target matches the fragment type for the kind, or invoke throws ClassCastException.
     */
    public ViewModelInitializer(Fragment fragment, Lambda ownerProducer, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    // resolves the shared DownloadViewModel against the hosting activity's store
    @Override // functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 pick SettingsFragment, WhatsappDownloadedFragment, WhatsappImagesFragment
        // and WhatsAppStatusFragment; every other value falls to WhatsappVideosFragment.
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the target is not attached. This
                // must therefore be invoked only once the target has a host, for example from a
                // lazy holder first read after attachment.
                AppCompatActivity activity = (AppCompatActivity) ((SettingsFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                // The Koin scope comes from the stored fragment, while the store and extras come
                // from the owner's activity.
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(settingsFragment);
                // The nulls leave out the store key, the qualifier and the parameters. The view
                // model class is passed as its Kotlin class.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store, null, extras, null, scope, null);
            case 1:
                AppCompatActivity activity2 = (AppCompatActivity) ((WhatsappDownloadedFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.ViewModelStore store2 = activity2.getViewModelStore();
                WhatsappDownloadedFragment downloadedFragment = (WhatsappDownloadedFragment) this.fragment;
                CreationExtras extras2 = activity2.getDefaultViewModelCreationExtras();
                Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(downloadedFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store2, null, extras2, null, scope2, null);
            case 2:
                AppCompatActivity activity3 = (AppCompatActivity) ((WhatsappImagesFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.ViewModelStore store3 = activity3.getViewModelStore();
                WhatsappImagesFragment imagesFragment = (WhatsappImagesFragment) this.fragment;
                CreationExtras extras3 = activity3.getDefaultViewModelCreationExtras();
                Scope scope3 = AndroidKoinScopeExtKt.getKoinScope(imagesFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store3, null, extras3, null, scope3, null);
            case 3:
                AppCompatActivity activity4 = (AppCompatActivity) ((WhatsAppStatusFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.ViewModelStore store4 = activity4.getViewModelStore();
                WhatsAppStatusFragment statusFragment = (WhatsAppStatusFragment) this.fragment;
                CreationExtras extras4 = activity4.getDefaultViewModelCreationExtras();
                Scope scope4 = AndroidKoinScopeExtKt.getKoinScope(statusFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store4, null, extras4, null, scope4, null);
            default:
                AppCompatActivity activity5 = (AppCompatActivity) ((WhatsappVideosFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.ViewModelStore store5 = activity5.getViewModelStore();
                WhatsappVideosFragment videosFragment = (WhatsappVideosFragment) this.fragment;
                CreationExtras extras5 = activity5.getDefaultViewModelCreationExtras();
                Scope scope5 = AndroidKoinScopeExtKt.getKoinScope(videosFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store5, null, extras5, null, scope5, null);
        }
    }
}
