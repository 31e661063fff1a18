/*
 * Binding base for the PvP matcher room list. Its only view reference is a nested
 * StatefulDataBinding named recyclerHost, and it declares the room list view model variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherRoomListViewModel;

public abstract class PvpMatcherRoomListBinding extends ViewDataBinding {
  @NonNull
  public final StatefulDataBinding recyclerHost;

  @Bindable
  public PvpMatcherRoomListViewModel mViewModel;

  public PvpMatcherRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatefulDataBinding recyclerHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerHost = recyclerHost;
  }
}
