/*
 * Declares the views of a profile detail row (avatar, name, level, badge and an included
 * ToggleBinding footer) and nine bindable variables, seven of them with abstract setters. It adds
 * three row setters that forward to those setters, while subclasses implement the setters and the
 * writes into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView level;

  @NonNull
  public final AppCompatTextView badge;

  @NonNull
  public final ToggleBinding footer;

  @Bindable
  public StringDesc titleText;

  @Bindable
  public Integer count;

  @Bindable
  public String label;

  @Bindable
  public String value;

  @Bindable
  public Integer index;

  /**
   * The only primitive variable: it defaults to false and setSelected cannot receive null, unlike
   * the boxed fields.
   */
  @Bindable
  public boolean selected;

  @Bindable
  public StringDesc hint;

  @Bindable
  public StringDesc subtitleText;

  @Bindable
  public Boolean visible;

  public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView name, TextView level, AppCompatTextView badge,
      ToggleBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.level = level;
    this.badge = badge;
    this.footer = footer;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setSubtitleText(@Nullable StringDesc subtitleText);

  public abstract void setSelected(boolean selected);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setTitleText(@Nullable StringDesc titleText);

  public abstract void setHint(@Nullable StringDesc hint);

  // The row setters the raid filter content binding calls (its rows' icon, title and subtitle):
  // this row shows the icon set by setIndex, its title by setTitleText and the line under it by
  // setHint.
  public void setIcon(int icon) {
    // The int is boxed into setIndex's Integer, so this path never passes a null index.
    setIndex(icon);
  }

  public void setTitle(@Nullable StringDesc title) {
    // Forwards unchanged; a null title reaches setTitleText as it is.
    setTitleText(title);
  }

  public void setSubtitle(@Nullable StringDesc subtitle) {
    // The subtitle goes into the hint variable rather than subtitleText, so setSubtitleText is
    // untouched by this call.
    setHint(subtitle);
  }
}
