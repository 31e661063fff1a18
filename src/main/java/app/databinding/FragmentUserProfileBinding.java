/*
 * Binds the user profile layout, which has no variables of its own. It maps four slots (root,
 * toolbar include, tab strip and pager) and only relays lifecycle owner, invalidation, pending
 * checks and execution to the toolbar binding. With no dirty flags of its own, hasPendingBindings
 * reports just the toolbar's state and executeBindings just flushes it.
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

import com.google.android.material.tabs.TabLayout;

import me.pokemate.R;

/**
 * Binding of fragment_user_profile: the bound toolbar include, the tab strip and the pager that
 * UserProfileFragment fills. It binds no variable.
 */
public class FragmentUserProfileBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root ConstraintLayout, 1 is the toolbar include (under the root), 2
        // is the tab layout and 3 is the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_bound_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentUserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so no observed fields are registered and onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Contained, so the toolbar's rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected with false, since this binding holds no variable.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the toolbar has bindings to run here.
        executeBindingsOn(toolbar);
    }
}
