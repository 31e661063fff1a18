/*
 * Abstract data binding with no view references, holding only a bindable YourFriendsListViewModel
 * in mViewModel for its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.friendship.friendslist.YourFriendsListViewModel;

public abstract class FriendsListBinding extends ViewDataBinding {
  @Bindable
  public YourFriendsListViewModel mViewModel;

  public FriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
