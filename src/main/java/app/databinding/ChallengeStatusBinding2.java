/*
 * Binds the challenge status screen to a ChallengeStatusViewModel. A toolbar binding shows the
 * challenge code from the view model's LiveData as its title, and an included stateful-data
 * binding receives the view model itself. Changes set bits in mDirtyFlags under the lock: 0x1 for
 * the toolbar, 0x2 for the code LiveData, 0x4 for the viewModel variable and 0x8 for a full
 * invalidation. executeBindings then updates only what those bits reach before running both
 * children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.challenge.claim.ChallengeStatusViewModel;
import me.pokemate.R;
import app.observable.ObservableData;

public class ChallengeStatusBinding2 extends ChallengeStatusBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  static {
    // Both includes sit in the root at index 0 and fill slots 1 and 2 of the 3-slot bindings
    // array.
    sIncludes.setIncludes(0, 
          new String[] { "view_bound_toolbar", "view_stateful_data" },
          new int[] { 1, 2 },
          new int[] { R.layout.view_bound_toolbar,
                  R.layout.view_stateful_data });
  }

  public long mDirtyFlags = -1L;

  /**
   * Declared here rather than in the base class. It is assigned from slot 2 before invalidateAll
   * runs, because invalidateAll calls into it.
   */
  @Nullable
  public final StatefulDataBinding statefulBinding;

  public ChallengeStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private ChallengeStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 for headerLayout and 1 for the code-text LiveData.
    super(bindingComponent, root, 2
          ,(ToolbarBinding) bindings[1]
          );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.statefulBinding = (StatefulDataBinding) bindings[2];
    setContainedBinding(this.statefulBinding);
    setContainedBinding(this.headerLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    headerLayout.invalidateAll();
    statefulBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    if (statefulBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 62 is the id of the viewModel variable
    if (62 == variableId) {
      this.mViewModel = (ChallengeStatusViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
    statefulBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderLayout((ToolbarBinding) object, fieldId);
        case 1 :
            return onChangeViewModelCodeText((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderLayout(
        ToolbarBinding HeaderLayout, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
      }
      return false;
    }
  private boolean onChangeViewModelCodeText(
        LiveData<String> ViewModelCodeText, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
      }
      return false;
    }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChallengeStatusViewModel viewModel = this.mViewModel;
    String viewModelCodeTextValue = null;
    // 0xe covers the code LiveData, the viewModel variable and full invalidation, since a new view
    // model brings a new LiveData to register. Example: only the code changed, so dirtyFlags is
    // 0x2. The title is re-read and set, but 0x2 & 0xc is 0, so statefulBinding is left alone.
    long codeTextDirtyFlags = dirtyFlags & 0xeL;

    if (codeTextDirtyFlags != 0) {
        dev.icerock.moko.mvvm.livedata.LiveData viewModelCodeText = null;
        if (viewModel != null) {
            viewModelCodeText = viewModel.getChallengeCode();
        }
        LiveData viewModelCodeTextLiveData = null;
        if (viewModelCodeText != null) {
            viewModelCodeTextLiveData = (MutableLiveData) viewModelCodeText.ld();
        }
        // Refreshing the registration under field 1 moves the observer when view models are
        // swapped, and a null LiveData drops it.
        updateLiveDataRegistration(1, viewModelCodeTextLiveData);
        viewModelCodeTextValue = viewModelCodeTextLiveData != null ? (String) viewModelCodeTextLiveData.getValue() : null;
        // The local viewModel is cleared unless 0xc is set, but it is only used under that same
        // test below.
        if ((dirtyFlags & 0xcL) == 0 || viewModel == null) {
            viewModel = null;
        }
    } else {
        viewModel = null;
    }
    if ((dirtyFlags & 0xcL) != 0) {
            this.statefulBinding.setViewModel(viewModel);
    }
    if (codeTextDirtyFlags != 0) {
            this.headerLayout.setTitle(viewModelCodeTextValue);
    }
    executeBindingsOn(headerLayout);
    executeBindingsOn(statefulBinding);
  }
}
