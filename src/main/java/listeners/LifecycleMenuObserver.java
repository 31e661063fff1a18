/*
 * Forwards lifecycle events to one of two static handlers, chosen by the constructor used. Kind 0
 * passes the menu host helper, the menu provider, the lifecycle owner and the event to
 * MenuHostHelper.b. Kind 1 passes the lifecycle controller, the a1_2 value, the owner and the
 * event to LifecycleController.a.
 */
package listeners;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import yb.a1_2;

public final class LifecycleMenuObserver implements LifecycleEventObserver {
   public LifecycleMenuObserver(MenuHostHelper primary, MenuProvider secondary) {
      this.kind = 0;
      this.primary = primary;
      this.secondary = secondary;
   }

   public LifecycleMenuObserver(LifecycleController primary, a1_2 secondary) {
      this.kind = 1;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
      switch(this.kind) {
         case 0:
            MenuHostHelper.b((MenuHostHelper)this.primary, (MenuProvider)this.secondary, lifecycleOwner, event);
            return;
         default:
            LifecycleController.a((LifecycleController)this.primary, (a1_2)this.secondary, lifecycleOwner, event);
      }
   }

   public final int kind;
   /**
    * Primary and secondary are untyped so one class serves both pairings; their real types follow
    * kind.
    */
   public final Object primary;
   public final Object secondary;
}
