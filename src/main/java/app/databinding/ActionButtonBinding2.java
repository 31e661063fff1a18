/*
 * Holds the views of an action layout (an icon, a secondary text button, a primary button, and
 * title and subtitle texts) and declares the action view model variable. Subclasses implement
 * setAction to store a new model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import oblelix.ObleLixViewModel;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextButton secondaryButton;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Current action view model, or null; setAction is the declared way to change it.
   */
  @Bindable
  public ObleLixViewModel mAction;

  public ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextButton secondaryButton, PrimaryButton primaryButton, TextView titleText,
      TextView subtitleText) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setAction(@Nullable ObleLixViewModel action);
}
