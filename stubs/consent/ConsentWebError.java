// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package consent;

/** A consent request that failed; code 1 is an internal error, 3 a publisher misconfiguration. */
public final class ConsentWebError extends Exception {
    public final int code;

    public ConsentWebError(int code, String message) {
        super(message);
        this.code = code;
    }
}
