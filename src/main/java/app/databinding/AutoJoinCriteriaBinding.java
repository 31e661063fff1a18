/*
 * Holds typed references to the views of an auto-join criteria layout and to the
 * AutoJoinAdditionalCriteriaViewModel that drives them. The constructor passes the root view and
 * local field count to ViewDataBinding, then stores each view in a final field, so callers reach
 * the views without looking them up. The viewModel field is @Bindable and is written through the
 * abstract setViewModel, whose body a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.TwoSidedButton;
import me.dravomex.raid.autojoin.AutoJoinAdditionalCriteriaViewModel;

public abstract class AutoJoinCriteriaBinding extends ViewDataBinding {
  @NonNull
  public final TwoSidedButton twoSidedButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * footerPanel is a nested binding rather than a view, so the footer's own views and variables
   * are reached through its fields.
   */
  @NonNull
  public final SubscriptionStatusBinding footerPanel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatTextView criteriaLabel;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  @Bindable
  public AutoJoinAdditionalCriteriaViewModel viewModel;

  public AutoJoinCriteriaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoSidedButton twoSidedButton, ConstraintLayout container, ImageView leftIcon,
      ImageView rightIcon, SubscriptionStatusBinding footerPanel, ScrollView scrollView,
      TextView emptyText, AppCompatTextView criteriaLabel, TextView summaryText, TextView detailText,
      TextView hintText, View divider) {
    // Java requires the super call to come first, and the final view fields can only be assigned
    // here, once per instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.twoSidedButton = twoSidedButton;
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.footerPanel = footerPanel;
    this.emptyText = emptyText;
    this.criteriaLabel = criteriaLabel;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.divider = divider;
  }

  /**
   * The annotation allows null; what the bound views show then is up to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable AutoJoinAdditionalCriteriaViewModel viewModel);
}
