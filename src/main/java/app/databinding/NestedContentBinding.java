/*
 * Wraps a nested FriendshipTrackerItemBinding3 as content and pairs it with a @Bindable
 * TrackerRequestUserItemViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.friendship4.TrackerRequestUserItemViewModel;

public abstract class NestedContentBinding extends ViewDataBinding {
  /**
   * content is a binding, not a view; the item's views and variables are reached through its
   * fields.
   */
  @NonNull
  public final FriendshipTrackerItemBinding3 content;

  @Bindable
  public TrackerRequestUserItemViewModel viewModel;

  public NestedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FriendshipTrackerItemBinding3 content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
