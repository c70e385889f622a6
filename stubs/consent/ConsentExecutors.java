// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package consent;

import java.util.concurrent.Executor;

/** The executors the consent SDK runs its work on. */
public final class ConsentExecutors {
    public final Executor background;

    public ConsentExecutors(Executor background) {
        this.background = background;
    }
}
