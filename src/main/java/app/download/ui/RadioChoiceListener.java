/*
 * Stores the text of the newly checked radio button into a shared Ref holder, replacing any
 * earlier choice.
 */
package app.download.ui;

import android.widget.RadioGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

public final class RadioChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final int variant;
    public final Ref.ObjectRef selection;

    public RadioChoiceListener(Ref.ObjectRef mutableRef, int i) {
        this.variant = i;
        this.selection = mutableRef;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.variant) {
            // Variant 0 allows a null group or missing button and then stores the string "null".
            // Any other variant assumes both exist and throws NullPointerException otherwise.
            case 0: {
                TextView textView = radioGroup != null ? (androidx.appcompat.widget.AppCompatRadioButton) radioGroup.findViewById(i) : null;
                this.selection.element = String.valueOf(textView != null ? textView.getText() : null);
                return;
            }
            default:
                this.selection.element = ((androidx.appcompat.widget.AppCompatRadioButton) radioGroup.findViewById(i)).getText().toString();
                return;
        }
    }
}
