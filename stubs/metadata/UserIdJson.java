// Stand-in for Firebase Crashlytics' user-id JSON object (the anonymous JSONObject of MetaDataStore.userIdToJson; not served by any registry) under the name this app's merged code uses: only the members this app calls.
package metadata;

import org.json.JSONObject;

/** The JSON object the user id is written into. */
public final class UserIdJson extends JSONObject {
}
