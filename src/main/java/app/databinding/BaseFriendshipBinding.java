/*
 * Holds the views of a personal-interactions dialog as final fields, set once in parameter order
 * by a public constructor, plus a public bindable view model. The container views are kept as
 * fields alongside the views inside them, so code can show, hide or measure a whole section at
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.friendship.tracker.FriendshipTrackerUpdatePersonalInteractionsViewModel;

/**
 * Binding of dialog_update_personal_interactions: a top bar with title, cancel and clear, and a
 * content area with description, day selector, subtitle and done button.
 */
public abstract class BaseFriendshipBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton btnDone;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextButton btnCancel;

  @NonNull
  public final TextButton btnClear;

  @NonNull
  public final TextView tvDaySelector;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Public and mutable, unlike the final view fields. Writing it directly does not go through
   * setViewModel.
   */
  @Bindable
  public FriendshipTrackerUpdatePersonalInteractionsViewModel viewModel;

  /**
   * Takes ten views in a fixed order. The four TextViews are adjacent and share a type, so the
   * caller must pass day selector, description, subtitle and title in exactly that order.
   */
  public BaseFriendshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton btnDone, ConstraintLayout clContent, LinearLayout llTopBar, TextButton btnCancel,
      TextButton btnClear, TextView tvDaySelector, TextView tvDescription, TextView tvSubtitle,
      TextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.llTopBar = llTopBar;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.tvDaySelector = tvDaySelector;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Accepts null; the subclass decides how the views react.
   */
  public abstract void setViewModel(@Nullable FriendshipTrackerUpdatePersonalInteractionsViewModel viewModel);
}
