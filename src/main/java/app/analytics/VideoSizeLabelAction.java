package app.analytics;

import android.os.IInterface;

import java.util.List;

/**
 * Binder callback of the measurement service's trigger registration: receives the triggered
 * results (the same role as EventsCallback).
 */
public interface VideoSizeLabelAction extends IInterface {
    void onResults(List list);
}
