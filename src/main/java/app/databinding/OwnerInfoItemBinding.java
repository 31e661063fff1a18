/*
 * Abstract binding for an owner info item. It wraps an included FriendshipTrackerItemBinding3 as
 * ownerInfo and keeps a bindable tracker request view model whose data subclasses bind into that
 * included layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.friendship4.TrackerRequestItemViewModel;

public abstract class OwnerInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final FriendshipTrackerItemBinding3 ownerInfo;

  @Bindable
  public TrackerRequestItemViewModel mDataModel;

  public OwnerInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FriendshipTrackerItemBinding3 ownerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerInfo = ownerInfo;
  }
}
