/*
 * Abstract base binding for one guest slot in the coordinator dashboard's guest list. The concrete
 * binding passes the avatar, three status icons and the spinner to the constructor, which keeps
 * them final. It also implements setViewModel to put a
 * RaidCoordinatorDashboardGuestStateItemViewModel into the protected bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardGuestStateItemViewModel;

/**
 * Holds one guest-state row's views (item_guest_state_guest_list) and the bindable slot view model.
 */
public abstract class GuestListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView delayedIcon;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ImageView subscribedIcon;

  @Bindable
  protected RaidCoordinatorDashboardGuestStateItemViewModel viewModel;

  protected GuestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView emptyIcon, ImageView delayedIcon, ProgressBar spinner,
      ImageView subscribedIcon) {
    // The local field count is chosen by the subclass and fixes how many observables it may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.emptyIcon = emptyIcon;
    this.delayedIcon = delayedIcon;
    this.spinner = spinner;
    this.subscribedIcon = subscribedIcon;
  }

  /**
   * Null is allowed here. What a null model shows is decided by the implementing binding.
   */
  public abstract void setViewModel(@Nullable RaidCoordinatorDashboardGuestStateItemViewModel viewModel);
}
