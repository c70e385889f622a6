// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package jobs;

import consent.ConsentStorage;

/** Applies one storage action ("write" or "clear") for a key to every target storage. */
public final class StorageJob implements Runnable {
    public final String action;
    public final String key;
    public final ConsentStorage[] targets;
    public final int kind;

    public StorageJob(String action, String key, ConsentStorage[] targets, int kind) {
        this.action = action;
        this.key = key;
        this.targets = targets;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (ConsentStorage target : targets) {
            target.apply(action, key);
        }
    }
}
