/*
 * Base binding exposing one spacer view and a bindable BaseStatefulDataViewModel, null until
 * assigned. setViewModel is abstract and left to the subclass, which passes the spacer through
 * this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.viewmodel.BaseStatefulDataViewModel;

abstract public class StatefulDataBinding extends ViewDataBinding {

  @NonNull public final View spacer;

  @Bindable public BaseStatefulDataViewModel mViewModel;

  public StatefulDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
  }

  public abstract void setViewModel(@Nullable BaseStatefulDataViewModel viewModel);
}
