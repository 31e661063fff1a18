/*
 * Binds a tabbed layout whose only bound content is an included toolbar header; on a full rebind
 * it passes a tabs title string description to that header binding. The tab layout and view pager
 * are collected by id and handed to the parent type without any values bound to them. A view model
 * variable (id 62) is accepted but stored nowhere, and a header change sets bit 0x1 without
 * selecting any view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.community.CommunityTabViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class TabsLayoutBinding extends TabPagerBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 coordinator root, 1 app bar, 2 toolbar include, 3 tabs and 4 view pager;
        // the include is declared under slot 1, the app bar, not under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_bound_toolbar_desc"},
            new int[] {2},
            new int[] {R.layout.view_bound_toolbar_desc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public TabsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local id, the header binding handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (ToolbarBinding3) bindings[2]
            , (ViewPager) bindings[4]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        setContainedBinding(this.headerContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        headerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here.
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast still runs, so an object of another type throws ClassCastException; no dirty
        // bit is set and no rebind is requested.
        if (62 == variableId) {
            // the view model is accepted but nothing in this layout is bound to it
            CommunityTabViewModel viewModel = (CommunityTabViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderContainer((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderContainer(ToolbarBinding3 HeaderContainer, int fieldId) {
        // Only field id 0, a change of the whole header binding, sets 0x1 and reports a rebind as
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change arriving mid-pass waits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceStringDesc tabsToolbarTitle = null;

        // The title is resolved only on a full rebind; otherwise it stays null, and the setter
        // below is skipped by the same mask.
        if ((dirtyFlags & 0x4L) != 0) {
                tabsToolbarTitle = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getTabsToolbarTitle());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The header's setViewModel takes the title description itself, not a view model
            // object.
            this.headerContainer.setViewModel(tabsToolbarTitle);
        }
        // Lets the header binding apply its own pending changes in the same pass.
        executeBindingsOn(headerContainer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerContainer
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
