/*
 * Holds mutable state for in-app message display: the current prompt, the ID of the message on
 * screen, when a message was last dismissed, and a paused flag. The accessors read and write the
 * fields directly, with no checks or synchronization.
 */
package app.inapp;

import com.onesignal.inAppMessages.internal.prompt.impl.InAppMessagePrompt;

public final class InAppState {
    private InAppMessagePrompt currentPrompt;
    private String inAppMessageIdShowing;
    /**
     * The field is boxed, so it stays null until a dismissal time is set, which keeps "never set"
     * apart from a stored zero.
     */
    private Long lastTimeInAppDismissed;
    private boolean paused;

    public final InAppMessagePrompt getCurrentPrompt() {
        return this.currentPrompt;
    }

    public final String getInAppMessageIdShowing() {
        return this.inAppMessageIdShowing;
    }

    public final Long getLastTimeInAppDismissed() {
        return this.lastTimeInAppDismissed;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final void setCurrentPrompt(InAppMessagePrompt currentPrompt) {
        this.currentPrompt = currentPrompt;
    }

    public final void setInAppMessageIdShowing(String inAppMessageIdShowing) {
        this.inAppMessageIdShowing = inAppMessageIdShowing;
    }

    public final void setLastTimeInAppDismissed(Long lastTimeInAppDismissed) {
        this.lastTimeInAppDismissed = lastTimeInAppDismissed;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
}
