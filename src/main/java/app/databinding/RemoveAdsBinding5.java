/*
 * Abstract base for a remove-ads binding: it keeps the title, icon and subtitle views passed in by
 * a concrete subclass and requires that subclass to accept a RemoveAdsViewModel through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.ads.remove.RemoveAdsViewModel;

public abstract class RemoveAdsBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  public RemoveAdsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView) {
    // The local field count goes straight to ViewDataBinding, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable RemoveAdsViewModel viewModel);
}
