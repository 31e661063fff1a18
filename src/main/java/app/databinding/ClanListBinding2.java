/*
 * Binding base for a clan list layout that exposes no view references, only the user clan list
 * view model variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.list.UserClanListViewModel;

public abstract class ClanListBinding2 extends ViewDataBinding {
  @Bindable
  public UserClanListViewModel mViewModel;

  public ClanListBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
