// Stand-in for Firebase Remote Config's ConfigContainer (not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.Map;

/** One set of config values and when it was fetched. */
public class ConfigContainer {
    public final Map<String, String> configs;
    public final Date fetchTime;

    public ConfigContainer(Map<String, String> configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
