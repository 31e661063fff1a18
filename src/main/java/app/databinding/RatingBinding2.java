/*
 * Abstract data binding for a rating layout that exposes an icon, an avatar and a RatingBar and
 * carries a bindable user rating.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation5.BrideNorRatingViewModel;

public abstract class RatingBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Holds the nested UserRating type rather than BrideNorRatingViewModel itself.
   */
  @Bindable
  public BrideNorRatingViewModel.UserRating mViewModel;

  public RatingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView avatar, RatingBar ratingBar) {
    // Only the three views are stored here; the rating value arrives later through setViewModel.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.ratingBar = ratingBar;
  }

  /**
   * The parameter type has to stay BrideNorRatingViewModel.UserRating to match mViewModel, and
   * null is an accepted value.
   */
  public abstract void setViewModel(@Nullable BrideNorRatingViewModel.UserRating viewModel);
}
