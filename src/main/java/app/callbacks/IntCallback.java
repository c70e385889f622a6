/*
 * Applies one stored int either to a record's level (kind 0) or to a player controller's state
 * (kind 1). Each constructor fixes its kind.
 */
package app.callbacks;

import media.PlayerController;
import media.Session;

/**
 * Callback carrying a single int; {@code kind} selects whether it updates a
 * {@link Record} or a {@link PlayerController}.
 */
public final class IntCallback implements common.ObjectMapper {

    public final int value;
    public final int kind;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Record recordInfo = (Record) ((FileType) obj);
                int val = this.value;
                // A value of 1 also sets enabled, and nothing here clears it, so later values
                // leave it on.
                if (val == 1) {
                    recordInfo.enabled = true;
                }
                recordInfo.level = val;
                return;
            default:
                PlayerController playerController = (PlayerController) obj;
                int val_ = this.value;
                playerController.setState(val_);
                return;
        }
    }

    /**
     * Only the value is kept; the listener and the sessions are not stored.
     */
    public IntCallback(MenuClickListener menuClickListener, int value, Session session, Session session2) {
        this.kind = 0;
        this.value = value;
    }

    public IntCallback(int state) {
        this.kind = 1;
        this.value = state;
    }
}
