// Stand-in for Cloud Firestore's SQLite statement and local-documents helpers (SQLitePersistence.Query, LocalDocumentsView; not served by any registry) under the name this app's merged code uses: only the members this app calls.
package sqlstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import async.Collector;
import collections.Batch;
import local.OverlayReader;
import model.Document;
import model.Key;
import model.Member;
import model.Offset;
import mutations.Overlay;

/**
 * Either a statement (a database and its SQL, bound then run) or a pair of collaborators (primary,
 * secondary) with the documents and overlays held for the local documents view.
 */
public final class Transaction {
    public final Object primary;
    public final Object secondary;
    private final SQLiteDatabase database;
    private final String sql;
    private Object[] args = new Object[0];
    private final Map<Key, Document> documents = new HashMap<>();
    private final Map<Key, Overlay> overlays = new HashMap<>();

    public Transaction(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.database = null;
        this.sql = null;
    }

    public Transaction(SQLiteDatabase database, String sql) {
        this.primary = null;
        this.secondary = null;
        this.database = database;
        this.sql = sql;
    }

    public Transaction bind(Object... args) {
        this.args = args;
        return this;
    }

    public Cursor runQuery() {
        String[] selectionArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            selectionArgs[i] = String.valueOf(args[i]);
        }
        return database.rawQuery(sql, selectionArgs);
    }

    /** Hands each result row to the reader. */
    public void forEach(OverlayReader reader) {
        Cursor cursor = runQuery();
        try {
            while (cursor.moveToNext()) {
                reader.accept(cursor);
            }
        } finally {
            cursor.close();
        }
    }

    /** Queues the decoding of the overlay in the row; the collector's finish puts it in the result by key. */
    @SuppressWarnings("unchecked")
    public void processOverlay(Collector collector, Map result, Cursor row) {
        byte[] stored = row.getBlob(0);
        int batchId = row.getInt(1);
        collector.add(() -> {
            Overlay overlay = Overlay.decode(stored, batchId);
            synchronized (result) {
                result.put(overlay.mutation.key, overlay);
            }
        });
    }

    /** The documents in the collections after the offset, in offset order, at most limit of them. */
    public Map<Key, Document> getAll(List<Member> collections, Offset offset, int limit, Object context, Object filter) {
        List<Document> matching = new ArrayList<>();
        for (Document document : documents.values()) {
            List<String> segments = document.key.path.segments;
            Member parent = new Member(segments.subList(0, Math.max(0, segments.size() - 1)));
            if (collections.contains(parent) && Offset.fromDocument(document).compareTo(offset) > 0) {
                matching.add(document);
            }
        }
        matching.sort(Offset.COMPARATOR);
        Map<Key, Document> result = new LinkedHashMap<>();
        for (int i = 0; i < matching.size() && i < limit; i++) {
            result.put(matching.get(i).key, matching.get(i));
        }
        return result;
    }

    public Document getDocument(Key key) {
        Document document = documents.get(key);
        return document != null ? document : Document.newMissing(key);
    }

    /** Adds the held overlays of the given keys that the map does not have yet. */
    @SuppressWarnings("unchecked")
    public void applyOverlays(Map result, Set keys) {
        for (Object key : keys) {
            Overlay overlay = overlays.get(key);
            if (overlay != null && !result.containsKey(key)) {
                result.put(key, overlay);
            }
        }
    }

    /** The documents as the user sees them: a document with a full (non-patch) overlay exists locally. */
    @SuppressWarnings("unchecked")
    public Batch computeViews(Map docs, Map overlaysByKey, Set existenceChanged) {
        Map<Key, Document> views = new HashMap<>();
        for (Object entry : docs.entrySet()) {
            Key key = (Key) ((Map.Entry) entry).getKey();
            Document document = (Document) ((Map.Entry) entry).getValue();
            Overlay overlay = (Overlay) overlaysByKey.get(key);
            if (overlay != null && !(overlay.mutation instanceof mutations.PartialMutation) && document.missing) {
                document = new Document(key, document.readTime, false);
            }
            views.put(key, document);
        }
        return new Batch(views);
    }
}
