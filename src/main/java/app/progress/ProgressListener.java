/*
 * Callback contract with two methods: one takes an integer count, the other takes no arguments.
 */
package app.progress;

public interface ProgressListener {

    void updateCount(int count);

    void update();
}
