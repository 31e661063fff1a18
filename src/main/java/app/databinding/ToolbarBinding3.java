/*
 * Abstract data binding that exposes a Toolbar and whose bindable variable is a StringDesc, held
 * in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class ToolbarBinding3 extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public StringDesc mViewModel;

  public ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Despite its name, this setter takes a StringDesc, so callers pass text, not a view model
   * object.
   */
  public abstract void setViewModel(@Nullable StringDesc viewModel);
}
