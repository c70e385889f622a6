/*
 * Holds the request header keys for an authorization token and an app-check token, plus the two
 * token providers given at construction. The static initializer builds both keys once, at class
 * load, with the shared ASCII marshaller. Callers read the keys and providers directly, since no
 * listener callbacks are overridden here.
 */
package app.rpc;

import auth.AppCheckProvider;
import auth.AuthTokenProvider;
import channel.HeaderKey;
import channel.HeaderKeys;
import channel.HeaderMarshaller;
import channel.Headers;
import channel.StreamListener;

import java.util.BitSet;

public final class AuthHeaders extends StreamListener {
    public static final HeaderKey authorizationHeader;
    public static final HeaderKey appCheckHeader;
    public final AuthTokenProvider tokenProvider;
    public final AppCheckProvider appCheckTokenProvider;

    static {
        HeaderMarshaller marshaller = Headers.asciiMarshaller;
        BitSet bits = HeaderKeys.validChars;
        authorizationHeader = new HeaderKey("Authorization", marshaller);
        appCheckHeader = new HeaderKey("x-firebase-appcheck", marshaller);
    }

    public AuthHeaders(AuthTokenProvider provider, AppCheckProvider appCheckTokenProvider) {
        this.tokenProvider = provider;
        this.appCheckTokenProvider = appCheckTokenProvider;
    }
}
