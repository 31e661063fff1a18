/*
 * Binds a layout whose root is a single FrameLayout, exposed through the base class's container
 * field. A view model can be passed to setVariable but nothing reads it, no fields are observed,
 * and executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.dravomex.pokemon.selector.MultiplePokemonSelectorViewModel;

public class MultiplePokemonSelectorBinding extends FrameBinding {
    public long mDirtyFlags = -1L;

    public MultiplePokemonSelectorBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One binding slot and zero observer slots; slot 0 is the frame layout.
        super(bindingComponent, root, 0, (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here. Its only effect is to keep hasPendingBindings
                // true until the next executeBindings.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            // The view model is accepted but not bound to any view
            MultiplePokemonSelectorViewModel viewModel = (MultiplePokemonSelectorViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding registers no observers.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no view updates, so clearing the bits ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
