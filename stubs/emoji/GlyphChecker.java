// Stand-in for a non-public internal of androidx.emoji2 (EmojiCompat.DefaultGlyphChecker) that merged library code here refers to: only the members it calls.
package emoji;

import android.text.TextPaint;

public class GlyphChecker {
    /** A builder reused per thread for the text whose glyph is looked up. */
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

    public final TextPaint paint;

    public GlyphChecker() {
        paint = new TextPaint();
        paint.setTextSize(10);
    }
}
