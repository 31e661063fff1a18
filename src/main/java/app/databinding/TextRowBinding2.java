/*
 * Shows the StringDesc held in textValue on a single TextView through
 * WidgetBindingAdaptersKt.setTextValue. No LiveData is observed, so a new value reaches the view
 * only by setting the variable again and letting the requested rebind run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.WidgetBindingAdaptersKt;

public class TextRowBinding2 extends TextBinding {
  // 0x1: textValue, 0x2: full rebind
  public long dirtyFlags = -1L;

  public TextRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are zero observable slots; mapBindings finds one tagged view, the label at index 0.
    super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 56 is accepted. The value is cast to StringDesc, and bit 0x1 records that it
    // changed.
    if (56 == variableId) {
      this.textValue = (StringDesc) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(56);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable slots there is nothing to map, so every field change is reported as
    // unhandled.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StringDesc textValue = this.textValue;

    // 0x3 covers both a new textValue (0x1) and the full rebind set by invalidateAll (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

        WidgetBindingAdaptersKt.setTextValue(this.label, textValue);
    }
  }
}
