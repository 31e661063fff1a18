/*
 * Binds a transaction history screen. An included toolbar gets a title resolved to a plain String
 * with the root view's Context, and an included stateful data view with a banner gets the screen's
 * view model. mDirtyFlags bits are 1 for a header field change, 2 for a new view model and 4 for a
 * full refresh. Setters and observers only set bits and request a rebind. executeBindings then
 * takes and clears them under the lock, updates the two children as the bits require, and runs the
 * children's own bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.icons.StringIds;
import app.observable.StringResolver;
import me.dravomex.coin.history.TransactionHistoryViewModel;
import me.pokemate.R;

public class TransactionHistoryBinding3 extends TransactionHistoryBinding2 {
    /**
     * Slot 0 includes the toolbar at index 1 and the stateful data view with banner at index 2 of
     * the three-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags;
    @Nullable
    public final StatefulDataBinding mboundView2;

    static {
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar", "view_stateful_data_with_banner"}, new int[]{1, 2}, new int[]{R.layout.view_bound_toolbar, R.layout.view_stateful_data_with_banner});
    }

    public TransactionHistoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private TransactionHistoryBinding3(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ToolbarBinding) bindings[1]);
        // -1 marks everything dirty only until invalidateAll below sets bit 4.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        StatefulDataBinding statefulDataBinding = (StatefulDataBinding) bindings[2];
        this.mboundView2 = statefulDataBinding;
        // Linking both children as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(statefulDataBinding);
        setContainedBinding(this.header);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The assignment collapses any pending bits into 4, which covers both the title and
            // the view model hand-off; the children are invalidated so their views refresh too.
            this.mDirtyFlags = 4;
        }
        this.header.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings() || this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is accepted; any other id returns false.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (TransactionHistoryViewModel) variable;
        synchronized (this) {
            // With bit 2 alone, the next pass passes the view model on (2 & 6 != 0) but leaves the
            // title untouched (2 & 4 == 0).
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; a change there sets bit 1, which no mask below
        // tests, so only the header's own bindings run.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long mDirtyFlags2;
        String titleTextJoinRootContext;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during binding trigger another pass
            // instead of being lost.
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TransactionHistoryViewModel viewModel = this.viewModel;
        if ((4 & mDirtyFlags2) != 0) {
            // The title is turned into a String with the root view's Context at bind time. A later
            // full refresh resolves it again.
            titleTextJoinRootContext = StringResolver.resource(StringIds.INSTANCE.getTransactionHistoryTitle()).toString(getRoot().getContext());
        } else {
            titleTextJoinRootContext = null;
        }
        // Mask 6 hands the view model, possibly null, to the stateful view on a new view model or
        // a full refresh.
        if ((mDirtyFlags2 & 6) != 0) {
            this.mboundView2.setViewModel(viewModel);
        }
        if ((mDirtyFlags2 & 4) != 0) {
            this.header.setTitle(titleTextJoinRootContext);
        }
        // The children run after their inputs are set above.
        executeBindingsOn(this.header);
        executeBindingsOn(this.mboundView2);
    }
}
