// Stand-in for a non-public internal of AppCompat (AppCompatEmojiTextHelper) that merged library code here refers to: only the members it calls.
package textview;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** Lets a TextView show emoji through emoji2: its input filters and transformation get emoji support. */
public class TextViewHelper {
    private final TextView view;
    private final EmojiTextViewHelper emojiTextViewHelper;

    public TextViewHelper(TextView view) {
        this.view = view;
        this.emojiTextViewHelper = new EmojiTextViewHelper(view, false);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return emojiTextViewHelper.getFilters(filters);
    }

    public void setEnabled(boolean enabled) {
        emojiTextViewHelper.setEnabled(enabled);
    }

    public boolean isEnabled() {
        return emojiTextViewHelper.isEnabled();
    }
}
