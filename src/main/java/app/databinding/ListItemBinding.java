package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bridenor.SomethingWentWrongOptionViewModel;

/**
 * Row binding for one SomethingWentWrongOptionViewModel option: title, subtitle, icon and a plain
 * View used as divider.
 */
public abstract class ListItemBinding extends ViewDataBinding {

  public static final int UNSET_FLAG = 0;

  @NonNull public final TextView titleText;

  @NonNull public final ImageView icon;

  @NonNull public final TextView subtitleText;

  @NonNull public final View divider;

  /**
   * Named mItem, so the layout variable is item and the setter is setItem, not setViewModel.
   */
  @Bindable public SomethingWentWrongOptionViewModel mItem;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable SomethingWentWrongOptionViewModel item);
}
