/*
 * Binds a tabbed screen made of a coordinator layout, an app bar that holds an included toolbar
 * layout, a tab strip and a view pager. The only data bound is a fixed header description. It is
 * resolved from a string id and handed to the toolbar binding on the pass that follows
 * invalidateAll. Invalidation, the lifecycle owner and pending-binding checks are all forwarded to
 * the toolbar binding.
 */
package app.databinding;

import app.observable.StringResolver;
import app.icons.StringIds;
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

import app.nav.elite.EliteRaidsTabViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

public class MainTabsBinding extends TabbedPagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static  {
        // Slot 1, the app bar, holds the included view_bound_toolbar_desc layout, whose binding is
        // placed in slot 2 of the five-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_bound_toolbar_desc"},
            new int[] {2},
            new int[] {R.layout.view_bound_toolbar_desc});
        // These are views with ids but no expressions: the tab layout is placed in slot 3 and the
        // view pager in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    /**
     * Bit 0x1 marks a change reported by the toolbar binding and 0x4 a full invalidation; the -1
     * start keeps all bits set until the constructor narrows them.
     */
    public long mDirtyFlags = -1L;
    public MainTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0 is the included toolbar binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (ToolbarBinding3) bindings[2]
            , (ViewPager) bindings[4]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated together with this one, so it is also redrawn on the
        // next pass.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 is reported as handled and returns true; any other id returns false.
        if (62 == variableId) {
            EliteRaidsTabViewModel viewModel = (EliteRaidsTabViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(ToolbarBinding3 HeaderLayout, int fieldId) {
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
        StringDesc headerDescription = null;
        // 0x4 is only set by invalidateAll, so the description is bound once
        long initialFlag = dirtyFlags & 0x4L;
        if (initialFlag != 0) {
                // Turns the tabs-title string id into a StringDesc through the shared resolver.
                headerDescription = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getTabsTitle());
        }
        if (initialFlag != 0) {
                headerLayout.setViewModel(headerDescription);
        }
        // Runs the toolbar binding's pending work after its view model has been set above, so the
        // description is applied in this same pass.
        executeBindingsOn(headerLayout);
    }
}
