/*
 * Binds the user last messages screen, whose root includes a toolbar layout and a stateful data
 * layout as child bindings. A UserLastMessagesViewModel set through setVariable is passed down to
 * the stateful child, while the toolbar child gets a fixed title string. Invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to both children. executeBindings
 * runs the children after their variables are set, so they update in the same pass.
 */
package app.databinding;

import androidx.lifecycle.LiveData;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.clan.list.UserLastMessagesViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;

public class UserLastMessagesBindingImpl extends UserLastMessagesLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots: the root at 0 and the two included layouts at 1 and 2, in the order their
        // layout names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar_desc", "view_stateful_data_with_banner"}, new int[]{1, 2}, new int[]{R.layout.view_bound_toolbar_desc, R.layout.view_stateful_data_with_banner});
    }

    /**
     * Bits: 1 means the toolbar child changed, 2 a new view model and 4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final StatefulDataBinding statefulDataBinding;

    public UserLastMessagesBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, null));
    }

    // The bound views are looked up once and handed to the super constructor.
    private UserLastMessagesBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 1, (ToolbarBinding3) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statefulDataBinding = (StatefulDataBinding) bindings[2];
        // Registering the children links each one to this parent binding.
        setContainedBinding(this.statefulDataBinding);
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked too, because their pending work runs through this binding's
        // executeBindings.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.statefulDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        this.statefulDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the children observe LiveData under the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.statefulDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (62 == variableId) {
            this.viewModel = (UserLastMessagesViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(62);

            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding3) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 is the toolbar child. The bit 1 set here is in neither 0x4 nor 0x6, so the pass it
     * causes only runs the children's bindings at the end.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding3 toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringDesc toolbarTitle = null;
        UserLastMessagesViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x4L) != 0) {

                toolbarTitle = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getUserLastMessagesTitle());
        }

        // 0x6 is bits 2 and 4, so the view model is handed on when it is replaced or on a full
        // rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            this.statefulDataBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbarBinding.setViewModel(toolbarTitle);
        }
        // Children run after their variables are set, so the new values show in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(statefulDataBinding);
    }
}
