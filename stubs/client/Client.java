// Stand-in for Cloud Firestore's FirestoreClient (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package client;

import android.content.Context;

import app.rpc.ClientHeaders;
import async.Options;
import auth.Cache;
import auth.Guard;
import tools.Key;

/** One connection of the app to a Firestore database, with its credentials and worker queue. */
public final class Client {
    public final Context context;
    public final Key databaseInfo;
    public final Guard authProvider;
    public final Cache appCheckProvider;
    public final Options queue;
    public final ClientHeaders metadataProvider;
    public final Factory componentProvider;

    public Client(Context context, Key databaseInfo, Guard authProvider, Cache appCheckProvider, Options queue,
            ClientHeaders metadataProvider, Factory componentProvider) {
        this.context = context;
        this.databaseInfo = databaseInfo;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        this.queue = queue;
        this.metadataProvider = metadataProvider;
        this.componentProvider = componentProvider;
    }
}
