/*
 * Binds a TradeOfferListViewModel to the trade offer list screen by forwarding it to the included
 * stateful-data binding, held as content. setViewModel sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings snapshots and clears these bits under the lock, pushes the model to content
 * when either bit is set, then always flushes content. Lifecycle owner, invalidation and pending
 * checks are all passed down to content, so the include refreshes together with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.negotiation.offer.TradeOfferListViewModel;
import me.pokemate.R;

/**
 * Binding of fragment_trade_offer_list: a toolbar (id divider) above view_stateful_data, which
 * gets the view model.
 */
public class FragmentTradeOfferListBinding extends TradeOfferListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: 0 is the root LinearLayout, 1 is the include's binding, and 2 is
        // the divider view. The include sits under slot 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_stateful_data"}, new int[]{1}, new int[]{R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
    }

    // 0x1 view model, 0x2 full invalidate
    public long mDirtyFlags = -1L;

    public FragmentTradeOfferListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTradeOfferListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because this binding observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (StatefulDataBinding) bindings[1], (View) bindings[2]);
        // Registers content as contained, so its rebind requests are routed through this binding.
        setContainedBinding(this.content);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings pushes the view model to content
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone is enough because the 0x3 mask in executeBindings
            // covers it.
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the id used for viewModel. Any other id is left unhandled and reported with false.
        if (62 == variableId) {
            setViewModel((TradeOfferListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TradeOfferListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers a new model or a full pass. For example, after setViewModel the flags are
        // 0x1, and 0x1 & 0x3 != 0, so content receives the model.
        if ((dirtyFlags & 0x3L) != 0) {
            content.setViewModel(mViewModel);
        }
        // Runs on every pass, so content's own pending changes are flushed even when neither bit
        // is set.
        executeBindingsOn(content);
    }
}
