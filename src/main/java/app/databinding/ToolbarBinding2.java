/*
 * Binds a toolbar's title to a single String variable with no LiveData. setTitle or setVariable
 * stores the title, sets a dirty bit and requests a rebind; executeBindings then clears the flags
 * and copies the stored title into the Toolbar when the title or full-rebind bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding2 extends ToolbarBinding {
   /**
    * Bit 0 (1) marks a new title and bit 1 (2) a full rebind.
    */
   public long mDirtyFlags = -1L;

   public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 0 observed fields, so onFieldChange has no local id to accept.
      super(bindingComponent, root, 0, (Toolbar)mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null)[0]);
      this.toolbar.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this){ dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
      String titleValue = ((ToolbarBinding)this).mTitle;
      // 3 = 1|2, so a new title or a full rebind both rewrite the toolbar title, including a null
      // title.
      long dirtyFlagsOrForField0 = dirtyFlags & 3L;
      if(dirtyFlagsOrForField0 != 0L) {
         this.toolbar.setTitle(titleValue);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.mDirtyFlags != 0L; }
   }

   @Override
   public void invalidateAll() {
      // 2 is the full-rebind bit, which the 3 mask includes.
      synchronized(this){ this.mDirtyFlags = 2L; }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // 57 is routed through setTitle, so both ways of setting the title mark the same dirty bit
      // and send the same notification.
      if(57 == variableId) {
         this.setTitle((String)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setTitle(@Nullable String Title) {
      ((ToolbarBinding)this).mTitle = Title;
      // Bit 1 marks the title changed; the rebind request schedules executeBindings.
      synchronized(this){ this.mDirtyFlags |= 1L; }
      this.notifyPropertyChanged(57);
      super.requestRebind();
   }
}
