// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package consent;

/** One storage instruction of a consent response: type 2 writes key, type 3 clears it. */
public final class StorageDirective {
    public final int type;
    public final String key;

    public StorageDirective(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
