/*
 * Binds a layout whose only bound part is an included stateful data view, and passes the view
 * model on to it. setVariable stores the model and sets bit 0x2, invalidateAll sets 0x4, and a
 * change reported by the included binding sets 0x1. executeBindings hands the model to the
 * included binding when 0x2 or 0x4 is set, and then always rebinds it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.pokemate.R;

public class PvpMatcherRoomListBinding2 extends PvpMatcherRoomListBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Two slots: 0 root layout and 1 the included binding. No view is mapped by id alone, so null
    // is passed for the id map.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"view_stateful_data_with_banner"}, new int[] {1}, new int[] {R.layout.view_stateful_data_with_banner});
  }

  public long dirtyFlags = -1L;

  public PvpMatcherRoomListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private PvpMatcherRoomListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
    // 1 observed local field, the included binding, which onFieldChange handles as case 0.
    super(bindingComponent, root, 1
        , (app.databinding.StatefulDataBinding) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.recyclerHost);
    setRootTag(root);
    // runs a final binding pass
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies within the 0x6 mask in executeBindings, so a full pass sends the view model
        // again.
        dirtyFlags = 0x4L;
    }
    recyclerHost.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (recyclerHost.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (62 == variableId) {
      this.mViewModel = (me.dravomex.battle.matcher.PvpMatcherRoomListViewModel) variable;
      synchronized(this) {
          // Example: this leaves 0x2 set, and 0x2 & 0x6 is non-zero, so the next pass hands the
          // model (possibly null) to recyclerHost.
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRecyclerHost((app.databinding.StatefulDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRecyclerHost(app.databinding.StatefulDataBinding RecyclerHost, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 is outside the 0x6 mask. This change only reruns the included binding and does not
          // send the model again.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps any changes made during the pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    me.dravomex.battle.matcher.PvpMatcherRoomListViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerHost.setViewModel(viewModel);
        }
    // Runs on every pass, so the included binding applies both the new model and its own pending
    // changes.
    executeBindingsOn(recyclerHost);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding shares this owner, so its LiveData observers follow the same lifecycle.
    recyclerHost.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): recyclerHost
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
