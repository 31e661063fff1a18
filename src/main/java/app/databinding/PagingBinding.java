/*
 * Abstract binding with no view fields. It keeps only a bindable no-argument callback,
 * mPagingState, which subclasses receive through setPagingState and bind to their layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PagingBinding extends ViewDataBinding {
  @Bindable
  public kotlin.jvm.functions.Function0<kotlin.Unit> mPagingState;

  public PagingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPagingState(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> pagingState);
}
