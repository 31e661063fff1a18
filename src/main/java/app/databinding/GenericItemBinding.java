/*
 * Binds a row made of a divider, an icon and a label to four @Bindable values: a StringDesc
 * selected item, a text string, an enabled flag and a count. All four are reference types and each
 * abstract setter accepts null, so a caller can clear each value on its own. A concrete subclass
 * implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GenericItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  public dev.icerock.moko.resources.desc.StringDesc selectedItem;

  @Bindable
  public String text;

  /**
   * Boxed Boolean, so null is a third state besides true and false.
   */
  @Bindable
  public Boolean enabled;

  /**
   * Boxed Integer, so null is a state distinct from 0.
   */
  @Bindable
  public Integer count;

  public GenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setSelectedItem(@Nullable dev.icerock.moko.resources.desc.StringDesc selectedItem);
}
