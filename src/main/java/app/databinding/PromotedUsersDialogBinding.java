/*
 * Binds a promoted-users dialog to a PromotedUsersDialogViewModel. The dialog is made of three
 * text buttons, a nested SubscriptionStatusBinding footer and three text views. The static inflate
 * builds the binding from the dialog_promoted_users layout with no parent. Callers then set the
 * view model through setViewModel and attach the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.TextButton;
import me.dravomex.friendship.promotion.PromotedUsersDialogViewModel;

public abstract class PromotedUsersDialogBinding extends ViewDataBinding {
  /**
   * Fixed once in the static block and shared by all instances.
   */
  public static final int bindingId;

  static {
    bindingId = 0;
  }

  @NonNull
  public final TextButton cancelButton;

  @NonNull
  public final TextButton confirmButton;

  @NonNull
  public final TextButton closeButton;

  /**
   * footer is a nested binding, so the subscription status views are reached through its own
   * fields.
   */
  @NonNull
  public final SubscriptionStatusBinding footer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView countText;

  @Bindable
  public PromotedUsersDialogViewModel viewModel;

  /**
   * The three TextButton parameters are adjacent and share one type, so only the caller's argument
   * order decides which becomes cancel, confirm and close.
   */
  public PromotedUsersDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextButton cancelButton, TextButton confirmButton, TextButton closeButton,
      SubscriptionStatusBinding footer, TextView titleText, TextView messageText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.footer = footer;
    this.titleText = titleText;
    this.messageText = messageText;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable PromotedUsersDialogViewModel viewModel);

  @NonNull
  public static PromotedUsersDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root element's layout params, and
    // attachToParent false leaves the root unattached.
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_promoted_users, null, false);
  }
}
