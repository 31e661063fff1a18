/*
 * Handles long presses either by delegating to a DragStartHelper and returning its answer, or by
 * running an ordinary click listener. In the click case the long press is always reported as
 * consumed.
 */
package listeners;

import android.view.View;

import androidx.core.view.DragStartHelper;

public final class ViewLongClickListener implements View.OnLongClickListener {
   @Override
   public final boolean onLongClick(View view) {
      switch(this.kind) {
         case 0:
            return ((DragStartHelper)this.listener).onLongClick(view);
         default:
            ((android.view.View.OnClickListener)this.listener).onClick(view);
            return true;
      }
   }

   public ViewLongClickListener(View.OnClickListener listener) {
      this.kind = 1;
      this.listener = listener;
   }

   public ViewLongClickListener(DragStartHelper listener) {
      this.kind = 0;
      this.listener = listener;
   }

   public final int kind;
   public final Object listener;
}
