// Stand-in for a non-public internal of androidx.emoji2 (EmojiProcessor.MarkExclusionCallback) that merged library code here refers to: only the members it calls.
package callbacks;

import emoji.EmojiCallback;
import emoji.GlyphInfo;

/** Marks the emoji that covers the whole text as excluded (flag bit 4) and stops there. */
public class ScanCallback implements EmojiCallback {
    private final String text;
    private final boolean keepGoing;

    public ScanCallback(String text, boolean keepGoing) {
        this.text = text;
        this.keepGoing = keepGoing;
    }

    @Override
    public boolean handleEmoji(CharSequence sequence, int start, int end, GlyphInfo glyph) {
        if (start == 0 && end == text.length()) {
            glyph.flags |= 4;
            return keepGoing;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
