// Stand-in for a non-public internal of androidx.appcompat:appcompat that merged library code here refers to: only the members it calls.
package androidx.appcompat.widget;

import android.view.View;

/** The API 26+ branch of TooltipCompat: the platform shows the tooltip. */
public final class l1_2 {
    private l1_2() {
    }

    public static void a(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
