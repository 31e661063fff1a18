/*
 * Binds a container layout that includes a toolbar layout and holds a FrameLayout for content. The
 * only value it sets is a fixed toolbar title string resource. That title is resolved and passed
 * to the included toolbar binding on a full rebind, and every other call is forwarded to that
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;

public class ToolbarContainerBinding extends ContainerBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Three slots: the root at 0 includes view_bound_toolbar_desc, which is bound into slot 1,
        // and slot 2 is the content container.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(
            0,
            new String[]{"view_bound_toolbar_desc"},
            new int[]{1},
            new int[]{R.layout.view_bound_toolbar_desc});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.vgContainer, 2);
    }

    /**
     * Bit 0x1 marks a change in the included toolbar binding and 0x2 a full rebind. The
     * constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    public ToolbarContainerBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private ToolbarContainerBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        Object[] bindings) {
        // One local field id, which the included toolbar binding uses as case 0 in onFieldChange.
        super(
            bindingComponent,
            root,
            1,
            (ToolbarBinding3)bindings[1],
            (FrameLayout)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards the lifecycle owner to the included toolbar binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding3)object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding3 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        StringDesc toolbarTitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The title is resolved and set only on full rebinds. A toolbar change (bit 0x1) only lets
        // executeBindingsOn run the toolbar's own bindings.
        if ((dirtyFlags & 0x2L) != 0) {
            toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getToolbarTitle());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            toolbar.setViewModel(toolbarTitle);
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Returns true for every id and neither stores the value nor marks anything dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }
}
