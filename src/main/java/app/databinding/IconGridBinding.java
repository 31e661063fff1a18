/*
 * Declares a ConstraintLayout root with three image views and six bindable scalar variables:
 * coordinates, scale, opacity, enabled and count. Each variable has an abstract setter that a
 * subclass implements to update the icons.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {
  /**
   * Separate from the inherited getRoot(); this is the ConstraintLayout passed to the constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  /**
   * Latitude and longitude are Double while scale and opacity are Float; all are boxed, so each
   * setter accepts null.
   */
  @Bindable
  public Double latitude;

  @Bindable
  public Float scale;

  @Bindable
  public Float opacity;

  @Bindable
  public Double longitude;

  @Bindable
  public Boolean enabled;

  @Bindable
  public Integer count;

  public IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView iconA, ImageView iconB, ImageView iconC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
  }

  public abstract void setOpacity(@Nullable Float opacity);

  public abstract void setLongitude(@Nullable Double longitude);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setScale(@Nullable Float scale);

  public abstract void setLatitude(@Nullable Double latitude);

  public abstract void setCount(@Nullable Integer count);
}
