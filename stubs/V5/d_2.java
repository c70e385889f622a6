// Stand-in for a non-public internal of fragment (SpecialEffectsController.Operation.State.applyState, R8-renamed) that merged library code here refers to: only the members it calls.
package V5;

import android.view.View;
import android.view.ViewGroup;

/** Applies an operation's final state to a view: 1 removed, 2 visible, 3 gone, 4 invisible. */
public final class d_2 {
    private d_2() {
    }

    public static void a(View view, int state) {
        if (view == null) {
            return;
        }
        switch (state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
