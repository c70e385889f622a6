package app.download.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dialogs.ScopeUtils;
import app.download.tasks.DownloadViewModel;
import app.scan.DispatchLambda;
import di.DependencyScope;
import extras.ViewModelExtras;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment;
import functions.Function0;
import runtime.Lambda;
import runtime.Reflection;
import viewmodel.ViewModelResolver;

/**
 * Lazily supplies DownloadViewModel. kind selects the fragment class that both casts expect, from
 * 0 for SettingsFragment to the default for WhatsappVideosFragment.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lambda ownerProducer;

    public ViewModelInitializer(Fragment fragment, Lambda ownerProducer, int kind) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    // resolves the shared DownloadViewModel against the hosting activity's store
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // ownerProducer must be a DispatchLambda whose target matches this kind's fragment
                // class, or the cast throws. requireActivity throws if that fragment is not
                // attached, so this must run only while it is attached.
                AppCompatActivity activity = ((SettingsFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.d0_2 store = activity.e();
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                ViewModelExtras extras = activity.b();
                DependencyScope scope = ScopeUtils.getScope(settingsFragment);
                // The store and extras come from the activity, so fragments of the same activity
                // share one view model. Only the scope is taken from the fragment itself.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store, extras, null, scope, null);
            case 1:
                AppCompatActivity activity2 = ((WhatsappDownloadedFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.d0_2 store2 = activity2.e();
                WhatsappDownloadedFragment downloadedFragment = (WhatsappDownloadedFragment) this.fragment;
                ViewModelExtras extras2 = activity2.b();
                DependencyScope scope2 = ScopeUtils.getScope(downloadedFragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store2, extras2, null, scope2, null);
            case 2:
                AppCompatActivity activity3 = ((WhatsappImagesFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.d0_2 store3 = activity3.e();
                WhatsappImagesFragment imagesFragment = (WhatsappImagesFragment) this.fragment;
                ViewModelExtras extras3 = activity3.b();
                DependencyScope scope3 = ScopeUtils.getScope(imagesFragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store3, extras3, null, scope3, null);
            case 3:
                AppCompatActivity activity4 = ((WhatsAppStatusFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.d0_2 store4 = activity4.e();
                WhatsAppStatusFragment statusFragment = (WhatsAppStatusFragment) this.fragment;
                ViewModelExtras extras4 = activity4.b();
                DependencyScope scope4 = ScopeUtils.getScope(statusFragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store4, extras4, null, scope4, null);
            default:
                AppCompatActivity activity5 = ((WhatsappVideosFragment) ((DispatchLambda) this.ownerProducer).target).requireActivity();
                androidx.lifecycle.d0_2 store5 = activity5.e();
                WhatsappVideosFragment videosFragment = (WhatsappVideosFragment) this.fragment;
                ViewModelExtras extras5 = activity5.b();
                DependencyScope scope5 = ScopeUtils.getScope(videosFragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), store5, extras5, null, scope5, null);
        }
    }
}
