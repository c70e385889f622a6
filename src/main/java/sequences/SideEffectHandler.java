package sequences;

import app.dao.StatusRepository;

import app.ui.PreferenceHelper;
import app.ui.FileScanner;

import app.download.tasks.DownloadViewModel;
import app.download2.DownloadDao;
import app.ads.ViewModelInitializer;
import app.coroutine.context.ComponentFactory;
import app.bookmarks.BookmarkFragment;

import appservices.AppService;
import appstate.StateService;
import coreservices.CoreService;

import definitions.ComponentDefinition;
import definitions.DefinitionKind;
import factories.FactoryProvider;
import factories.SingletonProvider;
import functions.Function1Callback;
import modules.DependencyModule;
import qualifiers.ScopeQualifier;
import random.DefaultRandom;
import runtime.ClassReference;
import runtime.ClassReferences;
import runtime.KotlinIntrinsics;
import scopes.ScopeRegistry;
import units.Unit;

import viewactions.DelayedViewAction;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB;

/**
 * One-argument callback chosen by kind. Each kind expects its own argument type, and a wrong type
 * throws ClassCastException. Kind 0 returns an Integer, kind 1 a Boolean, and all others Unit.
 */
public final class SideEffectHandler implements Function1Callback {
    public final int kind;

    /**
     * Kinds outside 0 to 7 all run the default branch.
     */
    public SideEffectHandler(int i) {
        this.kind = i;
    }

    // kind selects which callback behaviour runs
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The argument must be non-null but does not affect the result.
                KotlinIntrinsics.checkNotNullParameter(obj, "it");
                // Random int in [65536, Integer.MAX_VALUE]
                return Integer.valueOf(DefaultRandom.impl.getRandom().nextInt(2147418112) + 65536);
            case 1:
                // True only for a null argument.
                return Boolean.valueOf(obj == null);
            case 2:
                // Registers the app's dependency definitions in the module
                DependencyModule module = (DependencyModule) obj;
                KotlinIntrinsics.checkNotNullParameter(module, "$this$module");
                // Every definition uses the root qualifier; keep each numbered factory paired with
                // the class registered next to it.
                ComponentFactory componentFactory = new ComponentFactory(5);
                DefinitionKind singletonKind = DefinitionKind.Singleton;
                ClassReference downloadInfoClass = ClassReferences.forClass(DownloadInfoDB.class);
                ScopeQualifier rootQualifier = ScopeRegistry.rootQualifier;
                ComponentDefinition definition = new ComponentDefinition(rootQualifier, downloadInfoClass, componentFactory, singletonKind);
                module.register(new SingletonProvider(definition));
                ComponentFactory componentFactory2 = new ComponentFactory(8);
                ComponentDefinition definition2 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(DownloadDao.class), componentFactory2, singletonKind);
                module.register(new SingletonProvider(definition2));
                ComponentFactory componentFactory3 = new ComponentFactory(9);
                ComponentDefinition definition3 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(PreferenceHelper.class), componentFactory3, singletonKind);
                module.register(new SingletonProvider(definition3));
                ComponentFactory componentFactory4 = new ComponentFactory(10);
                ComponentDefinition definition4 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(StatusRepository.class), componentFactory4, singletonKind);
                module.register(new SingletonProvider(definition4));
                ComponentFactory componentFactory5 = new ComponentFactory(11);
                ComponentDefinition definition5 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(FileScanner.class), componentFactory5, singletonKind);
                module.register(new SingletonProvider(definition5));
                ComponentFactory componentFactory6 = new ComponentFactory(12);
                ComponentDefinition definition6 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(CoreService.class), componentFactory6, singletonKind);
                module.register(new SingletonProvider(definition6));
                ComponentFactory componentFactory7 = new ComponentFactory(13);
                ComponentDefinition definition7 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(AppService.class), componentFactory7, singletonKind);
                module.register(new SingletonProvider(definition7));
                ComponentFactory componentFactory8 = new ComponentFactory(2);
                ComponentDefinition definition8 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(FirebaseAnalytics.class), componentFactory8, singletonKind);
                module.register(new SingletonProvider(definition8));
                ComponentFactory componentFactory9 = new ComponentFactory(3);
                ComponentDefinition definition9 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(DelayedViewAction.class), componentFactory9, singletonKind);
                module.register(new SingletonProvider(definition9));
                ComponentFactory componentFactory10 = new ComponentFactory(4);
                ComponentDefinition definition10 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(StateService.class), componentFactory10, singletonKind);
                module.register(new SingletonProvider(definition10));
                ComponentFactory componentFactory11 = new ComponentFactory(6);
                // DownloadViewModel is registered with the factory kind, not as a singleton.
                DefinitionKind factoryKind = DefinitionKind.Factory;
                ComponentDefinition definition11 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(DownloadViewModel.class), componentFactory11, factoryKind);
                module.register(new FactoryProvider(definition11));
                // DownloadViewModel gets a second definition, built by a ViewModelInitializer,
                // under the same class and qualifier.
                ViewModelInitializer viewModelInitializer = new ViewModelInitializer(2);
                ComponentDefinition definition12 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(DownloadViewModel.class), viewModelInitializer, factoryKind);
                module.register(new FactoryProvider(definition12));
                ComponentFactory componentFactory12 = new ComponentFactory(7);
                // BookmarkFragment returns to the singleton kind.
                ComponentDefinition definition13 = new ComponentDefinition(rootQualifier, ClassReferences.forClass(BookmarkFragment.class), componentFactory12, singletonKind);
                module.register(new SingletonProvider(definition13));
                return Unit.INSTANCE;
            case 3:
                Void ignored = (Void) obj;
                return Unit.INSTANCE;
            case 4:
                // The error is only printed, never rethrown.
                Throwable th = (Throwable) obj;
                KotlinIntrinsics.checkNotNullParameter(th, "throwable");
                th.printStackTrace();
                return Unit.INSTANCE;
            case 5:
                Activity activity = (Activity) obj;
                KotlinIntrinsics.checkNotNullParameter(activity, "isLive");
                try {
                    // From API 30, getLaunchIntentForPackage can return null for packages hidden
                    // by package visibility rules. A VIEW intent on an android-app URI is started
                    // instead, and a missing app then throws and is caught below.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("android-app://com.facebook.katana"));
                        activity.startActivity(intent);
                    } else {
                        // Below API 30, a null launch intent means the package cannot be launched,
                        // and the user gets a toast.
                        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                        if (launchIntentForPackage != null) {
                            activity.startActivity(launchIntentForPackage);
                        } else {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, "App not found", 0).show();
                        }
                    }
                } catch (Exception e2) {
                    // Any launch failure, such as no activity handling the intent, is printed and
                    // reported with the same toast.
                    e2.printStackTrace();
                    Toast.makeText(activity, "App not found", 0).show();
                }
                return Unit.INSTANCE;
            case 6:
                String str = (String) obj;
                return Unit.INSTANCE;
            // The Boolean cast and getClass throw for a wrong type or a null argument; the value
            // itself is not used.
            case 7:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            default:
                // Same flow as kind 5 for a different package, reached by every kind outside 0 to
                // 7.
                Activity activity2 = (Activity) obj;
                KotlinIntrinsics.checkNotNullParameter(activity2, "isLive");
                try {
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("android-app://com.twitter.android"));
                        activity2.startActivity(intent2);
                    } else {
                        Intent launchIntentForPackage2 = activity2.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                        if (launchIntentForPackage2 != null) {
                            activity2.startActivity(launchIntentForPackage2);
                        } else {
                            Toast.makeText(activity2, "App not found", 0).show();
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Toast.makeText(activity2, "App not found", 0).show();
                }
                return Unit.INSTANCE;
        }
    }
}
