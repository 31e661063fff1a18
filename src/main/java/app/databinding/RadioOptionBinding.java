/*
 * Declares an icon, a RadioButton and title and subtitle text views for a selectable option row.
 * Its six bindable variables have abstract setters that a subclass implements to update those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class RadioOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Boxed Integer, so null is a valid value to pass through setIndex.
   */
  @Bindable
  public Integer index;

  /**
   * Selection state lives in this Boolean; copying it into the radio button is the subclass's job.
   */
  @Bindable
  public Boolean selected;

  @Bindable
  public StringDesc titleText;

  /**
   * visible and enabled are boxed Booleans, so null can reach either setter.
   */
  @Bindable
  public Boolean visible;

  @Bindable
  public Boolean enabled;

  @Bindable
  public StringDesc subtitleText;

  public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RadioButton radio, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radio = radio;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setSubtitleText(@Nullable StringDesc subtitleText);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setTitleText(@Nullable StringDesc titleText);

  public abstract void setSelected(@Nullable Boolean selected);
}
