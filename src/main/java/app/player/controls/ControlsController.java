package app.player.controls;

/** Refreshes the player controls (DispatchingRunnable kind 5) through its update action. */
public class ControlsController {
    public final Runnable updateAction;

    public ControlsController(Runnable updateAction) {
        this.updateAction = updateAction;
    }

    public void updateControls() {
        updateAction.run();
    }
}
