/*
 * Binds a layout that holds an included toolbar and a container found by id, and sets the
 * toolbar's title. Only the toolbar binding is observed. setVariable accepts the view model id but
 * stores nothing, so the title is set only on a full pass. invalidateAll sets bit 0x4.
 * executeBindings then resolves the title against the root view's context, passes it to the
 * toolbar and rebinds the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pokemate.R;

public class LocationSettingsBinding extends IncludedToolbarContentBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 root layout, 1 the included toolbar binding and 2 the vgContainer view mapped
    // by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"view_bound_toolbar"}, new int[] {1}, new int[] {R.layout.view_bound_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vgContainer, 2);
  }

  public long dirtyFlags = -1L;

  public LocationSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LocationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // 1 is the single observed local field, the toolbar, which onFieldChange handles as case 0.
    super(bindingComponent, root, 1
        , (app.databinding.ToolbarBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    // runs a final binding pass
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that executeBindings tests, so only this call leads to the title
        // being set.
        dirtyFlags = 0x4L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (62 == variableId) {
      // the layout reads nothing from the view model, so the value is only type-checked
      me.dravomex.settings.location.LocationSettingsViewModel viewModel = (me.dravomex.settings.location.LocationSettingsViewModel) variable;
    }
    else {
      // Other ids return false, which tells the caller that this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedToolbar((app.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(app.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // This bit is not in the 0x4 mask. A pass caused only by a toolbar change skips the
          // title and just rebinds the toolbar.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String toolbarTitle = null;

    // Example: after invalidateAll the flags are 0x4, so the title is resolved and set. After a
    // toolbar change alone the flags are 0x1, and both title steps are skipped.
    if ((dirtyFlags & 0x4L) != 0) {

        // resolve the toolbar title against the root view's context
        toolbarTitle = (app.observable.StringResolver.resource(app.icons.StringIds.INSTANCE.getLocationSettingsTitle()).toString(this.getRoot().getContext()))
        ;
    }
    if ((dirtyFlags & 0x4L) != 0) {

            this.includedToolbar.setTitle(toolbarTitle);
        }
    // Runs on every pass, so the toolbar's own pending changes are applied along with this
    // binding.
    executeBindingsOn(includedToolbar);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is shared, so the toolbar's LiveData observers follow the same lifecycle.
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): includedToolbar
    flag mapping end*/
}
