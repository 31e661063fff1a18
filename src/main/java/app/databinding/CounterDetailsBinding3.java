/*
 * Binds a counter-details screen made of two included layouts: a ToolbarBinding held in body and a
 * CounterDetailsBindingBase held in header. It sets the view model on header and a fixed title on
 * body, then runs both child bindings at the end of its own pass. Invalidation, pending checks and
 * the lifecycle owner are passed down to both children.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import counter.details.CounterDetailsViewModel;
import me.pokemate.R;

public class CounterDetailsBinding3 extends ViewModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long dirtyFlags = -1L;
    static {
        // 4 is the view count; index 0 (the root) includes the toolbar layout at index 2 and index
        // 1 (the ScrollView) includes the details layout at index 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"view_bound_toolbar"},
                new int[] {2},
                new int[] {R.layout.view_bound_toolbar});
        includedLayouts.setIncludes(1, new String[] {"dialog_counter_details"},
                new int[] {3},
                new int[] {R.layout.dialog_counter_details});
    }

    public CounterDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, null));
    }

    private CounterDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 2
                , (CounterDetailsBindingBase) objects[3]
                , (ToolbarBinding) objects[2]);
        // Linking each child lets its changes reach this binding through onFieldChange, slots 0
        // and 1.
        setContainedBinding(this.header);

        ((ConstraintLayout) objects[0]).setTag(null);
        ((ScrollView) objects[1]).setTag(null);
        setContainedBinding(this.body);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full refresh; 0x1 and 0x2 record child changes and 0x4 a new view model.
            dirtyFlags = 8L;
        }
        body.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here too, because this binding's pass runs
        // the children.
        if (body.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (62 == variableId) {
                this.viewModel = (CounterDetailsViewModel) variable;
                synchronized(this) {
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
        // Children get the same owner so their own LiveData observers follow the same lifecycle.
        body.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBody((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeHeader((CounterDetailsBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBody(ToolbarBinding body, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(CounterDetailsBindingBase header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CounterDetailsViewModel viewModel = this.viewModel;
        // 0xc is 0x4 plus 0x8, so header gets the view model both when it is set and on a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {

                header.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The title is a fixed string resource, so it is set only on a full refresh.
                body.setTitle(getRoot().getResources().getString(R.string.best_counters));
        }
        // The children run after this binding has pushed its values to them, so they bind with the
        // current view model and title.
        executeBindingsOn(body);
        executeBindingsOn(header);
    }
}
