/*
 * Data binding for a settings screen that has a swipe-to-refresh layout, a container holding an
 * empty-screen include and a loading-overlay include, and a footer. The setVariable and
 * onFieldChange methods only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, re-registers the LiveData observers, and pushes each
 * value whose bits are set into its view. The two child bindings are invalidated, given the
 * lifecycle owner and executed together with this one, so they stay in step with the parent. A
 * pull-to-refresh gesture comes back through _internalCallbackOnClick and calls the view model's
 * refreshProfile.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.settings.SettingsViewModel;
import me.dravomex.viewmodel.BaseStatefulDataViewModel;
import me.pokemate.R;
import oblelix.ObleLixViewModel;

public class SettingsBinding2 extends SettingsBinding implements OnClickListener.Listener {
    /**
     * Seven binding slots; the view in slot 2 holds two included layouts, whose bindings are
     * stored in slots 5 and 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ad container is found by its id rather than by a binding tag and lands in slot 4.
     */
    @Nullable
    public static final SparseIntArray                  sViewsWithIds;
    // Bits 0x1-0x8: observed live data, 0x10: view model, 0x20: full rebind.
    public              long                            mDirtyFlags = -1L;
    /**
     * Binding of the empty-screen include (slot 5); it is shown only while the error value is
     * true.
     */
    @Nullable
    public final        ActionButtonBinding2            emptyScreenBinding;
    @Nullable
    public final        LoadingOverlayBinding           loadingBinding;
    /**
     * Refresh callback with id 1; its gesture is routed to _internalCallbackOnClick.
     */
    @Nullable
    public final        View.OnClickListener            mCallback1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"view_empty_screen", "fragment_settings_loading"},
                new int[]{5, 6}, new int[]{R.layout.view_empty_screen,
                        R.layout.fragment_settings_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgAdContainer, 4);
    }

    public SettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a seven-element array, indexed as sIncludes
        // and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, matching dirty bits 0x1 to
        // 0x8. Slots 1, 4, 2 and 3 become the swipe layout, the ad container, the container and
        // the footer.
        super(bindingComponent, root, 4, (SwipeRefreshLayout) bindings[1], (View) bindings[4],
                (FrameLayout) bindings[2], (FrameLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyScreenBinding = (ActionButtonBinding2) bindings[5];
        // Registering each include as a contained binding ties its rebinds to this binding.
        this.setContainedBinding(this.emptyScreenBinding);
        this.loadingBinding = (LoadingOverlayBinding) bindings[6];
        this.setContainedBinding(this.loadingBinding);
        this.swipeRefresh.setTag(null);
        this.container.setTag(null);
        this.footer.setTag(null);
        this.setRootTag(root);
        // The callback is created before invalidateAll so that the first full pass can attach it
        // to the swipe layout.
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means any change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseStatefulDataViewModel viewModel = this.viewModel;
        boolean errorVisible = false;
        boolean refreshing;
        boolean contentVisible;
        boolean loading;
        ObleLixViewModel stateViewModel;
        // Each value's mask is its own live-data bit plus 0x10 (view model replaced) and 0x20
        // (full rebind). For example, the refreshing mask 0x38 is 0x8 | 0x10 | 0x20.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableData refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.empty;
                } else {
                    refreshingData = null;
                }
                LiveData liveData;
                if (refreshingData != null) {
                    liveData = (MutableLiveData) refreshingData.liveData;
                } else {
                    liveData = null;
                }
                // Moves the local field 3 observer onto the current LiveData; when that value
                // changes, onFieldChange(3) sets bit 0x8.
                this.updateLiveDataRegistration(3, liveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the indicator.
                refreshing = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                refreshing = false;
            }
            // The empty-screen action depends only on the view model itself, so its mask has no
            // live-data bit.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                stateViewModel = viewModel.emptyScreenViewModel;
            } else {
                stateViewModel = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableData errorData;
                if (viewModel != null) {
                    errorData = viewModel.error;
                } else {
                    errorData = null;
                }
                LiveData liveData;
                if (errorData != null) {
                    liveData = (MutableLiveData) errorData.liveData;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                errorVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                errorVisible = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableData contentVisibleData;
                if (viewModel != null) {
                    contentVisibleData = viewModel.contentVisible;
                } else {
                    contentVisibleData = null;
                }
                LiveData liveData;
                if (contentVisibleData != null) {
                    liveData = (MutableLiveData) contentVisibleData.liveData;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                contentVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                contentVisible = false;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                LiveData liveData;
                if (loadingData != null) {
                    liveData = (MutableLiveData) loadingData.liveData;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(0, liveData);
                loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                loading = false;
            }
        } else {
            loading = false;
            refreshing = false;
            stateViewModel = null;
            contentVisible = false;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.emptyScreenBinding.setAction(stateViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.emptyScreenBinding.getRoot(), errorVisible);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.loadingBinding.getRoot(), loading);
        }
        // The callback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0L) {
            ViewBindingAdaptersKt.setOnRefresh(this.swipeRefresh, this.mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingAdaptersKt.setRefreshing(this.swipeRefresh, refreshing);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.footer, contentVisible);
        }
        // Runs any pending bindings of the includes in the same pass, after the parent has set
        // their action and visibility.
        ViewDataBinding.executeBindingsOn(this.emptyScreenBinding);
        ViewDataBinding.executeBindingsOn(this.loadingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.emptyScreenBinding.hasPendingBindings() || this.loadingBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.emptyScreenBinding.invalidateAll();
        this.loadingBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyScreenBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (62 != variableId) {
            handled = false;
        } else {
            this.viewModel = (SettingsViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(62);
            super.requestRebind();
        }
        return handled;
    }

    @Override
    public final void _internalCallbackOnClick(final int callbackId, final View view) {
        final SettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshProfile();
        }
    }
}
