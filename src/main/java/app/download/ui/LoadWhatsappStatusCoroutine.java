/*
 * A coroutine body collects saved status media from MediaStore and posts their URLs to the
 * repository's statusUrls LiveData. It runs two queries, videos then images, each filtered by a
 * path pattern and ordered by date taken, newest first. Each row's date added and file path are
 * wrapped in a WhatsappStatusInfo. The merged list is sorted, each non-null status URL is copied
 * out, and the result is posted, so an empty list is posted when nothing matches. Nothing in the
 * body suspends, so it runs to the end on whichever thread invokes it.
 */
package app.download.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.coroutines.Continuation;
import app.download.tasks.DownloadViewModel;
import app.player.controls.BytesComparator;
import app.ui.FileScanner;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.WhatsappStatusInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadWhatsappStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappDownloadedFragment fragment;

    public LoadWhatsappStatusCoroutine(WhatsappDownloadedFragment whatsappDownloadedFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = whatsappDownloadedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fragment is the only captured value, so the new instance is bound to the same
        // fragment and the given continuation.
        return new LoadWhatsappStatusCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadWhatsappStatusCoroutine loadWhatsappStatusCoroutine = (LoadWhatsappStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs right here, and Unit is returned whatever it did.
        loadWhatsappStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WhatsappDownloadedFragment whatsappDownloadedFragment = this.fragment;
        androidx.lifecycle.LiveData statusUrls = ((DownloadViewModel) ((Lazy) whatsappDownloadedFragment.viewModel).getValue()).repository.statusUrls;
        FileScanner fileScanner = ((DownloadViewModel) ((Lazy) whatsappDownloadedFragment.viewModel).getValue()).repository.fileScanner;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList.clear();
        // Saved status videos first, then saved status images
        Uri contentUri = Build.VERSION.SDK_INT >= 30 ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Context context = fileScanner.context;
        // The "like" selection matches any _data path that contains the status folder segment,
        // whatever comes before or after it.
        Cursor query = context.getContentResolver().query(contentUri, new String[]{"_data", "bucket_display_name", "date_added", "duration", "_size", "height"}, "_data like?", new String[]{"%All Video Downloader/Status/%"}, "datetaken DESC");
        Integer num = null;
        // getColumnIndexOrThrow throws if a column is absent, so these indices are null only for a
        // null cursor, and then the loop never runs.
        Integer num2 = query != null ? new Integer(query.getColumnIndexOrThrow("_data")) : null;
        Integer num3 = query != null ? new Integer(query.getColumnIndexOrThrow("date_added")) : null;
        while (query != null && query.moveToNext()) {
            if (num3 == null) {
                return Unit.INSTANCE;
            }
            String string = query.getString(num3.intValue());
            if (num2 == null) {
                return Unit.INSTANCE;
            }
            arrayList2.add(new WhatsappStatusInfo(string, query.getString(num2.intValue())));
        }
        if (query != null) {
            query.close();
        }
        Uri contentUri2 = Build.VERSION.SDK_INT >= 30 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The filter and order match the video query, so image rows join the video rows in the
        // same list.
        Cursor query2 = context.getContentResolver().query(contentUri2, new String[]{"_data", "bucket_display_name", "date_added", "_size", "height"}, "_data like?", new String[]{"%All Video Downloader/Status/%"}, "datetaken DESC");
        Integer num4 = query2 != null ? new Integer(query2.getColumnIndexOrThrow("_data")) : null;
        if (query2 != null) {
            num = new Integer(query2.getColumnIndexOrThrow("date_added"));
        }
        while (query2 != null && query2.moveToNext()) {
            if (num4 == null) {
                return Unit.INSTANCE;
            }
            String string2 = query2.getString(num4.intValue());
            if (num == null) {
                return Unit.INSTANCE;
            }
            // The arguments follow the video rows' order: date added first, then the path.
            arrayList2.add(new WhatsappStatusInfo(query2.getString(num.intValue()), string2));
        }
        if (query2 != null) {
            query2.close();
        }
        if (!arrayList2.isEmpty()) {
            // Sorting happens after both result sets are merged, so the final order comes from the
            // comparator and not from either query's date-taken order.
            CollectionsKt.sortWith(arrayList2, new BytesComparator(29));
            Iterator it = arrayList2.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                String whatsappStatusUrl = ((WhatsappStatusInfo) next).getWhatsappStatusUrl();
                // Entries whose status URL is null are left out, so the posted list can be shorter
                // than the number of rows read.
                if (whatsappStatusUrl != null) {
                    arrayList.add(whatsappStatusUrl);
                }
            }
        }
        ((androidx.lifecycle.MutableLiveData) statusUrls).postValue(arrayList);
        return Unit.INSTANCE;
    }
}
