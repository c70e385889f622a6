package app.coroutine.context;

import koin.FileCopier;

import json.GsonHelper;

import app.ui.PreferenceHelper;
import app.ui.FileScanner;

import app.download.tasks.DownloadViewModel;

import functions.Function2;

import jvm.KotlinIntrinsics;

import jvm.Reflection;

import database.DownloadManager;

import com.google.android.gms.internal.ads.Md;
import com.google.firebase.analytics.FirebaseAnalytics;

import network.DelayedViewAction;

import renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.util.ArrayList;

import norrerio.CacheDatabaseHelper;

import app.dao.StatusRepository;

import app.download2.DownloadDao;

import app.network3.GsonConverterFactory;

import storage.MediaScanner;

import scope.Scope;

import parameter.ParametersHolder;

import api.ApiService;

import cache.MediaCache;
import cache.DefaultCacheEvictor;

import firebase.FirebaseApp;

import crashlytics.FirebaseCrashlytics;

/**
 * Behaviour depends on kind. Each case casts its arguments, so callers must pass the types that
 * case expects or get ClassCastException.
 */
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
                ContextElement element = (ContextElement)second;
                KotlinIntrinsics.checkNotNullParameter(acc, "acc");
                KotlinIntrinsics.checkNotNullParameter(element, "element");
                // Fold step for joining elements: an empty accumulator means this is the first
                // element, so no separator is added. E.g. "" then A gives "A", then B gives "A,
                // B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;

            case 1:

                // Adds the element while keeping any continuation interceptor outermost.
                CoroutineContext acc2 = (CoroutineContext)first;
                ContextElement element2 = (ContextElement)second;
                CoroutineContext result2 = (CoroutineContext)element2;
                KotlinIntrinsics.checkNotNullParameter(acc2, "acc");
                KotlinIntrinsics.checkNotNullParameter(result2, "element");
                // Removing the element's key first means a later element replaces an earlier one
                // with the same key instead of adding a second entry.
                CoroutineContext minusKey = acc2.minusKey(element2.getKey());
                EmptyContext instance = EmptyContext.INSTANCE;
                // If nothing else remains, the element alone is the result.
                if (minusKey != (CoroutineContext)instance) {
                    ContinuationInterceptorKey key = ContinuationInterceptorKey.INSTANCE;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor)minusKey.get((ContextKey)key);
                    if (interceptor == null) {
                        result2 = (CoroutineContext)new CombinedContext(element2, minusKey);
                    } else {
                        // The interceptor is taken out and re-wrapped as the outermost node. E.g.
                        // acc holding A and interceptor I, plus element B, gives
                        // CombinedContext(I, CombinedContext(B, A)).
                        CoroutineContext minusKey2 = minusKey.minusKey((ContextKey)key);
                        // If the interceptor was the only entry left, it is paired with the
                        // element directly.
                        if (minusKey2 == (CoroutineContext)instance) {
                            result2 = (CoroutineContext)new CombinedContext((ContextElement)interceptor, result2);
                        } else {
                            result2 = (CoroutineContext)new CombinedContext((ContextElement)interceptor, (CoroutineContext)new CombinedContext(element2, minusKey2));
                        }
                    }
                }
                return result2;

            case 2:
                // The second argument is unused here.
                return FirebaseAnalytics.getInstance(FileCopier.androidContext((Scope)first));

            case 3:

                Scope scope = (Scope)first;
                ParametersHolder params = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params, "it");
                Md builder = new Md(11);
                builder.a("https://backend.example/api/");
                GsonHelper gson = new GsonHelper();
                GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
                ((ArrayList) builder.I).add(converterFactory);
                return builder.b();

            case 4:

                Scope scope3 = (Scope)first;
                ParametersHolder params3 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope3, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params3, "it");
                // DelayedViewAction must be registered in the same container, since the service is
                // created from it.
                DelayedViewAction scope1 = (DelayedViewAction)scope3.get(null, Reflection.getOrCreateKotlinClass(DelayedViewAction.class), null);
                result = (ApiService)scope1.create(ApiService.class);
                return result;

            case 5:

                Scope scope2 = (Scope)first;
                ParametersHolder params2 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope2, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params2, "it");
                // The database file name is fixed; changing it opens a different, empty database.
                DownloadManager builder2 = MediaScanner.databaseBuilder(FileCopier.androidContext(scope2), DownloadInfoDB.class, "videoDownloadsHdVideoDownloaderApp.db");
                builder2.requireMigration = false;
                builder2.allowDestructiveMigrationOnDowngrade = true;
                return (DownloadInfoDB)builder2.build();

            case 6:

                Scope scope16 = (Scope)first;
                ParametersHolder params16 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope16, "$this$viewModel");
                KotlinIntrinsics.checkNotNullParameter(params16, "it");
                return new DownloadViewModel((StatusRepository)scope16.get(null, Reflection.getOrCreateKotlinClass(StatusRepository.class), null));

            case 7:

                Scope scope13 = (Scope)first;
                ParametersHolder params13 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope13, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params13, "it");
                // The media cache lives in the app cache directory, which the system may clear.
                // Its index is kept in its own database file, opened at version 1.
                return new MediaCache(FileCopier.androidContext(scope13).getCacheDir(), new DefaultCacheEvictor(), new CacheDatabaseHelper(FileCopier.androidContext(scope13).getApplicationContext(), "exoplayer_internal.db", null, 1));

            case 8:

                Scope scope14 = (Scope)first;
                ParametersHolder params14 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope14, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params14, "it");
                // The DAO comes from the single DownloadInfoDB resolved from the scope, so every
                // user shares one database.
                return ((DownloadInfoDB)scope14.get(null, Reflection.getOrCreateKotlinClass(DownloadInfoDB.class), null)).downloadInfoDao();

            case 9:

                Scope scope4 = (Scope)first;
                ParametersHolder params4 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope4, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params4, "it");
                return PreferenceHelper.getInstance(FileCopier.androidContext(scope4));

            case 10:

                Scope scope5 = (Scope)first;
                ParametersHolder params5 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope5, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params5, "it");
                // All four dependencies must be registered in the container for this to resolve.
                return new StatusRepository((DownloadDao)scope5.get(null, Reflection.getOrCreateKotlinClass(DownloadDao.class), null), (PreferenceHelper)scope5.get(null, Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null), (FileScanner)scope5.get(null, Reflection.getOrCreateKotlinClass(FileScanner.class), null), (ApiService)scope5.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null));

            case 11:

                Scope scope7 = (Scope)first;
                ParametersHolder params7 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope7, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params7, "it");
                return new FileScanner(FileCopier.androidContext(scope7));

            case 12:

                Scope scope8 = (Scope)first;
                ParametersHolder params8 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope8, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params8, "it");
                // Initialization happens when this single is first resolved, not at module load.
                return FirebaseApp.initializeApp(FileCopier.androidContext(scope8));

            case 13:

                Scope scope9 = (Scope)first;
                ParametersHolder params9 = (ParametersHolder)second;
                KotlinIntrinsics.checkNotNullParameter(scope9, "$this$single");
                KotlinIntrinsics.checkNotNullParameter(params9, "it");
                // Reads the default FirebaseApp directly rather than through case 12, so Firebase
                // must already be initialized. A missing Crashlytics component throws
                // NullPointerException.
                Object component17 = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (component17 != null) {
                    return (FirebaseCrashlytics)component17;
                } else {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }

            case 14:

                GeneralVideoInfo infoA = (GeneralVideoInfo)first;
                GeneralVideoInfo infoB = (GeneralVideoInfo)second;
                // Orders larger videoSize first. A null first item or null size counts as 0, but
                // second and its videoSize must be non-null. Equal sizes return 1, never 0: sizes
                // 5 and 3 give -1, and 3 and 3 give 1.
                Integer videoSize1 = infoA != null ? infoA.videoSize : null;
                if (videoSize1 == null) {
                    videoSize1 = 0;
                }

                if (videoSize1 > infoB.videoSize) {
                    return -1;
                }
                return 1;

            case 15:

                GeneralVideoInfo left = (GeneralVideoInfo)first;
                GeneralVideoInfo right = (GeneralVideoInfo)second;
                // Same descending order, but both sides tolerate null: a null item or size counts
                // as 0.
                Integer videoSize = 0;
                int leftSize;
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
                return 1;

            default:

                // Any kind other than 0 to 15 lands here; it behaves like case 15.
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
                return 1;
        }
    }
}
