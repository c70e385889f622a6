/*
 * Shared, stateless factory that returns a brand-new TriggerModel on each invoke() call, taking no
 * arguments.
 */
package app.trigger;

import La.Lambda;

import Ka.Function0;

// Creates a new TriggerModel for the store.
public final class TriggerModelFactory extends Lambda implements Function0 {
    public static final TriggerModelFactory INSTANCE = new TriggerModelFactory();

    public TriggerModelFactory() {
        super(0);
    }

    @Override
    public final TriggerModel invoke() {
        return new TriggerModel();
    }
}
