// Stand-in for a non-public internal of Material Components (MaterialDatePicker's input-mode toggle state) that merged library code here refers to: only the members it calls.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/** The date picker's header toggle between calendar and text input. */
public final class v_2 {
    /** The confirm button: enabled only while the selection is complete. */
    public Button s1;
    /** The header toggle button. */
    public CheckableImageButton q1;
    /** The input mode: 0 calendar, 1 text. */
    public int f1;
    public DateSelector dateSelector;
    /** Shows the picker for the current input mode f1. */
    public Runnable pickerStarter;

    public v_2(Button confirmButton, CheckableImageButton toggle, DateSelector dateSelector, int inputMode, Runnable pickerStarter) {
        this.s1 = confirmButton;
        this.q1 = toggle;
        this.dateSelector = dateSelector;
        this.f1 = inputMode;
        this.pickerStarter = pickerStarter;
    }

    public DateSelector o0() {
        return this.dateSelector;
    }

    /** Describes what the toggle switches to. */
    public void s0(CheckableImageButton toggle) {
        int text = toggle.isChecked() ? R.string.mtrl_picker_toggle_to_calendar_input_mode : R.string.mtrl_picker_toggle_to_text_input_mode;
        this.q1.setContentDescription(toggle.getContext().getString(text));
    }

    public void r0() {
        if (this.pickerStarter != null) {
            this.pickerStarter.run();
        }
    }
}
