/*
 * Binds the recap screen: a close icon, a loading indicator, a content container and an included
 * empty-screen layout with its own child binding. Three live-data values from the view model each
 * have a slot and dirty bit. executeBindings re-reads only the flagged ones, toggles visibilities,
 * hands the view model's empty-screen model to the child, and then runs the child's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are passed down to the child so
 * both update together. Clicks on the close icon go through a generated listener back to the view
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import oblelix.ObleLixViewModel;
import app.icons.DrawableIds;
import app.raid3.BrideNorUtilsKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.recap.RecapViewModel;
import me.pokemate.R;

public class RecapBinding2 extends RecapBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Six binding slots in total. The view at index 2 contains the view_empty_screen include,
        // whose binding is stored at index 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(2,
                new String[] { "view_empty_screen" },
                new int[] { 5 },
                new int[] { R.layout.view_empty_screen });
    }

    /**
     * Starts all-ones, but invalidateAll in the constructor replaces it with the constant bit.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ActionButtonBinding2 emptyScreenBinding;
    @NonNull
    public final ProgressBar loadingIndicator;
    /**
     * Created once in the constructor with source id 1 and attached to the icon in the constant
     * pass.
     */
    @Nullable
    public final View.OnClickListener closeClickListener;

    public RecapBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }

    private RecapBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 passed up is the number of observed slots, matching onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3,
                (ImageView) bindings[1],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[4]);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Index 5 holds the child binding created for the include rather than a view.
        // setContainedBinding attaches it to this binding as its parent.
        this.emptyScreenBinding = (ActionButtonBinding2) bindings[5];
        setContainedBinding(this.emptyScreenBinding);
        this.loadingIndicator = (ProgressBar) bindings[3];
        this.loadingIndicator.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is included in every mask in executeBindings, so the first pass reads all
            // values, sets the icon and listener, and passes the action to the child.
            dirtyFlags = 0x10L;
        }
        // The child is invalidated too, so it rebinds fully when executeBindingsOn runs it.
        emptyScreenBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included empty-screen binding also counts as pending for this
        // binding.
        if (emptyScreenBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the view-model variable id. Setting it sets bit 0x8, which is in every view-model
        // mask, so all three observables are re-read and re-registered and the child gets the new
        // empty-screen model. Any other id returns false.
        if (62 == variableId) {
            this.mViewModel = (RecapViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child so that its live-data observers run under the same lifecycle owner
        // as this binding's.
        emptyScreenBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches its updateLiveDataRegistration id, and fieldId 0 is a LiveData value
        // change. The matching bit is set and true is returned so a rebind follows.
        switch (localFieldId) {
            case 0:
                // viewModel.loading.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // viewModel.contentVisible.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                // viewModel.error.liveData
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during this pass schedules
            // the next one instead of being lost.
            dirtyFlags = 0L;
        }
        RecapViewModel viewModel = this.mViewModel;
        ObleLixViewModel viewModelEmptyScreenViewModel = null;
        boolean viewModelErrorValue = false;
        boolean viewModelContentVisibleState = false;
        boolean viewModelLoadingGetValueJava = false;
        long constantFlags = flags & 0x10L;
        // The close drawable is resolved only in the constant pass; otherwise it stays 0 and is
        // never applied.
        int iconIconRes = constantFlags != 0L ? BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getClose()) : 0;

        if ((flags & 0x1fL) != 0) {
            // 0x1c is the error bit plus the view-model and constant bits. Example: an error
            // change sets 0x4, so only this block and the empty-screen visibility write run.
            if ((flags & 0x1cL) != 0) {
                ObservableData viewModelError = null;
                LiveData viewModelErrorLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.error
                    viewModelError = viewModel.error;
                }
                if (viewModelError != null) {
                    // read #viewModel.error.liveData
                    viewModelErrorLiveData = (MutableLiveData) viewModelError.liveData;
                }
                updateLiveDataRegistration(2, viewModelErrorLiveData);
                viewModelErrorValue = ViewDataBinding.safeUnbox(viewModelErrorLiveData != null ? (Boolean) viewModelErrorLiveData.getValue() : null);
            }
            // emptyScreenViewModel is a plain field, not observed, so only a new view model or a
            // full invalidation (0x18) re-reads it.
            if ((flags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read #viewModel.emptyScreenViewModel
                    viewModelEmptyScreenViewModel = viewModel.emptyScreenViewModel;
                }
            }
            if ((flags & 0x1aL) != 0) {
                ObservableData viewModelContentVisible = null;
                LiveData viewModelContentVisibleLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.contentVisible
                    viewModelContentVisible = viewModel.contentVisible;
                }
                if (viewModelContentVisible != null) {
                    // read #viewModel.contentVisible.liveData
                    viewModelContentVisibleLiveData = (MutableLiveData) viewModelContentVisible.liveData;
                }
                updateLiveDataRegistration(1, viewModelContentVisibleLiveData);
                viewModelContentVisibleState = ViewDataBinding.safeUnbox(viewModelContentVisibleLiveData != null ? (Boolean) viewModelContentVisibleLiveData.getValue() : null);
            }
            if ((flags & 0x19L) != 0) {
                ObservableData viewModelLoading = null;
                LiveData viewModelLoadingLiveData = null;
                if (viewModel != null) {
                    // read #viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                if (viewModelLoading != null) {
                    // read #viewModel.loading.liveData
                    viewModelLoadingLiveData = (MutableLiveData) viewModelLoading.liveData;
                }
                updateLiveDataRegistration(0, viewModelLoadingLiveData);
                viewModelLoadingGetValueJava = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (Boolean) viewModelLoadingLiveData.getValue() : null);
            }
        }

        if ((flags & 0x18L) != 0) {
            // A null view model passes null to the child's action.
            emptyScreenBinding.setAction(viewModelEmptyScreenViewModel);
        }
        if ((flags & 0x1cL) != 0) {
            // The included empty screen is shown only while error is true; a missing value counts
            // as false and hides it.
            ViewBindingAdaptersKt.setVisibleIf(emptyScreenBinding.getRoot(), viewModelErrorValue);
        }
        if (constantFlags != 0L) {
            // Listener and icon are set once per invalidation, not on live-data or view-model
            // changes.
            icon.setOnClickListener(closeClickListener);
            ViewBindingAdaptersKt.setSrcRes(icon, iconIconRes);
        }
        if ((flags & 0x1aL) != 0) {
            // rightContainer follows contentVisible; leftContainer is never changed here.
            ViewBindingAdaptersKt.setVisibleIf(rightContainer, viewModelContentVisibleState);
        }
        if ((flags & 0x19L) != 0) {
            // The loading indicator follows loading, with a missing value unboxed to false.
            ViewBindingAdaptersKt.setVisibleIf(loadingIndicator, viewModelLoadingGetValueJava);
        }
        // Runs after the action and visibility are set on the child, so its pending bindings see
        // the new action in the same pass.
        executeBindingsOn(emptyScreenBinding);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaNull = (mViewModel != null);
        // viewModel
        RecapViewModel viewModel = this.mViewModel;

        // Every click ignores sourceId, since there is only listener 1. Without a view model the
        // click does nothing.
        if (viewModelJavaNull) {
            viewModel.onCloseButtonClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loading.liveData
        flag 1 (0x2L): viewModel.contentVisible.liveData
        flag 2 (0x4L): viewModel.error.liveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): constant bindings
    flag mapping end*/
}
