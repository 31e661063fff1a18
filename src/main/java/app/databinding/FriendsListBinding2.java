/*
 * Declares an invite button, a title and an empty-state text view, together with a bindable
 * YourFriendsListViewModel. No setter for the model is declared here, so assigning it is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.friendslist.YourFriendsListViewModel;

public abstract class FriendsListBinding2 extends ViewDataBinding {
  @NonNull
  public final PrimaryButton inviteButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView emptyText;

  /**
   * Public field read by subclasses when they bind; writing it directly triggers no rebind.
   */
  @Bindable
  public YourFriendsListViewModel viewModel;

  public FriendsListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton inviteButton, TextView title, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.title = title;
    this.emptyText = emptyText;
  }
}
