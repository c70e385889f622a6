// Stand-in for a non-public internal of androidx.emoji2 (MetadataRepo.Node) that merged library code here refers to: only the members it calls.
package emoji;

import android.util.SparseArray;

/** One node of the emoji trie: children by code point, and the emoji that ends here (or null). */
public class EmojiNode {
    public SparseArray<EmojiNode> children;
    public GlyphInfo glyph;

    public EmojiNode() {
    }

    public EmojiNode(int size) {
        children = new SparseArray<>(size);
    }

    /** Adds the emoji along its code points below this node. */
    public void put(GlyphInfo data, int start, int end, int[] codePoints) {
        if (children == null) {
            children = new SparseArray<>(1);
        }
        EmojiNode node = children.get(codePoints[start]);
        if (node == null) {
            node = new EmojiNode(1);
            children.put(codePoints[start], node);
        }
        if (end > start + 1) {
            node.put(data, start + 1, end, codePoints);
        } else {
            node.glyph = data;
        }
    }
}
