/*
 * Abstract data binding with no view references, carrying only a bindable
 * LocationSelectionPresenter held in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import location.select.LocationSelectionPresenter;

public abstract class ScreenBinding extends ViewDataBinding {
  @Bindable
  public LocationSelectionPresenter mViewModel;

  public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
