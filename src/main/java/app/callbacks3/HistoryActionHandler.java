/*
 * Runs one of two callbacks, picked by kind, which the constructor sets. Kind 0 takes a snapshot
 * object. When it holds a document, the code reads its numeric count field, adds position to it
 * and submits one update that writes the new count. When it holds no document, it sends itemName
 * and the amount through client.b instead. Kind 1 takes an Integer menu code for a History row in
 * a HistoryFragment: 5 deletes the row, 4 copies its host URL to the clipboard, 3 shares the URL
 * and 2 hands it to the view model. Both kinds return Unit.
 */
package app.callbacks3;

import A6.l0_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.model.History;

import app.threading.DatabaseExecutor;
import app.dao.MissingVideoCleaner;
import app.dao.StatusRepository;
import app.dao.StringStatementAction;
import app.download.tasks.DownloadViewModel;
import app.download.ui.HistoryFragment;
import app.rpc.SuccessCallback;
import sequences.SideEffectHandler;
import norrerio.MultiTypeAdapter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryActionHandler implements Function1 {
    /**
     * Set by the constructor: 0 selects the count path and 1 the History row path; invoke treats
     * every value other than 0 like 1.
     */
    public final int kind;
    public final Object owner;
    /**
     * For kind 0, the amount added to count or sent as count; for kind 1, the adapter index of the
     * row removed on delete.
     */
    public final int position;
    /**
     * A String item name for kind 0 and a History item for kind 1; invoke casts it according to
     * kind.
     */
    public final Object payload;


    public HistoryActionHandler(G5.f_2 client,int amount, String name) {

        this.kind = 0;
        this.owner = client;
        this.position = amount;
        this.payload = name;
    }

    public HistoryActionHandler(HistoryFragment fragment, History history,int amount) {

        this.kind = 1;
        this.owner = fragment;
        this.position = amount;
        this.payload = history;

    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                final int amount = this.position;
                String itemName = (String) this.payload;
                G5.f_2 client = (G5.f_2) this.owner;
                G5.g_2 snapshot = (G5.g_2) p0;
                // When snapshot.c is null, the else branch passes itemName and the amount to
                // client.b instead of writing an incremented value.
                if (snapshot.c != null) {
                    G5.j countPath = G5.j.a("count");
                    L5.k_2 document = snapshot.c;

                    l0_2 field;
                    Object rawCount;
                    // A null document or a missing count field leaves rawCount null, and the code
                    // below then counts it as zero.
                    if (document != null && (field = document.e.f(countPath.a_3)) != null) {
                        rawCount = new A2.d_2(7, snapshot.a).d(field);
                    } else {
                        rawCount = null;
                    }

                    Object countValue;
                    if (rawCount == null) {
                        countValue = null;
                    } else {
                        // A count stored as a non-number throws out of invoke here, so no update
                        // is sent.
                        if (!Number.class.isInstance(rawCount)) {
                            throw new RuntimeException("Field 'count' is not a ".concat(Number.class.getName()));
                        }
                        countValue = Number.class.cast(rawCount);
                    }

                    Number number = (Number) countValue;
                    Long oldCount = number != null ? number.longValue() : null;

                    // A missing count starts at zero: a stored 7 with amount 3 gives 10, and a
                    // missing count with amount 3 gives 3.
                    Long newCount = (oldCount != null ? oldCount.longValue() : 0L) + amount;

                    // Empty, so only the count pair is written; anything appended must keep names
                    // and values alternating.
                    Object[] moreFieldsAndValues = new Object[0];
                    A2.c_2 reader = client.b.g;
                    SecureRandom random = P5.p_2.a;

                    // Field names and values alternate in this list
                    ArrayList list = new ArrayList<>();
                    list.add("count");
                    list.add(newCount);
                    Collections.addAll(list, moreFieldsAndValues);
                    // Checks only the even indices, which are the names; each must be a String or
                    // a G5.j. Positions in the message start at 2, so the first name is reported
                    // as position 2.
                    for (int i = 0; i < list.size(); i += 2) {
                        Object name = list.get(i);
                        if (!(name instanceof String) && !(name instanceof G5.j)) {
                            throw new IllegalArgumentException("Excepted field name at argument position " + (i + 2)
                                    + " but got " + name
                                    + " in call to update.  The arguments to update should alternate between field names and values");
                        }
                    }
                    com.google.firebase.firestore.util.Assert.hardAssert(list.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");

                    A0.t_2 accumulator = new A0.t_2(3, 4);
                    L5.e_2 basePath = L5.j.H;
                    L5.l_2 values = new L5.l_2();
                    Iterator iterator = list.iterator();
                    // Takes two items on each pass, which relies on the even length asserted
                    // above.
                    while (iterator.hasNext()) {
                        Object name = iterator.next();
                        Object value = iterator.next();
                        boolean isString = name instanceof String;
                        com.google.firebase.firestore.util.Assert.hardAssert(isString || name instanceof G5.j, "Expected argument to be String or FieldPath.");
                        L5.j path;
                        if (isString) {
                            path = G5.j.a((String) name).a_3;
                        } else {
                            path = ((G5.j) name).a_3;
                        }
                        // A G5.k_2 value adds its path to the mask set but writes nothing into
                        // values.
                        if (value instanceof G5.k_2) {
                            ((HashSet) accumulator.H).add(path);
                            continue;
                        }
                        L5.e_2 fieldPath;
                        if (basePath == null) {
                            fieldPath = null;
                        } else {
                            fieldPath = (L5.j) basePath.a(path);
                        }
                        b3.o_2 parseContext = new b3.o_2(1, accumulator, fieldPath, false);
                        if (fieldPath != null) {
                            for (int i = 0; i < fieldPath.x.size(); i++) {
                                parseContext.p(fieldPath.g(i));
                            }
                        }
                        // A null parse result leaves this path out of both the mask set and
                        // values.
                        l0_2 parsed = reader.P(P5.k_2.b(value, P5.j.d), parseContext);
                        if (parsed != null) {
                            ((HashSet) accumulator.H).add(path);
                            values.g(parsed, path);
                        }
                    }

                    HashSet maskPaths = (HashSet) accumulator.H;
                    // The mask lists every path collected in the loop, which is the set of fields
                    // this update touches.
                    M5.f_2 mask = new M5.f_2(maskPaths);
                    List transforms = Collections.unmodifiableList((ArrayList) accumulator.I);
                    L5.h_2 documentKey = client.a;
                    M5.m_2 precondition = new M5.m_2(null, Boolean.TRUE);
                    // Builds a single mutation for client.a that carries the parsed values, the
                    // mask, the precondition and the transforms from accumulator.I.
                    List mutations = Collections.singletonList(new M5.l_2(documentKey, values, mask, precondition, transforms));

                    U3.e_2 c = client.b.j;

                    Task task;
                    // Holding c's lock keeps t() and the submission of mutations together with
                    // respect to other threads that lock c.
                    synchronized (c) {
                        c.t();
                        task = ((I5.m_2) c.H).d(mutations);
                    }

                    Task rTask = task.continueWith(P5.l_2.a, P5.p_2.b);

                    SideEffectHandler handler = new SideEffectHandler(3);
                    SuccessCallback b = new SuccessCallback(handler, 1);

                    // Success is delivered on the main thread; failure goes to a kind 0 listener,
                    // which ignores it.
                    rTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, b);

                    SettingsFailureListener listener = new SettingsFailureListener(0);

                    rTask.addOnFailureListener(listener);
                }

            else {
                // Sends itemName and the amount as a two-entry map, then attaches the same kinds
                // of listeners as the update path.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("itemName", itemName);
                pairs[1] = new Pair("count", Integer.valueOf(amount));
                Task result = client.b((Map) MapsKt.mapOf(pairs));

                SideEffectHandler handler = new SideEffectHandler(3);
                SuccessCallback b = new SuccessCallback(handler, 2);

                Task resultTask = result;
                resultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, b);

                SettingsFailureListener listener = new SettingsFailureListener(0);

                resultTask.addOnFailureListener(listener);

            }
            return Unit.INSTANCE;
            }
            default: {
                HistoryFragment f =(HistoryFragment)this.owner;
                History item=(History) this.payload;
                ClipboardManager clipboard=null;
                // p0 is unboxed as an Integer menu code, so a non-Integer throws; codes other than
                // 2 to 5 do nothing.
                int n = (Integer) p0;
                 if (n == 5) {
                    String hostUrl = item.getHostUrl();

                    // On the History tab only the stored record is removed, using action 2. On any
                    // other tab action 0 runs and the row also leaves the list.
                    if (Intrinsics.areEqual(f.currentTab, "History")) {
                        StatusRepository str = f.getViewModel().repository;

                        DatabaseExecutor.execute(str,new StringStatementAction(str,hostUrl,2));

                    } else {
                        // Delete action
                        DownloadViewModel viewModel = f.getViewModel();

                        StatusRepository str = viewModel.repository;

                        DatabaseExecutor.execute(str,new StringStatementAction(str,hostUrl,0));
                        MultiTypeAdapter multiTypeAdapter = f.adapter;
                        ((ArrayList) multiTypeAdapter.items).remove(position);
                        multiTypeAdapter.notifyItemRangeRemoved(position, 1);

                        // gridSpan drops by one on each deletion. When it reaches zero (for
                        // example, going from 1 to 0), MissingVideoCleaner runs and clearHistory
                        // is called.
                        if (--f.gridSpan == 0) {

                            StatusRepository str2 = f.getViewModel().repository;

                            DatabaseExecutor.execute(str2,new MissingVideoCleaner(str2, 1));

                            f.clearHistory();

                        }
                    }

                } else {
                    if (n == 4) {
                        // Copy link action
                        Context context = f.requireContext();
                        String hostUrl = item.getHostUrl();

                        // Any exception is swallowed, and a missing clipboard service leaves the
                        // clip unset, yet the toast below still shows.
                        try {

                            Object systemService = context.getSystemService("clipboard");
                            if (systemService instanceof ClipboardManager) {
                                clipboard = (ClipboardManager) systemService;
                            }

                            ClipData clip = ClipData.newPlainText("label", (CharSequence) hostUrl);
                            if (clipboard != null) clipboard.setPrimaryClip(clip);

                        } catch (Exception ex) {
                        }

                        AppCompatActivity activity = (AppCompatActivity) f.requireActivity();

                        String message =f.getString(2132017288);

                        Toast.makeText(activity,(CharSequence)message,Toast.LENGTH_SHORT).show();

                    } else if (n == 3) {

                        // Share link action
                        AppCompatActivity activity = (AppCompatActivity) f.requireActivity();

                        String hostUrl = item.getHostUrl();

                        // Bir içerik seçin ve paylaşın
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("text/plain");

                        String string2 = activity.getString(2132017204);
                        intent2.putExtra("android.intent.extra.SUBJECT", string2);

                        intent2.setFlags(402653184);

                        intent2.putExtra("android.intent.extra.TEXT", hostUrl);

                        // Wraps the send intent, which carries the host URL and a subject string,
                        // in a chooser titled Choose one.
                        activity.startActivity(Intent.createChooser(intent2, "Choose one"));

                    } else {
                        if (n == 2) {
                             // Pass the link to the view model
                            f.getViewModel().pendingUrl.setValue(item.getHostUrl());
                            // After pendingUrl receives the URL, focus is taken off the search
                            // field.
                            f.clearSearchFocus();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

    }
}
