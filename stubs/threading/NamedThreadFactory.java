// Stand-in for a non-public internal of OkHttp (the thread factory of Util.threadFactory) that merged library code here refers to: only the members it calls.
package threading;

import java.util.concurrent.ThreadFactory;

/** Makes threads with one name, daemon or not. */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
