package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Has no views of its own. Its only content is the bindable paging state, which may be null.
 */
public abstract class PagingBinding extends ViewDataBinding {
  @Bindable
  public ob.a_2<gb.h_2> mPagingState;

  public PagingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPagingState(@Nullable ob.a_2<gb.h_2> pagingState);
}
