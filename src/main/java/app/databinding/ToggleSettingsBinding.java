/*
 * Abstract base for a switch row binding. It holds the switch, title and subtitle views and six
 * bindable variables, two StringDesc texts and four nullable Boolean flags, whose setters a
 * concrete subclass implements. Each named setter at the end calls exactly one of those generic
 * setters and does nothing else.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class ToggleSettingsBinding extends ViewDataBinding {
  @Bindable
  public StringDesc mOption1;

  @Bindable
  public StringDesc mOption2;

  @Bindable
  public Boolean mFlag1;

  @Bindable
  public Boolean mFlag2;

  @Bindable
  public Boolean mFlag3;

  @Bindable
  public Boolean mFlag4;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ToggleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * These six setters are the only path from the named wrappers below to the concrete binding.
   */
  public abstract void setFlag1(@Nullable Boolean flag1);

  public abstract void setFlag2(@Nullable Boolean flag2);

  public abstract void setFlag3(@Nullable Boolean flag3);

  public abstract void setOption1(@Nullable StringDesc option1);

  public abstract void setOption2(@Nullable StringDesc option2);

  public abstract void setFlag4(@Nullable Boolean flag4);

  /*
   * The switch row's variables as the edit-pokemon screen sets them, on the concrete binding's
   * own: title (option2), subtitle (option1), checked (flag3), translucency (flag4), the switch's
   * enabled state (flag2) and the title's visibility (flag1).
   */
  public void setTitle(@Nullable StringDesc title) {
    setOption2(title);
  }

  public void setSubtitle(@Nullable StringDesc subtitle) {
    setOption1(subtitle);
  }

  public void setChecked(@Nullable Boolean checked) {
    setFlag3(checked);
  }

  public void setEditable(@Nullable Boolean editable) {
    setFlag4(editable);
  }

  public void setItemEnabled(@Nullable Boolean itemEnabled) {
    setFlag2(itemEnabled);
  }

  public void setActionEnabled(@Nullable Boolean actionEnabled) {
    setFlag1(actionEnabled);
  }
}
