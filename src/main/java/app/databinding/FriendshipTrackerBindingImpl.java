/*
 * Binds a screen made of a root layout holding an included toolbar layout and a container frame.
 * The view model's screenTitle LiveData is observed in slot 0. A title change, a new view model or
 * a full rebind each set a dirty bit. executeBindings then reads the title again, passes its value
 * into the toolbar binding and runs that binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class FriendshipTrackerBindingImpl extends CreateFriendshipTrackerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three view slots: the root at 0, the included toolbar at 1, and the container,
        // mapped by id only, at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar_desc"},
            new int[] {1},
            new int[] {me.pokemate.R.layout.view_bound_toolbar_desc});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.pokemate.R.id.vgContainer, 2);
    }

    public FriendshipTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FriendshipTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, the title LiveData (id 0) and the toolbar
        // (id 1), matching onFieldChange.
        super(bindingComponent, root, 2
            , (app.databinding.ToolbarBinding3) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is left set; it is part of the 0xd mask, so the next pass reads the
                // title again.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true after setting a bit schedules a rebind; unknown ids, and any fieldId
        // other than 0 in the handlers, return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScreenTitle((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means that all properties changed
    private boolean onChangeViewModelScreenTitle(androidx.lifecycle.LiveData<StringDesc> ViewModelScreenTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding3 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in no mask of executeBindings; the toolbar is run by
                    // executeBindingsOn on every pass regardless.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 62 is accepted; it sets bit 0x4 so that the title is read from the new view
        // model.
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel) variable;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel viewModel = mViewModel;
        ObservableData<StringDesc> viewModelScreenTitle = null;
        LiveData<StringDesc> viewModelScreenTitleLiveData = null;
        StringDesc viewModelScreenTitleGetValue = null;

        // 0xd covers the title bit 0x1, the view model bit 0x4 and the full rebind bit 0x8.
        // Example: a title change gives 0x1, and 0x1 & 0xd is nonzero, so the title is read again;
        // a toolbar change alone gives 0x2, which misses the mask.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenTitle
                        viewModelScreenTitle = viewModel.getScreenTitle();
                    }


                    if (viewModelScreenTitle != null) {
                        // read viewModel.screenTitle.liveData
                        viewModelScreenTitleLiveData = viewModelScreenTitle.getLiveData();
                    }
                    // Keeps slot 0 observing the current view model's title LiveData, or nothing
                    // when it is null, so later title changes reach case 0.
                    updateLiveDataRegistration(0, viewModelScreenTitleLiveData);


                    if (viewModelScreenTitleLiveData != null) {
                        // read viewModel.screenTitle.getValue()
                        viewModelScreenTitleGetValue = viewModelScreenTitleLiveData.getValue();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The toolbar binding's setViewModel receives the title value itself, which is null
            // when there is no view model or no title.
            this.toolbar.setViewModel(viewModelScreenTitleGetValue);
        }
        // Runs the toolbar's pending bindings after the title has been pushed in.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.screenTitle
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
