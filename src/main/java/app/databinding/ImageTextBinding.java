/*
 * Base binding for a row with a left and a right image and a top and a bottom text, driven by one
 * bindable ZoneToolItemState item that stays null until assigned. setItem is left to the subclass,
 * which receives the four views through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.zone.ZoneToolItemState;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull public final ImageView imageLeft;

  @NonNull public final ImageView imageRight;

  @NonNull public final TextView textTop;

  @NonNull public final TextView textBottom;

  @Bindable public ZoneToolItemState mItem;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, TextView textTop, TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textTop = textTop;
    this.textBottom = textBottom;
  }

  public abstract void setItem(@Nullable ZoneToolItemState item);
}
