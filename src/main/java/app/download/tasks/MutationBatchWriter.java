/*
 * Holds four untyped dependencies and serves five separate callback interfaces, each method
 * casting the fields to the types it needs, so an instance works only for the callback whose field
 * types its creator supplied. onValue passes a user to a pending task or a serial queue, onCancel
 * ends a cancelled view animation, create builds an AsyncService from a dependency container,
 * onResponse collects strings into a LiveData, and get writes a local mutation batch together with
 * its overlays. The four final fields are the only state the methods share.
 */
package app.download.tasks;

import helpers.ValueMessage;
import helpers.WriteMessage;

import app.ui.StoriesStorage;

import local.PathIndex;
import local.MutationLog;
import local.SqlDatabase;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.Timestamp;
import com.google.protobuf.A_2;
import com.google.protobuf.B0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public final class MutationBatchWriter implements network.ResponseListener, async.ValueListener, async.ValueSupplier, signals.CancelListener, components.ErrorCallback {
    /**
     * What each of the four fields holds depends on the method that reads it; the casts in that
     * method define its type.
     */
    public final Object primaryDependency;
    public final Object secondaryDependency;
    public final Object tertiaryDependency;
    public final Object quaternaryDependency;

    public MutationBatchWriter(Object obj, Object obj2, Object obj3, Object obj4) {
        this.primaryDependency = obj;
        this.secondaryDependency = obj2;
        this.tertiaryDependency = obj3;
        this.quaternaryDependency = obj4;
    }

    @Override
    public final void onValue(Object obj) {
        auth.AuthUser response = (auth.AuthUser) obj;
        client.SyncClient syncClient = (client.SyncClient) this.primaryDependency;
        syncClient.getClass();
        // compareAndSet lets only the first delivered user complete the task, even with concurrent
        // callers; each later user is wrapped with the sync client and put on the serial queue.
        if (((AtomicBoolean) this.secondaryDependency).compareAndSet(false, true)) {
            promise.TaskSource taskSource = (promise.TaskSource) this.tertiaryDependency;
            // Throws if the task was already completed some other way, because a task result can
            // be set only once.
            io.IoUtils.check(!taskSource.task.isComplete(), "Already fulfilled first user task");
            taskSource.setResult(response);
            return;
        }
        actions.QueuedAction queuedAction = new actions.QueuedAction(syncClient, 6, response);
        async.SerialQueue serialQueue = (async.SerialQueue) this.quaternaryDependency;
        serialQueue.enqueue(queuedAction);
    }

    @Override
    public final void onCancel() {
        androidx.fragment.app.g_2 controller = (androidx.fragment.app.g_2) this.secondaryDependency;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        effects.EffectInfo animationInfo = (androidx.fragment.app.c_2) this.tertiaryDependency;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
        d0_2 operation = (d0_2) this.quaternaryDependency;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "$operation");
        View view = (View) this.primaryDependency;
        // The view's animation is cleared and its transition ended on the container before the
        // effect is marked complete.
        view.clearAnimation();
        ViewGroup viewGroup = controller.a;
        viewGroup.endViewTransition(view);
        animationInfo.complete();
        // Level 2 is Log.VERBOSE, which matches the Log.v call below.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

    @Override
    public final Object create(container.DependencyContainer dependencies) {
        // Each of the four fields is a qualifier key, resolved in order into three Executors and
        // one ScheduledExecutorService; the app instance and the status reporter provider are
        // looked up by class.
        return new service.AsyncService((core.AppInstance) dependencies.get(core.AppInstance.class), dependencies.getProvider(reporting.StatusReporter.class), (Executor) dependencies.getQualified((components.TypedKey) this.primaryDependency), (Executor) dependencies.getQualified((components.TypedKey) this.secondaryDependency), (Executor) dependencies.getQualified((components.TypedKey) this.tertiaryDependency), (ScheduledExecutorService) dependencies.getQualified((components.TypedKey) this.quaternaryDependency));
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            // The response must be a JSON array whose element at index 1 is itself an array of
            // strings; any other shape throws a JSONException, which is rethrown below.
            JSONArray output = ((JSONArray) obj).getJSONArray(1);
            int i = 0;
            // Strings are appended in response order after whatever the list already holds.
            for (int length = output.length(); i < length; i++) {
                ((ArrayList) this.primaryDependency).add(output.getString(i));
            }
            boolean includeSites = false;
            SharedPreferences sharedPreferences = StoriesStorage.prefs;
            // With no stored preferences the flag stays false, and only the response strings are
            // published.
            if (sharedPreferences != null) {
                includeSites = sharedPreferences.getBoolean("isAdtSiteHdVideoDownloaderApp", false);
            }
            if (includeSites) {
                for (String str : (List<String>) ((DownloadViewModel) this.secondaryDependency).siteNames) {
                    // Site names that match the tertiary string are added after the response
                    // strings, in siteNames order.
                    if (text.TextMatch.matches(str, (String) this.tertiaryDependency, true)) {
                        ((ArrayList) this.primaryDependency).add(str);
                    }
                }
            }
            ((MutableLiveData) this.quaternaryDependency).setValue(this.primaryDependency);
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves through rethrow unwrapped, so callers
            // see the original exception type.
            throw rethrow(th);
        }
    }

    @Override
    public final Object get() {
        // The fields here are the document store, the set of keys the batch touches, the changes
        // to apply and the local write time. keys must contain every change's key, or the view
        // lookups below throw a NullPointerException.
        local.DocumentStore store = (local.DocumentStore) this.primaryDependency;
        HashSet keys = (HashSet) this.secondaryDependency;
        List<mutation.Change> batches = (List) this.tertiaryDependency;
        Timestamp localWriteTime = (Timestamp) this.quaternaryDependency;
        HashMap remoteDocuments = store.remoteDocuments.getAll(keys);
        HashSet matchedKeys = new HashSet();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) remoteDocuments).entrySet()) {
            // Keys whose remote document has state 1 are recorded here; later they get an overlay
            // without a field mask and have their version reset.
            if (enums.StringJoiner.same(((model.StoredDocument) entry.getValue()).state, 1)) {
                matchedKeys.add((model.DocKey) entry.getKey());
            }
        }
        views.DocumentViews localDocuments = store.localDocuments;
        localDocuments.getClass();
        HashMap overlayMap = new HashMap();
        // Overlays already stored for these keys are loaded first, so the computed views include
        // earlier pending writes before this batch is applied.
        localDocuments.collectOverlays(overlayMap, remoteDocuments.keySet());
        HashMap documentsForKeys = localDocuments.computeViews(remoteDocuments, overlayMap, new HashSet());
        ArrayList baseChanges = new ArrayList();
        // Each transform is applied to the field's current value in the view, and only non-null
        // results go into the patch; for example, two transforms where one yields null give a
        // patch holding only the other field.
        for (mutation.Change change : batches) {
            model.StoredDocument document = ((local.OverlayedDocument) documentsForKeys.get(change.key)).document;
            model.ValueObject patchValue = null;
            for (mutation.TransformSpec transform : (List<mutation.TransformSpec>) change.transforms) {
                model.FieldRef fieldPath = transform.field;
                ValueMessage currentValue = document.data.get(fieldPath);
                ValueMessage transformedValue = transform.operation.apply(currentValue);
                if (transformedValue != null) {
                    if (patchValue == null) {
                        patchValue = new model.ValueObject();
                    }
                    patchValue.set(transformedValue, fieldPath);
                }
            }
            // A change with at least one result becomes a base patch covering exactly those
            // fields, with a precondition built from null and Boolean.TRUE; a change whose
            // transforms all yield null adds no base patch.
            if (patchValue != null) {
                mutation.FieldMaskSet fieldMask = model.ValueObject.maskOf(patchValue.snapshot().fields());
                mutation.WriteCondition precondition = new mutation.WriteCondition(null, Boolean.TRUE);
                model.DocKey key = change.key;
                baseChanges.add(new mutation.PatchChange(key, patchValue, fieldMask, precondition));
            }
        }
        MutationLog mutationLog = store.mutationQueue;
        // The id is taken and the counter advanced before anything is written, so each batch gets
        // the next number: with nextBatchId 7, this batch gets 7 and the next one gets 8.
        int i = mutationLog.nextBatchId;
        mutationLog.nextBatchId = i + 1;
        mutation.ChangeBatch batch = new mutation.ChangeBatch(i, localWriteTime, baseChanges, batches);
        stories.StoryConsumer storyConsumer = (stories.StoryConsumer) mutationLog.serializer;
        storyConsumer.getClass();
        // The encoded batch carries the id, the write time, every base change and then every
        // change, added to the builder in that order.
        A_2 builder = messages.BatchMessage.newBuilder();
        builder.j();
        messages.BatchMessage.setBatchId((messages.BatchMessage) builder.y, batch.batchId);
        norrerio.EngineSearchBinding engineSearchBinding = (norrerio.EngineSearchBinding) storyConsumer.binding;
        B0_2 encodedTime = norrerio.EngineSearchBinding.encodeTime(batch.localWriteTime);
        builder.j();
        messages.BatchMessage.setWriteTime((messages.BatchMessage) builder.y, encodedTime);
        Iterator it = batch.baseChanges.iterator();
        while (it.hasNext()) {
            WriteMessage write = engineSearchBinding.encode((mutation.Change) it.next());
            builder.j();
            messages.BatchMessage.addBaseWrite((messages.BatchMessage) builder.y, write);
        }
        Iterator it2 = batch.changes.iterator();
        while (it2.hasNext()) {
            WriteMessage write2 = engineSearchBinding.encode((mutation.Change) it2.next());
            builder.j();
            messages.BatchMessage.addWrite((messages.BatchMessage) builder.y, write2);
        }
        SqlDatabase database = (SqlDatabase) mutationLog.database;
        // A single mutations row stores the whole encoded batch under this uid and batch id.
        database.execute("INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)", new Object[]{(String) mutationLog.uid, Integer.valueOf(i), builder.h().j()});
        // The statement is compiled once and reused for each key; clearBindings runs before each
        // bind so no value from the previous key remains.
        SQLiteStatement statement = database.db.compileStatement("INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)");
        HashSet seenKeys = new HashSet();
        for (mutation.Change change : batches) {
            model.DocKey docKey = change.key;
            // A key used by several changes gets one document_mutations row, because HashSet.add
            // returns false for a key already seen; its parent collection path is added to the
            // index at that point.
            if (seenKeys.add(docKey)) {
                Object[] args = {(String) mutationLog.uid, com.bumptech.glide.c_2.m(docKey.path), Integer.valueOf(i)};
                statement.clearBindings();
                SqlDatabase.bind(statement, args);
                statement.executeUpdateDelete();
                model.CollectionPath parentPath = docKey.parentPath();
                PathIndex pathIndex = (PathIndex) mutationLog.pathIndex;
                pathIndex.add(parentPath);
            }
        }
        HashMap overlayChanges = new HashMap();
        for (model.DocKey docKey : (HashSet<model.DocKey>) batch.keys()) {
            model.StoredDocument doc = ((local.OverlayedDocument) documentsForKeys.get(docKey)).document;
            // Applying the batch to the local view returns the mask of fields it changed, which
            // limits the overlay built for this key.
            mutation.FieldMaskSet fieldMaskForDocument = batch.applyToLocal(doc, ((local.OverlayedDocument) documentsForKeys.get(docKey)).mutatedFields);
            // For keys recorded earlier, the overlay is built with no field mask, whatever the
            // batch changed.
            if (matchedKeys.contains(docKey)) {
                fieldMaskForDocument = null;
            }
            mutation.Change overlay = mutation.Change.fromDocument(doc, fieldMaskForDocument);
            // A null overlay leaves this key out of the map, so nothing is saved for it.
            if (overlay != null) {
                overlayChanges.put(docKey, overlay);
            }
            // The version reset comes after the overlay has been built from the document.
            if (enums.StringJoiner.same(doc.state, 1)) {
                doc.setVersion(model.DocVersion.NONE);
            }
        }
        // Overlays are saved under the batch id, and the result pairs that id with the updated
        // document views for the caller.
        store.overlayCache.saveOverlays(batch.batchId, overlayChanges);
        return local.WriteResult.of(batch.batchId, documentsForKeys);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
