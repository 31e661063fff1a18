/*
 * Binds the bounty screen to a BountyViewModel. It maps a primary button and two includes (a
 * toolbar and a stateful data view), sends the button's taps to the view model and forwards the
 * view model into the stateful data include. Changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings applies the button text, listener and toolbar title when bit 0x8 is set,
 * and forwards the view model when bit 0x4 or 0x8 is set; both includes are invalidated, given the
 * lifecycle owner and rebound along with this binding.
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

import me.dravomex.raid.bounty.BountyViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;

public class BountyBinding3 extends BountyBinding2 implements me.pokemate.generated.callback.OnClickListener.Listener {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes;
	
	@Nullable
	public static final SparseIntArray viewIds;

	static {
		// Five binding slots: the root (index 0) includes the toolbar into slot 2 and the stateful
		// data layout into slot 3.
		includes = new ViewDataBinding.IncludedLayouts(5);
		includes.setIncludes(0
				, new String[] {"view_bound_toolbar", "view_stateful_data"}
				, new int[] {2, 3}
				, new int[] {R.layout.view_bound_toolbar,
						R.layout.view_stateful_data});
		// buttonArea has an id but no binding tag, so mapBindings finds it by id and places it in
		// slot 4.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.buttonArea, 4);
	}

    /**
     * Wraps this binding with source id 1; executeBindings sets it on primaryButton during a full
     * invalidate.
     */
    @Nullable
    public final View.OnClickListener createRoomClickListener;

    /**
     * There is only one click source, so sourceId is not checked. The view model decides what a
     * create tap leads to. With no view model bound, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        BountyViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onCreateButtonClicked();
        }
    }

    /**
     * mapBindings fills the 5 slots from root, using the include table and the id table above.
     */
    public BountyBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private BountyBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the primary button, slot 4 the button area, and slots 3 and 2 the includes.
        // The 2 is the number of local observable fields, matching the two onFieldChange cases.
        super(bindingComponent, root, 2
            , (me.dravomex.design.PrimaryButton) bindings[1]
            , (me.dravomex.design.ButtonArea) bindings[4]
            , (app.databinding.StatefulDataBinding) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[2]
            );
        // The views' tags are cleared once mapping has read them, and the includes are linked so
        // their rebind requests go through this binding.
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.statefulData);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // callbacks
        this.createRoomClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Runs last, so the listener exists before the first pass; it replaces the all-ones
        // initial value of mDirtyFlags with the static bit 0x8.
        invalidateAll();
    }

    /**
     * Bit 0x8 is also part of mask 0xc, so a full invalidate both redraws the static texts and
     * forwards the view model again; both includes are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        statefulData.invalidateAll();
        requestRebind();
    }

    /**
     * Counts as pending if this binding has any bit set or if either include reports pending work.
     */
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
        if (statefulData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 62 is accepted; any other id returns false. The value becomes the view model and bit
     * 0x4 is set, so the next pass passes it to statefulData without resolving the static strings
     * again.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (BountyViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The owner is passed to both includes so that their observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        statefulData.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is statefulData (bit 0x1) and field 1 is the toolbar (bit 0x2). Only fieldId 0
     * marks a bit, and any other local id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatefulData((app.databinding.StatefulDataBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatefulData(app.databinding.StatefulDataBinding StatefulData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits in one locked step, so a bit set during the pass is kept for the
     * next one. Example: with only 0x4 set, staticDirtyFlags is 0 and viewModelDirtyFlags is 0x4,
     * so only statefulData.setViewModel runs, followed by the includes' own passes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.raid.bounty.BountyViewModel viewModel = this.viewModel;
        long staticDirtyFlags = 0x8L & dirtyFlags;
        StringDesc primaryButtonText;
        String toolbarTitle;
        if (staticDirtyFlags != 0) {
            primaryButtonText = StringResolver.resource(StringIds.INSTANCE.getCreateBrideNor());
            // The title is turned into a String using the root view's Context, because the toolbar
            // setter takes a String.
            toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getBountyTitle()).toString(getRoot().getContext());
        } else {
            primaryButtonText = null;
            toolbarTitle = null;
        }
        // 0xc joins the view model bit 0x4 with the static bit 0x8.
        long viewModelDirtyFlags = dirtyFlags & 0xcL;
        if (viewModelDirtyFlags == 0 || viewModel == null) {
            viewModel = null;
        }

        // The listener, button text and toolbar title are applied only on a full invalidate.
        if (staticDirtyFlags != 0) {
            this.primaryButton.setOnClickListener(createRoomClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, primaryButtonText);
            this.toolbar.setTitle(toolbarTitle);
        }
        if (viewModelDirtyFlags != 0) {
            this.statefulData.setViewModel(viewModel);
        }
        // The includes run their own pending bindings after receiving the title and the view
        // model.
        executeBindingsOn(toolbar);
        executeBindingsOn(statefulData);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statefulData
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
