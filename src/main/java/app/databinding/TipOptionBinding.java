/*
 * Binding with no view fields that carries a @Bindable TipOptionViewModel, set through the
 * abstract setViewModel, and a static final bindingId fixed in its static block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.userrating.rate.TipOptionViewModel;

public abstract class TipOptionBinding extends ViewDataBinding {
  public static final int bindingId;

  static {
    bindingId = 0;
  }

  @Bindable
  public TipOptionViewModel viewModel;

  public TipOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TipOptionViewModel viewModel);
}
