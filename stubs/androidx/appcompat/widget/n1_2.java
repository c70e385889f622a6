// Stand-in for a non-public internal of androidx.appcompat:appcompat that merged library code here refers to: only the members it calls.
package androidx.appcompat.widget;

import android.view.View;

/**
 * The tooltip handler of TooltipCompat below API 26 (TooltipCompatHandler): it makes the anchor x
 * long-clickable and shows the tooltip text in a TooltipPopup on a long click. Q is the handler
 * whose popup shows, P_3 the handler waiting to show; b sets P_3 and a hides the popup.
 */
public final class n1_2 implements View.OnLongClickListener {
    public static n1_2 P_3;
    public static n1_2 Q;

    public final View x;
    private final CharSequence text;
    private TooltipPopup popup;

    public n1_2(View anchor, CharSequence tooltipText) {
        this.x = anchor;
        this.text = tooltipText;
        anchor.setOnLongClickListener(this);
    }

    public static void b(n1_2 handler) {
        P_3 = handler;
    }

    @Override
    public boolean onLongClick(View view) {
        if (Q != null) {
            Q.a();
        }
        Q = this;
        popup = new TooltipPopup(x.getContext());
        popup.show(x, x.getWidth() / 2, x.getHeight() / 2, true, text);
        return true;
    }

    public void a() {
        if (Q == this) {
            Q = null;
        }
        if (popup != null) {
            popup.hide();
            popup = null;
        }
    }
}
