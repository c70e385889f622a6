// Stand-in for a non-public internal of Material Components (com.google.android.material.datepicker.DateFormatTextWatcher) that merged library code here refers to: only the members it calls.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/** Watches a date text field: the field's layout, the expected date format, and what to do on a bad date. */
public abstract class h_2 {
    /** The layout that shows the error. */
    public final TextInputLayout x;
    /** The format typed dates must follow. */
    public final DateFormat H;

    public h_2(TextInputLayout textInputLayout, DateFormat dateFormat) {
        this.x = textInputLayout;
        this.H = dateFormat;
    }

    /** Called once the invalid-date error is shown (onInvalidDate). */
    public abstract void a();
}
