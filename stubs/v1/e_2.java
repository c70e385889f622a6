// Stand-in for a non-public internal of Media3 (androidx.media3.extractor.text.ttml.TtmlRegion) that merged library code here refers to: only the members it calls.
package v1;

/** A TTML region: where its cues are placed and how large their text is. */
public final class e_2 {
    public final String a;
    /** position */
    public final float b;
    /** line */
    public final float c;
    /** lineType */
    public final int d;
    /** lineAnchor */
    public final int e;
    /** width */
    public final float f;
    /** height */
    public final float g;
    /** textSizeType */
    public final int h;
    /** textSize */
    public final float i;
    /** verticalType */
    public final int j;

    public e_2(String id, float position, float line, int lineType, int lineAnchor, float width, float height,
               int textSizeType, float textSize, int verticalType) {
        this.a = id;
        this.b = position;
        this.c = line;
        this.d = lineType;
        this.e = lineAnchor;
        this.f = width;
        this.g = height;
        this.h = textSizeType;
        this.i = textSize;
        this.j = verticalType;
    }

    /** A region with every value unset. */
    public e_2(String id) {
        this(id, -3.4028235E38f, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f,
                -3.4028235E38f, Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE);
    }
}
