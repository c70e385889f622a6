// Stand-in for Firebase concurrent's DelegatingScheduledFuture (not served by any registry): only the members this app calls.
package concurrent;

import futurebase.SettableResult;

public final class DelegatingFuture extends SettableResult {
}
