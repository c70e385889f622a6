/*
 * Process-wide holder for two OkHttpClient references; both start null and nothing in this class
 * assigns them.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.xTwitter;

import okhttp3.OkHttpClient;

public final class TwitterClients {
    public static final TwitterClients instance = new TwitterClients();
    public OkHttpClient primaryService;
    public OkHttpClient secondaryService;
}
