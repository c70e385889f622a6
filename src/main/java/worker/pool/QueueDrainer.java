/*
 * Runs on the calling thread, polling a private queue and passing each post to consumer.deliver.
 * The queue's monitor guards polling and the wait, and the drainer's own monitor guards the last
 * empty check before running is cleared.
 */
package worker.pool;

import java.util.logging.Level;

import queue.BookmarkHost;

// Delivers queued posts until the queue stays empty, then marks itself as stopped.
public final class QueueDrainer implements Runnable {
    public final QueueConsumer consumer;
    public final BookmarkHost queue;
    public volatile boolean running;

    @Override
    public final void run() {
        try {
            while (true) {
                BookmarkHost host = this.queue;
                PendingPost pending;
                synchronized (host) {
                    if (host.head == null) {
                        // The wait lasts at most one second, so the loop checks again even without
                        // a notify. An interrupt here ends the run through the catch block.
                        host.wait(1000L);
                    }

                    pending = host.poll();
                }

                if (pending == null) {
                    // One more poll before giving up lets a post added after the timed wait still
                    // be delivered instead of being left in the queue.
                    synchronized (this) {
                        pending = this.queue.poll();
                        if (pending == null) {
                            this.running = false;
                            return;
                        }
                    }
                }

                consumer.deliver(pending);
            }
        } catch (InterruptedException e) {
            consumer.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Clears running on every exit, including when deliver throws. Because running is
            // volatile, other threads see the change.
            this.running = false;
        }
    }

    public QueueDrainer(QueueConsumer consumer) {
        this.consumer = consumer;
        this.queue = new BookmarkHost(1, false);
    }
}
