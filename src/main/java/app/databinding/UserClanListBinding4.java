package app.databinding;

import dev.icerock.moko.resources.desc.StringDesc;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.icons.StringIds;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.clan.list.UserClanListViewModel;
import me.dravomex.design.table.TableRowTitle;

/**
 * Binds a clan-list header row to a UserClanListViewModel: a LiveData title and a fixed
 * create-clan action text are shown together in a TableRowTitle. Setting the view model or a title
 * change sets a dirty bit and requests a rebind; executeBindings clears the flags, re-registers
 * the title LiveData and writes title and action text in one adapter call. A click on the row's
 * action calls onCreateClanButtonClicked on the current view model.
 */
public class UserClanListBinding4 extends ClanListBinding2 implements OnClickListener.Listener {
   /**
    * Bit 0 (1) is the title LiveData, bit 1 (2) the view model and bit 2 (4) a full rebind; the -1
    * start value is replaced by 4 in invalidateAll during construction.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final TableRowTitle mCreateClanButton;
   @Nullable
   public final View.OnClickListener mOnClickListener;

   public UserClanListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 1 is the count of observed LiveData fields, matching local id 0 in onFieldChange.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null);
      // The layout has one bound view, held in slot 0 of the bindings array.
      this.mCreateClanButton = (TableRowTitle)bindings[0];
      this.mCreateClanButton.setTag((Object)null);
      this.setRootTag(root);
      // The 1 comes back as the flag argument of _internalCallbackOnClick, which does not use it.
      this.mOnClickListener = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int flag, View view) {
      // The view model is read at click time, so a view model set later still receives the click;
      // with none set the click does nothing.
      UserClanListViewModel viewModel = this.mViewModel;
      if(viewModel != null) {
         viewModel.onCreateClanButtonClicked();
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      dev.icerock.moko.resources.desc.ResourceStringDesc createClanButtonActionTextValue = null;
      StringDesc viewModelJoinedClansTitleValue = null;
      synchronized(this){ dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
      UserClanListViewModel viewModel = this.mViewModel;
      // 7 covers all three bits, so any change recomputes both the title and the action text.
      long dirtyFlagsOrForField1 = dirtyFlags & 7L;
      if(dirtyFlagsOrForField1 != 0L) {
         // Unlike the title, the action text comes from a fixed id, yet it is resolved again on
         // every pass that matched the mask.
         createClanButtonActionTextValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCreateClanButtonText());
         long dirtyFlagsOrForField0 = dirtyFlags & 7L;
         if(dirtyFlagsOrForField0 != 0L) {
            ObservableData viewModelJoinedClansTitleData = null;
            if(viewModel != null) {
               viewModelJoinedClansTitleData = viewModel.getJoinedClansTitle();
            }

            LiveData viewModelJoinedClansTitleLiveData;
            if(viewModelJoinedClansTitleData != null) {
               viewModelJoinedClansTitleLiveData = viewModelJoinedClansTitleData.getLiveData();
            } else {
               viewModelJoinedClansTitleLiveData = null;
            }

            // Registering under local id 0 moves the observer to the current title LiveData, or
            // drops it when null, so title changes return through onFieldChange.
            this.updateLiveDataRegistration(0, viewModelJoinedClansTitleLiveData);
            if(viewModelJoinedClansTitleLiveData != null) {
               // With no view model or no LiveData the title stays null and is still passed to
               // setTitleAndAction.
               viewModelJoinedClansTitleValue = (StringDesc)viewModelJoinedClansTitleLiveData.getValue();
            }
         }
      }

      // 4 is the full-rebind bit alone; the listener field never changes, so attaching it then is
      // enough.
      long dirtyFlagsOrForField2 = dirtyFlags & 4L;
      if(dirtyFlagsOrForField2 != 0L) {
         this.mCreateClanButton.setOnActionClickedListener(this.mOnClickListener);
      }

      if(dirtyFlagsOrForField1 != 0L) {
         // Title and action text are always written together, so the action text is rewritten even
         // when only the title changed.
         WidgetBindingAdaptersKt.setTitleAndAction(this.mCreateClanButton, viewModelJoinedClansTitleValue, createClanButtonActionTextValue);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.mDirtyFlags != 0L; }
   }

   @Override
   public void invalidateAll() {
      // 4 is the full-rebind bit, which lies in the 7 mask, so the next pass sets both the text
      // and the listener.
      synchronized(this){ this.mDirtyFlags = 4L; }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         // Only a change reported with field id 0 marks the binding dirty; any other field id is
         // ignored.
         if(fieldId != 0) {
            return false;
         }

         synchronized(this){ this.mDirtyFlags |= 1L; }
         return true;
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // 62 is the view model variable id; bit 2 reruns the text step but not the listener step,
      // which needs bit 4.
      if(62 == variableId) {
         this.mViewModel = (UserClanListViewModel)variable;
         synchronized(this){ this.mDirtyFlags |= 2L; }
         this.notifyPropertyChanged(62);
         super.requestRebind();
      } else {
         variableSet = false;
      }

      return variableSet;
   }
}
