package sessions;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a screen built from eight looked-up views. One class serves several layouts;
 * kind tells which one (2: activity_user_suggestion).
 */
public final class ConsentWebSession implements ViewBinding {
    public final int kind;
    public final View rootLayout;
    /** The text typed for "Others". */
    public final View inputField;
    public final View adContainer;
    public final View layout;
    public final View cardView;
    public final View submitButton;
    public final View recyclerView;
    public final View actionText;

    public ConsentWebSession(View rootLayout, View inputField, View adContainer, View layout, View cardView, View submitButton, View recyclerView, View actionText, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.adContainer = adContainer;
        this.layout = layout;
        this.cardView = cardView;
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
