// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task, not served by any registry) under the name this app's merged code uses: only the members this app calls.
package tasks;

/** The result of an asynchronous operation. */
public abstract class Task<TResult> {
    /** The result; throws when the task has not completed successfully. */
    public abstract TResult getResult();
}
