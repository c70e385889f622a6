/*
 * run() executes on the Timer's own thread, so it never touches the fragment directly; it only
 * posts a runnable to a new main-looper Handler, which executes it later on the UI thread.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.util.TimerTask;

public final class DelayedUiTask2 extends TimerTask {
   public final int mode;
   public final Fragment owner;

   public DelayedUiTask2(int mode, Fragment fragment) {
      this.mode = mode;
      this.owner = fragment;
   }

   @Override
   public final void run() {
      // Mode 0 casts the owner to VideoDownloadFragment and every other mode casts it to
      // MainFragment, so a mismatched pairing throws ClassCastException on the timer thread.
      switch(mode) {
         case 0:
            (new Handler(Looper.getMainLooper())).post(new ActionRunnable((VideoDownloadFragment)owner, 15));
            break;
         default:
            (new Handler(Looper.getMainLooper())).post(new MainFragmentTask((MainFragment)owner, 14));
            break;
      }
   }
}
