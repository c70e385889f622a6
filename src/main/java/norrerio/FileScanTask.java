/*
 * Moves an AdRequestCallback's success and failure results to the UI thread. Each callback first
 * runs the superclass handling, then posts an action carrying the stored views. The two actions
 * take different sets of views: index goes only to the success action, and loadingBar only to the
 * error action.
 */
package norrerio;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FileScanTask extends AdRequestCallback {
   public final Activity activity;
   public final int index;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final NestedScrollView scrollView;
   public final LinearLayout container;
   public final ProgressBar loadingBar;

   public FileScanTask(Activity activity, int index, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView, LinearLayout container, ProgressBar loadingBar) {
      this.activity = activity;
      this.index = index;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
      this.container = container;
      this.loadingBar = loadingBar;
   }

   @Override // norrerio.AdRequestCallback
   public final void onResult(String result) {
      super.onResult(result);
      // Views may only be touched on the main thread
      this.activity.runOnUiThread(new DialogShowAction(result, this.index, this.progressBar, this.activity, this.recyclerView, this.scrollView, this.container));
   }

   @Override // norrerio.AdRequestCallback
   public final void onError(int code, String message, Throwable error) {
      super.onError(code, message, error);
      // Passes none of code, message or error on to the action; it gets the views and 0.
      this.activity.runOnUiThread(new ErrorDialogAction(this.loadingBar, this.progressBar, this.activity, this.recyclerView, this.scrollView, this.container, 0));
   }
}
