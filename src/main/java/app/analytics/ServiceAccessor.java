/*
 * Gives subclasses access to the cache, delayed action and database of a MeasurementCore. Each
 * getter passes the component to ensureInitialized before returning it.
 */
package app.analytics;

import base.VideoTrackHolder;

public abstract class ServiceAccessor extends VideoTrackHolder {

    public ServiceAccessor(MeasurementCore r1) {
        // The core's context goes to the superclass, and the core itself is kept as host.
        super(r1.context);
        host = r1;
    }

    public final LocalCache getCache() {
        LocalCache x = host.cache;
        MeasurementCore.ensureInitialized(x);
        return x;
    }

    public final DelayedViewAction getSession() {
        DelayedViewAction l = host.delayedAction;
        MeasurementCore.ensureInitialized(l);
        return l;
    }

    public final AnalyticsDatabase getAnalytics() {
        AnalyticsDatabase h = host.database;
        MeasurementCore.ensureInitialized(h);
        return h;
    }

    public final MeasurementCore host;
}
