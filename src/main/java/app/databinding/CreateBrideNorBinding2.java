/*
 * Maps the inflated views and two included layouts, then keeps a progress bar, a content layout, a
 * message text and the empty screen in step with four LiveData values of a
 * CreateBrideNorViewModel. Observers and setVariable set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits, reads only the values whose bits are set,
 * writes the matching views, and finally runs the toolbar and empty-screen bindings. The toolbar
 * title does not depend on the view model and is set only on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.raid.create.CreateBrideNorViewModel;
import me.pokemate.R;
import oblelix.ObleLixViewModel;
import app.icons.StringIds;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Binds the create-raid-room screen to a CreateBrideNorViewModel. Dirty bits: 0x1 toolbar, 0x2
 * creatingRoom, 0x4 creatingMessage, 0x8 emptyData, 0x10 progressData, 0x20 the viewModel
 * variable, 0x40 full invalidation.
 */
public class CreateBrideNorBinding2 extends CreateBrideNorBinding {
  @Nullable public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable public static final SparseIntArray VIEW_IDS;
  static {
    // There are seven slots: the root, slot 0, includes the toolbar layout into slot 4 and the
    // empty-screen layout into slot 5, while vgContainer is found by its id and fills slot 6.
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    INCLUDES.setIncludes(0, 
        new String[] {"view_bound_toolbar", "view_empty_screen"},
        new int[] {4, 5},
        new int[] {R.layout.view_bound_toolbar, R.layout.view_empty_screen});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.vgContainer, 6);
  }
  // views
  @Nullable
  public final ActionButtonBinding2 emptyScreen;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView messageText;

  public CreateBrideNorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the slot array that the private constructor
    // casts from.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }
  private CreateBrideNorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the count of observed local fields, matching the five cases of onFieldChange.
    super(bindingComponent, root, 5
      , (ToolbarBinding) bindings[4]
      , (FrameLayout) bindings[6]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.emptyScreen = (ActionButtonBinding2) bindings[5];
    // setContainedBinding links the included empty-screen binding to this one as its container.
    setContainedBinding(this.emptyScreen);
    this.progressBar = (ProgressBar) bindings[1];
    // Each setTag(null) clears the marker tag that mapBindings used to locate that view.
    this.progressBar.setTag(null);
    this.contentLayout = (LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.messageText = (TextView) bindings[3];
    this.messageText.setTag(null);
    setContainedBinding(this.buttonArea);
    setRootTag(root);
    // Schedules a first full pass, so the toolbar title is set before any view model arrives.
    invalidateAll();
  }

  /**
   * The field starts with every bit set, and the constructor's call here replaces that value with
   * 0x40.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is included in every mask that executeBindings tests, so this bit alone refreshes
      // every view.
      mDirtyFlags = 0x40L;
    }
    buttonArea.invalidateAll();
    emptyScreen.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock only guards the read of mDirtyFlags; the included bindings report their own pending
    // work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (buttonArea.hasPendingBindings()) {
      return true;
    }
    if (emptyScreen.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 62 is handled, and it sets viewModel; any other id returns false and changes
    // nothing.
    if (62 == variableId) {
      this.viewModel = (CreateBrideNorViewModel) variable;
      synchronized(this) {
        // 0x20 is in every view-model mask, so the next pass re-reads all four LiveData values and
        // the dialogs object from the new model and moves the registrations over to it.
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The included bindings get the same lifecycle owner so they can observe their own LiveData.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    buttonArea.setLifecycleOwner(lifecycleOwner);
    emptyScreen.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the toolbar binding, and 1 to 4 are the LiveData slots registered in
    // executeBindings; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelCreatingRoom((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelCreatingMessage((LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelEmptyData((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelProgressData((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // No mask in executeBindings tests 0x1. The bit only makes the next pass run, and that
          // pass ends with executeBindingsOn(buttonArea).
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCreatingRoom(LiveData<Boolean> ViewModelCreatingRoom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * fieldId 0 means the whole value changed; only then is 0x4 set and true returned to schedule a
   * rebind.
   */
  private boolean onChangeViewModelCreatingMessage(LiveData ViewModelCreatingMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyData(LiveData<Boolean> ViewModelEmptyData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressData(LiveData<Boolean> ViewModelProgressData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock first, so a change during the pass sets a new
    // bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CreateBrideNorViewModel viewModel = this.viewModel;
    // flag 6 (0x40L) covers the bindings that do not depend on the view model
    long staticDirtyFlags = dirtyFlags & 0x40L;
    // The title is resolved against the root's context only on full invalidation; otherwise it is
    // null, and the setter below is skipped.
    String toolbarTitle = staticDirtyFlags != 0 ? StringResolver.resource(StringIds.INSTANCE.getCreateBrideNor()).toString(getRoot().getContext()) : null;
    StringDesc viewModelCreatingMessage;
    boolean viewModelProgressDataBoxBoolean;
    ObleLixViewModel viewModelDialogs;
    boolean viewModelEmptyDataBoxBoolean;
    boolean viewModelCreatingRoomBoxBoolean;

    // 0x7e is every bit except the toolbar's 0x1, which needs no value work here. Example: if only
    // progressData changed, dirtyFlags is 0x10, so only the 0x70 branch reads a value, and below
    // only the progress bar's visibility is set.
    if ((dirtyFlags & 0x7eL) != 0) {
        if ((dirtyFlags & 0x64L) != 0) {
                app.observable.ObservableData creatingMessage = null;
                if (viewModel != null) {
                    // read viewModel.creatingMessage
                    creatingMessage = viewModel.getCreatingMessage();
                }
                LiveData creatingMessageData = null;
                if (creatingMessage != null) {
                    creatingMessageData = (MutableLiveData) creatingMessage.liveData;
                }
                updateLiveDataRegistration(2, creatingMessageData);
                // This LiveData is raw-typed, so its value is cast to StringDesc; a missing
                // LiveData or a null value leaves the message null, and it is passed on to
                // setTextValue as is.
                if (creatingMessageData != null) {
                    viewModelCreatingMessage = (StringDesc) creatingMessageData.getValue();
                } else {
                    viewModelCreatingMessage = null;
                }
        } else {
                viewModelCreatingMessage = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
                app.observable.ObservableData<Boolean> creatingRoom = null;
                if (viewModel != null) {
                    // read viewModel.creatingRoom
                    creatingRoom = viewModel.getCreatingRoom();
                }
                LiveData<Boolean> viewModelCreatingRoom = null;
                if (creatingRoom != null) {
                    viewModelCreatingRoom = creatingRoom.getLiveData();
                }
                // Registering slot 1, or null when there is no view model, replaces any earlier
                // observer for that slot.
                updateLiveDataRegistration(1, viewModelCreatingRoom);
                // read safeUnbox(viewModel.creatingRoom.value)
                viewModelCreatingRoomBoxBoolean = ViewDataBinding.safeUnbox(viewModelCreatingRoom != null ? viewModelCreatingRoom.getValue() : null);
        } else {
                viewModelCreatingRoomBoxBoolean = false;
        }
        if ((dirtyFlags & 0x70L) != 0) {
                app.observable.ObservableData<Boolean> progressData = null;
                if (viewModel != null) {
                    // read viewModel.progressData
                    progressData = viewModel.getProgressData();
                }
                LiveData<Boolean> viewModelProgressData = null;
                if (progressData != null) {
                    viewModelProgressData = progressData.getLiveData();
                }
                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // progress bar.
                updateLiveDataRegistration(4, viewModelProgressData);
                // read safeUnbox(viewModel.progressData.value)
                viewModelProgressDataBoxBoolean = ViewDataBinding.safeUnbox(viewModelProgressData != null ? viewModelProgressData.getValue() : null);
        } else {
                viewModelProgressDataBoxBoolean = false;
        }
        // read viewModel.dialogs
        viewModelDialogs = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.getDialogs() : null;
        if ((dirtyFlags & 0x68L) != 0) {
                app.observable.ObservableData<Boolean> emptyData = null;
                if (viewModel != null) {
                    // read viewModel.emptyData
                    emptyData = viewModel.getEmptyData();
                }
                LiveData<Boolean> viewModelEmptyData = null;
                if (emptyData != null) {
                    viewModelEmptyData = emptyData.getLiveData();
                }
                updateLiveDataRegistration(3, viewModelEmptyData);
                // read safeUnbox(viewModel.emptyData.value)
                viewModelEmptyDataBoxBoolean = ViewDataBinding.safeUnbox(viewModelEmptyData != null ? viewModelEmptyData.getValue() : null);
        } else {
                viewModelEmptyDataBoxBoolean = false;
        }
    } else {
        viewModelCreatingRoomBoxBoolean = false;
        viewModelEmptyDataBoxBoolean = false;
        viewModelProgressDataBoxBoolean = false;
        viewModelCreatingMessage = null;
        viewModelDialogs = null;
    }
    // The dialogs object is not observed; it reaches emptyScreen.setAction only when the view
    // model is set or on full invalidation.
    if ((dirtyFlags & 0x60L) != 0) {
        this.emptyScreen.setAction(viewModelDialogs);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.emptyScreen.getRoot(), viewModelEmptyDataBoxBoolean);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelProgressDataBoxBoolean);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // The content layout's visibility follows creatingRoom.
        app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.contentLayout, viewModelCreatingRoomBoxBoolean);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Only runs when creatingMessage, the view model or full invalidation is dirty, matching
        // the read above.
        app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.messageText, viewModelCreatingMessage);
    }
    if (staticDirtyFlags != 0) {
        this.buttonArea.setTitle(toolbarTitle);
    }
    // Included bindings run last, after buttonArea has its title and emptyScreen its action, so
    // both are applied in this same pass.
    executeBindingsOn(buttonArea);
    executeBindingsOn(emptyScreen);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
