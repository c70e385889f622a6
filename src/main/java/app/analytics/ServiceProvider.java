/*
 * Interface that gives access to the app context, clock, settings, logger and session store.
 */
package app.analytics;

import android.content.Context;

import settings.AppSettings;
import time.TimeSource;

public interface ServiceProvider {
   Context getContext();

   TimeSource getClock();

   AppSettings getSettings();

   Logger getLogger();

   EventScheduler getSessionStore();
}
