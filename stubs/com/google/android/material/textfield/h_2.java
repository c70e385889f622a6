// Stand-in for a non-public internal of Material Components (DropdownMenuEndIconDelegate, the exposed-dropdown end icon of TextInputLayout) that merged library code here refers to: only the members it calls.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/** Dropdown end icon: a tap opens or closes the field's suggestion popup. */
public final class h_2 {
    public final TextInputLayout a;
    public AutoCompleteTextView f;
    /** Set when the popup was just dismissed by a touch, so the same tap does not reopen it. */
    public boolean m;
    /** When the popup was last opened or closed (ms). */
    public long o = Long.MAX_VALUE;
    /** Whether the end icon shows the popup as open. */
    public boolean p;

    public h_2(TextInputLayout layout, AutoCompleteTextView field) {
        this.a = layout;
        this.f = field;
    }

    /** Shows or hides the dropdown. */
    public void u() {
        if (this.f == null) {
            return;
        }
        long sinceLast = System.currentTimeMillis() - this.o;
        if (sinceLast < 0 || sinceLast > 300) {
            this.m = false;
        }
        if (!this.m) {
            this.p = !this.p;
            this.a.setEndIconActivated(this.p);
            if (this.p) {
                this.f.requestFocus();
                this.f.showDropDown();
            } else {
                this.f.dismissDropDown();
            }
        } else {
            this.m = false;
        }
    }
}
