/*
 * Binds a screen that wraps an included stateful-data layout and a transparent toolbar layout,
 * plus a divider whose visibility follows the view model's content-visible observable. The view
 * model itself is handed to the stateful-data binding when it or the initial bit changes. Content
 * visibility is read through its LiveData registered in slot 0, and slot 1 reacts to changes of
 * the header binding. Included bindings are invalidated, checked for pending work and given the
 * lifecycle owner together with this binding, and executed at the end of each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.observable.MutableObservableData;
import app.observable.ObservableData;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.subscription.details.SubscriptionDetailsViewModel;
import me.pokemate.R;

public class SubscriptionDetailsBinding4 extends SubscriptionDetailsBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    static {
        // Four slots: 0 is the root FrameLayout, 1 the divider, 2 the stateful-data layout and 3
        // the toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_stateful_data", "view_bound_toolbar_transparent"},
            new int[] {2, 3},
            new int[] {R.layout.view_stateful_data, R.layout.view_bound_toolbar_transparent});
    }
    
    // dirty flags: 0x1 content visible, 0x2 header, 0x4 view model, 0x8 initial binding
    public long mDirtyFlags = -1L;
    @Nullable
    public final StatefulDataBinding statefulDataBinding;
    @NonNull
    public final FrameLayout flRoot;
    
    public SubscriptionDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private SubscriptionDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 the content-visible LiveData and
        // slot 1 the header binding.
        super(bindingComponent, root, 2, (ToolbarPickerBinding) bindings[3], (View) bindings[1]);
        this.statefulDataBinding = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.statefulDataBinding);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        // The header arrives through the superclass; linking it routes its rebind requests through
        // this binding.
        setContainedBinding(this.header);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated after the own flag so the whole tree rebinds on the next pass.
        statefulDataBinding.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, checked outside the lock.
        if (statefulDataBinding.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (SubscriptionDetailsViewModel) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return OnChangedcontentVisible((LiveData<?>) object, fieldId);
        case 1 :
            return OnChangedheader((ToolbarPickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean OnChangedcontentVisible(LiveData<?> contentVisible, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean OnChangedheader(ToolbarPickerBinding header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside masks 0xd and 0xc, so a header-only change just leads to
                    // the final calls that execute the children.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statefulDataBinding.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionDetailsViewModel viewModel = this.viewModel;
        boolean viewModelContentVisibleGetValue = false;
        SubscriptionDetailsViewModel statefulViewModel = null;
        // 0xd is initial 0x8, view model 0x4 and content 0x1; the header bit 0x2 is left out.
        long contentFlags = dirtyFlags & 0xdL;

        if (contentFlags != 0) {
            // Example: dirtyFlags 0x1 (content changed only) gives 0x1 & 0xc = 0, so
            // statefulViewModel stays null, but it is not applied because the push below also
            // needs 0xc; with 0xc set and no view model, null is passed and clears the child.
            statefulViewModel = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel : null;
            ObservableData viewModelContentVisible;
            if (viewModel != null) {
                viewModelContentVisible = viewModel.contentVisible;
            }
            else {
                viewModelContentVisible = null;
            }
            LiveData contentVisibleLiveData;
            if (viewModelContentVisible != null) {
                // Any ObservableData, mutable or derived, is read through its LiveData.
                contentVisibleLiveData = viewModelContentVisible.liveData;
            }
            else {
                contentVisibleLiveData = null;
            }
            // Observation moves to the current LiveData, or is dropped when it is null.
            updateLiveDataRegistration(0, contentVisibleLiveData);
            // safeUnbox maps a null value or missing view model to false, which hides the divider.
            viewModelContentVisibleGetValue = ViewDataBinding.safeUnbox(contentVisibleLiveData != null ? (Boolean) contentVisibleLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.statefulDataBinding.setViewModel(statefulViewModel);
        }
        if (contentFlags != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.divider, viewModelContentVisibleGetValue);
        }
        // Executes the children in this pass so the view model just passed to the stateful binding
        // is applied now.
        ViewDataBinding.executeBindingsOn(this.statefulDataBinding);
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
