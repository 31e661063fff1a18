/*
 * Binds a TorbeTecViewModel to a screen made of two includes: a toolbar and a stateful data layout
 * with a banner. The toolbar title follows the view model's gymName LiveData, observed under local
 * id 0, while the stateful layout receives the whole view model. Bits in dirtyFlags decide which
 * of the two executeBindings refreshes. Both includes are invalidated, checked, given the
 * lifecycle owner and executed along with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.elite.info.TorbeTecViewModel;
import me.pokemate.R;

public class TorbeTecBinding3 extends TorbeTecBinding2  {

    @Nullable
    public final StatefulDataBinding statefulDataBinding;
    // views for binding
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags = -1;
    static {
        // Three slots: the root at 0 holds the toolbar include at 1 and the stateful data include
        // at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_stateful_data_with_banner"}, 
            new int[] {1, 2}, 
            new int[] {R.layout.view_bound_toolbar, R.layout.view_stateful_data_with_banner});
    }


    public TorbeTecBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private TorbeTecBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two local field ids: 0 for the gymName LiveData and 1 for the toolbar.
        super(bindingComponent, root, 2
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statefulDataBinding = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.statefulDataBinding);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks, 0xd and 0xc, so a full rebind refreshes both the title
                // and the stateful layout's view model.
                dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        statefulDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (statefulDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.viewModel = (TorbeTecViewModel) variable;
            synchronized(this) {
                // Bit 0x4 is also in both masks. The view model is stored directly in the field
                // rather than through a setter.
                dirtyFlags |= 0x4L;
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
        // A toolbar change sets 0x2, which no mask tests, so it only causes the toolbar to be
        // executed again at the end of the pass.
        switch (localFieldId) {
            case 0 :
                // viewModel.gymName.liveData
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // toolbar
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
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
        androidx.lifecycle.LiveData<java.lang.String> viewModelGymNameData = null;
        app.observable.ObservableData<java.lang.String> viewModelGymNameDataObservable = null;
        java.lang.String viewModelGymNameDataValue = null;
        me.dravomex.elite.info.TorbeTecViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.gymName
                    viewModelGymNameDataObservable = viewModel.gymName;
                }


                // read viewModel.gymName.liveData
                viewModelGymNameData = (viewModelGymNameDataObservable != null) ? (androidx.lifecycle.MutableLiveData<java.lang.String>) viewModelGymNameDataObservable.liveData : null;
                // Re-registered on each pass through this block, so after a new view model the
                // observer follows that model's gymName. With no view model, null is registered
                // and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelGymNameData);


                // read viewModel.gymName.liveData.getValue()
                viewModelGymNameDataValue = (viewModelGymNameData != null) ? viewModelGymNameData.getValue() : null;
                // Clears the local when bits 0x4 and 0x8 are both off. For a gymName-only change,
                // such as flags 0x1, the title updates but the view model is not carried any
                // further.
                if ((dirtyFlags & 0xcL) == 0 || viewModel == null) {
                    viewModel = null;
                }
        } else {
            viewModel = null;
        }
        // Only a new view model or a full rebind passes the view model to the stateful layout; a
        // null view model is passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.statefulDataBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title may be null when there is no view model or gymName has no value yet.
            this.toolbar.setTitle(viewModelGymNameDataValue);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(statefulDataBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.statefulDataBinding.setLifecycleOwner(lifecycleOwner);
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.gymName.liveData
    //   flag 1 (0x2L): toolbar
    //   flag 2 (0x4L): viewModel
    //   flag 3 (0x8L): null
    // flag mapping end
}
