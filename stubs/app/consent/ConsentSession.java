// Stand-in for an internal of Google UMP (com.google.android.ump:user-messaging-platform, not served by any registry): only the members this app calls.
package app.consent;

import android.net.Uri;

/**
 * The consent form session: the loader of the form and the handling of the "consent://" messages
 * the form page sends. A "load_failed" or "error" message fails the pending load with the message's
 * "msg" parameter; the last action is kept.
 */
public final class ConsentSession {
    public final ConsentFormLoader loader;
    public String lastAction;

    public ConsentSession(ConsentFormLoader loader) {
        this.loader = loader;
    }

    public void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        if (action == null) {
            action = uri.getHost();
        }
        lastAction = action;
        if ("load_failed".equals(action) || "error".equals(action)) {
            String message = uri.getQueryParameter("msg");
            ConsentLoadCallback callback = loader.pendingCallback.getAndSet(null);
            if (callback != null) {
                callback.onLoadFailure(new ConsentError(1, message != null ? message : action).toFormError());
            }
        }
    }
}
