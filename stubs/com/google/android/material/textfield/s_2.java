// Stand-in for a non-public internal of Material Components (PasswordToggleEndIconDelegate, the password-visibility end icon of TextInputLayout) that merged library code here refers to: only the members it calls.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Password-toggle end icon: shows as checked while the password is visible. */
public final class s_2 {
    public final TextInputLayout a;
    /** The password field. */
    public EditText f;

    public s_2(TextInputLayout layout) {
        this.a = layout;
        this.f = layout.getEditText();
    }

    /** Refreshes the icon: checked when the field is not masked. */
    public void q() {
        boolean masked = this.f != null && this.f.getTransformationMethod() instanceof PasswordTransformationMethod;
        this.a.setEndIconActivated(!masked);
    }
}
