/*
 * Abstract binding for a toolbar that shows a picker. It keeps the toolbar and a bindable
 * StringDesc, mPickerModel, which subclasses set through setPickerModel and bind to the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarPickerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public dev.icerock.moko.resources.desc.StringDesc mPickerModel;

  public ToolbarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Takes a StringDesc rather than a String, so the text is resolved against a context when it is
   * bound. Null is allowed by the annotation.
   */
  public abstract void setPickerModel(@Nullable dev.icerock.moko.resources.desc.StringDesc pickerModel);
}
