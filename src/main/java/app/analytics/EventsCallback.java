/*
 * Interface that receives a list of events.
 */
package app.analytics;

import android.os.IInterface;

import java.util.List;

public interface EventsCallback extends IInterface {
    void onEventsReceived(List list);
}
