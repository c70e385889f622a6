/*
 * Implements many unrelated callback interfaces in one class that holds only a target object and
 * an int kind. Each method casts target to the type it expects. The methods that serve several
 * call sites (execute, onProgress, invoke) switch on kind to pick a behaviour. A caller must
 * therefore pair each kind with a target of the matching class, because a wrong pairing fails only
 * at the cast. The bodies cover deleting a pager entry after an activity result, event-store
 * maintenance in SQLite transactions, index backfilling per collection group, decoder MIME
 * matching, registration responses, jsoup traversal helpers and inserting content from an input
 * method.
 */
package app.callbacks;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import codec.FormatScorer;

import com.google.common.collect.ImmutableList;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import androidx.core.view.ViewCompat;

import logging.Logger;

import media.PlaybackInfo;
import androidx.media3.common.TrackGroup;

import mediasource.DataSourceFactory;

import java.util.Comparator;

import app.callbacks3.StatusScanRunnable;
import app.download.ui.MenuClickListener;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.SpecialEffectsController;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.YE;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageRegistrar;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;

import app.callbacks3.AppUpdateResultHandler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeFilter;
import org.jsoup.select.NodeVisitor;

/**
 * Shared callback implementation; {@code kind} selects the behaviour where one
 * interface method serves several call sites.
 */
public final class CallbackDispatcher implements ConsentInformation.OnConsentInfoUpdateSuccessListener, androidx.activity.result.ActivityResultCallback, codec.FormatScorer, PermissionRequestErrorListener, NodeVisitor, com.google.firebase.firestore.util.Supplier, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, androidx.media3.common.util.ListenerSet.Event, app.media.CompletionCallback, downloader.Listener {
    /**
     * Object that every method casts to its own expected type; its class must match the method and
     * kind the caller relies on.
     */
    public final Object target;
    /**
     * Selector read by the multi-purpose methods; values not listed in a switch fall to that
     * switch's default branch.
     */
    public final int kind;

    @Override
    public void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult) object;
        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK; any other result code leaves the list and pager untouched.
        if (activityResult.getResultCode() == -1) {
            // The list entry is removed here only on API 30 and later; on earlier versions a
            // successful result changes nothing.
            if (Build.VERSION.SDK_INT >= 30) {
                ShowWhatsappData newActivity = (ShowWhatsappData) this.target;
                app.layout.MainScreenBinding myBinding = newActivity.binding;
                // With no binding the page index falls back to 0, so the first entry becomes the
                // one removed.
                int currentItem = myBinding != null ?
                        ((ViewPager) myBinding.pageView).getCurrentItem() : 0;
                // Both checks keep remove() in range: with 3 entries and the pager reporting item
                // 3, nothing is removed.
                if (!((Collection) newActivity.currentList).isEmpty() && currentItem < newActivity.currentList.size()) {
                    // The File is built before the removal, because the path is no longer in the
                    // list afterwards.
                    File currentDeletePath = new File((String) newActivity.currentList.get(currentItem));
                    newActivity.currentList.remove(currentItem);
                    PagerAdapter pagerAdapter = newActivity.showAdapter;
                    if (pagerAdapter != null) {
                        // The adapter is refreshed first so the pager drops the page, then the
                        // runnable is posted 100 ms later on the main looper with the removed
                        // file's path.
                        pagerAdapter.notifyDataSetChanged();
                        new Handler(Looper.getMainLooper()).postDelayed(new StatusScanRunnable(newActivity,
                                currentDeletePath,0), 100);
                    } else {
                        // A null adapter raises Kotlin's uninitialized-property exception, so the
                        // throw after it is not reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("showAdapter");
                        throw null;
                    }
                }
            }
        }
    }

    public final void onCompleted() {
        // The target must be a special-effects operation and must not be null; completion is
        // delegated to it.
        SpecialEffectsController.Operation owner = (SpecialEffectsController.Operation) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.complete$fragment_release();
    }

    /**
     * The menu listener argument is not stored; only kind and target are kept.
     */
    public CallbackDispatcher(MenuClickListener menuClickListener, Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final Object resolve(OnboardingBinding scopedInstance) {
        StorageRegistrar storageRegistrar = (StorageRegistrar) target;
        return StorageRegistrar.a(storageRegistrar, scopedInstance);
    }

    public final long getSampleIndex(long positionUs) {
        // Converts a position in microseconds to timescale units and clamps it to a valid sample
        // index. With timescale 90000 and 2,000,000 us this gives 2,000,000 * 90000 / 1,000,000 =
        // 180000, and with sampleCount 100 that is clamped to 99. Multiplying before dividing
        // keeps the fractional units that dividing first would drop.
        extractor.SampleTable sampleTable = (extractor.SampleTable) target;
        return androidx.media3.common.util.Util.constrainValue((positionUs * sampleTable.timescale) / 1000000L, 0L, sampleTable.sampleCount - 1);
    }

    @Override
    public final int matchesFormat(Object decoderInfo) {
        // Gives an int score, 1 or 0, so decoders can be ranked by this method rather than only
        // filtered.
        androidx.media3.exoplayer.mediacodec.MediaCodecInfo candidate = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) decoderInfo;
        androidx.media3.common.Format format = (androidx.media3.common.Format) target;
        // getClass() serves as a null check on the candidate before its fields are read.
        candidate.getClass();
        String mimeType = format.sampleMimeType;
        String candidateName = candidate.mimeType;
        // The alternative MIME type lets a decoder listed under the format's fallback type still
        // match.
        if (candidateName.equals(mimeType) || candidateName.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
            // Returns 1 only when the candidate MIME type equals the format's MIME type or its
            // alternative, and the candidate also matches the format; otherwise it returns 0.
            if (candidate.isFormatFunctionallySupported(format)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final Object execute() {
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 4: {
                eventstore.EventStore eventStore = (eventstore.EventStore) target;
                int defaultValue = metrics.ClientMetrics.DEFAULT_VALUE;
                // A fresh accumulator and map are built on each call and handed to the reader, so
                // nothing carries over between runs.
                tools.Accumulator accumulator = new tools.Accumulator(17);
                accumulator.first = null;
                accumulator.items = new ArrayList<>();
                accumulator.second = null;
                accumulator.label = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                metrics.ClientMetrics clientMetrics;
                try {
                    // setTransactionSuccessful is reached only after the reader has consumed the
                    // whole cursor.
                    clientMetrics = (metrics.ClientMetrics) eventstore.EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new readers.MetricsReader(eventStore, map, accumulator, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return clientMetrics;
            }
            case 5: {
                eventstore.EventStore eventStore = (eventstore.EventStore) target;
                // Events older than maxAgeMs before now expire: with clock 1,000,000 and maxAgeMs
                // 600,000 the cutoff is 400,000, and rows with timestamp_ms below that go.
                long cutoff = eventStore.clock.getTime() - eventStore.config.maxAgeMs;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] selectionArgs = {String.valueOf(cutoff)};
                    // Expired rows are counted per transport and recorded as dropped before the
                    // delete. Both statements use the same cutoff argument inside one transaction,
                    // so the recorded counts match what the delete removes.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            selectionArgs);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.recordDropped(count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // The cursor is closed in finally, so a failure while recording still
                        // releases it before the transaction ends.
                        cursor.close();
                    }
                    // The number of deleted rows becomes the result of this case.
                    deleted = database.delete("events", "timestamp_ms < ?", selectionArgs);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deleted;
            }
            case 6: {
                eventstore.EventStore eventStore = (eventstore.EventStore) ((scheduling.Holder) target).store;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped-event rows and stamping the upload time share one
                    // transaction, so neither is committed without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current time is concatenated into the SQL text instead of being bound;
                    // it is a numeric clock value.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                // Each event loaded from the store gets one schedule call. This branch runs
                // without a transaction and returns null.
                scheduling.SchedulerTask schedulerTask = (scheduling.SchedulerTask) target;
                for (events.Event eventInternal : (Iterable<events.Event>) ((eventstore.EventStore) schedulerTask.store).loadEvents(new Query(18))) {
                    schedulerTask.scheduler.schedule(eventInternal, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void onFinished() {
        ((app.download.IntroSheetFifth) target).finishIntro();
    }

    public final Object parseRegistrationResponse(com.google.android.gms.tasks.Task task) throws IOException {
        ((OnboardingBinding) target).getClass();
        // Keys are checked in a fixed order: a registration id wins over an unregistered value,
        // which wins over an error. "RST" maps to INSTANCE_ID_RESET and any other error text is
        // rethrown as is. A bundle with none of these keys, or a null bundle, gives
        // SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.getResult();
        if (bundle != null) {
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (error != null) {
                throw new IOException(error);
            } else {
                // The new Throwable records a stack trace for the unexpected bundle before the
                // exception is thrown.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public final Object get() {
        // Backfills index entries one collection group at a time until the document budget (limit)
        // is used up, then returns how many documents were handled.
        local.IndexBackfillState cacheAndBounds = (local.IndexBackfillState) this.target;
        local.Session sessionInfo = cacheAndBounds.session;
        local.IndexManager indexManager = sessionInfo.engine.indexManager;
        Set<String> visitedGroups = new HashSet<String>();
        int initialLimit = cacheAndBounds.limit;
        // Remaining budget: with limit 50 and a first group yielding 30 documents, 20 are left for
        // the next group, and the method returns 50 - remaining.
        int targetRemainingCount = initialLimit;
        while (true) {
            if (targetRemainingCount <= 0) {
                break;
            }
            tools.IoUtils.checkState(indexManager.started, "IndexManager not started");
            // The group comes from peek(), not poll(), so the same group can come back at the
            // head. The loop stops when the queue is empty or its head was already handled in this
            // call.
            model.IndexEntry nextEntry = (model.IndexEntry) indexManager.queue.peek();
            String collectionGroup = nextEntry != null ? nextEntry.collectionId : null;
            if (collectionGroup == null || visitedGroups.contains(collectionGroup)) {
                break;
            }
            Logger.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
            local.IndexManager indexMgr = sessionInfo.engine.indexManager;
            sqlstore.Transaction limitRowsDeletedCount = cacheAndBounds.store.engine.indexes;
            Collection indexesForCollection = indexMgr.getIndexes(collectionGroup);
            // getMinOffset needs at least one index, so a queued group without indexes fails here.
            tools.IoUtils.checkState(!indexesForCollection.isEmpty(), "minOffset was called for collection without indexes");
            // Resuming from the smallest offset across the group's indexes means no index skips
            // documents it has not yet seen.
            model.Offset startOffset = local.IndexManager.getMinOffset(indexesForCollection);
            sqlstore.Transaction delegate = (sqlstore.Transaction) limitRowsDeletedCount.primary;
            local.IndexManager parentIndexManager = (local.IndexManager) delegate.secondary;
            tools.IoUtils.checkState(parentIndexManager.started, "IndexManager not started");

            List parentPaths = new ArrayList<>();
            // Parent paths are read from collection_parents, and each is then extended with the
            // group id to form full collection paths.
            sqlstore.Transaction statement = parentIndexManager.db.query("SELECT parent FROM collection_parents WHERE collection_id = ?");
            statement.bind(collectionGroup);
            Cursor result = statement.runQuery();
            try {
                while (result.moveToNext()) {
                    parentPaths.add(com.bumptech.glide.c_2.l(result.getString(0)));
                }
            } catch (Throwable error) {
                if (result != null) {
                    try {
                        result.close();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                }
                throw error;
            }
            result.close();
            List<model.Member> memberssss = new ArrayList<>(parentPaths.size());
            for (Object parentPath : parentPaths) {
                memberssss.add((model.Member) ((model.Member) parentPath).append(collectionGroup));
            }
            Map documentMap;
            if (!memberssss.isEmpty()) {
                // size * 9 < 900 holds for up to 99 paths, which use one query. Larger lists are
                // queried in chunks of 100 and the results merged.
                if (memberssss.size() * 9 < 900) {
                    documentMap = delegate.getAll(memberssss, startOffset, targetRemainingCount,null, null);
                } else {
                    documentMap = new HashMap<>();
                    for (int start = 0; start < memberssss.size(); start += 100) {
                        List<model.Member> sublist = memberssss.subList(start, Math.min(memberssss.size(), start + 100));
                        documentMap.putAll(delegate.getAll(sublist, startOffset, targetRemainingCount,null, null));
                    }
                    Comparator comparator = model.Offset.COMPARATOR;
                    SecureRandom bulkLoader = async.RandomSource.random;
                    // Each chunk may return up to the full budget, so the union is sorted with the
                    // offset comparator and cut back to the budget. Three chunks of 20 with a
                    // budget of 25 give 60 entries, of which the first 25 in sort order are kept.
                    if (documentMap.size() > targetRemainingCount) {
                        ArrayList sorted = new ArrayList<>(documentMap.entrySet());
                        Collections.sort(sorted, new codec.SortComparator(3, comparator));
                        documentMap = new HashMap<>();
                        for (int index = 0; index < targetRemainingCount; index++) {
                            documentMap.put(((Map.Entry) sorted.get(index)).getKey(), ((Map.Entry) sorted.get(index)).getValue());
                        }
                    }
                }
            } else {
                documentMap = Collections.EMPTY_MAP;
            }

            Map<model.Key, mutations.Overlay> docsToProcess;
            // Overlays are read only when the remote documents left room in the budget. With a
            // budget of 25 and 20 documents, at most 5 overlay rows with a batch id above the
            // start offset's are fetched.
            if (targetRemainingCount - documentMap.size() > 0) {
                docsToProcess = new HashMap<>();
                Object[] args = new Object[4];
                args[0] = startOffset.largestBatchId;
                args[1] = targetRemainingCount - documentMap.size();
                sqlstore.Transaction statement1 = (sqlstore.Transaction) limitRowsDeletedCount.secondary;
                statement1.getClass();
                String[] lastCollectionPath = new String[1];
                String[] lastDocumentId = new String[1];
                int[] lastBatchId = new int[1];
                async.Collector reader = new async.Collector();
                local.Store sqLiteIndexManager = (local.Store) statement1.primary;
                sqlstore.Transaction overlayQuery = sqLiteIndexManager.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                overlayQuery.bind(new Object[] {(String) statement1.secondary, collectionGroup, args[0], args[1]});
                local.OverlayReader bookmark = new local.OverlayReader(statement1, lastBatchId, lastCollectionPath, lastDocumentId, reader, docsToProcess);
                overlayQuery.forEach(bookmark);
                // When the limited query recorded a last row, this follow-up reads the remaining
                // overlays of that same batch id that sort after the last path and document id.
                // The LIMIT therefore never splits one batch.
                if (lastCollectionPath[0] != null) {
                    sqlstore.Transaction followUpQuery = sqLiteIndexManager.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                    Object[] followUpArgs = new Object[6];
                    Object usersssss = (String) statement1.secondary;
                    String docsssss = lastDocumentId[0];
                    int largestBatch = lastBatchId[0];
                    followUpArgs[0] = usersssss;
                    followUpArgs[1] = collectionGroup;
                    followUpArgs[2] = lastCollectionPath[0];
                    followUpArgs[3] = lastCollectionPath[0];
                    followUpArgs[4] = docsssss;
                    followUpArgs[5] = largestBatch;
                    followUpQuery.bind(followUpArgs);
                    Cursor start = followUpQuery.runQuery();
                    try {
                        while (start.moveToNext()) {
                            statement1.processOverlay(reader, docsToProcess, start);
                        }
                    } catch (Throwable error) {
                        if (start != null) {
                            try {
                                start.close();
                            } catch (Throwable suppressed) {
                                error.addSuppressed(suppressed);
                            }
                        }
                        throw error;
                    }
                    start.close();
                    // finish() is called only in this branch, after the follow-up rows have been
                    // processed.
                    reader.finish();
                }
            } else {
                docsToProcess = new HashMap<>();
            }
            // Starts at -1, so with no overlays the batch id below never exceeds the start
            // offset's.
            int cursorIndex = -1;
            for (mutations.Overlay overlay : docsToProcess.values()) {
                // Overlay documents not already loaded are added. A partial mutation needs the
                // stored document as its base, while other mutations start from a missing
                // document.
                if (!documentMap.containsKey(overlay.mutation.key)) {
                    model.Key documentKey = overlay.mutation.key;
                    documentMap.put(
                            documentKey,
                            overlay.mutation instanceof mutations.PartialMutation
                                    ? ((sqlstore.Transaction) limitRowsDeletedCount.primary).getDocument(documentKey)
                                    : model.Document.newMissing(documentKey));
                }
                // Tracks the highest overlay batch id seen in this group.
                cursorIndex = Math.max(cursorIndex, overlay.batchId);
            }

            // Overlays are applied to the collected keys before the views are computed, so the
            // index entries reflect local changes.
            limitRowsDeletedCount.applyOverlays(docsToProcess, documentMap.keySet());
            local.BatchResult batchResult =
                    local.BatchResult.of(cursorIndex, limitRowsDeletedCount.computeViews(documentMap, docsToProcess, Collections.EMPTY_SET));
            collections.Batch batch = batchResult.documents;
            indexMgr.updateIndexEntries(batch);

            Iterator iterator = batch.iterator();
            // The offset advances to the largest document offset in the batch and is never lower
            // than the start offset.
            model.Offset offset = startOffset;
            while (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                model.Document doc = (model.Document) next.getValue();
                model.Offset docOffset = model.Offset.fromDocument(doc);
                if (docOffset.compareTo(offset) > 0) {
                    offset = docOffset;
                }
            }
            Object noOffset = model.Offset.NONE;
            // The new offset keeps that read time and key, and takes the larger of the highest
            // overlay batch id and the old largest batch id; e.g. batch ids 7 and 4 give 7.
            model.Offset newOffset =
                    new model.Offset(
                            offset.readTime,
                            offset.documentKey,
                            Math.max(batchResult.batchId, startOffset.largestBatchId));
            Logger.log(1, "IndexBackfiller", "Updating offset: %s", newOffset);
            tools.IoUtils.checkState(indexMgr.started, "IndexManager not started");
            // One sequence-number increment per group; every index in the group is written with
            // that same number.
            indexMgr.sequenceNumber++;

            Collection indexes = indexMgr.getIndexes(collectionGroup);
            Iterator indexIterator = indexes.iterator();
            while (indexIterator.hasNext()) {
                model.IndexEntry index = (model.IndexEntry) indexIterator.next();
                model.IndexState indexState = new model.IndexState(indexMgr.sequenceNumber, newOffset);
                Object initialState = model.IndexEntry.INITIAL;
                model.IndexEntry updatedIndex = new model.IndexEntry(index.indexId, index.collectionId, index.segments, indexState);
                // REPLACE keeps a single index_state row per index and user, overwriting the
                // earlier offset.
                indexMgr.db.execute(
                        "REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                        new Object[] {
                                index.indexId,
                                indexMgr.uid,
                                indexMgr.sequenceNumber,
                                newOffset.readTime.timestamp.getSeconds(),
                                newOffset.readTime.timestamp.getNanoseconds(),
                                com.bumptech.glide.c_2.m(newOffset.documentKey.path),
                                newOffset.largestBatchId});
                indexMgr.updateIndex(updatedIndex);
            }
            // The budget shrinks by the documents actually written, and the group is marked so
            // that a repeated queue head ends the loop.
            targetRemainingCount -= batch.size();
            visitedGroups.add(collectionGroup);
        }
        return initialLimit - targetRemainingCount;
    }

    @Override
    public final void onProgress(downloader.Progress progress) {
        int kind = this.kind;
        // kind 24 writes to the download screen's text, and any other kind writes to a progress
        // binding. Both show a whole percentage: 512 of 2048 gives 51200 / 2048 = 25. Multiplying
        // first avoids the 0 that dividing first would give before completion.
        switch (kind) {
            case 24:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
                ((AppCompatTextView) ((download.DownloadScreen) target).binding.progressText).setText(String.valueOf((progress.downloaded * 100) / progress.total));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
                ((AppCompatTextView) ((bindings.ProgressBinding) target).progressText).setText(String.valueOf((progress.downloaded * 100) / progress.total));
        }
    }

    public final org.jsoup.select.NodeFilter.FilterResult head_2(Node node, int depth) {
        List list = Collections.emptyList();
        // The first text node with non-whitespace content sets the shared flag and stops the
        // traversal. Blank text and all other nodes let it continue.
        if ((node instanceof TextNode) && !((TextNode) node).isBlank()) {
            ((AtomicBoolean) target).set(true);
            return org.jsoup.select.NodeFilter.FilterResult.STOP;
        }
        return org.jsoup.select.NodeFilter.FilterResult.CONTINUE;
    }

    public final void subscribe(deferred.Reference observer) {
        // The nested synchronized blocks lock the same guard and are re-entrant, so the listener
        // is notified while the guard's monitor is held. An observer that already holds a value
        // causes a ClassCastException before any notification.
        auth.Guard guard = (auth.Guard) target;
        synchronized (guard) {
            if (observer.get() != null) {
                throw new ClassCastException();
            }
            synchronized (guard) {
                async.Subscriber afterUpdate = guard.listener;
                if (afterUpdate != null) {
                    synchronized (guard) {}
                    afterUpdate.onEvent(auth.Event.DEFAULT);
                }
            }
            throw null;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        FileType fileType = (FileType) obj;
        // Every kind expects the argument to be a Record. Kind 0 stores the target playback info,
        // kind 1 adds two fields of the target to offsetX and offsetY, and any other kind copies
        // the factory's value.
        switch (kind) {
            case 0:
                ((Record) fileType).playbackInfo = (PlaybackInfo) target;
                return;
            case 1:
                Record requestCallException = (Record) fileType;
                requestCallException.offsetX += ((YE) target).h;
                requestCallException.offsetY += ((YE) target).f;
                return;
            default:
                Record readException = (Record) fileType;
                // getClass() fails fast on a null record before the value is written.
                readException.getClass();
                readException.sourceValue = ((DataSourceFactory) target).value;
                return;
        }
    }

    public final Object createClient(Object authProvider) {
        // The settings are read and the client is built inside one synchronized block, so a
        // concurrent caller on the same instance waits until construction ends.
        FirebaseFirestore firestore = (FirebaseFirestore) target;
        async.Options options = (async.Options) authProvider;
        synchronized (firestore.j) {
            model.DatabaseId databaseInfo = firestore.c;
            String persistenceApp = firestore.d;
            firestore.i.getClass();
            firestore.i.getClass();
            tools.Key clientDatabaseInfo = new tools.Key(databaseInfo, 3, persistenceApp);
            Context context = firestore.b;
            auth.Guard appCheck = firestore.e;
            auth.Cache authCache = firestore.f;
            app.rpc.ClientHeaders config = firestore.k;
            client.Factory init = (client.Factory) firestore.a.apply(firestore.i);
            return new client.Client(context, clientDatabaseInfo, appCheck, authCache, options, config, init);
        }
    }

    public final ImmutableList createLayoutInfo(int usReaderIdx, TrackGroup usReader, int[] sampleRates) {
        // Builds one entry per track in the group, pairing each track index with its entry in
        // sampleRates. sampleRates must therefore have at least as many entries as the group's
        // length.
        ImmutableList.Builder count = ImmutableList.builder();
        int channelCount = 0;
        while (channelCount < usReader.length) {
            int sampleRate = sampleRates[channelCount];
            DefaultTrackSelector.Parameters mediaExtractor = (DefaultTrackSelector.Parameters) this.target;
            count.add(new selection.Chunk(usReaderIdx, usReader, channelCount, mediaExtractor, sampleRate));
            channelCount++;
        }
        return count.build();
    }

    /**
     * Fixed to kind 2, which reaches the default branch of invoke. Only the factory is kept as
     * target, and the other arguments are not stored.
     */
    public CallbackDispatcher(MenuClickListener menuClickListener, mediasource.Source source, DataSourceFactory dataSourceFactory, IOException error, boolean handled) {
        this.kind = 2;
        this.target = dataSourceFactory;
    }

    public final boolean commitContentCompat(androidx.core.view.inputmethod.InputContentInfoCompat eventListener, int Id, Bundle duration) {
        // On API 25 and later with bit 1 of the flags set, read permission is requested first, and
        // a failure returns false. The wrapped info goes into a copy of the extras, so the
        // caller's bundle is not modified.
        if (Build.VERSION.SDK_INT >= 25 && (Id & 1) != 0) {
            try {
                eventListener.requestPermission();
            } catch (Exception error) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", error);
                return false;
            }
            Parcelable parcelable = (Parcelable) eventListener.unwrap();
            Bundle bundle = duration == null ? new Bundle() : new Bundle(duration);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            duration = bundle;
        }
        androidx.core.view.inputmethod.InputContentInfoCompat inputContentInfoCompat = eventListener;
        ClipData clipData = new ClipData(eventListener.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        content.ContentBuilder contentInfoCompatBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD. The pre-31 builder is given the
            // same clip and source by hand.
            contentInfoCompatBuilder = new compat.ContentBuilderApi31(clipData, 2);
        } else {
            content.ContentBuilderImpl builderImpl = new content.ContentBuilderImpl();
            contentInfoCompatBuilder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        contentInfoCompatBuilder.setLinkUri(inputContentInfoCompat.getLinkUri());
        contentInfoCompatBuilder.setExtras(duration);
        androidx.core.view.ContentInfoCompat contentInfoCompat = contentInfoCompatBuilder.build();
        // Returns true only when the view consumed all of the content, that is, when
        // performReceiveContent returns nothing left over.
        return ViewCompat.performReceiveContent((AppCompatEditText) target, contentInfoCompat) == null;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Any permission-request error is reported to the callback as false.
        Boolean value = Boolean.FALSE;
        ((kotlin.jvm.functions.Function1) target).invoke(value);
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = (MainActivity) target;
        // Runs once consent info has refreshed. The form is loaded and shown only if the messaging
        // platform requires it, and its result handler is bound to the same activity.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(mainActivity, new AppUpdateResultHandler(mainActivity));
    }

    @Override
    public final void head(Node node, int depth) {
        // Appends the raw data of data, comment and CDATA nodes to the shared builder. Elements
        // and ordinary text nodes add nothing.
        List list = Collections.emptyList();
        boolean dataNode = node instanceof DataNode;
        StringBuilder accum = (StringBuilder) target;
        if (dataNode) {
            accum.append(((DataNode) node).getWholeData());
        } else if (node instanceof Comment) {
            accum.append(((Comment) node).getData());
        } else if (node instanceof CDataNode) {
            accum.append(((CDataNode) node).getWholeText());
        }
    }
}
