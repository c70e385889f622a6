package renrano.allvideodownloader.hdvideodownloaderapp.xTwitter;

import hb.v_2;

/**
 * Process-wide holder for two services, which stay null until assigned elsewhere.
 */
public final class TwitterClients {
    public static final TwitterClients instance = new TwitterClients();
    public v_2 primaryService;
    public v_2 secondaryService;
}
