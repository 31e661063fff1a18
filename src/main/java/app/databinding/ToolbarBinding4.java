/*
 * Binds a Toolbar whose title and subtitle are filled from one StringDesc, the picker model, by
 * setToolbarTitleSubtitle. Setting the model marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings rewrites the toolbar when either bit is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.WidgetBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;

public class ToolbarBinding4 extends ToolbarPickerBinding {

    public long mDirtyFlags = -1L;

    public ToolbarBinding4(@Nullable DataBindingComponent view, @NonNull View viewRoot) {
        // No LiveData slots are observed. The only mapped view, index 0, is the Toolbar.
        super(view, viewRoot, 0,
                (Toolbar) ViewDataBinding.mapBindings(
                        view,
                        viewRoot,
                        1,
                        (ViewDataBinding.IncludedLayouts) null,
                        (android.util.SparseIntArray) null)[0]);

        toolbar.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public void setPickerModel(@Nullable StringDesc pickerModel) {
        // A null model is stored as it is and passed to setToolbarTitleSubtitle on the next bind.
        this.mPickerModel = pickerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringDesc pickerModel = this.mPickerModel;
        // Mask 0x3 covers both a new model and a full rebind, so the first bind after construction
        // also applies the current model.
        long dirtyFlagsRead = (dirtyFlags & 0x3L);
        if (dirtyFlagsRead != 0) {
            WidgetBindingAdaptersKt.setToolbarTitleSubtitle(this.toolbar, pickerModel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning may drop a pending 0x1, but nothing is lost, because executeBindings reads
            // mPickerModel directly.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 57 is accepted; other ids return false.
        if (57 == variableId) {
            setPickerModel((StringDesc) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
