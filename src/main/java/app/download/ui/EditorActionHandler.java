/*
 * Routes keyboard editor actions either to a PinLockFragment recovery submit or to a SearchView
 * query submit. kind chooses the route and also fixes the type that target must have; a mismatch
 * throws ClassCastException on the first action.
 */
package app.download.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                // 5 is EditorInfo.IME_ACTION_NEXT. Returning false for any other action leaves it
                // to the default handling.
                if (actionId != 5) {
                    return false;
                }
                ((PinLockFragment) obj).submitEmailRecovery();
                return true;
            case 1:
                if (actionId != 5) {
                    return false;
                }
                ((PinLockFragment) obj).submitQuestionRecovery();
                return true;
            case 2:
                if (actionId != 5) {
                    return false;
                }
                ((PinLockFragment) obj).submitQuestionRecovery();
                return true;
            default:
                ((SearchView) obj).setQuery(((SearchView) obj).getQuery(), true);
                return true;
        }
    }
}
