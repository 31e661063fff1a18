/*
 * Binds six variables (index, enabled, selected, titleText, subtitleText and visible) to an option
 * row made of an icon, a radio button and two text views inside a root layout. Each setter stores
 * its value, sets its own dirty bit from 0x1 to 0x20 and requests a rebind. executeBindings takes
 * and clears the bits under the lock and runs only the updates whose mask shares a bit with them.
 * None of the values is observed, so onFieldChange never reports a change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ToggleRowBinding extends RadioOptionBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  // One bit per bound variable; 0x40 forces a full rebind.
  public long dirtyFlags = -1L;

  public ToggleRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects five tagged views: the root layout at 0, the icon at 1, the radio at 4,
    // and the two text views at 2 and 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots, since no LiveData is registered here.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RadioButton) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.radio.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x40 is present in every mask in executeBindings, so this single bit refreshes every
      // view.
      dirtyFlags = 64L;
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
    // Each id is routed to its setter, which casts the value; a value of the wrong type throws
    // ClassCastException. An unknown id returns false without touching the flags.
    if (40 == variableId) {
      setIndex((Integer) variable);
    }
    else if (7 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (59 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (57 == variableId) {
      setTitleText((StringDesc) variable);
    }
    else if (18 == variableId) {
      setSubtitleText((StringDesc) variable);
    }
    else if (30 == variableId) {
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      // enabled owns bit 0x2, which matches only the 0x42 masks. Each other setter follows the
      // same pattern with its own bit.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable StringDesc titleText) {
    this.titleText = titleText;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setSubtitleText(@Nullable StringDesc subtitleText) {
    this.subtitleText = subtitleText;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setIndex(@Nullable Integer index) {
    this.index = index;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer index = this.index;
    java.lang.Boolean enabled = this.enabled;
    java.lang.Boolean selected = this.selected;
    StringDesc titleText = this.titleText;
    StringDesc subtitleText = this.subtitleText;
    java.lang.Boolean visible = this.visible;

    // Unboxed values default to false, and ViewDataBinding.safeUnbox also turns a null Boolean
    // into false, so an unset flag behaves like false.
    boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
    // Each mask pairs one variable's bit with 0x40. For example, setTitleText sets 0x8, so only
    // the 0x48 block runs and the other views keep their current state.
    if ((dirtyFlags & 0x42L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
        androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x44L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
        androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
        androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        // Runs when a new index is set (0x1) or on a full rebind; the Integer is passed to
        // setSrcRes as it is.
        ViewBindingAdaptersKt.setSrcRes(this.icon, index);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        this.rootLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVisible);
    }
    if ((dirtyFlags & 0x44L) != 0) {

        ViewBindingAdaptersKt.setTranslucentIf(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxSelected);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio, androidxDatabindingViewDataBindingSafeUnboxEnabled);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        // The subtitle and title are updated independently, on bits 0x10 and 0x8, and a null
        // StringDesc is passed to setTextValue unchanged.
        WidgetBindingAdaptersKt.setTextValue(this.subtitle, subtitleText);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        WidgetBindingAdaptersKt.setTextValue(this.title, titleText);
    }
  }
}
