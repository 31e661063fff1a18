/*
 * Declares an ImageFilterView plus title and subtitle text views for a layout bound to a
 * ChallengeTargetBinder. A subclass applies that binder through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.challenge2.ChallengeTargetBinder;

public abstract class ImageTextBinding4 extends ViewDataBinding {
  public static final int FLAG_NONE = 0;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  public ChallengeTargetBinder viewModel;

  /**
   * Takes title before subtitle, the reverse of the field order; the views are passed by position,
   * so swapped arguments swap the two labels.
   */
  public ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable ChallengeTargetBinder viewModel);
}
