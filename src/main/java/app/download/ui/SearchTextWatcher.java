/*
 * Shows search suggestions while the user types into the fragment's input. On each change it
 * checks that the fragment is attached and its popup flag is set. It then asks the view model for
 * a LiveData of suggestions and observes it with a handler bound to the text and input view. Only
 * the newest query is observed, because the previous observer is removed before the next one is
 * attached.
 */
package app.download.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.callbacks3.ActionHandler;
import app.download.tasks.FunctionObserver;

/** TextWatcher that queries the view model for matches as the search text changes. */
public final class SearchTextWatcher implements TextWatcher
{
    public final VideoDownloadFragment fragmentState;
    public final View inputView;
    /**
     * The previous suggestion LiveData and its observer are kept so the observer can be removed
     * when the text changes again; both are null until the first non-blank text.
     */
    private androidx.lifecycle.LiveData lastQuery;
    private FunctionObserver lastObserver;

    public SearchTextWatcher(VideoDownloadFragment fragmentState, View inputView)
    {
        this.fragmentState = fragmentState;
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        VideoDownloadFragment fragmentState = this.fragmentState;
        // Changes arriving while the fragment is detached are dropped, since requireContext and
        // the view lifecycle owner would throw.
        if (!fragmentState.isAdded()) return;
        if (!fragmentState.popupShown) {
            fragmentState.dismissPopup();
            return;
        }
        // Empty, null or whitespace-only text closes the popup instead of querying.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(s, "")
                && s != null
                && !kotlin.text.StringsKt.isBlank(s)) {
            fragmentState.popupDismissed = false;
            androidx.lifecycle.LiveData query =
                    fragmentState.getViewModel()
                            .getSuggestions(fragmentState.requireContext(), s.toString());
            androidx.lifecycle.LifecycleOwner owner = fragmentState.getViewLifecycleOwner();
            ActionHandler handler = new ActionHandler(fragmentState, s, inputView, 3);
            // Removing the old observer first stops results of an earlier query from reaching the
            // popup once newer text has arrived.
            if (lastQuery != null) lastQuery.removeObserver(lastObserver);
            lastObserver = new FunctionObserver(6, handler);
            lastQuery = query;
            // Observation follows the view lifecycle owner, so it also stops when the fragment's
            // view is destroyed.
            query.observe(owner, lastObserver);
        } else {
            fragmentState.dismissPopup();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
