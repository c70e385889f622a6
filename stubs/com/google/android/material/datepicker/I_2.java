// Stand-in for a non-public internal of Material Components (com.google.android.material.datepicker.UtcDates) that merged library code here refers to: only the members it calls.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Dates in UTC, as the date picker keeps them. */
public final class I_2 {
    private I_2() {
    }

    /** Today at 00:00 UTC (getTodayCalendar). */
    public static Calendar f() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
