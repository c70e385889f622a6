// Stand-in for a non-public internal of Material Components (ClearTextEndIconDelegate, the "clear text" end icon of TextInputLayout) that merged library code here refers to: only the members it calls.
package com.google.android.material.textfield;

import android.widget.EditText;

/** Clear-text end icon: shown while the field has focus and holds text. */
public final class c_2 {
    public final TextInputLayout a;
    /** The field the icon clears. */
    public EditText i;

    public c_2(TextInputLayout layout) {
        this.a = layout;
        this.i = layout.getEditText();
    }

    /** Refreshes the icon: visible only while the field has focus and is not empty. */
    public void q() {
        boolean show = this.i != null && this.i.hasFocus() && this.i.getText() != null && this.i.getText().length() > 0;
        this.a.setEndIconVisible(show);
    }
}
