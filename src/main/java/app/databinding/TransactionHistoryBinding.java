/*
 * Binds a tabbed history screen: a root ConstraintLayout with an app bar that includes a toolbar
 * layout, plus a TabLayout and a ViewPager located by id. Its only bound value is the toolbar
 * title, resolved from a string resource against the root's context on a full invalidation. The
 * view model variable is type-checked and then dropped, so a rebind here only refreshes that title
 * and the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.icons.StringIds;
import app.observable.StringResolver;
import me.pokemate.R;
import search.SearchPokemonTabViewModel;

public class TransactionHistoryBinding extends TabbedPagerBinding2 {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Five slots; the layout in slot 1, the app bar, includes the toolbar, whose binding lands
        // in slot 2.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1,
            new String[]{"view_bound_toolbar"},
            new int[]{2},
            new int[]{R.layout.view_bound_toolbar});
        // tabs and viewPager are found by view id and placed in slots 3 and 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabs, 3);
        viewIds.put(R.id.viewPager, 4);
    }

    public long dirtyFlags = -1L;

    public TransactionHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: id 0, the included toolbar binding.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (TabLayout) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (ViewPager) bindings[4]
            );
        this.appBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(toolbarContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 marks a full invalidation and is the only bit executeBindings tests; 0x1 is
                // the toolbar-change bit.
                dirtyFlags = 0x4L;
        }
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62: viewModel; the layout only checks its type
        if (62 == variableId) {
            // The cast rejects a value of another type with ClassCastException; otherwise the
            // value is discarded, no bit is set and no rebind is requested.
            SearchPokemonTabViewModel viewModel = (SearchPokemonTabViewModel) variable;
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
                return onChangeToolbarContent((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContent(ToolbarBinding ToolbarContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 only makes hasPendingBindings true; executeBindings updates nothing for
                // it here, and the toolbar refreshes itself through executeBindingsOn.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String toolbarTitleViewModel = null;

        // The title is resolved to a String with the root view's context, and only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // read StringResolver.resource(StringIds.transactionHistoryTitle).resolve(root.getContext())
                toolbarTitleViewModel = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getTransactionHistoryTitle()).toString(getRoot().getContext());
        }
        // Read and apply are separate steps under the same mask, as in the other bindings.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarContent.setTitle(toolbarTitleViewModel);
        }
        // Runs the toolbar's pending bindings after the title is set, so the title shows in the
        // same pass.
        executeBindingsOn(toolbarContent);
    }
}
