/*
 * Binds a tabbed pager screen whose CoordinatorLayout root holds an AppBarLayout, an included
 * toolbar layout (bottomBar), a TabLayout and a ViewPager. The only bound value is the toolbar
 * title. It is resolved from a string resource on a full invalidation (bit 0x4) and passed to
 * bottomBar.setViewModel. The tabs and pager are mapped by id and carry no bindings here.
 * Lifecycle owner, invalidation and pending checks are forwarded to the toolbar binding.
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

import tradetab.ToolbarViewModel;
import app.icons.StringIds;
import app.observable.StringResolver;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class ViewPagerTabsBinding extends TabPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The toolbar layout is included inside the AppBarLayout at index 1 and bound
        // at slot 2, while the tabs and pager are located by id into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_bound_toolbar_desc"},
            new int[] {2},
            new int[] {R.layout.view_bound_toolbar_desc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ViewPagerTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the bottomBar include, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (ToolbarBinding3) bindings[2]
            , (ViewPager) bindings[4]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings tests, so only a full invalidation like this one
                // sets the title.
                mDirtyFlags = 0x4L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            // the view model is accepted but not bound to any view
            ToolbarViewModel viewModel = (ToolbarViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(ToolbarBinding3 BottomBar, int fieldId) {
        // fieldId 0 sets bit 0x1, and the true result schedules a pass. That pass leaves the title
        // alone unless 0x4 is also set, but it still runs the toolbar's pending bindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceStringDesc bottomBarDataTitle = null;

        // The constructor sets 0x4, so the first pass resolves the tabs title once. Later passes
        // that carry only 0x1 skip this and keep the title the toolbar already has.
        if ((dirtyFlags & 0x4L) != 0) {

            // read StringResolver.resource(StringIds.INSTANCE.getTabsTitle())
            bottomBarDataTitle = StringResolver.resource(StringIds.INSTANCE.getTabsTitle());
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
                this.bottomBar.setViewModel(bottomBarDataTitle);
        }
        // Runs the toolbar's pending work within this pass, after its title was set above.
        ViewDataBinding.executeBindingsOn(bottomBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 2 (0x4L): null
        flag mapping end*/
}
