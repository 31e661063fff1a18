/*
 * Binds the user-rating host screen: an included toolbar, an included rating content layout
 * (hostInfo) and a text view showing the host view model's state text. The RateHostViewModel set
 * through setVariable supplies both the state LiveData and the child RateUserViewModel, which is
 * passed down to hostInfo. The toolbar title comes from a fixed string resource and is set only on
 * full rebinds. Bits in dirtyFlags select which of these executeBindings recomputes. The two
 * includes are invalidated, checked, given the lifecycle owner and executed alongside this
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.userrating.rate.RateHostViewModel;
import me.pokemate.R;

public class RateUserBinding extends RateHostBinding  {

    // views for binding
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags = -1;
    static {
        // Four slots: the root at 0 holds both includes, with the toolbar at slot 2 and the rating
        // layout at slot 3; slot 1 is the rating text view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "fragment_rate_user"}, 
            new int[] {2, 3}, 
            new int[] {R.layout.view_bound_toolbar, R.layout.fragment_rate_user});
    }


    public RateUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private RateUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Three local field ids, 0 to 2, are handled in onFieldChange.
        super(bindingComponent, root, 3
            , (app.databinding.RateUserBinding2) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setContainedBinding(this.hostInfo);
        this.setContainedBinding(this.toolbarBinding);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask executeBindings uses, so a full rebind refreshes
                // the title, the child view model and the rating text.
                dirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        hostInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (hostInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.mViewModel = (RateHostViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is in masks 0x1c and 0x18. A new view model therefore re-reads the state
                // text and hands a new child view model to hostInfo, but leaves the toolbar title
                // as it is.
                dirtyFlags |= 0x8L;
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
        // Ids 0 and 1 mark bits for the includes, but no mask in executeBindings tests 0x1 or 0x2.
        // Such changes only lead to the includes being executed.
        switch (localFieldId) {
            case 0 :
                // hostInfo
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // toolbarBinding
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // viewModel.state.liveData
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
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
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelStateData = null;
        app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelStateDataObservable = null;
        java.lang.String toolbarBindingTitle = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelStateDataValue = null;
        me.dravomex.userrating.rate.RateUserViewModel viewModelRateUserViewModel = null;
        me.dravomex.userrating.rate.RateHostViewModel viewModel = mViewModel;

        // Example: the state LiveData emits and onFieldChange sets 0x4. Mask 0x1c matches, so the
        // text is re-read and applied; 0x18 does not match, so hostInfo keeps its view model.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelStateDataObservable = viewModel.getState();
                }


                // read viewModel.state.liveData
                viewModelStateData = (viewModelStateDataObservable != null) ? viewModelStateDataObservable.getLiveData() : null;
                // Registering under id 2 ties later emissions to case 2 of onFieldChange. Passing
                // null when there is no view model drops the earlier observer.
                updateLiveDataRegistration(2, viewModelStateData);


                // read viewModel.state.liveData.getValue()
                viewModelStateDataValue = (viewModelStateData != null) ? viewModelStateData.getValue() : null;
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rateUserViewModel
                        viewModelRateUserViewModel = viewModel.getRateUserViewModel();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {


                // read toolbarBinding.title
                toolbarBindingTitle = app.observable.StringResolver.INSTANCE.resource(app.icons.StringIds.INSTANCE.getRateUserTitle()).toString(this.getRoot().getContext());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.hostInfo.setViewModel(viewModelRateUserViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbarBinding.setTitle(toolbarBindingTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.ratingText, viewModelStateDataValue);
        }
        // The includes run after their inputs have been set in this pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(hostInfo);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.hostInfo.setLifecycleOwner(lifecycleOwner);
    }
    // flag mapping
    //   flag 0 (0x1L): hostInfo
    //   flag 1 (0x2L): toolbarBinding
    //   flag 2 (0x4L): viewModel.state.liveData
    //   flag 3 (0x8L): viewModel
    //   flag 4 (0x10L): null
    // flag mapping end
}
