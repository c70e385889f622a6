package service;

import app.callbacks.OnboardingBinding;

/**
 * Builds a component from the container it is given (HashTagMultiCallback codes 13 and 14), and
 * is told how scheduling an event ended (BackgroundTaskRunnable): null when it was scheduled,
 * otherwise the error. A component that schedules nothing keeps the default, which ignores it.
 */
public interface ServiceComponent {
    Object getComponents(OnboardingBinding container);

    default void onScheduled(Exception error) {
    }
}
