/*
 * Binds a SelectorViewModel to a screen with an included toolbar, an included recycler list and a
 * text view for a default option. The view model is read only when it is replaced or the whole
 * binding is invalidated. Its option text goes to the toolbar, while the default option text and a
 * visibility flag go to the text view. Both included bindings are owned here and get invalidation,
 * lifecycle owner, pending checks and execution forwarded.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.selector.SelectorViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

public class SelectorBinding extends SelectorBindingBase {

    @Nullable
    public static final IncludedLayouts includedLayouts;

    static {
        // The root in slot 0 includes the toolbar layout in slot 2 and the list layout in slot 3;
        // slot 1 is the text view.
        includedLayouts = new IncludedLayouts(
                4);
        includedLayouts.setIncludes(
                0,
                new String[]{"view_bound_toolbar_desc", "bound_recycler_view_no_divider"},
                new int[]{2, 3},
                new int[]{R.layout.view_bound_toolbar_desc, R.layout.bound_recycler_view_no_divider});
    }

    // state
    public long dirtyFlags = -1L;

    public SelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, null));
    }

    private SelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerListBinding) bindings[3], (ToolbarBinding3) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registered as contained so the forwarding in the methods below drives them along with
        // this binding.
        setContainedBinding(this.recyclerListBinding);
        setContainedBinding(this.toolbarBinding);
        this.textView.setTag(null);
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

        boolean viewModelHasDefaultOption = false;
        SelectorViewModel viewModel = this.viewModel;
        StringDesc viewModelOptions = null;
        StringDesc viewModelDefaultOption = null;

        // 0xc is a new view model (0x4) or a full refresh (0x8). With a null view model the three
        // values keep their defaults, so the text view gets null text and a false flag.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelHasDefaultOption = viewModel.getHasDefaultOption();
            viewModelOptions = viewModel.getOptions();
            viewModelDefaultOption = viewModel.getDefaultOption();
        }
        // This repeats the mask without the null check so a view model set back to null still
        // clears the views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setViewModel(viewModelOptions);
            WidgetBindingAdaptersKt.setTextValue(this.textView, viewModelDefaultOption);
            ViewBindingAdaptersKt.setVisibleIf(this.textView, viewModelHasDefaultOption);
        }
        // Runs the toolbar and then the list in this same pass, so both show their state at once.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(recyclerListBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either included binding still has work, not only this one.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough as it falls inside the 0xc mask; the included bindings are also
            // reset.
            this.dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        recyclerListBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included layouts' LiveData observation on the same
        // lifecycle as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        recyclerListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            this.viewModel = (SelectorViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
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
