/*
 * Declares the nine views of a kick-layer row and a protected bindable view model. Filling that
 * field and updating the views is left to a concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.SecondaryButton;
import me.dravomex.raid.coordinator.KickLayerItemViewModel;

/**
 * Holds the kick-layer row views (item_kick_layer) and the bindable row view model.
 */
public abstract class KickLayerItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Protected, so only this class, its subclasses and the package reach it directly; other code
   * goes through setViewModel.
   */
  @Bindable
  protected KickLayerItemViewModel mViewModel;

  /**
   * Each view argument is stored in the final field of the same name. The local field count is
   * passed unchanged to the base class, so the subclass sets how many observables it tracks.
   */
  protected KickLayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, SecondaryButton secondaryButton, ImageView removeIcon,
      ImageView avatarImage, ImageView badgeIcon, ImageView infoIcon, ProgressBar progressBar,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.secondaryButton = secondaryButton;
    this.removeIcon = removeIcon;
    this.avatarImage = avatarImage;
    this.badgeIcon = badgeIcon;
    this.infoIcon = infoIcon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Marked nullable, so an implementation has to handle a null view model when it rebinds.
   */
  public abstract void setViewModel(@Nullable KickLayerItemViewModel viewModel);
}
