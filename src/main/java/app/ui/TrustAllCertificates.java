/*
 * X509 trust manager that logs each check and then passes the chain to the platform's default X509
 * trust manager, so acceptance follows the system trust store. platformTrustManager creates a
 * TrustManagerFactory for the default algorithm, initializes it with a null KeyStore, and returns
 * the first X509TrustManager it produces.
 */
package app.ui;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class TrustAllCertificates implements X509TrustManager {
    // Platform trust manager that performs the actual certificate validation
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initializing with a null KeyStore makes the factory use the platform's default trust
            // store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors from the factory are wrapped in CertificateException, so callers only
            // have to deal with one exception type.
            throw new CertificateException(e);
        }
        // This is reached only when the factory returns no X509TrustManager at all.
        throw new CertificateException("No platform X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        Log.i("trustAllHosts", "checkClientTrusted");
        // A new platform manager is built for each check; a chain it rejects throws
        // CertificateException, which reaches the caller unchanged.
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        Log.i("trustAllHosts", "checkServerTrusted");
        // The server chain is accepted or rejected exactly as the platform manager decides, after
        // the log line is written.
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array is returned rather than the platform manager's list of accepted issuers.
        X509Certificate[] x509CertificateArr = new X509Certificate[0];
        return x509CertificateArr;
    }
}
