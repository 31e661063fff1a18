/*
 * Binds a selector screen to a BaseSelectorViewModel: a search input kept in two-way sync with the
 * view model's searchQuery, an input hint, a clear-selection button, and two included layouts, a
 * toolbar and a stateful-data view. The parent drives the included bindings: invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed through to them, and executeBindings runs
 * their bindings after its own views are set. Typing calls inverseTextListener, which writes the
 * text into searchQuery. That LiveData change marks dirty bit 0x2 through onFieldChange, and the
 * next executeBindings puts the value back into the input.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.icons.StringIds;
import me.dravomex.design.SecondaryButton;
import me.dravomex.selector.BaseSelectorViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;

public class SelectorBinding2 extends SelectorInputBinding  implements OnClickListener.Listener {

    /**
     * Layouts included in the root (index 0): view_bound_toolbar lands at binding index 4 and
     * view_stateful_data at index 5, out of 6 binding slots in all.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    static {
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {4, 5},
            new int[] {me.pokemate.R.layout.view_bound_toolbar,
                me.pokemate.R.layout.view_stateful_data});
    }
    // views
    @Nullable
    public final StatefulDataBinding mboundView1;
    /**
     * Button at binding index 3; it shows the clear-selection label, and its click is routed to
     * source id 1.
     */
    @NonNull
    public final SecondaryButton mCreateButton;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // variables
    public long mDirtyFlags = -1L;

    public SelectorBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes lets mapBindings create bindings for the included layouts and place them at
        // indices 4 and 5 of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private SelectorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 LiveData slots are reserved; onFieldChange maps slot 0 to the toolbar binding and slot
        // 1 to searchQuery.
        super(bindingComponent, root, 2
                , (com.google.android.material.textfield.TextInputEditText) bindings[2], (ToolbarBinding) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]);
        this.input.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (StatefulDataBinding) bindings[5];
        // setContainedBinding links the included binding to this one, so its rebind requests are
        // forwarded to this binding.
        setContainedBinding(this.mboundView1);
        this.mCreateButton = (SecondaryButton) bindings[3];
        this.mCreateButton.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 toolbar, 0x2 searchQuery, 0x4 view model, 0x8 full refresh.
                // Every mask in executeBindings includes 0x8, so this bit alone selects every
                // update block.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated along with the parent, so a full refresh reaches
        // their views as well.
        toolbarBinding.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either included binding still has work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false.
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.selector.BaseSelectorViewModel) variable;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings receive the same owner, so their LiveData observers follow the
        // same lifecycle as this binding's.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchQuery((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x1; it only makes this binding
                    // pending, so a pass runs, and that pass ends by executing the included
                    // toolbar binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(MutableLiveData ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        StringDesc viewModelCreateFooterViewModel = null;
        StringDesc stringIdsClearSelection = null;
        me.dravomex.selector.BaseSelectorViewModel viewModel = mViewModel;
        me.dravomex.selector.BaseSelectorViewModel statefulDataViewModel = null;
        java.lang.String searchQueryLiveDataGet = null;

        // 0xe means searchQuery, view model or full refresh. A search-query change alone (0x2)
        // runs this block but skips the footer read below, since 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xeL) != 0) {
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.createFooterViewModel()
                    viewModelCreateFooterViewModel = viewModel.createFooterViewModel();
                    // statefulDataViewModel stays null unless this 0xc branch ran, and it is used
                    // only under the same 0xc test at the end.
                    statefulDataViewModel = viewModel;
                }
                dev.icerock.moko.mvvm.livedata.MutableLiveData ViewModelSearchQuery = null;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    ViewModelSearchQuery = viewModel.getSearchQuery();
                }
                LiveData searchQueryLiveData = null;
                if (ViewModelSearchQuery != null) {
                    searchQueryLiveData = ViewModelSearchQuery.ld();
                }
                // Slot 1 follows the current searchQuery LiveData, so a new view model moves the
                // observer to its own query.
                updateLiveDataRegistration(1, searchQueryLiveData);

                if (searchQueryLiveData != null) {
                    // read viewModel.searchQuery.liveData.getValue()
                    searchQueryLiveDataGet = (String) searchQueryLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The clear-selection label is a fixed resource, so it is resolved only on a full
                // refresh.
                stringIdsClearSelection = StringResolver.resource(StringIds.INSTANCE.getClearSelection());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Round trip: typing 'ab' writes 'ab' into searchQuery, the observer sets 0x2, and
            // this line sets 'ab' again. The library's text adapter leaves the view untouched when
            // the text is unchanged, so the loop stops there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, searchQueryLiveDataGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The text watcher is installed only on a full refresh; after each edit it calls
            // inverseTextListener, which reads mViewModel at that moment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inverseTextListener);
            this.mCreateButton.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.mCreateButton, stringIdsClearSelection);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setViewModel(statefulDataViewModel);
            // The stateful-data view gets the whole view model, and the input hint comes from
            // createFooterViewModel; both update only when the view model changes or on a full
            // refresh.
            ViewBindingAdaptersKt.setHint(this.inputLayout, viewModelCreateFooterViewModel);
        }
        // The included bindings run last, after mboundView1 has received its view model above.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(mboundView1);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        me.dravomex.selector.BaseSelectorViewModel viewModel = mViewModel;

        // Clearing the selection is left to the view model; with no view model the click does
        // nothing.
        if (viewModel != null) {
            viewModel.onSelectionCleared();
        }
    }
    // writes the edited text back into viewModel.searchQuery
    public androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read as a String and copied into searchQuery's LiveData. Each
            // step is null-checked, so a missing view model, query or LiveData drops the edit.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // viewModel
            me.dravomex.selector.BaseSelectorViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.searchQuery
                dev.icerock.moko.mvvm.livedata.MutableLiveData viewModelSearchQuery = viewModel.getSearchQuery();
                if (viewModelSearchQuery != null) {
                    MutableLiveData searchQueryLiveData = viewModelSearchQuery.ld();
                    if (searchQueryLiveData != null) {
                        searchQueryLiveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
}
