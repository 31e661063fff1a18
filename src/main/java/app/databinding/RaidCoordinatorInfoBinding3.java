/*
 * Binds the raid coordinator info screen, which is made of an included toolbar and an included
 * info layout. The toolbar gets a resolved title string on a full invalidation, and the info
 * layout gets the screen's view model whenever that model is replaced or everything is
 * invalidated. setVariable, onFieldChange and invalidateAll only set dirtyFlags bits and request a
 * rebind. executeBindings takes and clears those bits, updates the matching children, and then
 * runs both children's own bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;

public class RaidCoordinatorInfoBinding3 extends RaidCoordinatorInfoBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots are mapped: root 0, the toolbar layout at 1 and the info layout at 2; no
        // other views need ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_bound_toolbar_desc", "fragment_raid_coordinator_info"}, new int[] {1, 2}, new int[] {R.layout.view_bound_toolbar_desc,
            R.layout.fragment_raid_coordinator_info});
    }

    /**
     * Bits: 0x1 info binding changed, 0x2 toolbar binding changed, 0x4 view model replaced, 0x8
     * full invalidation.
     */
    public long dirtyFlags = -1L;

    public RaidCoordinatorInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private RaidCoordinatorInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // Two observable slots match localFieldId 0 (info layout) and 1 (toolbar) in
        // onFieldChange.
        super(bindingComponent, root, 2, (RaidCoordinatorInfoBinding) mapped[2], (ToolbarBinding3) mapped[1]);
        ((ConstraintLayout) mapped[0]).setTag(null);
        setContainedBinding(this.headerView);
        setContainedBinding(this.actionButtons);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested in executeBindings, so this single bit triggers a
            // full pass.
            this.dirtyFlags = 0x8L;
        }

        this.actionButtons.invalidateAll();
        this.headerView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included binding also makes this binding report pending work.
        if (this.actionButtons.hasPendingBindings()) {
            return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.viewModel = (RaidCoordinatorInfoViewModel) variable;
            synchronized (this) {
                // 0x4 matches mask 0xc but not 0x8, so a new model updates the info layout and
                // leaves the toolbar title as it is.
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((RaidCoordinatorInfoBinding) object, fieldId);
            case 1 :
                return onChangeActionButtons((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderView(RaidCoordinatorInfoBinding HeaderView, int fieldId) {
        // Only field id 0 marks the binding dirty. The bits 0x1 and 0x2 match no mask in
        // executeBindings, so they only schedule a pass in which the children run their own
        // bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtons(ToolbarBinding3 ActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes during the pass set bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RaidCoordinatorInfoViewModel viewModel = this.viewModel;
        dev.icerock.moko.resources.desc.ResourceStringDesc stringsTextRaidCoordinator = null;

        if ((dirtyFlags & 0x8L) != 0) {
            // The title is resolved only on a full pass, because it does not depend on the view
            // model.
            stringsTextRaidCoordinator = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRaidCoordinator());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButtons.setViewModel(stringsTextRaidCoordinator);
        }
        // Both children are run on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.actionButtons);
        ViewDataBinding.executeBindingsOn(this.headerView);
    }
}
