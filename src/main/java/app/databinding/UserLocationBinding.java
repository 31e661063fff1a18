/*
 * Binding base for the user location screen that keeps a primary button and a location text and
 * declares the user location view model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.settings.location.UserLocationViewModel;

public abstract class UserLocationBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final TextView locationText;

  @Bindable
  public UserLocationViewModel mViewModel;

  public UserLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton primaryButton, ButtonArea buttonArea, TextView locationText) {
    // After the base class is set up, the primary button and the location text are stored in their
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.locationText = locationText;
  }
}
