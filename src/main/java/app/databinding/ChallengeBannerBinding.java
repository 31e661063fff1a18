/*
 * Declares an image view, a title view and a bindable ChallengeBannerViewModel for a banner
 * layout. Applying the model to the views is left to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.challenge.banner.ChallengeBannerViewModel;

public abstract class ChallengeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  public ChallengeBannerViewModel viewModel;

  public ChallengeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Null is allowed, so implementations must handle an absent model.
   */
  public abstract void setViewModel(@Nullable ChallengeBannerViewModel viewModel);
}
