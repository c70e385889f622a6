/*
 * Creates, once at class load, a shared kind-0 CodecHelper and a PlayerViewModel built with 29.
 */
package app.codec;

import app.shadow.PlayerViewModel;

public final class ServiceHolder {
    public static final CodecHelper codecHelper;
    public static final PlayerViewModel flagsRegistry;

    static {
        codecHelper = new CodecHelper(0);
        flagsRegistry = new PlayerViewModel(29);
    }
}
