/*
 * Binds a selector screen made of a toolbar include, a stateful-data include, a primary button and
 * a ButtonArea. A full invalidation (0x4) resolves the header title and button text and installs
 * the click listener. A view-model change (0x2) sets the button area's visibility from
 * isMultiSelect and passes the view model to the stateful-data binding. Button clicks come back
 * through _internalCallbackOnClick to the current view model, and only the toolbar is observed for
 * changes (bit 0x1).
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

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.StringResolver;
import app.icons.StringIds;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;

public class SuggestedPokemonSelectorBinding2 extends SuggestedPokemonSelectorBinding implements OnClickListener.Listener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @Nullable
    public final StatefulDataBinding statefulDataBinding;
    @Nullable
    public final View.OnClickListener mCallback2;

    public SuggestedPokemonSelectorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: 0 root, 1 button area, 2 primary button, 3 toolbar include, 4 stateful-data
        // include and 5 the divider, which is found by id through sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SuggestedPokemonSelectorBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed slot, the toolbar as localFieldId 0; onFieldChange handles no other slot.
        super(bindingComponent, view, 1
                , (PrimaryButton) bindings[2]
                , (ButtonArea) bindings[1]
                , (View) bindings[5]
                , (ToolbarBinding) bindings[3]
        );
        this.primaryButton.setTag(null);
        this.buttonArea.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The stateful-data include is stored here rather than passed to the superclass, but is
        // still contained so its rebinds go through this binding.
        this.statefulDataBinding = (StatefulDataBinding) bindings[4];
        setContainedBinding(this.statefulDataBinding);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The click listener already exists at this point, so the first pass can attach it under
        // bit 0x4.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
                sIncludes.setIncludes(0, 
                    new String[] {"view_bound_toolbar", "view_stateful_data"},
                    new int[] {3,4},
                    new int[] {R.layout.view_bound_toolbar,
                    R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 5.
        sViewsWithIds.put(R.id.divider, 5);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // mViewModel is read when the click happens, so the model set most recently is the one
        // notified; with none set the click does nothing. sourceId is not checked, as this binding
        // creates a single callback.
        final    me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel viewModel2 = mViewModel;
                    // dispatches the select button event of the view model
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel2.onSelectButtonClicked();
                }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                boolean viewModelIsMultiSelect = false;
        me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel viewModel = mViewModel;
        // data binding expressions
        dev.icerock.moko.resources.desc.StringDesc viewModelStringIds = null;
        java.lang.String title = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelStringIds1 = null;

        // The header title and button text do not depend on the view model and are resolved only
        // on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read StringResolver.resource(StringIds.INSTANCE.getHeaderTitle())
                    viewModelStringIds = StringResolver.resource(StringIds.INSTANCE.getHeaderTitle());
                    // read StringResolver.resource(StringIds.INSTANCE.getButtonText())
                    viewModelStringIds1 = StringResolver.resource(StringIds.INSTANCE.getButtonText());

            if((dirtyFlags & 0x4L) != 0) {

                    // read StringResolver.resource(StringIds.INSTANCE.getHeaderTitle()).a(getRoot().getContext())
                    title = viewModelStringIds.toString(getRoot().getContext());
            }
        }
        // 0x6 is the view-model bit 0x2 plus the full bit 0x4; a null view model yields false for
        // isMultiSelect.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel.isMultiSelect
                    viewModelIsMultiSelect = ((viewModel) != (null)) ? (viewModel.isMultiSelect()) : (false);
        }
        // Outside 0x6 the local is nulled; the only block that reads it uses the same mask.
        if ((dirtyFlags & 0x6L) == 0) {
            viewModel = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener reads the view model at click time, so it is attached only on full
            // invalidation and needs no rebinding when the model changes.
            this.primaryButton.setOnClickListener(mCallback2);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, viewModelStringIds1);
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With isMultiSelect false, including when no view model is set, setVisibleIf receives
            // false for the button area.
            ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, viewModelIsMultiSelect);
            this.statefulDataBinding.setViewModel(viewModel);
        }
        // Children run after this binding has set the toolbar title and the stateful-data view
        // model for this pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(statefulDataBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (statefulDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated so the single requestRebind below refreshes the whole
        // tree.
        toolbar.invalidateAll();
        statefulDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel) variable;
            synchronized(this) {
                // Bit 0x2 makes the next pass reread isMultiSelect and forward the new model to
                // the stateful-data binding.
                mDirtyFlags |= 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the toolbar binding itself changed; bit 0x1 is tested by no block, but
     * returning true still schedules a pass that runs both includes.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner, so the LiveData they observe follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        statefulDataBinding.setLifecycleOwner(lifecycleOwner);
    }
}
