// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
// It also serves Material's styled-attribute holder (wrapped is then the TypedArray).
package support;

import consent.ConsentStorage;

/** Holder of the consent store, the wrapped storage or attributes, and the executors. */
public final class TypedAttributes implements ConsentStorage {
    public Object consentStore;
    public Object wrapped;
    public Object executors;

    @Override
    public void apply(String action, String key) {
        if (consentStore instanceof consent.ConsentPreferences) {
            android.content.SharedPreferences.Editor editor = ((consent.ConsentPreferences) consentStore).preferences.edit();
            if ("clear".equals(action)) {
                editor.remove(key);
            } else {
                editor.putBoolean(key, true);
            }
            editor.apply();
        }
    }
}
