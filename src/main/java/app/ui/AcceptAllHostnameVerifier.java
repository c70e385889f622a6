package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    // Captured at class load, before an instance can be installed as the process-wide default
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The answer is always the platform default verifier's result for the same hostname and
        // session.
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
