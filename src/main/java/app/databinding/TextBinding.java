/*
 * Declares one label TextView and a bindable StringDesc textValue, which needs a Context to
 * resolve into text. No setter is declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  public StringDesc textValue;

  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
