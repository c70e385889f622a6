// Stand-in for an unidentified R8-renamed internal of library code (a runner that holds a semaphore permit while a task runs): only the members merged code here calls.
package P0;

import java.util.concurrent.Semaphore;

/** H is the semaphore whose permit a running task holds. */
public final class a {
    public final Object H;

    public a(int permits) {
        this.H = new Semaphore(permits);
    }
}
