/*
 * Lets the user drag a floating window owned by FentaDexController. On the first branch it records
 * where the window and the pointer started. On later moves it adds the pointer's travel to that
 * start and pushes the new position through the controller's window manager. Both branches write
 * into the controller's shared layout params and offsets.
 */
package app.fentadex;

import errors.IllegalStateError;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

public final class DragTouchListener implements View.OnTouchListener {
   public double downRawX;
   public double downRawY;
   public double startParamX;
   public double startParamY;
   public final FentaDexController controller;

   public DragTouchListener(FentaDexController controller) {
      this.controller = controller;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      Integer action;
      if (event != null) {
         action = event.getAction();
      } else {
         action = null;
      }

      FentaDexController owner = this.controller;
      // Missing layout params count as position 0, so a drag can still be computed before the
      // window is laid out.
      if (action != null && action == 0) {
         WindowManager.LayoutParams startParams = owner.layoutParams;
         int position;
         if (startParams != null) {
            position = startParams.x;
         } else {
            position = 0;
         }

         this.startParamX = (double)position;
         WindowManager.LayoutParams currentParams = owner.layoutParams;
         if (currentParams != null) {
            position = currentParams.y;
         } else {
            position = 0;
         }

         this.startParamY = (double)position;
         this.downRawX = (double)event.getRawX();
         this.downRawY = (double)event.getRawY();
         return false;
      } else if (action != null && action == 2) {
         owner.offsetX = (int)(this.startParamX + (double)event.getRawX() - this.downRawX);
         int newY = (int)(this.startParamY + (double)event.getRawY() - this.downRawY);
         owner.offsetY = newY;
         WindowManager.LayoutParams params = owner.layoutParams;
         if (params != null) {
            params.x = owner.offsetX;
         }

         if (params != null) {
            params.y = newY;
         }

         ViewManager manager = owner.windowManager;
         // Updating the layout needs a window manager; without one this throws instead of silently
         // dropping the move.
         if (manager == null) {
            throw new IllegalStateError("mWindowManager", 24);
         } else {
            manager.updateViewLayout(owner.rootView, params);
            return false;
         }
      } else {
         return false;
      }
   }
}
