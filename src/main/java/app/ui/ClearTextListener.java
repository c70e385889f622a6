/*
 * Empties the dialog's edit text on click: choice 0 calls setText with an empty string, and any
 * other choice also passes BufferType.EDITABLE.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import databinding.DialogBinding;

public final class ClearTextListener implements View.OnClickListener {
    
    public final DialogBinding editor;

    public ClearTextListener(DialogBinding editor, int choice) {
        this.choice = choice;
        this.editor = editor;
    }

    public final int choice;

    @Override
    public void onClick(View view) {

        switch (choice) {
            case 0 -> ((AppCompatEditText) editor.editText).setText("");
            // EDITABLE asks the TextView to hold the new text in an Editable buffer.
            default -> ((AppCompatEditText) editor.editText).setText(
                    "",
                    TextView.BufferType.EDITABLE
            );
        }
    }
}
