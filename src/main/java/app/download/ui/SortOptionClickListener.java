/*
 * Click handler for one of two options in a BookmarkBinding-based chooser. Kind 0 marks the first
 * option (optionLayout and optionRadio) as selected, and any other kind marks the second
 * (otherLayout and otherRadio). In both cases the other option's background and radio are reset,
 * the title shows this listener's label, and the ObjectRef receives this listener's value. Because
 * the ObjectRef is passed in, several listeners can write to one shared selection.
 */
package app.download.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.binding.BookmarkBinding;
import kotlin.jvm.internal.Ref;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final String label;
    public final Ref.ObjectRef selection;
    public final BookmarkBinding views;
    public final String value;

    public SortOptionClickListener(BookmarkBinding bookmarkBinding, String label, Ref.ObjectRef mutableRef, String value, int kind) {
        this.kind = kind;
        this.views = bookmarkBinding;
        this.label = label;
        this.selection = mutableRef;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BookmarkBinding views = this.views;
                ((LinearLayout) views.optionLayout).setBackgroundResource(2131231415);
                ((LinearLayout) views.otherLayout).setBackgroundResource(2131231416);
                ((MaterialRadioButton) views.optionRadio).setChecked(true);
                ((MaterialRadioButton) views.otherRadio).setChecked(false);
                ((AppCompatTextView) views.titleText).setText(this.label);
                // Writing through the ObjectRef rather than to a field lets whoever created the
                // listeners read the last chosen value after the click.
                this.selection.element = this.value;
                break;
            }
            default: {
                BookmarkBinding views = this.views;
                ((LinearLayout) views.otherLayout).setBackgroundResource(2131231415);
                ((LinearLayout) views.optionLayout).setBackgroundResource(2131231416);
                ((MaterialRadioButton) views.otherRadio).setChecked(true);
                ((MaterialRadioButton) views.optionRadio).setChecked(false);
                ((AppCompatTextView) views.titleText).setText(this.label);
                this.selection.element = this.value;
                break;
            }
        }
    }
}
