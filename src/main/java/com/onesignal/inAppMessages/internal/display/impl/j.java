package com.onesignal.inAppMessages.internal.display.impl;

import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.download.ui.VideoDownloadFragment;

/**
 * The app's WebView answer callback that R8 merged into a class of OneSignal's in-app message
 * display under this name (only the kind the app uses is here). Kind 1 (EvaluateWebPageHtml, on a
 * Threads page): the answer of evaluateJavascript, the JSON text of the script's
 * JSON.stringify({html: document.body.outerHTML}), is read back to the page's HTML and handed to
 * the browser fragment's Threads parser.
 */
public final class j implements ValueCallback<String> {
    public final int kind;
    public final Object target;

    public j(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceiveValue(String value) {
        if (kind == 1 && value != null) {
            try {
                Object answer = new JSONTokener(value).nextValue();
                if (answer instanceof String) {
                    ((VideoDownloadFragment) target).parseThreadsPage(new JSONObject((String) answer).getString("html"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
