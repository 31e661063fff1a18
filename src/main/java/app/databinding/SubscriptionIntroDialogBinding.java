/*
 * Binds a subscription introduction dialog to a SubscriptionIntroductionDialogViewModel that is
 * set through the abstract setViewModel. The dialog is made of a text button, a secondary button,
 * a hero image and title and body text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel;

public abstract class SubscriptionIntroDialogBinding extends ViewDataBinding {
  /**
   * Assigned once in the static block; as a static final field it cannot be reassigned.
   */
  public static final int bindingId;

  static {
    bindingId = 0;
  }

  /**
   * Declared as a TextButton, so it exposes TextButton's API whatever the field name suggests.
   */
  @NonNull
  public final TextButton primaryButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @Bindable
  public SubscriptionIntroductionDialogViewModel viewModel;

  public SubscriptionIntroDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextButton primaryButton, SecondaryButton secondaryButton,
      ImageView heroImage, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.heroImage = heroImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  /**
   * The annotation allows null; the concrete subclass decides how the views respond.
   */
  public abstract void setViewModel(@Nullable SubscriptionIntroductionDialogViewModel viewModel);
}
