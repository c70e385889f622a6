// Stand-in for Google Datatransport's SynchronizationGuard (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.synchronization;

/** Runs a piece of work while no other process or thread touches the event store. */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    /** The name the merged scheduler code calls runCriticalSection by. */
    default <T> T runCritical(CriticalSection<T> criticalSection) {
        return runCriticalSection(criticalSection);
    }
}
