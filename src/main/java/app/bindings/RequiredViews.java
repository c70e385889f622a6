package app.bindings;

import android.view.View;

/** The lookup that the hand-written binding classes' bind methods share. */
public final class RequiredViews {
    private RequiredViews() {
    }

    /** The view with the given id under view; a missing one is an error that names the id. */
    public static <T extends View> T required(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
