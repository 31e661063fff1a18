/*
 * Binds a layout whose root ConstraintLayout includes a toolbar layout and holds an options
 * LinearLayout; the superclass receives both and exposes the toolbar as footer. A full
 * invalidation sets flag 0x4, and executeBindings then resolves the toolbar description string and
 * passes it to the toolbar as its view model before running the toolbar's own bindings. A change
 * to the observed toolbar sets flag 0x1 through onFieldChange. The flags are swapped out under a
 * lock on this, so changes that arrive during a pass are kept for the next one.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.icons.StringIds;
import app.observable.StringResolver;
import bridenor.SomethingWentWrongViewModel;
import me.pokemate.R;

public class NegotiationOptionsBinding extends app.databinding.LinearFooterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar_desc"},
            new int[] {1},
            new int[] {R.layout.view_bound_toolbar_desc});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view llOptionHolder gets binding slot 2, which is the LinearLayout passed to the
        // superclass.
        sViewsWithIds.put(R.id.llOptionHolder, 2);
    }

    public NegotiationOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // bindings[0] is the root, [1] the included toolbar, [2] the option holder
    private NegotiationOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar is watched as local field 0.
        super(bindingComponent, root, 1
        , (LinearLayout) bindings[2], (app.databinding.ToolbarBinding3) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // footer is assigned by the superclass constructor, so it can only be registered once
        // super returns.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here; 0x1 is left for toolbar changes.
                mDirtyFlags = 0x4L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            // accepted, but nothing in this layout is bound to it
            SomethingWentWrongViewModel viewModelData = (SomethingWentWrongViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((app.databinding.ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(app.databinding.ToolbarBinding3 Footer, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x4 triggers the string lookup below, so with 0x1 alone executeBindings
                    // just runs the toolbar's own bindings.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set during execution survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dev.icerock.moko.resources.desc.ResourceStringDesc viewModelDataErrorMessage = null;

        // For example, after invalidateAll the flags are 0x4, so the description is resolved;
        // after only a toolbar change they are 0x1, and the toolbar keeps its last view model.
        if ((dirtyFlags & 0x4L) != 0) {

                    viewModelDataErrorMessage = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getToolbarDescription());
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The toolbar's view model is this resolved string description, not the variable
            // passed to setVariable.
            this.footer.setViewModel(viewModelDataErrorMessage);
        }
        // This runs after setViewModel, so the toolbar binds with the new description.
        executeBindingsOn(footer);
    }
    // dirty flags: 0x1 the included toolbar changed, 0x4 everything needs rebinding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
