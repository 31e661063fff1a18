/*
 * Declares the views of a checkable list row: a checkbox, three icons, and title, subtitle and
 * description labels. It also declares seventeen bindable variables, each with an abstract setter
 * that a subclass implements to push the value into those views. Every variable is a boxed type,
 * so null can be passed to each setter. Text comes in two forms: plain String fields, and
 * moko-resources StringDesc fields that still need a Context to become text.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * An AppCompatTextView, unlike the other two labels, so AppCompat text features are available on
   * the title.
   */
  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Boxed Boolean, so null is a third state separate from false until a subclass decides how to
   * show it.
   */
  @Bindable
  public Boolean checked;

  @Bindable
  public Boolean enabled;

  @Bindable
  public Integer index;

  @Bindable
  public String hint;

  /**
   * titleString and titleText both hold a title, one as a plain String and one as a StringDesc;
   * which one reaches the views is decided by the subclass.
   */
  @Bindable
  public String titleString;

  @Bindable
  public String subtitleString;

  @Bindable
  public String description;

  @Bindable
  public Integer count;

  @Bindable
  public Integer badgeCount;

  @Bindable
  public Boolean selected;

  @Bindable
  public StringDesc iconText;

  @Bindable
  public StringDesc titleText;

  @Bindable
  public StringDesc subtitleText;

  @Bindable
  public Integer position;

  @Bindable
  public Boolean visible;

  @Bindable
  public Integer tintColor;

  @Bindable
  public Boolean checkboxVisible;

  public CheckableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView leadingIcon, ImageView trailingIcon, ImageView badgeIcon,
      Barrier prefixSeparator, AppCompatTextView titleLabel, TextView subtitleLabel,
      TextView descriptionLabel) {
    // _localFieldCount sizes the observer slots the superclass keeps for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.badgeIcon = badgeIcon;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.descriptionLabel = descriptionLabel;
  }

  /**
   * Each setter matches the field of the same name one to one.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setHint(@Nullable String hint);

  public abstract void setTitleText(@Nullable StringDesc titleText);

  public abstract void setDescription(@Nullable String description);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setIconText(@Nullable StringDesc iconText);

  public abstract void setTitleString(@Nullable String titleString);

  public abstract void setSubtitleText(@Nullable StringDesc subtitleText);

  public abstract void setSubtitleString(@Nullable String subtitleString);

  public abstract void setTintColor(@Nullable Integer tintColor);

  public abstract void setCheckboxVisible(@Nullable Boolean checkboxVisible);
}
