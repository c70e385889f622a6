package app.network2;

import java.net.Authenticator;

public final class ProxySetup implements AuthenticationHook {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    // installs a fresh jsoup authenticator as the process-wide default
    static {
        org.jsoup.helper.a authenticator = new org.jsoup.helper.a();
        authenticator.b = 0;
        Authenticator.setDefault(authenticator);
    }
}
