/*
 * Carries a single ViewState in a final field that is fixed at construction.
 */
package app.callbacks;

import core.ViewState;

/** Wraps one ViewState (HashTagMultiCallback.apply). */
public final class ObjectWrapper {
    public final ViewState state;

    public ObjectWrapper(ViewState state) {
        this.state = state;
    }
}
