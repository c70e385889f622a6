/*
 * Receives a Boolean from a WebView ValueCallback and takes no action on the value.
 */
package app.callbacks3;

import android.webkit.ValueCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLoginInstagram;

public final class InstagramLoginCallback implements ValueCallback<Boolean> {
    @Override
    public final void onReceiveValue(Boolean obj) {
        int defaultInt = ActivityLoginInstagram.DEFAULT_INT;
    }
}
