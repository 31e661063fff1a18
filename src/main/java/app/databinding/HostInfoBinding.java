/*
 * Abstract base binding for the host info card on the raid coordinator dashboard. The concrete
 * binding hands the copy button, three images and five text views to the constructor in a fixed
 * order, where they become final fields. It also implements setViewModel to place the dashboard
 * state model in the protected bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel;

/**
 * Holds the host info card views (view_raid_coordinator_dashboard_state_host_info) and the bindable
 * dashboard state view model.
 */
public abstract class HostInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView friendCodeText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView secondInfoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView firstInfoText;

  @Bindable
  protected RaidCoordinatorDashboardStateViewModel viewModel;

  /**
   * The argument order must match the subclass's call. The five TextViews share a type, so a
   * swapped pair still compiles but shows text in the wrong view.
   */
  protected HostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyButton,
      ImageView indicatorImage,
      ImageView avatarImage,
      ImageView badgeImage,
      TextView friendCodeText,
      TextView labelText,
      TextView secondInfoText,
      TextView nameText,
      TextView firstInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.indicatorImage = indicatorImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.friendCodeText = friendCodeText;
    this.labelText = labelText;
    this.secondInfoText = secondInfoText;
    this.nameText = nameText;
    this.firstInfoText = firstInfoText;
  }

  /**
   * Nullable, so an implementation has to cope with the model being cleared.
   */
  public abstract void setViewModel(@Nullable RaidCoordinatorDashboardStateViewModel viewModel);
}
