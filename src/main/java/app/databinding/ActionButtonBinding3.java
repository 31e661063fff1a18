/*
 * Declares the views and the one bindable variable of a layout that has a primary button, two text
 * lines and an included footer layout. A concrete subclass implements setState and applies the
 * BrideNorViewState to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.PrimaryButton;
import app.ui.BrideNorViewState;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final BrideNorBaseBinding footer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  public BrideNorViewState state;

  public ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton button, BrideNorBaseBinding footer, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.footer = footer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Accepts null, so the subclass decides what the views show when there is no state.
   */
  public abstract void setState(@Nullable BrideNorViewState state);
}
