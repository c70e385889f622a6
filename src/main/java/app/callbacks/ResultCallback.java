package app.callbacks;

import app.download.ui.SearchFragment;
import app.media.CompletionCallback;

/**
 * Runs once the home interstitial is done (shown or skipped). kind 23 hands the typed query to
 * the search fragment, which opens it as a URL or searches for it.
 */
public final class ResultCallback implements CompletionCallback {
    public final SearchFragment fragment;
    public final int kind;
    public final Object value;

    public ResultCallback(SearchFragment fragment, int kind, Object value) {
        this.fragment = fragment;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onFinished() {
        switch (this.kind) {
            case 23:
                // String.valueOf turns a null query into the text "null", as the search does for
                // any other input.
                this.fragment.searchOrOpenUrl(String.valueOf(this.value));
                return;
            default:
                return;
        }
    }
}
