// Stand-in for Google Datatransport's BatchedLogRequest (not served by any registry): only the members this app calls.
package com.google.android.datatransport.cct.internal;

import java.util.List;

/** The batch of log requests that one upload sends. */
public class BatchedLogRequest {
    public final List<Object> logRequests;

    public BatchedLogRequest(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
