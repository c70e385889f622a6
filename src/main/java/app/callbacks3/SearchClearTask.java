/*
 * Resets the suggestion screen by hiding the card view held in the activity's binding and clearing
 * the text of its input field. Callers such as FailureDispatcher post it through a main-looper
 * Handler, so both view changes happen on the UI thread.
 */
package app.callbacks3;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;
import sessions.ConsentWebSession;

public final class SearchClearTask implements Runnable {
    public final int caseIndex;
    public final ActivityUserSuggestion suggestion;

    /**
     * Only the activity reference is kept. Its binding is looked up when the task runs, not when
     * it is built, so a task posted early sees whatever binding exists at that moment.
     */
    public SearchClearTask(ActivityUserSuggestion suggestion, int caseIndex) {
        this.caseIndex = caseIndex;
        this.suggestion = suggestion;
    }

    // Every case hides the card and clears the input field.
    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                {
                    ActivityUserSuggestion activity = this.suggestion;
                    // A null binding turns each step into a no-op, so a run before a binding
                    // exists, or after it is cleared, does nothing instead of throwing.
                    ConsentWebSession session = activity.binding;
                    if (session != null) {
                        View view = (MaterialCardView) session.cardView;
                        if (view != null) {
                            // 8 is View.GONE, which also releases the card's layout space, unlike
                            // View.INVISIBLE.
                            view.setVisibility(8);
                        }
                    }
                    // The binding is read a second time, so the clear step has its own null check,
                    // independent of the hide step.
                    ConsentWebSession sessionCopy = activity.binding;
                    if (sessionCopy != null) {
                        AppCompatEditText input = (TextInputEditText) sessionCopy.inputField;
                        if (input != null) {
                            Editable editable = input.getText();
                            if (editable != null) {
                                // Empties the field's existing Editable in place; a field with no
                                // text object is left alone.
                                editable.clear();
                            }
                        }
                    }
                    return;
                }
            // Runs the same steps as case 0 and is kept as a separate index for callers that pass
            // 1.
            case 1:
                {
                    ActivityUserSuggestion activity = this.suggestion;
                    ConsentWebSession session = activity.binding;
                    if (session != null) {
                        View view = (MaterialCardView) session.cardView;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    ConsentWebSession sessionCopy = activity.binding;
                    if (sessionCopy != null) {
                        AppCompatEditText input = (TextInputEditText) sessionCopy.inputField;
                        if (input != null) {
                            Editable editable = input.getText();
                            if (editable != null) {
                                editable.clear();
                            }
                        }
                    }
                    return;
                }
            // Reached for index 2, which FailureDispatcher case 0 uses, and for any other
            // unmatched index, including negative ones.
            default:
                {
                    ActivityUserSuggestion activity = this.suggestion;
                    ConsentWebSession session = activity.binding;
                    if (session != null) {
                        View view = (MaterialCardView) session.cardView;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                    ConsentWebSession sessionCopy = activity.binding;
                    if (sessionCopy != null) {
                        AppCompatEditText input = (TextInputEditText) sessionCopy.inputField;
                        if (input != null) {
                            Editable editable = input.getText();
                            if (editable != null) {
                                editable.clear();
                            }
                        }
                    }
                    return;
                }
        }
    }
}
