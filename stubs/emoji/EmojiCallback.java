// Stand-in for a non-public internal of androidx.emoji2 (EmojiProcessor.EmojiProcessCallback) that merged library code here refers to: only the members it calls.
package emoji;

public interface EmojiCallback {
    /** Called for each emoji found in [start, end); returning false stops the scan. */
    boolean handleEmoji(CharSequence sequence, int start, int end, GlyphInfo glyph);

    Object getResult();
}
