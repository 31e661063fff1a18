/*
 * Holds the views of one raid room row as twenty final fields set once by the constructor, plus a
 * protected bindable row view model. Icons, two layout holders and texts for name, trainer,
 * reward, timers, levels, capacity and reservation count each get their own field. No setter or
 * inflate helper is declared here, so the model is assigned by subclasses or same-package code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.active.BrideNorItemViewModel;

/**
 * Holds one raid room row's views (item_raid_room) and the bindable room item view model. Its
 * binding is BrideNorItemBindingImpl.
 */
public abstract class BrideNorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView inactiveIcon;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView verificationIcon;

  /**
   * The two holders are containers, so changing a holder's visibility affects every child inside
   * it at once.
   */
  @NonNull
  public final LinearLayout llCountHolder;

  @NonNull
  public final LinearLayout llTextHolder;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView gymLabelText;

  /**
   * This is one of two timer texts; the other is timerText, and they are separate views.
   */
  @NonNull
  public final TextView gymTimerText;

  @NonNull
  public final TextView levelLabelText;

  @NonNull
  public final TextView minGuestLevelText;

  @NonNull
  public final TextView reservedCountText;

  @NonNull
  public final TextView reservedLabelText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView trainerText;

  /**
   * Protected, with no getter declared, so code outside the package and subclasses cannot read it.
   */
  @Bindable
  protected BrideNorItemViewModel viewModel;

  /**
   * Views come grouped by type: icons, then holders, then texts, each group in alphabetical order.
   * Same-typed arguments are not checked, so the caller's order must match exactly.
   */
  protected BrideNorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView inactiveIcon, ImageView mainIcon, ImageView ratingIcon, ImageView statusIcon,
      ImageView verificationIcon, LinearLayout llCountHolder, LinearLayout llTextHolder,
      TextView capacityText, TextView gymLabelText, TextView gymTimerText, TextView levelLabelText,
      TextView minGuestLevelText, TextView reservedCountText, TextView reservedLabelText,
      TextView rewardText, TextView roomNameText, TextView statusText, TextView subtitleText,
      TextView timerText, TextView trainerText) {
    // Each argument is stored unchanged; no argument is checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.inactiveIcon = inactiveIcon;
    this.mainIcon = mainIcon;
    this.ratingIcon = ratingIcon;
    this.statusIcon = statusIcon;
    this.verificationIcon = verificationIcon;
    this.llCountHolder = llCountHolder;
    this.llTextHolder = llTextHolder;
    this.capacityText = capacityText;
    this.gymLabelText = gymLabelText;
    this.gymTimerText = gymTimerText;
    this.levelLabelText = levelLabelText;
    this.minGuestLevelText = minGuestLevelText;
    this.reservedCountText = reservedCountText;
    this.reservedLabelText = reservedLabelText;
    this.rewardText = rewardText;
    this.roomNameText = roomNameText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.trainerText = trainerText;
  }
}
