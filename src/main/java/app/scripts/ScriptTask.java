package app.scripts;

/** A unit of script work that DispatchingRunnable kind 24 executes. */
public class ScriptTask {
    public final Runnable body;

    public ScriptTask(Runnable body) {
        this.body = body;
    }

    public void execute() {
        body.run();
    }
}
