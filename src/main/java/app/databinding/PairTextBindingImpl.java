/*
 * Binds two StringDesc values to two labels in a LinearLayout. setFirstItem and setSecondItem
 * store a value, mark its dirty bit and request a rebind. executeBindings then writes only the
 * labels whose bit, or the full-rebind bit, is set. It observes no LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.WidgetBindingAdaptersKt;

public class PairTextBindingImpl extends DualSelectBinding {

    /**
     * Bits: 0x1 first item changed, 0x2 second item changed, 0x4 full rebind. Starts at -1 until
     * the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public PairTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PairTextBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Id 57 routes to setFirstItem and 61 to setSecondItem; any other id returns false.
        if (57 == variableId) {
            setFirstItem((dev.icerock.moko.resources.desc.StringDesc) variable);
        } else if (61 == variableId) {
            setSecondItem((dev.icerock.moko.resources.desc.StringDesc) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstItem(@Nullable dev.icerock.moko.resources.desc.StringDesc FirstItem) {
        this.firstItem = FirstItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setSecondItem(@Nullable dev.icerock.moko.resources.desc.StringDesc SecondItem) {
        this.secondItem = SecondItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dev.icerock.moko.resources.desc.StringDesc firstItem = this.firstItem;
        dev.icerock.moko.resources.desc.StringDesc secondItem = this.secondItem;
        // Mask 0x5 is first item or full rebind, and 0x6 is second item or full rebind. Example:
        // after setSecondItem, dirtyFlags is 0x2, so 0x5 gives 0 and 0x6 gives 2. Only secondLabel
        // is rewritten. A null item is passed through to setTextValue unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.firstLabel, firstItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.secondLabel, secondItem);
        }
    }
}
