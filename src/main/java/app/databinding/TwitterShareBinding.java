/*
 * Lays out a share screen from an included toolbar and an included stateful data view, passing the
 * TwitterShareViewModel to the data view. The toolbar title comes from a string resource, not the
 * view model, so it is resolved only on a full refresh. A new view model sets bit 0x2 and reaches
 * the data view, while invalidateAll sets 0x4. The included bindings are owned here and receive
 * invalidation, lifecycle owner, pending checks and execution.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.icons.StringIds;
import app.observable.StringResolver;
import me.dravomex.coin.social.TwitterShareViewModel;
import me.pokemate.R;

public class TwitterShareBinding extends TwitterShareBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts;

    static {
        // Three slots: the root in slot 0 includes the toolbar in slot 1 and the stateful data
        // layout in slot 2.
        includedLayouts = new IncludedLayouts(
                3);
        includedLayouts.setIncludes(
                0,
                new String[]{"view_bound_toolbar", "view_stateful_data"},
                new int[]{1, 2},
                new int[]{R.layout.view_bound_toolbar, R.layout.view_stateful_data});
    }

    // state
    public long dirtyFlags = -1L;

    // bindings
    @Nullable
    public final StatefulDataBinding viewStatefulData;

    public TwitterShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private TwitterShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewStatefulData = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.viewStatefulData);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TwitterShareViewModel viewModel = this.viewModel;
        String toolbarTitle = null;

        // Clears the local when neither bit 0x2 nor 0x4 is set; it is read only under the same 0x6
        // mask below.
        if ((dirtyFlags & 0x6L) == 0 || viewModel == null) {
            viewModel = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Uses the root view's context to turn the resource into text; for example after
            // setVariable alone (0x2) this is skipped and the title set earlier stays.
            toolbarTitle = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getToolbarTitle()).toString(getRoot().getContext());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 covers both a new view model and a full refresh, so a refresh re-sends the
            // current view model.
            this.viewStatefulData.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBinding.setTitle(toolbarTitle);
        }
        // Runs both included bindings in this pass so the title and view model show at once.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(viewStatefulData);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (viewStatefulData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used in executeBindings, so it rewrites the title and
            // the data view's view model.
            this.dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        viewStatefulData.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        viewStatefulData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            this.viewModel = (TwitterShareViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
