/*
 * Runs one reusable task on a main-looper Handler after a delay, using a handler shared by every
 * instance. Each call to schedule cancels any pending post, records the current wall-clock time
 * and reposts the task. Subclasses implement onTick.
 */
package app.analytics;

import android.os.Handler;

import clock.WallClock;
import handlers.TaggedHandler;
import worker.DelayedTask;

public abstract class DelayedPost {
	public static volatile TaggedHandler mainHandler;
	public final ServiceProvider context;
	public final DelayedTask postRunnable;
	/**
	 * Zero after cancel; otherwise the wall-clock millis of the latest schedule call.
	 */
	public volatile long lastPostTime;

	public DelayedPost(ServiceProvider context) {
		com.google.android.gms.common.internal.w_2.i(context);
		this.context = context;
		postRunnable = new DelayedTask(27,this,context,false);
	}


	public final void cancel() {
		lastPostTime = 0L;
		getHandler().removeCallbacks(postRunnable);
	}


	public final void schedule(long delayInMillis) {
		cancel();
		// A negative delay leaves the post cancelled and schedules nothing.
		if (delayInMillis >= 0) {
			WallClock wallClock = (WallClock)context.getClock();
			wallClock.getClass();
			lastPostTime = System.currentTimeMillis();
			if (!getHandler().postDelayed(postRunnable, delayInMillis)) {
				context.getLogger().error.logValue(delayInMillis,"Failed to schedule delayed post. time");
			}
		}
	}

	public abstract void onTick();

	public final Handler getHandler() {
		TaggedHandler mainHandler2;
		if (mainHandler != null) {
			return mainHandler;
		}
		// Double-checked locking on the volatile field creates the shared handler once, even when
		// several threads race here.
		synchronized (DelayedPost.class) {
			if (mainHandler == null) {
				mainHandler = new TaggedHandler(context.getContext().getMainLooper(), 4);
			}
			mainHandler2 = mainHandler;
		}
		return mainHandler2;
	}

}
