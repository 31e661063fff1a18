/*
 * Binding base for a layout with a secondary button, a SimpleDraweeView avatar, title, subtitle
 * and detail texts, and a FrameLayout container. Its bindable variable is a
 * BrideNorRatingViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.design.SecondaryButton;
import app.navigation5.BrideNorRatingViewModel;

public abstract class SecondaryButtonBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  /**
   * SimpleDraweeView loads its image from a URI set on it, unlike a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public BrideNorRatingViewModel mViewModel;

  /**
   * All six view arguments are stored after the base constructor runs.
   */
  public SecondaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton secondaryButton, SimpleDraweeView avatarImage, TextView titleText,
      TextView subtitleText, TextView detailText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.container = container;
  }
}
