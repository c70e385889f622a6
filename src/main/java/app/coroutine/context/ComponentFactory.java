/*
 * One two-argument function whose behavior is picked by kind. Kinds 0 and 1 are fold steps over
 * coroutine context elements. Kinds 2 to 13 build app services from a Koin Scope: Firebase,
 * Retrofit, the Room database, a media cache, preferences, repositories and a view model. Kind 14
 * and every higher kind compare GeneralVideoInfo by videoSize, larger first. Several service kinds
 * take their dependencies back out of the same Scope, so those bindings must be registered too.
 * Each kind casts its arguments to the types it expects, and any other type throws
 * ClassCastException.
 */
package app.coroutine.context;

import org.koin.android.ext.koin.ModuleExtKt;

import com.google.gson.Gson;

import app.ui.PreferenceHelper;
import app.ui.FileScanner;

import app.download.tasks.DownloadViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import androidx.room.RoomDatabase;

import retrofit2.Retrofit;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.media3.database.StandaloneDatabaseProvider;

import renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.media3.datasource.cache.NoOpCacheEvictor;

import app.dao.StatusRepository;

import app.download2.DownloadDao;

import retrofit2.converter.gson.GsonConverterFactory;

import androidx.room.Room;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import renrano.allvideodownloader.hdvideodownloaderapp.Ad_Model.RetrofitService;

import androidx.media3.datasource.cache.SimpleCache;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ComponentFactory implements Function2 {
    // Selects which factory or comparator this instance implements.
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (this.kind) {
            case 0:

                String acc = (String)first;
                CoroutineContext.Element element = (CoroutineContext.Element)second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Builds a comma-separated list when folded from an empty string. The first
                // element is written alone and later ones get ", " in front, so A then B gives "A,
                // B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;

            case 1:

                // Adds the element while keeping any continuation interceptor outermost.
                CoroutineContext acc2 = (CoroutineContext)first;
                CoroutineContext.Element element2 = (CoroutineContext.Element)second;
                CoroutineContext result2 = (CoroutineContext)element2;
                Intrinsics.checkNotNullParameter(acc2, "acc");
                Intrinsics.checkNotNullParameter(result2, "element");
                // The element's own key is removed first, so an element whose key is already
                // present replaces the old entry instead of being added twice.
                CoroutineContext minusKey = acc2.minusKey(element2.getKey());
                EmptyCoroutineContext instance = EmptyCoroutineContext.INSTANCE;
                // If nothing else is left, result2 is still the element itself and is returned
                // alone.
                if (minusKey != (CoroutineContext)instance) {
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                    // A present interceptor is taken out and added back last, so it stays the
                    // outermost entry. For example, acc = (A, interceptor) plus B gives ((A, B),
                    // interceptor).
                    ContinuationInterceptor interceptor = (ContinuationInterceptor)minusKey.get((CoroutineContext.Key)key);
                    if (interceptor == null) {
                        result2 = (CoroutineContext)new CombinedContext(minusKey, element2);
                    } else {
                        CoroutineContext minusKey2 = minusKey.minusKey((CoroutineContext.Key)key);
                        if (minusKey2 == (CoroutineContext)instance) {
                            // Only the interceptor was left, so the result is just (element,
                            // interceptor).
                            result2 = (CoroutineContext)new CombinedContext(result2, (CoroutineContext.Element)interceptor);
                        } else {
                            result2 = (CoroutineContext)new CombinedContext((CoroutineContext)new CombinedContext(minusKey2, element2), (CoroutineContext.Element)interceptor);
                        }
                    }
                }
                return result2;

            case 2:
                // Needs the Android context registered in the Scope. The second argument is not
                // read or null-checked here.
                return FirebaseAnalytics.getInstance(ModuleExtKt.androidContext((Scope)first));

            case 3:

                Scope scope = (Scope)first;
                ParametersHolder params = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                Retrofit.Builder builder = new Retrofit.Builder();
                // The base URL comes from the backend.baseUrl system property, with a built-in
                // fallback when that property is unset.
                builder.baseUrl(System.getProperty("backend.baseUrl", "https://backend.example/api/"));
                Gson gson = new Gson();
                // Request and response bodies are converted with a default Gson instance.
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                builder.addConverterFactory(converterFactory);
                return builder.build();

            case 4:

                Scope scope3 = (Scope)first;
                ParametersHolder params3 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope3, "$this$single");
                Intrinsics.checkNotNullParameter(params3, "it");
                // Resolves a Retrofit from the same Scope, such as the one kind 3 builds, so the
                // created RetrofitService shares its base URL and converter.
                Retrofit scope1 = (Retrofit)scope3.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                result = (RetrofitService)scope1.create(RetrofitService.class);
                return result;

            case 5:

                Scope scope2 = (Scope)first;
                ParametersHolder params2 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope2, "$this$single");
                Intrinsics.checkNotNullParameter(params2, "it");
                RoomDatabase.Builder builder2 = Room.databaseBuilder(ModuleExtKt.androidContext(scope2), DownloadInfoDB.class, "videoDownloadsHdVideoDownloaderApp.db");
                // When the stored schema has no migration path, Room drops and recreates the
                // tables, so saved rows are lost instead of the open failing.
                builder2.fallbackToDestructiveMigration();
                return (DownloadInfoDB)builder2.build();

            case 6:

                Scope scope16 = (Scope)first;
                ParametersHolder params16 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope16, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params16, "it");
                // The view model gets the StatusRepository resolved from the Scope, which kind 10
                // can build.
                return new DownloadViewModel((StatusRepository)scope16.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));

            case 7:

                Scope scope13 = (Scope)first;
                ParametersHolder params13 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope13, "$this$single");
                Intrinsics.checkNotNullParameter(params13, "it");
                // The cache sits in the app cache directory, and NoOpCacheEvictor never removes
                // entries, so it grows until the files are cleared. Its index is kept through a
                // database provider on the application context.
                return new SimpleCache(ModuleExtKt.androidContext(scope13).getCacheDir(), new NoOpCacheEvictor(), new StandaloneDatabaseProvider(ModuleExtKt.androidContext(scope13).getApplicationContext()));

            case 8:

                Scope scope14 = (Scope)first;
                ParametersHolder params14 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope14, "$this$single");
                Intrinsics.checkNotNullParameter(params14, "it");
                // The DAO comes from the DownloadInfoDB resolved from the Scope, so the database
                // binding, as in kind 5, must be present.
                return ((DownloadInfoDB)scope14.get(Reflection.getOrCreateKotlinClass(DownloadInfoDB.class), null, null)).downloadInfoDao();

            case 9:

                Scope scope4 = (Scope)first;
                ParametersHolder params4 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope4, "$this$single");
                Intrinsics.checkNotNullParameter(params4, "it");
                return PreferenceHelper.getInstance(ModuleExtKt.androidContext(scope4));

            case 10:

                Scope scope5 = (Scope)first;
                ParametersHolder params5 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope5, "$this$single");
                Intrinsics.checkNotNullParameter(params5, "it");
                // Four dependencies are resolved from the Scope before the repository is built. If
                // any binding is missing, scope.get fails and no repository is created.
                return new StatusRepository((DownloadDao)scope5.get(Reflection.getOrCreateKotlinClass(DownloadDao.class), null, null), (PreferenceHelper)scope5.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null), (FileScanner)scope5.get(Reflection.getOrCreateKotlinClass(FileScanner.class), null, null), (RetrofitService)scope5.get(Reflection.getOrCreateKotlinClass(RetrofitService.class), null, null));

            case 11:

                Scope scope7 = (Scope)first;
                ParametersHolder params7 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope7, "$this$single");
                Intrinsics.checkNotNullParameter(params7, "it");
                return new FileScanner(ModuleExtKt.androidContext(scope7));

            case 12:

                Scope scope8 = (Scope)first;
                ParametersHolder params8 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope8, "$this$single");
                Intrinsics.checkNotNullParameter(params8, "it");
                // Initializes Firebase with the Android context. Kind 13 reads the default
                // FirebaseApp, so this must run before it.
                return FirebaseApp.initializeApp(ModuleExtKt.androidContext(scope8));

            case 13:

                Scope scope9 = (Scope)first;
                ParametersHolder params9 = (ParametersHolder)second;
                Intrinsics.checkNotNullParameter(scope9, "$this$single");
                Intrinsics.checkNotNullParameter(params9, "it");
                Object component17 = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                // A missing Crashlytics component throws NullPointerException with a clear message
                // instead of returning null.
                if (component17 != null) {
                    return (FirebaseCrashlytics)component17;
                } else {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }

            case 14:

                GeneralVideoInfo infoA = (GeneralVideoInfo)first;
                GeneralVideoInfo infoB = (GeneralVideoInfo)second;
                // Orders larger videoSize first. A null first item or null size counts as 0, but
                // second and its videoSize must be non-null. Equal sizes return 0: sizes
                // 5 and 3 give -1, and 3 and 3 give 0.
                Integer videoSize1 = infoA != null ? infoA.videoSize : null;
                if (videoSize1 == null) {
                    videoSize1 = 0;
                }

                if (videoSize1 > infoB.videoSize) {
                    return -1;
                }
                if (videoSize1.intValue() == infoB.videoSize) {
                    return 0;
                }
                return 1;

            case 15:

                GeneralVideoInfo left = (GeneralVideoInfo)first;
                GeneralVideoInfo right = (GeneralVideoInfo)second;
                Integer videoSize = 0;
                int leftSize;
                // Unlike kind 14, both sides may be null here, because a null item or a null
                // videoSize counts as 0. Sizes 7 and null give -1, and null and null give 0.
                if (left == null || left.videoSize == null) {
                    leftSize = 0;
                } else {
                    leftSize = left.videoSize;
                }

                if (right != null) {
                    Integer videoSize2 = right.videoSize;
                    if (videoSize2 != null) {
                        videoSize = videoSize2;
                    }
                }
                if (leftSize > videoSize) {
                    return -1;
                }
                // videoSize is unboxed for this comparison, so equal sizes match even for values
                // outside the Integer cache.
                if (leftSize == videoSize) {
                    return 0;
                }
                return 1;

            default:

                // Same larger-first, null-as-0 order as kind 15, used for every kind above 15. For
                // example, null and 4 give 1, since 0 is smaller than 4.
                GeneralVideoInfo firstInfo = (GeneralVideoInfo)first;
                GeneralVideoInfo secondInfo = (GeneralVideoInfo)second;
                Integer videoSize3 = 0;
                int firstSize;
                if (firstInfo == null || firstInfo.videoSize == null) {
                    firstSize = 0;
                } else {
                    firstSize = firstInfo.videoSize;
                }

                if (secondInfo != null) {
                    Integer videoSize4 = secondInfo.videoSize;
                    if (videoSize4 != null) {
                        videoSize3 = videoSize4;
                    }
                }
                if (firstSize > videoSize3) {
                    return -1;
                }
                if (firstSize == videoSize3) {
                    return 0;
                }
                return 1;
        }
    }
}
