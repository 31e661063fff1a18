/*
 * Binds the remove-ads screen: a toolbar include, a stateful-data include in mboundView4, a
 * content view and an image view. The view model's isSubscribed LiveData is observed as local id
 * 1, so each change goes through onFieldChange into bit 0x2 and a rebind that sets the visibility
 * of both views. On a full refresh the toolbar title is read from a string resource, and
 * mboundView4 receives the view model only when it is replaced or on a full refresh.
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

import app.listeners2.ViewBindingAdaptersKt;
import me.dravomex.ads.remove.RemoveAdsViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import app.icons.StringIds;

public class RemoveAdsBinding8 extends RemoveAdsBinding7 {

    /**
     * Includes fill slots 3 and 4, the content view is slot 1 and the image view slot 2, for 5
     * slots in all.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        final String[] includedLayouts = new String[] {"view_bound_toolbar", "view_stateful_data_with_banner"};
        final int[] includedLayoutIds = new int[] {3, 4};
        final int[] layoutResources = new int[] {
            R.layout.view_bound_toolbar,
                R.layout.view_stateful_data_with_banner};
        sIncludes.setIncludes(0, includedLayouts, includedLayoutIds, layoutResources);
    }

    // dirty bits: 0x1 toolbar, 0x2 viewModel.isSubscribed, 0x4 viewModel, 0x8 set by invalidateAll
    public long bindingFlags = -1L;
    @NonNull
    public final ImageView mboundView2;
    @Nullable
    public final StatefulDataBinding mboundView4;

    public RemoveAdsBinding8(@Nullable DataBindingComponent bc, @NonNull View root) {
        this(bc, root, mapBindings(bc, root, 5, sIncludes, null));
    }

    private RemoveAdsBinding8(DataBindingComponent bc, View root, Object[] bindings) {
        // 2 local fields are observed: the toolbar as 0 and the isSubscribed LiveData as 1.
        super(bc, root, 2
                , (View) bindings[1]
                , (ToolbarBinding) bindings[3]
        );
        this.contentView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (StatefulDataBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x8 falls inside the 0xe and 0xc masks, so a full
            // refresh redoes every step.
            bindingFlags = 0x8L;
        }
        toolbar.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted. Example: a new model sets 0x4, so on the next pass 0x4 & 0xe
        // re-registers the LiveData and re-reads it, 0x4 & 0xc pushes the model to mboundView4,
        // and 0x4 & 0x8 is zero, leaving the title alone.
        if (62 == variableId) {
            this.viewModel = (RemoveAdsViewModel) variable;
            synchronized(this) {
                bindingFlags |= 0x4L;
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubscribed((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: isSubscribed emits, so 0x2 is set. On the next pass 0x2 & 0xe is non-zero and both
     * views are updated, while 0x2 & 0xc is zero and mboundView4 keeps its model.
     */
    private boolean onChangeViewModelIsSubscribed(LiveData<java.lang.Boolean> ViewModelIsSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        boolean viewModelIsSubscribedGetValue = false;
        RemoveAdsViewModel viewModel = this.viewModel;
        RemoveAdsViewModel statefulViewModel = null;
        // Resolved with Context.getString on the resource id only on a full refresh; otherwise it
        // is null and the title step is skipped.
        java.lang.String toolbarTitle = (dirtyFlags & 0x8L) != 0
                ? getRoot().getContext().getString(StringIds.INSTANCE.getRemoveAdsTitle().getResourceId()) : null;

        // Slot 1 is re-registered against the current model's LiveData on each pass, and a null
        // model or holder registers null. safeUnbox maps a missing value to false.
        if ((dirtyFlags & 0xeL) != 0) {
            // Only non-null when a model bit is set. A pass with only 0x2 leaves it null, but that
            // pass also skips the mboundView4 push, so the stale null is never applied.
            statefulViewModel = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel : null;
            ObservableData isSubscribedHolder = viewModel != null ? viewModel.isSubscribed : null;
            LiveData viewModelIsSubscribed = isSubscribedHolder != null ? (MutableLiveData) isSubscribedHolder.liveData : null;
            updateLiveDataRegistration(1, viewModelIsSubscribed);
            viewModelIsSubscribedGetValue = ViewDataBinding.safeUnbox(viewModelIsSubscribed != null ? (java.lang.Boolean) viewModelIsSubscribed.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both views take the same boolean, so they always change visibility together.
            ViewBindingAdaptersKt.setVisibleIf(this.contentView, viewModelIsSubscribedGetValue);
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView2, viewModelIsSubscribedGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setViewModel(statefulViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView4);
    }
}
