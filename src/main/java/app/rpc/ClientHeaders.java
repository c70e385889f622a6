package app.rpc;

import channel.HeaderKey;
import channel.HeaderKeys;
import channel.HeaderMarshaller;
import channel.Headers;
import inject.ValueProvider;
import metadata.AppMetadata;

import java.util.BitSet;

public final class ClientHeaders {
    public static final HeaderKey clientHeader;
    public static final HeaderKey gmpIdHeader;
    public static final HeaderKey logTypeHeader;
    public final ValueProvider primaryProvider;
    public final ValueProvider secondaryProvider;
    public final AppMetadata installations;

    static {
        HeaderMarshaller marshaller = Headers.asciiMarshaller;
        BitSet bits = HeaderKeys.validChars;
        clientHeader = new HeaderKey("x-firebase-client", marshaller);
        gmpIdHeader = new HeaderKey("x-firebase-gmpid", marshaller);
        logTypeHeader = new HeaderKey("x-firebase-client-log-type", marshaller);
    }

    public ClientHeaders(ValueProvider provider, ValueProvider secondary, AppMetadata installations) {
        this.primaryProvider = provider;
        this.secondaryProvider = secondary;
        this.installations = installations;
    }
}
