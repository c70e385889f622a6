// Stand-in for Firebase App Check's DefaultFirebaseAppCheck with its StorageHelper (not served by any registry): only the members this app calls.
package tokens;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.H2_2;
import com.google.firebase.components.Lazy;

public final class TokenManager {
    public final StorageHelper storageHelper;
    public H2_2 cachedToken;

    public TokenManager(Context context, String persistenceKey) {
        this.storageHelper = new StorageHelper(context, persistenceKey);
    }

    public static final class StorageHelper {
        public final Lazy<SharedPreferences> preferences;

        public StorageHelper(Context context, String persistenceKey) {
            this.preferences = new Lazy<>(() -> context.getSharedPreferences("com.google.firebase.appcheck.store." + persistenceKey, 0));
        }
    }
}
