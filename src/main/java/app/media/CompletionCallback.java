/*
 * Declares one no-argument callback that signals some work has finished.
 */
package app.media;

public interface CompletionCallback {
    public void onFinished();
}
