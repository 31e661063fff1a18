/*
 * Binds a FriendshipTrackerItemViewModel to an item row made of an action icon plus an included
 * header layout, whose own binding is held as headerSection. Three observable values drive the
 * icon's enabled state, image and translucency, and the view model itself is handed to the header
 * as its item. Invalidation, pending-work checks, the lifecycle owner and each bind pass are
 * forwarded to the header, so row and header refresh together. A click on the icon passes the
 * model's info to its onInfoClick handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.friendship.tracker.FriendshipTrackerItemViewModel;
import me.dravomex.network.model.FriendshipTrackerInfo;
import me.pokemate.R;

public class FriendshipTrackerItemBinding2 extends FriendshipTrackerItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Describes the include: the root at index 0 holds item_friendship_tracker_common, whose
     * binding is placed at index 2 of the three mapped bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_friendship_tracker_common"},
            new int[] {2},
            new int[] {R.layout.item_friendship_tracker_common});
    }
    // views
    @NonNull
    public final ImageView iconView;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public FriendshipTrackerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes bindings[2] the included layout's binding object instead of a
        // plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FriendshipTrackerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local field ids: 0, 1 and 3 for the view model's LiveData values and 2
        // for headerSection.
        super(bindingComponent, root, 4, (FriendshipTrackerItemBinding3) bindings[2]);
        // Makes this binding the header's container, so the header's own rebind requests are
        // routed through this row.
        setContainedBinding(this.headerSection);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so it alone forces a full refresh; the
                // header keeps its own flags and is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header tracks its own flags, so the row also counts as pending when only the header
        // has work.
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("fallthrough")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only accepted variable id; any other leaves the model untouched and returns
        // false.
        if (62 == variableId) {
            this.mViewModel = (FriendshipTrackerItemViewModel) variable;
            synchronized(this) {
                // 0x10 is in all three value masks and in 0x30, so a new model re-reads every
                // value and is handed to the header.
                mDirtyFlags |= 0x10L;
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
        // Forwarded so the header's LiveData values are observed under the same lifecycle owner as
        // this row.
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls: 0 translucent, 1 icon, 3 enabled; 2 is
        // headerSection. A true result asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInteractionButtonTranslucent((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInteractionIcon((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeHeaderSection((FriendshipTrackerItemBinding3) object, fieldId);
            case 3 :
                return onChangeViewModelInteractionButtonEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInteractionButtonTranslucent(LiveData<Boolean> ViewModelInteractionButtonTranslucent, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; each handler sets its bit only
        // then.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInteractionIcon(LiveData<Integer> ViewModelInteractionIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderSection(FriendshipTrackerItemBinding3 HeaderSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in no mask in executeBindings, so this bit alone rewrites none of the
                    // icon's views; the header's own work still runs through executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInteractionButtonEnabled(LiveData<Boolean> ViewModelInteractionButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes during this pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInteractionButtonTranslucentGetValue = false;
        FriendshipTrackerItemViewModel viewModel = mViewModel;
        app.observable.ObservableData<Boolean> viewModelInteractionButtonTranslucent = null;
        LiveData<Boolean> viewModelInteractionButtonTranslucentLiveData = null;
        Integer viewModelInteractionIconGetValue = null;
        boolean viewModelInteractionButtonEnabledViewModelInteractionButtonEnabledGetValue = false;
        app.observable.ObservableData<Integer> viewModelInteractionIcon = null;
        LiveData<Integer> viewModelInteractionIconLiveData = null;
        FriendshipTrackerItemViewModel viewModel2 = null;
        app.observable.ObservableData viewModelInteractionButtonEnabled = null;
        LiveData viewModelInteractionButtonEnabledLiveData = null;
        Boolean viewModelInteractionButtonEnabledGetValue = null;
        Boolean viewModelInteractionButtonTranslucentGetValue1 = null;

        // 0x3b is every bit except the header's 0x4; each block fires on its own value bit, 0x10
        // or 0x20, e.g. interactionButtonEnabled uses 0x38 = 0x8 | 0x10 | 0x20.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interactionButtonEnabled
                        viewModelInteractionButtonEnabled = viewModel.interactionButtonEnabled;
                    }
                    if (viewModelInteractionButtonEnabled != null) {
                        viewModelInteractionButtonEnabledLiveData = (MutableLiveData) viewModelInteractionButtonEnabled.liveData;
                    }

                    // Registering as id 3 routes later changes to
                    // onChangeViewModelInteractionButtonEnabled; a null LiveData, when the model
                    // or wrapper is missing, drops the previous registration.
                    updateLiveDataRegistration(3, viewModelInteractionButtonEnabledLiveData);


                    if (viewModelInteractionButtonEnabledLiveData != null) {
                        // read viewModel.interactionButtonEnabled.getValue()
                        viewModelInteractionButtonEnabledGetValue = (Boolean) viewModelInteractionButtonEnabledLiveData.getValue();
                    }


                    // safeUnbox turns a missing or null value into false, so with no model the
                    // icon is disabled.
                    viewModelInteractionButtonEnabledViewModelInteractionButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelInteractionButtonEnabledGetValue);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // viewModel2 stays null when viewModel is null, so the header gets the same
                    // value either way; it is passed on only for bits 0x10 or 0x20.
                    if (viewModel != null) {
                        // read viewModel
                        viewModel2 = viewModel;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interactionButtonTranslucent
                        viewModelInteractionButtonTranslucent = viewModel.interactionButtonTranslucent;
                    }
                    if (viewModelInteractionButtonTranslucent != null) {
                        viewModelInteractionButtonTranslucentLiveData = viewModelInteractionButtonTranslucent.getLiveData();
                    }

                    updateLiveDataRegistration(0, viewModelInteractionButtonTranslucentLiveData);


                    if (viewModelInteractionButtonTranslucentLiveData != null) {
                        // read viewModel.interactionButtonTranslucent.getValue()
                        viewModelInteractionButtonTranslucentGetValue1 = viewModelInteractionButtonTranslucentLiveData.getValue();
                    }


                    // Translucency also falls back to false when there is no value.
                    viewModelInteractionButtonTranslucentGetValue = ViewDataBinding.safeUnbox(viewModelInteractionButtonTranslucentGetValue1);
            }
            // Example: an interactionIcon change sets 0x2; 0x2 & 0x38, 0x30 and 0x31 are all 0, so
            // only this block and the setSrcRes write run.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interactionIcon
                        viewModelInteractionIcon = viewModel.interactionIcon;
                    }
                    if (viewModelInteractionIcon != null) {
                        viewModelInteractionIconLiveData = viewModelInteractionIcon.getLiveData();
                    }

                    updateLiveDataRegistration(1, viewModelInteractionIconLiveData);


                    // The Integer stays null when there is no value and is passed to setSrcRes as
                    // is.
                    if (viewModelInteractionIconLiveData != null) {
                        // read viewModel.interactionIcon.getValue()
                        viewModelInteractionIconGetValue = viewModelInteractionIconLiveData.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            this.headerSection.setItem(viewModel2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.iconView.setEnabled(viewModelInteractionButtonEnabledViewModelInteractionButtonEnabledGetValue);
        }
        // Only a full pass attaches the listener; the click handler reads mViewModel itself, so a
        // new model needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            app.listeners2.ViewBindingAdaptersKt.setSrcRes(this.iconView, viewModelInteractionIconGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            app.listeners2.ViewBindingAdaptersKt.setTranslucentIf(this.iconView, viewModelInteractionButtonTranslucentGetValue);
        }
        // Runs after setItem, so the header's pass sees the item just assigned, and it also
        // carries out the header's own pending work.
        executeBindingsOn(headerSection);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FriendshipTrackerItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is unused since clickListener, created with id 1, is the only source; a click
        // with no model or a null info does nothing, otherwise info goes to onInfoClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            FriendshipTrackerInfo viewModelInfo = viewModel.info;
            // viewModel.info != null
            boolean viewModelInfoJavaLangObjectNull = false;

            viewModelInfoJavaLangObjectNull = (viewModelInfo) != (null);
            if (viewModelInfoJavaLangObjectNull) {
                viewModel.onInfoClick.invoke(viewModelInfo);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.interactionButtonTranslucent
        flag 1 (0x2L): viewModel.interactionIcon
        flag 2 (0x4L): headerSection
        flag 3 (0x8L): viewModel.interactionButtonEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
