/*
 * Binds the friendship tab layout's toolbar, tab strip and view pager to the fields of TabsBinding
 * by slot index, with no data-driven updates. The constructor resolves the views and schedules a
 * rebind. executeBindings only clears the dirty flag, so hasPendingBindings turns false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.pokemate.R;

public class FriendshipTabBinding extends TabsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array filled by mapBindings; the constructor casts slot 2 to the
        // TabLayout, slot 1 to the Toolbar and slot 3 to the ViewPager, with slot 0 holding the
        // root, so the array size of 4 must cover the highest slot.
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tbFriendshipTab, 1);
    }

    /**
     * Starts at -1 (all bits set) so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FriendshipTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FriendshipTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value that is not a FriendshipTabViewModel makes the cast throw
        // ClassCastException; null is accepted, and any other id returns false.
        if (62 == variableId) {
            // the view model is only type-checked; this layout binds nothing from it
            me.dravomex.friendship.tab.FriendshipTabViewModel viewModel = (me.dravomex.friendship.tab.FriendshipTabViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observation slots, so no change notification can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
