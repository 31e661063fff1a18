/*
 * Declares a ButtonArea and two included layouts, a StatefulDataBinding button bar and a
 * ToolbarBinding toolbar, together with a bindable UserReservationViewModel. No setter is
 * declared, so a subclass decides how the model reaches the included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.reservation.reservation.UserReservationViewModel;

public abstract class UserReservationBinding extends ViewDataBinding {
  @NonNull
  public final ButtonArea buttonArea;

  @NonNull
  public final StatefulDataBinding buttonBar;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  public UserReservationViewModel viewModel;

  public UserReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonArea buttonArea, StatefulDataBinding buttonBar, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArea = buttonArea;
    this.buttonBar = buttonBar;
    this.toolbar = toolbar;
  }
}
