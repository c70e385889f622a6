/*
 * Packs several unrelated roles into one class, and the constructor that runs picks the role: a
 * subtitle with event times and cues, a view binding, a holder built from a Lottie drawable
 * callback, and an event transport. Every role shares the same six untyped fields, and each method
 * casts them to the types its own role needs, so a method only works on an instance built for that
 * role and can throw ClassCastException on another. The map-taking constructor gathers sorted
 * event times into data, which getNextEventTimeIndex, getEventTime and getEventTimeCount read.
 * getCues turns the owner's output, plus the bitmap and region maps, into cues. enqueue reads the
 * same fields as a transport's context, name, transformer, encoding and runtime.
 */
package app.layout;

import app.tasks.BackgroundTaskRunnable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import androidx.media3.common.util.Util;

import com.google.android.datatransport.runtime.TransportRuntime;

public final class CueSubtitle implements ViewBinding, androidx.media3.extractor.text.Subtitle {
    /**
     * Chooses the role: 3 for the subtitle constructor and 4 for the Lottie one; getRoot treats 0
     * as a RelativeLayout root and every other value as a ConstraintLayout root.
     */
    public final int kind;
    /**
     * In the subtitle role this is a sorted long[] of event times; in the transport role it is the
     * transport name, which enqueue requires to be non-null.
     */
    public final Object data;
    /**
     * Holds the read-only map in the subtitle role and the payload Encoding in the transport role;
     * the mask row also reads it as iconLock.
     */
    public final Object extra;
    /**
     * The root view in the binding role, the object whose methods produce cues in the subtitle
     * role, and the base TransportContext in the transport role.
     */
    public final Object owner;
    /**
     * The region map in the subtitle role, keyed by the region id that getCues reads from each
     * pair and builder key; the payload Transformer in the transport role; and the AssetManager,
     * or null, in the Lottie role.
     */
    public final Object assets;
    /**
     * Unlike the other fields this one is not final: it maps image ids to Base64 strings in the
     * subtitle role, holds the TransportRuntime in the transport role, and holds the ".ttf" string
     * in the Lottie role.
     */
    public Object fontOrBitmaps;
    // The mask row's views under the names its view holder reads (MultiViewAdapter mode 5): the
    // maskable frame (assets) and the overlay image in it (extra).
    public Object maskableFrame;
    /**
     * Same object as extra, but only the general constructor sets it; the other constructors leave
     * it and maskableFrame null.
     */
    public Object iconLock;

    /**
     * Stores the arguments without checks; kind then decides how getRoot casts owner.
     */
    public CueSubtitle(Object owner, Object data, Object extra, Object assets, Object fontOrBitmaps, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.assets = assets;
        this.fontOrBitmaps = fontOrBitmaps;
        this.maskableFrame = assets;
        this.iconLock = extra;
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        long[] times = (long[]) this.data;
        int index = Util.binarySearchCeil(times, time, false, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public long getEventTime(int index) {
        // The index must lie in 0..getEventTimeCount()-1, otherwise the array access throws.
        return ((long[]) this.data)[index];
    }


    @Override
    public View getRoot() {
        // Every branch returns owner; the cast only checks its type and fails when kind 0 does not
        // hold a RelativeLayout or another kind does not hold a ConstraintLayout.
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.owner;
            case 1:
                return (ConstraintLayout) this.owner;
            case 2:
            default:
                return (ConstraintLayout) this.owner;
        }
    }



    @Override
    public int getEventTimeCount() {
        return ((long[]) this.data).length;
    }

    /**
     * Lottie role: starts with an empty pair and two empty maps, and takes the AssetManager from
     * the callback's context.
     */
    public CueSubtitle(final Drawable.Callback callback) {
        this.kind = 4;
        this.owner = new com.airbnb.lottie.model.MutablePair();
        this.data = new HashMap();
        this.extra = new HashMap();
        this.fontOrBitmaps = ".ttf";
        // A callback that is not a View has no Context to ask, so a warning is logged and assets
        // stays null.
        if (!(callback instanceof View)) {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        }
        else {
            this.assets = ((View)callback).getContext().getAssets();
        }
    }

    /**
     * Subtitle role: keeps the owner, the region map and the image map, and wraps map read-only
     * before storing it in extra.
     */
    public CueSubtitle(final v1.c_2 owner, final HashMap map, final HashMap regionMap, final HashMap imageMap) {
        this.kind = 3;
        this.owner = owner;
        this.assets = regionMap;
        this.fontOrBitmaps = imageMap;
        this.extra = Collections.unmodifiableMap((Map<?, ?>)map);
        // Every long that the owner adds to this set becomes an event time; the TreeSet both sorts
        // and drops duplicates, which the binary search in getNextEventTimeIndex relies on.
        final TreeSet<Long> set = new TreeSet<Long>();
        owner.d(set, false);
        final long[] array = new long[set.size()];
        final Iterator<Long> iterator = set.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            array[index] = iterator.next();
            ++index;
        }
        this.data = array;
    }

    @Override
    public List getCues(final long time) {
        final v1.c_2 node = (v1.c_2)this.owner;
        final ArrayList<Pair<String, String>> imagePairs = new ArrayList<Pair<String, String>>();
        node.g(time, node.h, (List)imagePairs);
        final TreeMap<String, androidx.media3.common.text.Cue.Builder> cueBuilders = new TreeMap<String, androidx.media3.common.text.Cue.Builder>();
        node.i(time, false, node.h, cueBuilders);
        final HashMap regions = (HashMap)this.assets;
        node.h(time, (Map)this.extra, regions, node.h, (Map)cueBuilders);
        final ArrayList<Object> cues = new ArrayList<Object>();
        // Each pair is (region id, image id); an image id missing from the image map is skipped
        // rather than failing.
        for (final Pair<String, String> pair : imagePairs) {
            final String encoded = (String)((HashMap)this.fontOrBitmaps).get(pair.second);
            if (encoded == null) {
                continue;
            }
            final byte[] bytes = Base64.decode(encoded, 0);
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            final v1.e_2 region = (v1.e_2)regions.get(pair.first);
            // getClass() forces a NullPointerException here if the region id is not in the region
            // map.
            region.getClass();
            cues.add(new androidx.media3.common.text.Cue.Builder().setBitmap(bitmap).setPosition(region.b).setPositionAnchor(0).setLine(region.c, 0).setLineAnchor(region.e).setSize(region.f).setBitmapHeight(region.g).setVerticalType(region.j).build());
        }
        for (final Map.Entry<String, androidx.media3.common.text.Cue.Builder> entry : cueBuilders.entrySet()) {
            final v1.e_2 region = (v1.e_2)regions.get(entry.getKey());
            region.getClass();
            final androidx.media3.common.text.Cue.Builder cueBuilder = entry.getValue();
            final SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) cueBuilder.getText();
            spannableStringBuilder.getClass();
            final SpannableStringBuilder text = spannableStringBuilder;
            // Remove the text covered by the marker spans
            final v1.a[] spans = text.getSpans(0, text.length(), v1.a.class);
            for (int count = spans.length, i = 0; i < count; ++i) {
                text.replace(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), (CharSequence)"");
            }
            // Collapse runs of spaces into a single space
            for (int i = 0; i < text.length(); ++i) {
                if (text.charAt(i) == ' ') {
                    int end = i + 1;
                    while (end < text.length() && text.charAt(end) == ' ') {
                        ++end;
                    }
                    final int extraSpaces = end - (i + 1);
                    if (extraSpaces > 0) {
                        text.delete(i, i + extraSpaces);
                    }
                }
            }
            // The steps from here trim a leading space, spaces after and before line breaks, a
            // trailing space and one trailing newline, in that order.
            if (text.length() > 0 && text.charAt(0) == ' ') {
                text.delete(0, 1);
            }
            for (int i = 0; i < text.length() - 1; ++i) {
                if (text.charAt(i) == '\n' && text.charAt(i + 1) == ' ') {
                    text.delete(i + 1, i + 2);
                }
            }
            if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
                text.delete(text.length() - 1, text.length());
            }
            for (int i = 0; i < text.length() - 1; ++i) {
                if (text.charAt(i) == ' ' && text.charAt(i + 1) == '\n') {
                    text.delete(i, i + 1);
                }
            }
            if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text.delete(text.length() - 1, text.length());
            }
            // Text cues take the line type from region.d, while the bitmap cues above pass 0
            // instead.
            cueBuilder.setLine(region.c, region.d);
            cueBuilder.setLineAnchor(region.e);
            cueBuilder.setPosition(region.b);
            cueBuilder.setSize(region.f);
            cueBuilder.setTextSize(region.i, region.h);
            cueBuilder.setVerticalType(region.j);
            cues.add(cueBuilder.build());
        }
        return cues;
    }


    /**
     * Transport role: turns an event into an internal event and hands it to the scheduler's
     * executor, wrapped in a BackgroundTaskRunnable.
     */
    public void enqueue(com.google.android.datatransport.Event event, com.google.android.datatransport.TransportScheduleCallback callback) {
        final com.google.android.datatransport.runtime.TransportContext baseContext = (com.google.android.datatransport.runtime.TransportContext) this.owner;
        final String transportName = (String) this.data;
        // The name and the transformer are checked before any work, so a bad setup fails on the
        // first enqueue.
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        final com.google.android.datatransport.Transformer transformer = (com.google.android.datatransport.Transformer) this.assets;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        final com.google.android.datatransport.Encoding encoding = (com.google.android.datatransport.Encoding) this.extra;
        final TransportRuntime runtime = (TransportRuntime) this.fontOrBitmaps;
        // The event's own priority replaces the priority of the base context.
        final com.google.android.datatransport.runtime.TransportContext context = baseContext.withPriority(event.getPriority());
        final EventBuilder builder = new EventBuilder();
        builder.metadata = new HashMap<>();
        // Both timestamps come from the runtime's clocks at the moment enqueue runs.
        builder.eventMillis = runtime.eventClock.getTime();
        builder.uptimeMillis = runtime.uptimeClock.getTime();
        builder.transportName = transportName;
        // The transformer's result is cast to byte[], so it must produce bytes.
        builder.payload = new com.google.android.datatransport.runtime.EncodedPayload(encoding, (byte[]) transformer.apply(event.getPayload()));
        builder.code = null;
        final com.google.android.datatransport.ProductData productData = event.getProductData();
        // The product code is set only when the event carries product data.
        if (productData != null) {
            builder.productCode = productData.getProductId();
        }
        final com.google.android.datatransport.runtime.EventInternal internalEvent = builder.build();
        final com.google.android.datatransport.runtime.scheduling.DefaultScheduler scheduler = runtime.scheduler;
        scheduler.getClass();
        scheduler.executor.execute(new BackgroundTaskRunnable(scheduler, context, callback, internalEvent, 1));
    }

}
