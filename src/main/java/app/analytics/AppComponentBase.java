/*
 * Gives measurement components typed access to parts of their owning AppMeasurementService, held
 * in the inherited owner field. Each getter reads one component from the owner and runs it through
 * AppMeasurementService.checkComponent before returning it, and checkThread delegates thread
 * checking to the owner's EventScheduler. Subclasses call these instead of casting the owner
 * themselves.
 */
package app.analytics;

import video.VideoTrackHolder;

public abstract class AppComponentBase extends VideoTrackHolder {
    public final StorageManager getStorage() {
        StorageManager storage = ((AppMeasurementService) this.owner).storage;
        AppMeasurementService.checkComponent(storage);
        return storage;
    }

    @Override
    public final void checkThread() {
        EventScheduler scheduler = ((AppMeasurementService) super.owner).scheduler;
        AppMeasurementService.checkScheduler(scheduler);
        scheduler.checkThread();
    }
    public final EventLogger getEventLogger() {
        EventLogger eventLogger = ((AppMeasurementService) super.owner).eventLogger;
        AppMeasurementService.checkComponent(eventLogger);
        return eventLogger;
    }

    public final IdentityManager getIdentity() {
        IdentityManager identity = ((AppMeasurementService) super.owner).identity;
        AppMeasurementService.checkComponent(identity);
        return identity;
    }

    public AppComponentBase(AppMeasurementService appMeasurementService) {
        super(appMeasurementService);
    }
}
