/*
 * Keeps three views of an auto-join news card (an icon, a title and a status text) as final fields
 * fixed at construction. It also keeps a protected bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.autojoin.AutoJoinViewModel;

/**
 * Holds the auto-join news card views (view_news) and the bindable auto-join view model.
 */
public abstract class AutoJoinBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  /**
   * Protected, unlike the public views. Code outside this package and its subclasses can change it
   * only through setViewModel.
   */
  @Bindable
  protected AutoJoinViewModel viewModel;

  protected AutoJoinBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  /**
   * Accepts null. What a null model shows is left to the subclass.
   */
  public abstract void setViewModel(@Nullable AutoJoinViewModel viewModel);
}
