// Stand-in for Google Datatransport's TransportBackend (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

/** A backend that events are sent to; it may add its own metadata to each event first. */
public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
