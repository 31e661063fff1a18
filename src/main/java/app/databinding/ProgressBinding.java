/*
 * Base binding that holds only a bindable SelectionViewModel, null until assigned, and forwards
 * its constructor arguments to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selection.SelectionViewModel;

public abstract class ProgressBinding extends ViewDataBinding {

  @Bindable public SelectionViewModel mViewModel;

  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
