/*
 * Binds a row of an icon, a label and a divider to four @Bindable values: a StringDesc selected
 * item, an Integer count, a Boolean enabled flag and a no-argument callback. Each value has its
 * own abstract setter that accepts null, and a concrete subclass implements them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableCountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @Bindable
  public dev.icerock.moko.resources.desc.StringDesc selectedItem;

  @Bindable
  public Integer count;

  /**
   * A generic property: only kotlin.jvm.functions.Function0 values parameterised with kotlin.Unit can be assigned.
   */
  @Bindable
  public kotlin.jvm.functions.Function0<kotlin.Unit> dataValue;

  /**
   * Boxed Boolean, so null is a third state besides true and false.
   */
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

  public abstract void setSelectedItem(@Nullable dev.icerock.moko.resources.desc.StringDesc selectedItem);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * From Java, the callback is a Function0 whose invoke() takes no arguments and returns
   * kotlin.Unit.INSTANCE.
   */
  public abstract void setDataValue(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> dataValue);
}
