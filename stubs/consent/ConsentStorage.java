// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package consent;

/** A place consent values are stored; a storage job writes or clears one key in it. */
public interface ConsentStorage {
    void apply(String action, String key);
}
