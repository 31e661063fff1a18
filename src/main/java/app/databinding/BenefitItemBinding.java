/*
 * Binds one benefit row's single ImageView to a view model: one LiveData supplies an Integer image
 * resource and another a hex tint string. Setting the view model or a change in either LiveData
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock, re-registers observers for the affected fields and pushes only the changed
 * values into the icon through the shared binding adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import me.dravomex.subscription.packets.SubscriptionBenefitItemViewModel;

public class BenefitItemBinding extends SubscriptionBenefitItemBinding3 {
   /**
    * Bit 0 (1) is the icon LiveData, bit 1 (2) the tint LiveData, bit 2 (4) the view model and bit
    * 3 (8) a full rebind; the -1 start value is replaced by 8 when the constructor calls
    * invalidateAll.
    */
   public long mDirtyFlags = -1L;

   public BenefitItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The layout has one bound view, so mapBindings fills a one-slot array and slot 0 is the
      // ImageView given to the superclass; the 2 is the count of observed LiveData fields,
      // matching local ids 0 and 1 in onFieldChange.
      super(bindingComponent, root, 2, (ImageView)mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null)[0]);
      this.icon.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      Integer viewModelIconValue = null;
      String viewModelStrokeColorValue = null;
      // Copying and zeroing the flags in one synchronized block means a change arriving during
      // this pass sets a fresh bit and schedules another pass instead of being lost.
      synchronized(this){ dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
      SubscriptionBenefitItemViewModel viewModel = this.mViewModel;
      // 15 covers all four bits; when none is set both value reads are skipped.
      long dirtyFlagsOrForField3 = dirtyFlags & 15L;
      if(dirtyFlagsOrForField3 != 0L) {
         // 13 = 1|4|8, so the icon is recomputed when its LiveData changed, the view model was
         // replaced or a full rebind is pending; for example setVariable sets 4, and 4 & 13 = 4,
         // so this branch runs.
         long dirtyFlagsOrForField32 = dirtyFlags & 13L;
         if(dirtyFlagsOrForField32 != 0L) {
            ObservableData viewModelIconData = null;
            if(viewModel != null) {
               // The Integer used as the icon is read from the view model's title field.
               viewModelIconData = viewModel.title;
            }

            LiveData viewModelIconLiveData;
            if(viewModelIconData != null) {
               viewModelIconLiveData = (MutableLiveData)viewModelIconData.liveData;
            } else {
               viewModelIconLiveData = null;
            }

            // Registering under local id 0 moves the observer to the current LiveData, or drops it
            // when null, so later value changes come back through onFieldChange with localFieldId
            // 0.
            this.updateLiveDataRegistration(0, viewModelIconLiveData);
            if(viewModelIconLiveData != null) {
               // With no view model or no LiveData the value stays null, and that null is still
               // passed to setSrcRes below.
               viewModelIconValue = (Integer)viewModelIconLiveData.getValue();
            }
         }

         // 14 = 2|4|8: the same rule for the tint LiveData, which is registered as local id 1.
         long dirtyFlagsOrForField33 = dirtyFlags & 14L;
         if(dirtyFlagsOrForField33 != 0L) {
            ObservableData viewModelStrokeColorData = null;
            if(viewModel != null) {
               viewModelStrokeColorData = viewModel.strokeColor;
            }

            LiveData viewModelStrokeColorLiveData;
            if(viewModelStrokeColorData != null) {
               viewModelStrokeColorLiveData = (MutableLiveData)viewModelStrokeColorData.liveData;
            } else {
               viewModelStrokeColorLiveData = null;
            }

            this.updateLiveDataRegistration(1, viewModelStrokeColorLiveData);
            if(viewModelStrokeColorLiveData != null) {
               viewModelStrokeColorValue = (String)viewModelStrokeColorLiveData.getValue();
            }
         }
      }

      // Views are written only after all reads, and each one only when its own mask matched.
      long dirtyFlagsOrForField34 = dirtyFlags & 13L;
      if(dirtyFlagsOrForField34 != 0L) {
         ViewBindingAdaptersKt.setSrcRes(this.icon, viewModelIconValue);
      }

      long dirtyFlagsOrForField35 = dirtyFlags & 14L;
      if(dirtyFlagsOrForField35 != 0L) {
         ViewBindingAdaptersKt.setTintHex(this.icon, viewModelStrokeColorValue);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.mDirtyFlags != 0L; }
   }

   @Override
   public void invalidateAll() {
      // 8 is the full-rebind bit; it is part of both the 13 and 14 masks, so both the image and
      // the tint are refreshed.
      synchronized(this){ this.mDirtyFlags = 8L; }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      long flag;
      switch(localFieldId) {
      case 0:
         flag = 1L;
         break;
      case 1:
         flag = 2L;
         break;
      default:
         return false;
      }

      // Only a change reported with field id 0 marks the binding dirty; any other field id is
      // ignored.
      if(fieldId != 0) {
         return false;
      }

      synchronized(this){ this.mDirtyFlags |= flag; }
      return true;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // 62 is the view model variable id; for any other id the method returns false and nothing
      // changes.
      if(62 == variableId) {
         this.mViewModel = (SubscriptionBenefitItemViewModel)variable;
         synchronized(this){ this.mDirtyFlags |= 4L; }
         this.notifyPropertyChanged(62);
         super.requestRebind();
      } else {
         variableSet = false;
      }

      return variableSet;
   }
}
