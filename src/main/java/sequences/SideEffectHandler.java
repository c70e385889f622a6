/*
 * One Function1 whose integer kind selects among nine callbacks: a random-number source, a null
 * test, the Koin module setup that registers the app's components, three sinks that only cast
 * their argument, an error printer, and two handlers that open another installed app from an
 * Activity. The argument is cast to the type its kind expects with no prior check, so a mismatch
 * throws ClassCastException. Every case except 0 and 1 returns Unit.INSTANCE, so callers of those
 * cases use them only for their effects.
 */
package sequences;

import app.dao.StatusRepository;

import app.ui.PreferenceHelper;
import app.ui.FileScanner;

import app.download.tasks.DownloadViewModel;
import app.download2.DownloadDao;
import app.ads.ViewModelInitializer;
import app.coroutine.context.ComponentFactory;
import androidx.media3.datasource.cache.SimpleCache;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import renrano.allvideodownloader.hdvideodownloaderapp.Ad_Model.RetrofitService;
import com.google.firebase.FirebaseApp;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import kotlin.random.Random;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.registry.ScopeRegistry;
import kotlin.Unit;

import retrofit2.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB;

public final class SideEffectHandler implements Function1 {
    /**
     * Set once at construction; 0 to 7 have their own cases, and any other value, negatives
     * included, runs the default case.
     */
    public final int kind;

    public SideEffectHandler(int i) {
        this.kind = i;
    }

    // kind selects which callback behaviour runs
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // A null argument throws even though its value is otherwise ignored; the bound
                // keeps the sum in range, as the largest draw, 2147418111, plus 65536 is exactly
                // Integer.MAX_VALUE.
                Intrinsics.checkNotNullParameter(obj, "it");
                // Random int in [65536, Integer.MAX_VALUE]
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 1:
                // True only when the argument is null; any non-null value of any type gives false.
                return Boolean.valueOf(obj == null);
            case 2:
                // Registers the app's dependency definitions in the module
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ComponentFactory componentFactory = new ComponentFactory(5);
                // Singleton definitions go into SingleInstanceFactory, so Koin builds each
                // component once and then reuses it for every later lookup.
                Kind singletonKind = Kind.Singleton;
                // Reflection turns the Java class into the KClass that Koin uses as the lookup
                // type.
                KClass downloadInfoClass = Reflection.getOrCreateKotlinClass(DownloadInfoDB.class);
                // Every definition here shares the root scope qualifier, so each resolves from the
                // global scope rather than from a child scope.
                StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // Arguments in order: scope qualifier, bound class, no name qualifier, the
                // creation callback, the kind, and an empty list of secondary types.
                BeanDefinition definition = new BeanDefinition(rootQualifier, downloadInfoClass, null, componentFactory, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition));
                ComponentFactory componentFactory2 = new ComponentFactory(8);
                BeanDefinition definition2 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(DownloadDao.class), null, componentFactory2, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition2));
                ComponentFactory componentFactory3 = new ComponentFactory(9);
                BeanDefinition definition3 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, componentFactory3, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition3));
                ComponentFactory componentFactory4 = new ComponentFactory(10);
                BeanDefinition definition4 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(StatusRepository.class), null, componentFactory4, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition4));
                ComponentFactory componentFactory5 = new ComponentFactory(11);
                BeanDefinition definition5 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FileScanner.class), null, componentFactory5, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition5));
                ComponentFactory componentFactory6 = new ComponentFactory(12);
                BeanDefinition definition6 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FirebaseApp.class), null, componentFactory6, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition6));
                ComponentFactory componentFactory7 = new ComponentFactory(13);
                BeanDefinition definition7 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FirebaseCrashlytics.class), null, componentFactory7, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition7));
                ComponentFactory componentFactory8 = new ComponentFactory(2);
                BeanDefinition definition8 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, componentFactory8, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition8));
                ComponentFactory componentFactory9 = new ComponentFactory(3);
                BeanDefinition definition9 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, componentFactory9, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition9));
                ComponentFactory componentFactory10 = new ComponentFactory(4);
                BeanDefinition definition10 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(RetrofitService.class), null, componentFactory10, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition10));
                ComponentFactory componentFactory11 = new ComponentFactory(6);
                // DownloadViewModel switches to Factory kind with FactoryInstanceFactory, so each
                // lookup runs the creation callback again instead of returning a cached object.
                Kind factoryKind = Kind.Factory;
                BeanDefinition definition11 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), null, componentFactory11, factoryKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(definition11));
                ViewModelInitializer viewModelInitializer = new ViewModelInitializer(2);
                BeanDefinition definition12 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), null, viewModelInitializer, factoryKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(definition12));
                ComponentFactory componentFactory12 = new ComponentFactory(7);
                // SimpleCache returns to Singleton kind, so it is built once and then shared.
                BeanDefinition definition13 = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SimpleCache.class), null, componentFactory12, singletonKind, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(definition13));
                // The Module passed in has been filled in place; Unit only marks completion for
                // the Kotlin caller.
                return Unit.INSTANCE;
            case 3:
                // Void has no instances, so only null passes this cast and any other argument
                // throws ClassCastException.
                Void ignored = (Void) obj;
                return Unit.INSTANCE;
            case 4:
                Throwable th = (Throwable) obj;
                // Rejects a null throwable, then prints its stack trace to standard error; nothing
                // is rethrown, so the failure stops here.
                Intrinsics.checkNotNullParameter(th, "throwable");
                th.printStackTrace();
                return Unit.INSTANCE;
            case 5:
                Activity activity = (Activity) obj;
                // Fails fast on a null activity before any intent is built.
                Intrinsics.checkNotNullParameter(activity, "isLive");
                try {
                    // On API 30 and above, package visibility rules can hide other apps from
                    // getLaunchIntentForPackage, so a VIEW intent with an android-app URI is fired
                    // instead; when nothing handles it, startActivity throws and the catch below
                    // reports it.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("android-app://com.facebook.katana"));
                        activity.startActivity(intent);
                    } else {
                        // Below API 30 the package manager is asked directly; a null result means
                        // the package is not installed or has no launch activity.
                        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                        if (launchIntentForPackage != null) {
                            activity.startActivity(launchIntentForPackage);
                        } else {
                            // 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, "App not found", 0).show();
                        }
                    }
                } catch (Exception e2) {
                    // Any failure from either branch ends here and shows the same message as the
                    // not-installed case, so the caller never sees an exception.
                    e2.printStackTrace();
                    Toast.makeText(activity, "App not found", 0).show();
                }
                return Unit.INSTANCE;
            case 6:
                // The string is cast and discarded: a non-String argument throws
                // ClassCastException and null passes.
                String str = (String) obj;
                return Unit.INSTANCE;
            // The Boolean is cast and dereferenced, so null throws NullPointerException and a
            // non-Boolean throws ClassCastException; otherwise nothing happens.
            case 7:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            // Runs the same steps as case 5 for a different target package, which appears in both
            // the URI and the launch lookup.
            default:
                Activity activity2 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity2, "isLive");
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
