/*
 * Acts as one adapter object behind many unrelated callback and provider interfaces; the final
 * kind chosen at construction and the untyped target field decide what each method does. Data
 * flows along a few separate paths: Firestore-style encoding (parseMapData into the recursive
 * encodeValue, with timestampToValue for times), a file cache (cacheFileName, getNetworkCacheDir,
 * writeToCache, findCachedFile), download events that log and then post call objects to a Handler
 * target, and HTTP callbacks that resume a suspended continuation. Every other method casts target
 * to the type it needs, so an adapter can only serve methods whose cast matches what it holds; any
 * other call throws ClassCastException. Only get, create, toString, onPanelClosed and
 * onOpenSubMenu switch on kind.
 */
package app.adapter;

import base.HttpRequest;
import base.ParseAccumulator;

import firestoreproto.ArrayValue;
import firestoreproto.ArrayValueBuilder;
import firestoreproto.MapValue;
import firestoreproto.MapValueBuilder;
import firestoreproto.Value;
import firestoreproto.ValueBuilder;

import httperror.HttpException;

import dispatchcalls.DispatchCall;

import sync.PendingResult;
import sync.SyncException;

import coroutinestate.CoroutineState;

import eventstore.EventDatabase;

import continuation.Continuation;

import media.ContextHolder;
import media.MediaEventListener;
import media.PlayerHolder;

import endcalls.TaskEndCall;

import connectioncalls.ConnectionEndCall;

import firestore.Blob;
import firestore.DocumentReference;
import firestore.FieldDelete;
import firestore.FieldServerTimestamp;
import firestore.FieldValue;
import firestore.GeoPoint;
import firestore.VectorValue;

import apiclient.ApiClientState;
import apiclient.ConnectedApiState;
import apiclient.FileScanTask;
import apiclient.SwitchRunnable;

import localstore.ChannelEntry;
import localstore.ChannelHolder;
import localstore.ChannelInfo;
import localstore.ChannelKey;
import localstore.ChannelRegistry;

import download.DownloadItem;
import download.DownloadListener;
import download.DownloadManagerProvider;

import apicallbacks.ConnectionFailedCallback;

import geoproto.LatLngProto;

import breakpoint.ProgressInfo;

import model.DatabaseId;
import model.FieldPath;
import model.ParsedValue;
import model.RangeHolder;
import model.TypeValues;

import endcause.EndCause;

import intrinsics.ClassRef;
import intrinsics.NullChecks;
import intrinsics.Reflection;

import actions.ActionListener;

import mutation.FieldTransform;
import mutation.ServerTimestampOperation;

import listenercalls.BeginCall;
import listenercalls.BlockCall;
import listenercalls.FetchCall;

import player.ParserHost;

import state.PlayerViewModel;

import logging.LoggingService;

import util.FieldPathSegment;
import util.Utils;
import util.ValueEncoder;

import config.ContextStore;

import requests.AppContextHolder;
import requests.ForwardingHandler;
import requests.Interceptor;
import requests.RequestData;
import requests.RequestHandler;
import requests.StateMarker;

import services.ServiceComponent;

import clip.LinkedContentInfo;

import cliplegacy.ContentInfoHolder;

import suspension.ResumableContinuation;

import providers.CaptionsAdapter;
import providers.ConnectionTask;
import providers.ProviderSource;
import providers.SupplierHolder;
import providers.TabsFragment;

import flow.Collector;
import flow.CoroutineOwner;
import flow.SharedFlowImpl;
import flow.SharedFlowSource;

import userdata.ParseContext;

import analytics.AnalyticsService;
import app.analytics.CompositeIterator;
import analytics.LevelMapping;
import analytics.LogChannel;
import analytics.UploadCallback;
import analytics.UploadHandler;

import httpclient.Call;
import httpclient.Callback;
import httpclient.Invocation;
import httpclient.Response;

import holders.ProviderHolder;

import rawhttp.RawResponse;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;
import menu.PathUtils;
import menu.SubMenuBuilder;

import checks.Assert;

import drmids.DrmIds;

import results.ResultUtils;

import collection.ValuesView;

import enums.EnumOrdinals;

import helpers.CoroutineHelper;

import outcome.Failure;
import outcome.NullResponseBodyException;

import settings.Settings;

import captions.CaptionsBinding;

import sortedset.SortedKeySet;

import builders.StringBuilders;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Window;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.Bc;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.A_2;
import com.google.protobuf.B0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One instance serves one role at a time: the constructor fixes kind and supplies or leaves empty
 * the target, and only the interface methods matching that target can be called.
 */
public final class ObjectAdapter implements ParserHost,
        CaptionsBinding,
        FileScanTask,
        DownloadListener,
        PlayerViewModel,
        Interceptor,
        StateMarker,
        ActionListener,
        ConnectionTask,
        TabsFragment,
        CoroutineOwner,
        MenuPresenterCallback,
        com.google.android.gms.common.internal.b_2,
        ConnectionFailedCallback,
        UploadCallback,
        CoroutineHelper,
        Callback {
    /**
     * Read only by the switch-based methods. A value that matches no case there, such as the 12 or
     * 15 set by two constructors below, always takes the default branch.
     */
    public final int kind;
    /**
     * Public and reassignable. Every method casts it to the type it expects instead of checking
     * it, so the owner must store the right kind of object before calling.
     */
    public Object target;

    /**
     * Leaves target null, so the caller must assign it before any method that dereferences it.
     */
    public ObjectAdapter(int p) {
        this.kind = p;
    }

    /**
     * The general form: the caller pairs a kind with the object the intended methods will cast
     * target to.
     */
    public ObjectAdapter(int p, Object value) {
        this.kind = p;
        this.target = value;
    }

    /**
     * Stores a ContextStore built from the context. No method here casts target to ContextStore,
     * so it is only reachable through the public field.
     */
    public ObjectAdapter(Context context) {
        this.kind = 12;
        ContextStore store = new ContextStore(context);
        this.target = store;
    }

    /**
     * The four-byte buffer holds exactly one int, which updateDigest rewrites on every call.
     */
    public ObjectAdapter() {
        this.kind = 15;
        this.target = ByteBuffer.allocate(4);
    }

    /**
     * On API level 25 and above the newer LinkedContentInfo wrapper is used; older levels get
     * ContentInfoHolder, which takes the same three arguments plus a trailing 27.
     */
    public ObjectAdapter(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 14;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new LinkedContentInfo(uri, description, linkUri);
        } else {
            this.target = new ContentInfoHolder(uri, description, linkUri, 27);
        }
    }

    /**
     * Calling getClass on the argument throws NullPointerException for a null info before anything
     * is stored. Kind 10 also makes toString wrap the info.
     */
    public ObjectAdapter(ContentInfo info) {
        this.kind = 10;
        info.getClass();
        this.target = info;
    }

    /**
     * Builds a cache file name that stays within 255 characters: "lottie_cache_" is 13 characters,
     * plus at most 242 minus the extension length for the name, plus the extension. When tmpCache
     * is true the extension gains a ".temp" prefix, which also lowers the name budget by five.
     * findCachedFile asks for the non-temp form, while writeToCache asks for the temp form.
     */
    public static String cacheFileName(String name, FileType fileType, boolean tmpCache) {
        String extension = fileType.extension;
        if (tmpCache) {
            extension = ".temp" + extension;
        }

        // "\\W+" removes every run of characters other than letters, digits and underscore. For
        // example, "a-b c.json" becomes "abcjson", so different keys can end up with the same file
        // name.
        String safeName = name.replaceAll("\\W+", "");
        // For example, an extension of length 5 with tmpCache set becomes length 10, leaving 232
        // characters for the name.
        int truncateLen = 242 - extension.length();
        if (safeName.length() > truncateLen) {
            // Names that are too long are replaced by their MD5 hash.
            try {
                // MD5 always gives 16 bytes, which become 32 hex characters, well under any limit.
                // getBytes uses the platform default charset.
                MessageDigest m = MessageDigest.getInstance("MD5");
                byte[] briefHash = m.digest(safeName.getBytes());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < briefHash.length; i++) {
                    // For a byte argument, %02x prints the unsigned value as two lowercase digits,
                    // so -1 becomes "ff" and 10 becomes "0a".
                    sb.append(String.format("%02x", briefHash[i]));
                }
                safeName = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the name is cut to exactly the allowed length instead.
                safeName = safeName.substring(0, truncateLen);
            }
        }
        return "lottie_cache_" + safeName + extension;
    }

    /**
     * Splits the timestamp into whole seconds and a nanosecond field, builds a nested timestamp
     * message from both, and sets it as the timestamp value of a new Value. Dates from encodeValue
     * also pass through here.
     */
    public static Value timestampToValue(Timestamp timestamp) {
        // Truncates the precision down to microseconds.
        int truncatedNanoseconds = timestamp.getNanoseconds() / 1000 * 1000;

        A_2 valueBuilder = Value.newBuilder();

        A_2 timestampBuilder = B0_2.E();
        long seconds = timestamp.getSeconds();
        timestampBuilder.j();
        B0_2.z((B0_2) timestampBuilder.y, seconds);

        timestampBuilder.j();
        B0_2.A((B0_2) timestampBuilder.y, truncatedNanoseconds);

        valueBuilder.j();
        Value.setTimestampValue((Value) valueBuilder.y, (B0_2) timestampBuilder.h());
        return (Value) valueBuilder.h();
    }

    /**
     * Logs only ERROR endings, together with the exception. Every ending, errors included, is then
     * posted as a TaskEndCall to the Handler in target, so listeners are called on that handler's
     * thread rather than the download thread.
     */
    @Override
    public void onTaskEnd(DownloadItem taskItem, EndCause cause, IOException IOException) {
        if (cause == EndCause.ERROR) {
            Log.d("dhsjhasjh", "taskEnd: " + taskItem.id + " " + cause + " " + IOException);
        }
        DownloadManagerProvider.instance();
        Handler mainHandler = (Handler) target;
        mainHandler.post(new TaskEndCall(taskItem, cause, IOException, 3));
    }

    /**
     * The flag and source getters, getClip and getContentInfo all require target to hold a
     * ContentInfo, as set by the ContentInfo constructor.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return ((ContentInfo) target);
    }

    /**
     * Always reports availability; no state is checked.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    public void onAttach(MediaEventListener listener) {
    }

    /**
     * Converts the input to a plain object tree with an empty root path, encodes it through
     * encodeValue using the caller's context, and rejects any result whose value-type case is not
     * 11. The context's accumulator collects the field mask and transforms as a side effect.
     */
    public ParsedValue parseMapData(Map data, ParseContext context) {
        if (data.getClass().isArray())
            throw new IllegalArgumentException(
                    "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");
        // The empty root path is passed to ValueEncoder; the path that encodeValue uses is the one
        // in context, which must be non-null for FieldValue sentinels to be accepted.
        Value values = encodeValue(ValueEncoder.encode(data, FieldPathSegment.EMPTY), context);
        if (values.valueTypeCase() != 11) {
            SecureRandom random = Utils.RANDOM;
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ".concat(data.getClass().getName()));
        }
        return new ParsedValue(values);
    }

    /**
     * Looks for a completed cache entry in a fixed order, JSON first, then ZIP, then GZIP, and
     * returns the first that exists, or null. Only non-temp names are checked, so a file still
     * carrying writeToCache's ".temp" name is never found here. Each probe calls
     * getNetworkCacheDir, which may create the directory.
     */
    public File findCachedFile(String cacheKey) {
        File json = new File(getNetworkCacheDir(), cacheFileName(cacheKey, FileType.JSON, false));
        if (json.exists()) {
            return json;
        }
        File zip = new File(getNetworkCacheDir(), cacheFileName(cacheKey, FileType.ZIP, false));
        if (zip.exists()) {
            return zip;
        }
        File gztemp = new File(getNetworkCacheDir(), cacheFileName(cacheKey, FileType.GZIP, false));
        if (gztemp.exists()) {
            return gztemp;
        }
        return null;
    }

    /**
     * No settings are provided; callers receive null.
     */
    public Settings getDefaultSettings() {
        return null;
    }

    /**
     * Requires target to hold a PlayerHolder.
     */
    public PlayerHolder getHolder() {
        return (PlayerHolder) target;
    }

    /**
     * Collects the document keys for a query id from the registry in the target. A resolved
     * mapping gives a one-key set. Otherwise the method unions the key sets of every entry listed
     * under the id, skipping keys that have no entry, and returns an empty set for unknown ids.
     */
    public SortedKeySet getQueryTargets(int queryId) {
        ChannelRegistry localTargetsManager = ((ChannelHolder) target).registry();
        ChannelInfo queryMapping = (ChannelInfo) ((HashMap) localTargetsManager.infoById).get(queryId);
        SortedKeySet result;
        if (queryMapping != null && queryMapping.resolved) {
            // insert returns a new set, so the shared EMPTY instance is never changed.
            result = RangeHolder.EMPTY.insert(queryMapping.key);
        } else {
            result = RangeHolder.EMPTY;
            HashMap keysById = (HashMap) localTargetsManager.keysById;
            if (keysById.containsKey(queryId)) {
                for (ChannelKey currentKey : (List<ChannelKey>) keysById.get(queryId)) {
                    HashMap entriesByKey = (HashMap) localTargetsManager.entriesByKey;
                    if (entriesByKey.containsKey(currentKey)) {
                        SortedKeySet foundRef = (SortedKeySet) ((ChannelEntry) entriesByKey.get(currentKey)).view.keys;
                        // Inserts the smaller set into the larger one.
                        if (result.map.size() >= foundRef.map.size()) {
                            SortedKeySet smaller = foundRef;
                            foundRef = result;
                            result = smaller;
                        }
                        Iterator iterator = result.iterator();
                        while (true) {
                            CompositeIterator compositeIterator = (CompositeIterator) iterator;
                            // The loop tests the composite iterator's inner iterator directly, and
                            // each insert's return value replaces foundRef because the sets are
                            // not changed in place.
                            if (!((Iterator) compositeIterator.inner).hasNext()) {
                                break;
                            }
                            foundRef = foundRef.insert(compositeIterator.next());
                        }
                        result = foundRef;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Always returns the same shared DrmIds UUID, whatever the target.
     */
    public UUID getInstanceId() {
        return DrmIds.DEFAULT_UUID;
    }

    /**
     * Fixed at 1.
     */
    public int getVersion() {
        return 1;
    }

    /**
     * Returns the "lottie_network_cache" folder under the directory that getCacheDir gives. A
     * plain file at that path is deleted first so the folder can be created. The results of delete
     * and mkdirs are ignored, so the returned folder may still not exist.
     */
    public File getNetworkCacheDir() {
        com.airbnb.lottie.d_2 cookie = (com.airbnb.lottie.d_2) target;
        cookie.getClass();
        File f = new File(cookie.x.getCacheDir(), "lottie_network_cache");
        if (f.isFile()) {
            f.delete();
        }
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * Recursively turns one input object into a Value. A null path in context means the value sits
     * inside a list, where FieldValue sentinels are refused. Every non-FieldValue value with a
     * non-null path is added to the accumulator's field mask before its type branch runs; a
     * non-empty map returns before that step, so only its leaves are recorded. A null return means
     * the input was a FieldValue handled through the mask or transform list.
     */
    public Value encodeValue(Object input, final ParseContext context) {
        FieldPath fieldPath = (FieldPath) context.path;
        ParseAccumulator parseHolder = (ParseAccumulator) context.accumulator;
        if (input instanceof Map) {
            final Map map = (Map) input;
            // An empty map still marks its own path, except at the root, so a nested empty object
            // is written instead of being dropped.
            if (map.isEmpty()) {
                if (fieldPath != null && !fieldPath.isEmpty()) {
                    ((HashSet) parseHolder.fieldMask).add(fieldPath);
                }

                ValueBuilder emptyBuilder = Value.newBuilder();
                emptyBuilder.setMapValue(MapValue.empty());
                return (Value) emptyBuilder.h();
            }
            MapValueBuilder fields = MapValue.newBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    // Map keys must be strings; the error message shows the entry's value.
                    throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.getValue()));
                }

                String key = (String) entry.getKey();
                Object value = entry.getValue();
                FieldPath childPath;
                if (fieldPath == null) {
                    childPath = null;
                } else {
                    childPath = (FieldPath) fieldPath.append(key);
                }
                // Each child shares the parent's accumulator, gets the path extended by its key
                // (or null inside lists), and is marked as not being a list element.
                ParseContext childContext = new ParseContext(1, parseHolder, childPath, false);
                childContext.validatePathSegment(key);
                Value encoded = this.encodeValue(value, childContext);
                // A null result comes from a FieldValue, so that key is left out of the map while
                // its effect lives in the accumulator.
                if (encoded != null) {
                    fields.putField(encoded, key);
                }
            }

            ValueBuilder mapBuilder = Value.newBuilder();
            mapBuilder.setMapValueBuilder(fields);
            return (Value) mapBuilder.h();
        }

        if (input instanceof FieldValue) {
            FieldValue fieldValue = (FieldValue) input;
            // Sentinels are accepted only when the context reports a write operation, and only at
            // a tracked path.
            if (!context.isWrite()) {
                // FieldValues can only be specified at the top level of change data.
                throw context.createError(fieldValue.methodName() + "() can only be used with set() and update()");
            }

            if (fieldPath == null) {
                throw context.createError(fieldValue.methodName() + "() is not currently supported inside arrays");
            }

            if (fieldValue instanceof FieldDelete) {
                int mode = parseHolder.mode;
                // Mode 2 records the path in the mask with no value, mode 3 allows deletes only
                // below the top level and rejects them there, and every other mode rejects them
                // outright.
                if (mode == 2) {
                    // No transform to add for a delete, but it is added to the mask.
                    ((HashSet) parseHolder.fieldMask).add(fieldPath);
                } else if (mode == 3) {
                    Assert.hardAssert(fieldPath.segments.size() > 0, "FieldValue.delete() at the top level should have already been handled.");

                    throw context.createError(
                            "FieldValue.delete() can only appear at the top level of your update data");
                } else {
                    throw context.createError(
                            "FieldValue.delete() can only be used with update() and set() with"
                                    + " SetOptions.merge()");
                }
            } else if (fieldValue instanceof FieldServerTimestamp) {
                // A server timestamp puts nothing in the value; it is recorded as a transform at
                // this path in the shared transform list.
                ArrayList l = (ArrayList) parseHolder.fieldTransforms;
                ServerTimestampOperation operation = ServerTimestampOperation.INSTANCE;
                FieldTransform transform = new FieldTransform(fieldPath, operation);

                l.add(transform);
            } else {
                SecureRandom random = Utils.RANDOM;
                Assert.fail("Unknown FieldValue type: %s", fieldValue == null ? "null" : fieldValue.getClass().getName());
                throw null;
            }

            // Returning null tells the map branch to drop the key.
            return null;
        } else if (fieldPath != null) {
            // No top-level transform to add, but the field path is added to the mask.
            ((HashSet) parseHolder.fieldMask).add(fieldPath);
        }

        if (input instanceof List) {
            // A list met while already inside a list is rejected unless the accumulator mode is 5.
            if (context.arrayElement && parseHolder.mode != 5) {
                throw context.createError("Nested arrays are not supported");
            }

            Iterator elements = ((List) input).iterator();

            ArrayValueBuilder proto = ArrayValue.newBuilder();
            while (elements.hasNext()) {
                Object object = elements.next();
                // Elements get a null path, so their contents never enter the field mask and
                // FieldValue elements are rejected.
                Value value = this.encodeValue(object, new ParseContext(1, parseHolder, null, true));

                if (value == null) {
                    A_2 nullBuilder = Value.newBuilder();
                    nullBuilder.j();
                    Value.setNullValue((Value) nullBuilder.y);
                    value = (Value) nullBuilder.h();
                }

                proto.j();
                ArrayValue.addValue((ArrayValue) proto.y, value);
            }
            ValueBuilder builder = Value.newBuilder();
            builder.setArrayValue(proto);
            return (Value) builder.h();
        }

        // Null becomes an explicit null value rather than a missing field.
        if (input == null) {
            A_2 protoValueBuilder = Value.newBuilder();
            protoValueBuilder.j();
            Value.setNullValue((Value) protoValueBuilder.y);
            return (Value) protoValueBuilder.h();
        } else if (input instanceof Integer) {
            A_2 protoValueBuilder = Value.newBuilder();
            // Integer and Long both become the same integer value, since the int is widened to
            // long.
            long intValue = ((Integer) input).intValue();
            protoValueBuilder.j();
            Value.setIntegerValue((Value) protoValueBuilder.y, intValue);
            return (Value) protoValueBuilder.h();
        } else if (input instanceof Long) {
            A_2 protoValue = Value.newBuilder();
            long longValue = (Long) input;
            protoValue.j();
            Value.setIntegerValue((Value) protoValue.y, longValue);
            return (Value) protoValue.h();
        } else if (input instanceof Float) {
            ValueBuilder protoValueBuilder = Value.newBuilder();
            // Widening float to double keeps the binary value, so 0.1f is stored as
            // 0.10000000149011612.
            protoValueBuilder.setDoubleValue(((Float) input).doubleValue());
            return (Value) protoValueBuilder.h();
        } else if (input instanceof Double) {
            ValueBuilder doubleBuilder = Value.newBuilder();
            doubleBuilder.setDoubleValue((Double) input);
            return (Value) doubleBuilder.h();
        } else if (input instanceof Boolean) {
            A_2 protoValue = Value.newBuilder();
            boolean booleanValue = (Boolean) input;
            protoValue.j();
            Value.setBooleanValue((Value) protoValue.y, booleanValue);
            return (Value) protoValue.h();
        } else if (input instanceof String) {
            ValueBuilder stringBuilder = Value.newBuilder();
            stringBuilder.setStringValue((String) input);
            return (Value) stringBuilder.h();
        } else if (input instanceof Date) {
            // Dates go through Timestamp, so they get the same microsecond truncation as
            // timestamps.
            Timestamp date = new Timestamp((Date) input);
            return timestampToValue(date);
        } else if (input instanceof Timestamp) {
            return timestampToValue((Timestamp) input);
        } else if (input instanceof GeoPoint) {
            GeoPoint geopoint = (GeoPoint) input;
            A_2 geoBuilder = Value.newBuilder();

            A_2 latLngBuilder = LatLngProto.newBuilder();
            latLngBuilder.j();
            LatLngProto.setLatitude((LatLngProto) latLngBuilder.y, geopoint.latitude);
            latLngBuilder.j();
            LatLngProto.setLongitude((LatLngProto) latLngBuilder.y, geopoint.longitude);
            geoBuilder.j();
            Value.setGeoPointValue((Value) geoBuilder.y, (LatLngProto) latLngBuilder.h());
            return (Value) geoBuilder.h();
        } else if (input instanceof Blob) {
            A_2 blobProto = Value.newBuilder();
            com.google.protobuf.k_2 blob = ((Blob) input).bytes;
            blobProto.j();
            Value.setBytesValue((Value) blobProto.y, blob);
            return (Value) blobProto.h();
        } else if (input instanceof DocumentReference) {
            DocumentReference reference = (DocumentReference) input;
            // This branch requires target to hold the DatabaseId that references must belong to.
            DatabaseId databaseId = (DatabaseId) target;
            String databaseDatabaseId = databaseId.databaseId;
            String databaseProjectId = databaseId.projectId;

            FirebaseFirestore referenceFirestore = reference.firestore;
            // A reference from a different database is rejected. A reference with no Firestore
            // instance skips the check.
            if (referenceFirestore != null) {
                DatabaseId referenceDatabaseId = referenceFirestore.c;
                if (!(referenceDatabaseId.equals(databaseId))) {
                    throw context.createError(String.format(
                            "Document reference is for database %s/%s but should be for database %s/%s",
                            referenceDatabaseId.projectId, referenceDatabaseId.databaseId, databaseProjectId, databaseDatabaseId));
                }
            }
            A_2 refBuilder = Value.newBuilder();

            String refName = reference.key.path.canonicalString();
            // For project "p", database "d" and path "users/u1", the result is
            // "projects/p/databases/d/documents/users/u1".
            refName = PathUtils.builder("projects/", databaseProjectId, "/databases/", databaseDatabaseId, "/documents/").append(refName).toString();
            refBuilder.j();
            Value.setReferenceValue((Value) refBuilder.y, refName);
            return (Value) refBuilder.h();
        } else if (input instanceof VectorValue) {
            VectorValue vector = (VectorValue) input;

            // A vector becomes a map with a "__type__" marker and a "value" entry holding the
            // components.
            MapValueBuilder mapValuesBuilder = MapValue.newBuilder();
            mapValuesBuilder.putField(TypeValues.VECTOR_TYPE, "__type__");

            // The vector is encoded as a list of doubles under "value".
            double[] d = vector.values;
            ArrayList list = new ArrayList<>(d.length);
            for (int i = 0; i < d.length; i++) {
                list.add(i, Double.valueOf(d[i]));
            }
            // The list is encoded with the vector's own context, so it goes through the same list
            // checks and field-mask step as a list at that path.
            Value myValue = encodeValue(list, context);

            mapValuesBuilder.putField(myValue, "value");
            ValueBuilder mapValueBuilder = Value.newBuilder();

            mapValueBuilder.setMapValueBuilder(mapValuesBuilder);
            return (Value) mapValueBuilder.h();
        } else if (input.getClass().isArray()) {
            // Java arrays are refused; lists are the only sequence type accepted.
            throw context.createError("Arrays are not supported; use a List instead");
        } else {
            SecureRandom random = Utils.RANDOM;
            throw context.createError("Unsupported type: ".concat(input.getClass().getName()));
        }
    }

    /**
     * Detaching does nothing, matching onAttach.
     */
    public void onDetach(MediaEventListener listener) {
    }

    /**
     * Never asks for a retry, whatever the argument.
     */
    public boolean shouldRetry(String s) {
        return false;
    }

    /**
     * Copies the stream in 1 KB chunks into the ".temp" form of the cache name and returns that
     * file. The output is flushed and closed, and the input is always closed, even when reading or
     * writing throws.
     */
    public File writeToCache(String cacheKey, InputStream is, FileType fileType) throws IOException {
        String fileName = cacheFileName(cacheKey, fileType, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            is.close();
        }
        return file;
    }

    /**
     * Maps the level through EnumOrdinals and LevelMapping to one of several channels on the
     * target's logger. For error and warning cases, tag selects the service channel and msg the
     * monitor channel, with tag taking precedence; the other cases ignore both flags. The argument
     * count picks the log overload: one or two arguments go before the message, three go after it,
     * and zero or more than three log the message alone, dropping the arguments.
     */
    public void logEvent(int level, String message, final List arguments, boolean tag,
                         boolean msg) {
        LogChannel log;
        LoggingService mutableLogger = (AnalyticsService) target;
        switch (LevelMapping.CASES[EnumOrdinals.ordinal(level)]) {
            case 2:
                if (tag) {
                    log = mutableLogger.logger().errorServiceChannel;
                } else if (msg) {
                    log = mutableLogger.logger().errorMonitorChannel;
                } else {
                    log = mutableLogger.logger().errorChannel;
                }
                break;
            case 3:
                if (tag) {
                    log = mutableLogger.logger().warningServiceChannel;
                } else if (msg) {
                    log = mutableLogger.logger().warningMonitorChannel;
                } else {
                    log = mutableLogger.logger().warningChannel;
                }
                break;
            case 1:
                log = mutableLogger.logger().debugChannel;
                break;
            case 4:
                log = mutableLogger.logger().verboseChannel;
                break;
            case 0:
            case 5:
            case 6:
            default:
                // Cases 0, 5 and 6, and any value not listed, fall back to the info channel.
                log = mutableLogger.logger().infoChannel;
                break;
        }

        int size = arguments.size();
        if (size == 1) {
            log.log(arguments.get(0), message);
        } else if (size == 2) {
            log.log(arguments.get(0), arguments.get(1), message);
        } else if (size != 3) {
            log.log(message);
        } else {
            log.log(message, arguments.get(0), arguments.get(1), arguments.get(2));
        }
    }

    /**
     * For kind 19 the menu is handed to the target. Otherwise, a submenu first closes its root
     * menu, and then the callback stored on the target, if any, is told the panel closed.
     */
    @Override
    public void onPanelClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        switch (this.kind) {
            case 19:
                ((androidx.appcompat.app.y_2) this.target).s(menuBuilder);
                break;
            default:
                if (menuBuilder instanceof SubMenuBuilder) {
                    ((SubMenuBuilder) menuBuilder).parentMenu.getRootMenu().close(false);
                }
                MenuPresenterCallback menuPresenterCallback = ((androidx.appcompat.widget.l_2) this.target).J;
                if (menuPresenterCallback != null) {
                    menuPresenterCallback.onPanelClosed(menuBuilder, allMenusAreClosing);
                    break;
                }
                break;
        }
    }

    /**
     * Blocks on the pending result's latch with no timeout, then throws the stored error if one
     * was set. rethrow passes any Throwable on unchanged without wrapping it, so checked
     * exceptions reach the caller as they are.
     */
    @Override
    public void checkResult() {
        try {
            PendingResult pending = (PendingResult) this.target;
            pending.latch.block();
            SyncException error = pending.error;
            if (error != null) {
                throw error;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Logs a line such as "<----- finish connection task(7) block(0) code[200]" followed by the
     * headers map's toString, then posts a ConnectionEndCall with the same values to the Handler
     * in target.
     */
    @Override
    public void logFinishConnection(int block, int code, DownloadItem item, Map headers) {
        final StringBuilder sb = new StringBuilder("<----- finish connection task(");
        StringBuilders.appendAll(sb, item.id, ") block(", block, ") code[");
        sb.append(code);
        sb.append("]");
        sb.append(headers);
        Log.d("dhsjhasjh", sb.toString());
        Handler mainHandler = (Handler) target;
        mainHandler.post(new ConnectionEndCall(block, code, item, headers));
    }

    /**
     * Nothing is saved to the bundle.
     */
    @Override
    public void onSaveState(Bundle bundle) {
    }

    /**
     * Logs the id and posts a BeginCall carrying the progress info and the int argument to the
     * Handler.
     */
    @Override
    public void onDownloadFromBeginning(DownloadItem downloadItem, ProgressInfo progressInfo, int i) {
        Log.d("dhsjhasjh", "downloadFromBeginning: " + downloadItem.id);
        DownloadManagerProvider.instance();
        Handler mainHandler = (Handler) target;
        mainHandler.post(new BeginCall(downloadItem, progressInfo, i, 0));
    }

    /**
     * A null obj leaves the digest completely untouched, not even fed the bytes. Otherwise the
     * bytes are followed by the int's four bytes in ByteBuffer's default big-endian order, so 1
     * adds 00 00 00 01.
     */
    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) return;

        ObjectAdapter thizz = this;
        messageDigest.update(bytes);

        // The shared buffer is reused for every digest, so access is serialized.
        synchronized ((ByteBuffer) thizz.target) {
            ((Buffer) (ByteBuffer) thizz.target).position(0);
            messageDigest.update(((ByteBuffer) thizz.target).putInt(num).array());
        }
    }

    /**
     * Kind 2 opens a new event database from the holder's context, using the fixed schema version
     * and database name. Every other kind returns the ServiceComponent held by the target.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 2:
                Context context = (Context) ((ContextHolder) target).context;
                int emptynameint = EventDatabase.SCHEMA_VERSION;
                Object newobject = new EventDatabase(emptynameint, context, "com.google.android.datatransport.events");
                return newobject;
            default:
                ServiceComponent component = (ServiceComponent) ((Bc) target).I;
                android.support.v4.media.session.g_2.m(component);
                return component;
        }
    }

    /**
     * Forwards every argument unchanged to the target's handleResult; nothing is filtered here.
     */
    @Override
    public void onUploadFailed(String str, int status, IOException exception, byte[] headers, java.util.Map responseHeaders) {
        ((UploadHandler) this.target).handleResult(str, status, exception, headers, responseHeaders);
    }

    /**
     * Logs a "finish trial" line with the id, code and status map, then posts a BlockCall to the
     * Handler.
     */
    @Override
    public void logFinishTrial(DownloadItem number, int id, Map status) {
        StringBuilder sb = new StringBuilder("<----- finish trial task(");
        StringBuilders.appendAll(sb, number.id, ") code[", id, "]");
        sb.append(status);
        Log.d("dhsjhasjh", sb.toString());
        Handler mainHandler = (Handler) target;
        mainHandler.post(new BlockCall(id, 0, number, status));
    }

    /**
     * For kind 19 the window callback, if present, is told a menu opened, and the method returns
     * true either way. Otherwise it returns false for the target's own menu. Any other menu is
     * treated as a SubMenuBuilder and handed to the target's presenter callback, which gives false
     * when that callback is absent.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 19:
                Window.Callback callback = ((androidx.appcompat.app.y_2) this.target).Q.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menuBuilder);
                    break;
                }
                break;
            default:
                androidx.appcompat.widget.l_2 holder = (androidx.appcompat.widget.l_2) this.target;
                if (menuBuilder == holder.H) {
                    return false;
                }
                ((SubMenuBuilder) menuBuilder).item.getClass();
                holder.getClass();
                MenuPresenterCallback menuPresenterCallback = holder.J;
                return menuPresenterCallback != null && menuPresenterCallback.onOpenSubMenu(menuBuilder);
        }
        return true;
    }

    /**
     * Under the client's lock, replaces the state with a new ConnectedApiState built from the
     * stored settings, starts it, and only then wakes threads waiting on the connected condition,
     * so those threads find the new state already begun.
     */
    @Override
    public void connectAll() {
        ApiClientState apiState = (ApiClientState) this.target;
        apiState.lock.lock();
        try {
            apiState.state = new ConnectedApiState(apiState, apiState.clientSettings, apiState.apiMap,
                    apiState.appContext, apiState.clientBuilder, apiState.lock, apiState.apiAvailability);
            apiState.state.begin();
            apiState.connectedCondition.signalAll();
        } finally {
            apiState.lock.unlock();
        }
    }

    /**
     * Starts collecting into the collector and immediately reports suspension; the result reaches
     * the caller later through the continuation.
     */
    @Override
    public Object emit(Collector collector, Continuation continuation) {
        ((SharedFlowImpl) ((SharedFlowSource) target)).collect(collector, continuation);
        return CoroutineState.COROUTINE_SUSPENDED;
    }

    /**
     * Logs the task start and posts a SwitchRunnable with the item to the Handler.
     */
    @Override
    public void logTaskStart(DownloadItem downloadItem) {
        Log.d("dhsjhasjh", "taskStart: " + downloadItem.id);
        DownloadManagerProvider.instance();
        Handler mainHandler = (Handler) target;
        mainHandler.post(new SwitchRunnable(7, downloadItem));
    }

    /**
     * Logs a line such as "-----> start connection task(7) block(0) " followed by the map, then
     * posts a BlockCall to the Handler.
     */
    @Override
    public void logStartConnection(DownloadItem downloadItem, int i, Map map) {
        final StringBuilder sb = new StringBuilder("-----> start connection task(");
        StringBuilders.appendAll(sb, downloadItem.id, ") block(", i, ") ");
        sb.append(map);
        Log.d("dhsjhasjh", sb.toString());
        Handler mainHandler = (Handler) target;
        mainHandler.post(new BlockCall(i, 1, downloadItem, map));
    }

    /**
     * Stamps the task's last callback time with uptimeMillis, which excludes deep sleep, before
     * posting, so the time is set before any handler-side code runs.
     */
    @Override
    public void markFetchStart(DownloadItem task, int blockIndex, long blockLength) {
        task.lastCallbackTime.set(SystemClock.uptimeMillis());
        Handler mainHandler = (Handler) target;
        mainHandler.post(new FetchCall(task, blockIndex, blockLength, 2));
    }

    /**
     * Both connection callbacks pass straight through to the target.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        ((com.google.android.gms.common.api.k_2) target).onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.k_2) target).onConnectionSuspended(cause);
    }

    /**
     * Connection failures and disconnects are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult, com.google.android.gms.common.api.e_2 api, boolean optional) {
    }

    @Override
    public void onDisconnected(int i) {
    }

    /**
     * Posts a DispatchCall carrying the progress info so the resume-from-breakpoint event reaches
     * listeners on the handler's thread.
     */
    @Override
    public void onDownloadFromBreakpoint(DownloadItem downloadItem, ProgressInfo progressInfo) {
        Log.d("dhsjhasjh", "downloadFromBreakpoint: " + downloadItem.id);
        DownloadManagerProvider.instance();
        Handler mainHandler = (Handler) target;
        mainHandler.post(new DispatchCall(downloadItem, 11, progressInfo));
    }

    /**
     * Disconnects every client in the map, then resets the owner's scopes to the shared immutable
     * empty set.
     */
    @Override
    public void disconnectAll() {
        ApiClientState apiState = (ApiClientState) this.target;
        Iterator it = ((ValuesView) apiState.clients.values()).iterator();
        while (it.hasNext()) {
            ((com.google.android.gms.common.api.c_2) it.next()).disconnect();
        }
        apiState.owner.scopes = Collections.EMPTY_SET;
    }

    /**
     * Logs the end of the fetch, then posts a FetchCall with the block index and length.
     */
    @Override
    public void logFetchEnd(DownloadItem downloadItem, int i, long j) {
        Log.d("dhsjhasjh", "fetchEnd: " + downloadItem.id);
        Handler mainHandler = (Handler) target;
        mainHandler.post(new FetchCall(downloadItem, i, j, 0));
    }

    /**
     * Kind 16 wraps the provider's inner source in a new CaptionsAdapter. Kind 17 requires a
     * non-null supplier holder and returns whatever it provides. Every other kind builds a new
     * object from the application context found through the provider holder.
     */
    @Override
    public Object create() {
        switch (kind) {
            case 16:
                ProviderSource spanProvider = (ProviderSource) target;
                return new CaptionsAdapter((ProviderSource) spanProvider.source);
            case 17:
                SupplierHolder holder = (SupplierHolder) target;
                if (holder == null)
                    throw new IllegalStateException();
                return holder.provide();
            default:
                Context context = ((AppContextHolder) ((ProviderHolder) target).value).context;
                return new com.google.android.play.core.appupdate.c_2(context);
        }
    }

    /**
     * Same as logFetchEnd, but posts the FetchCall with its last argument set to 1.
     */
    @Override
    public void logFetchStart(DownloadItem downloadItem, int i, long j) {
        Log.d("dhsjhasjh", "fetchStart: " + downloadItem.id);
        Handler mainHandler = (Handler) target;
        mainHandler.post(new FetchCall(downloadItem, i, j, 1));
    }

    /**
     * Resumes the continuation in target exactly once. A successful response with a body gives the
     * body. A successful response with a null body gives a NullResponseBodyException failure
     * naming the service and method from the request's Invocation tag, for example "Response from
     * Api.load was null…". Any unsuccessful status gives an HttpException failure.
     */
    @Override
    public void onResponse(Call call, Response response) {
        NullChecks.checkParameterNotNull(call, "call");
        final RawResponse rawResponse = response.raw;
        ResumableContinuation continuation = (ResumableContinuation) this.target;

        if (rawResponse.isSuccessful) {
            Object body = response.body;
            if (body == null) {
                HttpRequest request = call.request();
                ClassRef invocationClass = Reflection.classOf(Invocation.class);
                Map tags = (Map) request.tags;
                Object unwrappedOptionalTag = com.google.android.material.sidesheet.a.q(invocationClass).cast(tags.get(invocationClass));
                // A request with no Invocation tag fails here with an exception instead of
                // resuming the continuation.
                NullChecks.checkNotNull(unwrappedOptionalTag);
                Invocation invocation = (Invocation) unwrappedOptionalTag;
                StringBuilder nullPlusName = new StringBuilder();
                nullPlusName.append("Response from ");
                nullPlusName.append(invocation.service.getName());
                nullPlusName.append(".");
                nullPlusName.append(invocation.method.getName());
                nullPlusName.append(" was null but response body type was declared as non-null");
                NullResponseBodyException cause = new NullResponseBodyException(nullPlusName.toString());
                Failure failure = ResultUtils.failure(cause);
                continuation.resumeWith(failure);
            } else {
                continuation.resumeWith(body);
            }
        } else {
            HttpException err = new HttpException(response);
            Failure failure = ResultUtils.failure(err);
            continuation.resumeWith(failure);
        }
    }

    /**
     * Any transport failure is wrapped as a failure result and resumes the same continuation.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        NullChecks.checkParameterNotNull(call, "call");
        Failure failure = ResultUtils.failure(t);
        ((ResumableContinuation) this.target).resumeWith(failure);
    }

    /**
     * Logs the id and status map, then posts a DispatchCall with the status map to the Handler.
     */
    @Override
    public void logStartTrial(DownloadItem name, Map status) {
        StringBuilder sb = new StringBuilder("-----> start trial task(");
        sb.append(name.id);
        sb.append(") ");
        sb.append(status);
        Log.d("dhsjhasjh", sb.toString());
        Handler mainHandler = (Handler) target;
        mainHandler.post(new DispatchCall(name, 10, status));
    }

    /**
     * Requires target to hold the ContentResolver used to open the URI.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a((ContentResolver) target, uri, 1);
    }

    /**
     * Ignores the request data and returns a handler that forwards to this adapter.
     */
    @Override
    public RequestHandler createRequestHandler(RequestData requestData) {
        return new ForwardingHandler(this);
    }

    /**
     * Kind 10 prints as "ContentInfoCompat{" plus the wrapped info and "}"; every other kind uses
     * Object's default.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 10:
                StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                sb.append(((ContentInfo) this.target));
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast into no check, so the original Throwable is thrown. The
        // RuntimeException return type only lets callers write "throw rethrow(...)"; nothing is
        // ever returned.
        throw (T) thrown;
    }
}
