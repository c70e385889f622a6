// Stand-in for Firebase Remote Config's ConfigContainer (R8-renamed) (firebase-config; not served by any registry): only the members this app calls.
package o6;

import org.json.JSONObject;

/** Fetched config: b holds the active values by key, e the personalization metadata by key. */
public final class c_2 {
    public final JSONObject b;
    public final JSONObject e;

    public c_2(JSONObject configs, JSONObject personalizationMetadata) {
        this.b = configs;
        this.e = personalizationMetadata;
    }
}
