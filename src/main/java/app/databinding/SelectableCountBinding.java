package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding with four bindable properties, each with its own setter that accepts null.
 */
public abstract class SelectableCountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @Bindable
  public q9.e_2 selectedItem;

  @Bindable
  public Integer count;

  /**
   * A generic property: only ob.a_2 values parameterised with gb.h_2 can be assigned.
   */
  @Bindable
  public ob.a_2<gb.h_2> dataValue;

  @Bindable
  public Boolean enabled;

  public SelectableCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setSelectedItem(@Nullable q9.e_2 selectedItem);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setDataValue(@Nullable ob.a_2<gb.h_2> dataValue);
}
