/*
 * Binds a screen made of a FrameLayout root that holds two included screen layouts, and gives both
 * the same RemoveAdsViewModel. The view model's isSubscribed LiveData shows or hides the
 * subscription screen, and its subscribedVisible LiveData shows or hides the generic screen.
 * Setting the view model, or a change in either observed LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and reapplies
 * only the parts whose bits are set. Lifecycle owner, invalidation and pending-state checks are
 * passed on to both included bindings.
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

import app.listeners2.ViewBindingAdapters;
import app.observable.ObservableData;
import me.dravomex.ads.remove.RemoveAdsViewModel;
import me.pokemate.R;

public class ActivityRemoveAdsBindingImpl extends ActivityRemoveAdsBinding  {

    /**
     * Three binding slots: index 0 is the root FrameLayout, and indexes 1 and 2 are the included
     * subscription and generic screens.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    /**
     * Pending-update bits: 0x1 means subscribedVisible changed, 0x2 isSubscribed changed, 0x4 view
     * model replaced and 0x8 full invalidation. It starts with every bit set until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final ViewRemoveAdsSubscriptionScreenBinding mSubscriptionScreen;

    @NonNull
    public final FrameLayout mContainer;

    @Nullable
    public final ViewRemoveAdsGenericScreenBinding mGenericScreen;

    static {
        // Both layouts are included inside the view at slot 0 and land in slots 1 and 2, in the
        // same order as the names.
        sIncludes.setIncludes(0, new String[]{"view_remove_ads_subscription_screen", "view_remove_ads_generic_screen"},
                new int[]{1, 2},
                new int[]{R.layout.view_remove_ads_subscription_screen, R.layout.view_remove_ads_generic_screen});
    }

    public ActivityRemoveAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the three slots from the inflated hierarchy using only the include table, since no
        // other views need ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ActivityRemoveAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two observed fields: local id 0 for subscribedVisible and local id 1 for isSubscribed,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        mSubscriptionScreen = (ViewRemoveAdsSubscriptionScreenBinding) bindings[1];
        // Links the child binding so its rebind requests go through this binding.
        setContainedBinding(mSubscriptionScreen);
        mContainer = (FrameLayout) bindings[0];
        // Clears the tag that was used to find the view while mapping.
        mContainer.setTag(null);
        mGenericScreen = (ViewRemoveAdsGenericScreenBinding) bindings[2];
        setContainedBinding(mGenericScreen);
        setRootTag(root);
        // Makes the first executeBindings apply every value and every child.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is accepted. It stores the view model directly and marks bit 0x4, so
        // both children receive it and both visibilities are recomputed. Any other id returns
        // false and changes nothing.
        if (62 == variableId) {
            this.viewModel = (RemoveAdsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Maps the local id under which executeBindings registered a LiveData to that field's
        // dirty bit. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscribedVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubscribed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscribedVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubscribedVisible, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubscribed, int fieldId) {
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
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works against one view model.
        RemoveAdsViewModel viewModel = this.viewModel;
        boolean viewModelSubscribedVisibleGetValue = false;
        boolean viewModelIsSubscribedGetValue;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xe combines full (0x8), view model (0x4) and isSubscribed (0x2).
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableData viewModelIsSubscribed;
                if (viewModel != null) {
                    viewModelIsSubscribed = viewModel.isSubscribed;
                } else {
                    viewModelIsSubscribed = null;
                }
                LiveData viewModelIsSubscribedCurrent;
                if (viewModelIsSubscribed != null) {
                    viewModelIsSubscribedCurrent = (MutableLiveData) viewModelIsSubscribed.current;
                } else {
                    viewModelIsSubscribedCurrent = null;
                }
                // Moves the observer to the current LiveData, or drops it when there is none, so a
                // replaced view model is no longer watched.
                updateLiveDataRegistration(1, viewModelIsSubscribedCurrent);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // which hides the screen.
                viewModelIsSubscribedGetValue = ViewDataBinding.safeUnbox(viewModelIsSubscribedCurrent != null ? (Boolean) viewModelIsSubscribedCurrent.getValue() : null);
            } else {
                viewModelIsSubscribedGetValue = false;
            }
            // 0xd combines full, view model and subscribedVisible (0x1), so a change of
            // isSubscribed alone skips this block.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableData<Boolean> viewModelSubscribedVisible;
                if (viewModel != null) {
                    viewModelSubscribedVisible = viewModel.subscribedVisible;
                } else {
                    viewModelSubscribedVisible = null;
                }
                LiveData<Boolean> viewModelSubscribedVisibleLive;
                if (viewModelSubscribedVisible != null) {
                    viewModelSubscribedVisibleLive = viewModelSubscribedVisible.asLiveData();
                } else {
                    viewModelSubscribedVisibleLive = null;
                }
                updateLiveDataRegistration(0, viewModelSubscribedVisibleLive);
                viewModelSubscribedVisibleGetValue = ViewDataBinding.safeUnbox(viewModelSubscribedVisibleLive != null ? viewModelSubscribedVisibleLive.getValue() : null);
            }
        } else {
            viewModelIsSubscribedGetValue = false;
        }
        // Children get a new view model only on a full pass or a view model change (0xc), not when
        // a LiveData value changes.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.mSubscriptionScreen.setViewModel(viewModel);
            this.mGenericScreen.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Example: dirtyFlags 0x2 passes 0xe but fails 0xd, so only the subscription screen's
            // visibility is reapplied.
            ViewBindingAdapters.setVisibleIf(this.mSubscriptionScreen.getRoot(), viewModelIsSubscribedGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.mGenericScreen.getRoot(), viewModelSubscribedVisibleGetValue);
        }
        // Runs the children's pending bindings now so they finish in the same pass.
        executeBindingsOn(this.mSubscriptionScreen);
        executeBindingsOn(mGenericScreen);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (this.mSubscriptionScreen.hasPendingBindings()) {
            return true;
        }
        if (mGenericScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is in every mask, so on its own it covers any bits
                // that were pending.
                mDirtyFlags = 0x8L;
        }
                this.mSubscriptionScreen.invalidateAll();
                mGenericScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the children observe their LiveData under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mSubscriptionScreen.setLifecycleOwner(lifecycleOwner);
        mGenericScreen.setLifecycleOwner(lifecycleOwner);
    }
}
