/*
 * Defines three gRPC Metadata keys, for the client header, the GMP id and the client log type, all
 * with the ASCII string marshaller and all created once when the class loads. Instances just keep
 * the user-agent publisher provider, a second untyped provider and the FirebaseOptions the caller
 * supplies.
 */
package app.rpc;

import io.grpc.Metadata;
import io.grpc.Metadata.AsciiMarshaller;
import io.grpc.Metadata.Key;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.BitSet;

public final class ClientHeaders {
    public static final Key<String> clientHeader;
    public static final Key<String> gmpIdHeader;
    public static final Key<String> logTypeHeader;
    public final Provider<UserAgentPublisher> primaryProvider;
    public final Provider secondaryProvider;
    public final FirebaseOptions installations;

    static {
        AsciiMarshaller<String> marshaller = Metadata.ASCII_STRING_MARSHALLER;
        BitSet bits = new BitSet();
        clientHeader = Key.of("x-firebase-client", marshaller);
        gmpIdHeader = Key.of("x-firebase-gmpid", marshaller);
        logTypeHeader = Key.of("x-firebase-client-log-type", marshaller);
    }

    public ClientHeaders(Provider<UserAgentPublisher> provider, Provider secondary, FirebaseOptions installations) {
        this.primaryProvider = provider;
        this.secondaryProvider = secondary;
        this.installations = installations;
    }
}
