/*
 * Routes touch events either to a DragStartHelper, whose return value decides whether the event is
 * consumed, or to a floating-window service. For the service only touches outside the window are
 * handled. Every other event returns false, so it continues to normal view handling.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import me.dravomex.view.FloatingWindowService;

public final class ViewTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (this.kind) {
         case 0:
            return ((DragStartHelper)this.target).onTouch(view, event);
         default:
            boolean handled;
            // A touch outside the floating window collapses it
            if (event.getAction() == 4) {
               ((FloatingWindowService)this.target).collapse();
               handled = true;
            } else {
               handled = false;
            }
            return handled;
      }
   }

   public ViewTouchListener(DragStartHelper target) {
      this.kind = 0;
      this.target = target;
   }

   public ViewTouchListener(FloatingWindowService target) {
      this.kind = 1;
      this.target = target;
   }

   public final int kind;
   public final Object target;
}
