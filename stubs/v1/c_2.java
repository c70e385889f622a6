// Stand-in for a non-public internal of Media3 (androidx.media3.extractor.text.ttml.TtmlNode) that merged library code here refers to: only the members it calls.
package v1;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** One node of a parsed TTML document: a timed element or a run of text, with its children. */
public final class c_2 {
    public static final String TAG_P = "p";
    public static final String TAG_BR = "br";
    public static final String TAG_DIV = "div";
    public static final String TAG_IMAGE = "image";

    /** tag */
    public final String a;
    /** text of a text node, else null */
    public final String b;
    /** isTextNode */
    public final boolean c;
    public final long startTimeUs;
    public final long endTimeUs;
    /** regionId */
    public final String h;
    public final String imageId;
    private final List<c_2> children = new ArrayList<>();

    public c_2(String tag, String text, long startTimeUs, long endTimeUs, String regionId, String imageId) {
        this.a = tag;
        this.b = text;
        this.c = text != null;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.h = regionId == null ? "" : regionId;
        this.imageId = imageId;
    }

    public void addChild(c_2 child) {
        children.add(child);
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == -9223372036854775807L && endTimeUs == -9223372036854775807L)
                || (startTimeUs <= timeUs && endTimeUs == -9223372036854775807L)
                || (startTimeUs == -9223372036854775807L && timeUs < endTimeUs)
                || (startTimeUs <= timeUs && timeUs < endTimeUs);
    }

    /** Adds the start and end times of this node and its descendants (getEventTimes). */
    public void d(TreeSet<Long> out, boolean descendsPNode) {
        boolean isPNode = TAG_P.equals(a);
        boolean isDivNode = TAG_DIV.equals(a);
        if (descendsPNode || isPNode || (isDivNode && imageId != null)) {
            if (startTimeUs != -9223372036854775807L) {
                out.add(startTimeUs);
            }
            if (endTimeUs != -9223372036854775807L) {
                out.add(endTimeUs);
            }
        }
        for (c_2 child : children) {
            child.d(out, descendsPNode || isPNode);
        }
    }

    /** Collects (region id, image id) of the active image nodes (traverseForImage). */
    public void g(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
        String resolvedRegion = "".equals(h) ? inheritedRegion : h;
        if (isActive(timeUs) && TAG_DIV.equals(a) && imageId != null) {
            out.add(new Pair<>(resolvedRegion, imageId));
            return;
        }
        for (c_2 child : children) {
            child.g(timeUs, resolvedRegion, out);
        }
    }

    /** Appends the active text to one cue builder per region (traverseForText). */
    public void i(long timeUs, boolean descendsPNode, String inheritedRegion, Map<String, Cue.Builder> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String resolvedRegion = "".equals(h) ? inheritedRegion : h;
        if (c && descendsPNode) {
            text(resolvedRegion, out).append(b);
        } else if (TAG_BR.equals(a) && descendsPNode) {
            text(resolvedRegion, out).append('\n');
        } else if (!TAG_IMAGE.equals(a)) {
            boolean isPNode = TAG_P.equals(a);
            for (c_2 child : children) {
                child.i(timeUs, descendsPNode || isPNode, resolvedRegion, out);
            }
            if (isPNode) {
                SpannableStringBuilder builder = text(resolvedRegion, out);
                int end = builder.length() - 1;
                while (end >= 0 && builder.charAt(end) == ' ') {
                    end--;
                }
                if (end >= 0 && builder.charAt(end) != '\n') {
                    builder.append('\n');
                }
            }
        }
    }

    /**
     * Applies styles to the text of the active nodes (traverseForStyle). This node carries no
     * style of its own, so it only walks the active children.
     */
    public void h(long timeUs, Map<String, ?> globalStyles, Map<String, e_2> regionMap, String inheritedRegion,
                  Map<String, Cue.Builder> regionOutputs) {
        if (!isActive(timeUs)) {
            return;
        }
        String resolvedRegion = "".equals(h) ? inheritedRegion : h;
        for (c_2 child : children) {
            child.h(timeUs, globalStyles, regionMap, resolvedRegion, regionOutputs);
        }
    }

    private static SpannableStringBuilder text(String region, Map<String, Cue.Builder> out) {
        Cue.Builder builder = out.get(region);
        if (builder == null) {
            builder = new Cue.Builder().setText(new SpannableStringBuilder());
            out.put(region, builder);
        }
        return (SpannableStringBuilder) builder.getText();
    }
}
