/*
 * Switches a refund screen between a selection layout, a success layout and a progress bar, driven
 * by three Boolean LiveData values on a RequestRefundViewModel. The view model set through
 * setVariable is also handed to both included layouts, whose bindings this object owns.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings are all forwarded to
 * those layouts. Bits 0x1, 0x2 and 0x4 mark selection, loading and success LiveData changes, 0x8 a
 * new view model and 0x10 a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import me.dravomex.coin.history.RequestRefundViewModel;
import me.pokemate.R;

public class RequestRefundBinding extends RequestRefundBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts;

    static {
        // Four binding slots: the root in slot 0 includes the reason selection layout in slot 2
        // and the success layout in slot 3, while slot 1 is the progress bar.
        includedLayouts = new IncludedLayouts(
                4);
        includedLayouts.setIncludes(
                0,
                new String[]{"view_request_refund_select_reason", "view_request_refund_success"},
                new int[]{2, 3},
                new int[]{R.layout.view_request_refund_select_reason, R.layout.view_request_refund_success});
    }

    // state
    public long dirtyFlags = -1L;

    // bindings
    @Nullable
    public final RefundBindingBase viewRequestRefundSelectReason;
    @Nullable
    public final RequestRefundBinding3 viewRequestRefundSuccess;

    // views
    @NonNull
    public final ProgressBar progressBar;

    public RequestRefundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves LiveData observer slots 0 to 2, one for each visibility flag.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, null);
        this.viewRequestRefundSelectReason = (RefundBindingBase) bindings[2];
        // Registering the included binding lets it be driven through this one, which the
        // forwarding in executeBindings and invalidateAll depends on.
        setContainedBinding(this.viewRequestRefundSelectReason);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewRequestRefundSuccess = (RequestRefundBinding3) bindings[3];
        setContainedBinding(this.viewRequestRefundSuccess);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestRefundViewModel viewModel = this.viewModel;
        boolean displayLoading;
        boolean displaySelection;
        boolean displaySuccess;

        // 0x1f covers every bit, so when none is set all three flags stay false and no visibility
        // is touched below, since each write has its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // The moko LiveData is unwrapped with ld() to an androidx LiveData so it can be
                // observed. safeUnbox turns a null or missing value into false, so a null view
                // model hides all three views.
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplaySelection = viewModel != null ? viewModel.getDisplaySelection() : null;
                LiveData<Boolean> viewModelDisplaySelectionLiveData = viewModelDisplaySelection != null ? viewModelDisplaySelection.ld() : null;
                updateLiveDataRegistration(0, viewModelDisplaySelectionLiveData);
                displaySelection = ViewDataBinding.safeUnbox(viewModelDisplaySelectionLiveData != null ? viewModelDisplaySelectionLiveData.getValue() : null);
            } else {
                displaySelection = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayLoading = viewModel != null ? viewModel.getDisplayLoading() : null;
                LiveData<Boolean> viewModelDisplayLoadingLiveData = viewModelDisplayLoading != null ? viewModelDisplayLoading.ld() : null;
                updateLiveDataRegistration(1, viewModelDisplayLoadingLiveData);
                displayLoading = ViewDataBinding.safeUnbox(viewModelDisplayLoadingLiveData != null ? viewModelDisplayLoadingLiveData.getValue() : null);
            } else {
                displayLoading = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplaySuccess = viewModel != null ? viewModel.getDisplaySuccess() : null;
                LiveData<Boolean> viewModelDisplaySuccessLiveData = viewModelDisplaySuccess != null ? viewModelDisplaySuccess.ld() : null;
                updateLiveDataRegistration(2, viewModelDisplaySuccessLiveData);
                displaySuccess = ViewDataBinding.safeUnbox(viewModelDisplaySuccessLiveData != null ? viewModelDisplaySuccessLiveData.getValue() : null);
            } else {
                displaySuccess = false;
            }
        } else {
            displaySuccess = false;
            displayLoading = false;
            displaySelection = false;
        }
        // 0x18 is a new view model or a full refresh; LiveData changes alone don't reach the
        // included layouts' variables.
        if ((dirtyFlags & 0x18L) != 0) {
            this.viewRequestRefundSelectReason.setViewModel(viewModel);
            this.viewRequestRefundSuccess.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: a change to success alone sets 0x4, which matches 0x1c but neither 0x19 nor
            // 0x1a, so only the success layout's visibility is rewritten.
            ViewBindingAdaptersKt.setVisibleIf(this.viewRequestRefundSelectReason.getRoot(), displaySelection);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.viewRequestRefundSuccess.getRoot(), displaySuccess);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, displayLoading);
        }
        // Runs the included bindings in the same pass so the view model passed above reaches their
        // views right away.
        executeBindingsOn(viewRequestRefundSelectReason);
        executeBindingsOn(viewRequestRefundSuccess);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here too, so a caller waiting
        // on this object also waits for them.
        if (viewRequestRefundSelectReason.hasPendingBindings()) {
            return true;
        }
        if (viewRequestRefundSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because every mask tested in executeBindings includes it; the
            // included layouts are invalidated as well.
            this.dirtyFlags = 0x10L;
        }
        viewRequestRefundSelectReason.invalidateAll();
        viewRequestRefundSuccess.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layouts observe their own LiveData with the
        // same lifecycle.
        viewRequestRefundSelectReason.setLifecycleOwner(lifecycleOwner);
        viewRequestRefundSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            this.viewModel = (RequestRefundViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
