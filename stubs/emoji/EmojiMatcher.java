// Stand-in for a non-public internal of androidx.emoji2 (EmojiProcessor.ProcessorSm) that merged library code here refers to: only the members it calls.
package emoji;

/** Walks the emoji trie one code point at a time. state 1 is idle, 2 is inside a match. */
public class EmojiMatcher {
    public int state = 1;
    public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public EmojiNode flushNode;
    public int lastCodePoint;
    public int matchLength;

    public EmojiMatcher(EmojiNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public void reset() {
        state = 1;
        currentNode = rootNode;
        matchLength = 0;
    }

    /** An emoji shows in emoji style when it is one by default or is followed by U+FE0F. */
    public boolean isEmojiStyle() {
        GlyphInfo glyph = currentNode.glyph;
        return (glyph != null && glyph.defaultEmoji) || lastCodePoint == 0xFE0F;
    }
}
