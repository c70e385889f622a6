/*
 * Carries up to three values, a timestamp and an owner, and on run does one of three jobs chosen
 * by kind. Kind 0 updates the current screen on the reporter's MeasurementCore, kind 1 sets a user
 * property, and any other kind logs a screen_view transition.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Objects;

public final class RunnableTask implements Runnable {
	public final Object first;
	public final Object second;
	public final Object third;
	public final long timestamp;
	public final Object owner;
	public final int kind;

	public RunnableTask(Object owner, Object first, Object second, Object third, long timestamp, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.timestamp = timestamp;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				ScreenReporter reporter = (ScreenReporter) this.owner;
				ScreenInfo s0;
				String str = (String) first;
				if(str == null) {
					s0 = null;
				} else {
					// A null first value gives a null screen.
					s0 = new ScreenInfo((String) third, str, timestamp);
				}
				String str2 = (String) second;
				MeasurementCore core = reporter.core;
				core.getScheduler().checkOnWorkerThread();
				// Replaces the current screen only when the new screen is non-null, the key
				// matches the current one, or no key is set. A null screen for a different key is
				// ignored.
				if (s0 != null || Objects.equals(core.currentScreenKey, str2) || core.currentScreenKey == null) {
					core.currentScreenKey = str2;
					core.currentScreen = s0;
				}
				return;
			case 1:
				Object state = this.third;
				long instant =this.timestamp;
				EventRecorder recorder = (EventRecorder) this.owner;
				recorder.setUserProperty((String) this.first, instant, state, (String) second);
				return;
			default:
				Bundle bundle = (Bundle) this.first;
				// Screen name and class are removed before the screen_view params are built.
				bundle.remove("screen_name");
				bundle.remove("screen_class");
				ScreenTracker tracker = (ScreenTracker) owner;
				Bundle n = tracker.getUtils().buildParams("screen_view", bundle, null, false);
				tracker.logScreenTransition((ScreenInfo) second, (ScreenInfo) third, timestamp, true, n);
		}
	}
}
