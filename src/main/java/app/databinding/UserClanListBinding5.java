/*
 * Abstract data binding with no view references, holding only a bindable UserClanListViewModel in
 * mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.list.UserClanListViewModel;

public abstract class UserClanListBinding5 extends ViewDataBinding {
  @Bindable
  public UserClanListViewModel mViewModel;

  public UserClanListBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
