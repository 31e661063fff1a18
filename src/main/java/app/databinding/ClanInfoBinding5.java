/*
 * Keeps references to a clan info layout's two buttons, two badge images and two text views, with
 * a @Bindable ClanInfoViewModel beside them. Callers reach the views through six final fields that
 * are set exactly once, in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.info.ClanInfoViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;

public abstract class ClanInfoBinding5 extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final ImageView leftBadge;

  @NonNull
  public final ImageView rightBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public ClanInfoViewModel viewModel;

  public ClanInfoBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton primaryButton, SecondaryButton secondaryButton, ImageView leftBadge,
      ImageView rightBadge, ImageView extraImage, TextView titleText, TextView subtitleText) {
    // ViewDataBinding must be constructed before the final fields are assigned; _localFieldCount
    // gives it the number of observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.leftBadge = leftBadge;
    this.rightBadge = rightBadge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
