// Stand-in for a non-public internal of OkHttp (the handshake whose peer certificates a pinning check reads) that merged library code here refers to: only the members it calls.
package security;

import java.security.cert.Certificate;
import java.util.List;

/** The certificates the peer presented. */
public final class CertificateHolder {
    private final List<Certificate> certificates;

    public CertificateHolder(List<Certificate> certificates) {
        this.certificates = certificates;
    }

    public List<Certificate> certificates() {
        return certificates;
    }
}
