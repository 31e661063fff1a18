/*
 * Binds a raid tab screen made of a tab strip, a view pager and an included toolbar layout whose
 * child binding is held as pagerContent. The only value it supplies is the raid tab title, which
 * goes to the toolbar binding on a full rebind. The child binding is also executed, invalidated,
 * checked for pending work and given the lifecycle owner along with this binding.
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

import me.dravomex.raid.tab.RaidTabViewModel;
import me.pokemate.R;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class RaidTabFragmentBinding extends TabViewPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar layout is included inside slot 1, the AppBarLayout, and its binding is
        // placed at slot 2 of the mapped array.
        sIncludes.setIncludes(1, new String[]{"view_bound_toolbar_desc"}, new int[]{2}, new int[]{R.layout.view_bound_toolbar_desc});
        sViewsWithIds = new SparseIntArray();
        // Tabs and pager have no expressions; they are found by id at slots 3 and 4.
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding (local id 0); 0x4 marks a full
     * rebind.
     */
    public long mDirtyFlags;

    public RaidTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private RaidTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objs) {

        // One observable local field: the included toolbar binding.
        super(bindingComponent, root, 1,
                (TabLayout) objs[3], (ToolbarBinding3) objs[2], (ViewPager) objs[4]);

        mDirtyFlags = -1L;

        ((CoordinatorLayout) objs[0]).setTag(null);

        ((AppBarLayout) objs[1]).setTag(null);

        // Registers the child so that its changes reach onFieldChange as local id 0 and its
        // bindings run through this one.
        setContainedBinding(pagerContent);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // Pending work in the toolbar binding also counts, so callers wait for both.
        if (pagerContent.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override
    public void executeBindings() {

        final StringDesc pagerContentViewModel;

        final long dirtyFlags;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

        // The title is built only on a full rebind; a pass with only 0x1, a child change, sets
        // nothing here.
        if ((dirtyFlags & 0x4L) != 0L) {

            pagerContentViewModel = new ResourceStringDesc(StringIds.INSTANCE.getRaidTabTitle());

        } else {

            pagerContentViewModel = null;

        }

        if ((dirtyFlags & 0x4L) != 0) {

            pagerContent.setViewModel(pagerContentViewModel);

        }

        // Runs the child's pending bindings on every pass, after its view model may have been set
        // above.
        executeBindingsOn(pagerContent);

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x4L;

        }

        // The child is invalidated too, so the next pass refreshes both bindings.
        pagerContent.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onChangePagerContent((ToolbarBinding3) object, fieldId);
            }
        }

        return false;

    }

    private boolean onChangePagerContent(ToolbarBinding3 pagerContent, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }

    @Override
    public boolean setVariable(int varId, @Nullable Object variable) {

        boolean variableSet = true;

        // 62 is the id of the viewModel binding variable; the value is only type-checked here
        if (62 == varId) {

            // A value of another type throws ClassCastException; otherwise the method returns true
            // for id 62 without storing anything.
            RaidTabViewModel viewModel = (RaidTabViewModel) variable;

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        // Passed down so that LiveData inside the toolbar binding is observed with the same owner.
        pagerContent.setLifecycleOwner(lifecycleOwner);

    }

}
