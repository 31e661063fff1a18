/*
 * Abstract binding for two side-by-side pickers: left and right text views, each fed by its own
 * bindable StringDesc. The constructor receives a divider icon but keeps only the two text views.
 * Subclasses implement the two setters, one for each picker's text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @Bindable
  public dev.icerock.moko.resources.desc.StringDesc mFirstPicker;

  @Bindable
  public dev.icerock.moko.resources.desc.StringDesc mSecondPicker;

  public TwoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dividerIcon, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * Receives the first picker's text. Null is allowed by the annotation.
   */
  public abstract void setFirstPicker(@Nullable dev.icerock.moko.resources.desc.StringDesc firstPicker);

  /**
   * Receives the second picker's text, set independently of the first. Null is allowed by the
   * annotation.
   */
  public abstract void setSecondPicker(@Nullable dev.icerock.moko.resources.desc.StringDesc secondPicker);
}
