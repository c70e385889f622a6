package renrano.allvideodownloader.hdvideodownloaderapp.game;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * ServiceConnection callback notifies results of the service connection.
 */
public interface ServiceConnectionCallback {

    /**
     * Called when the service is connected.
     *
     * @param client a CustomTabsClient
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}
