/*
 * Binds one status row, made of a root ConstraintLayout, an icon and two text views, from six
 * nullable variables given through typed setters or setVariable. Each setter stores its value,
 * raises its own bit in mDirtyFlags and requests a rebind. executeBindings then snapshots the bits
 * and updates only the views whose mask overlaps them. Every mask also contains 0x40, the bit that
 * invalidateAll sets, so a full invalidate rewrites all views. Boolean inputs pass through
 * safeUnbox, so null behaves as false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ItemStatusBinding extends SettingsItemBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: slot 0 is the root kept in mboundView0, slot 3 is the icon,
        // and slots 2 and 1 are the two text views passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its setter with a cast. An unlisted id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (40 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            setStatus((dev.icerock.moko.resources.desc.StringDesc) variable);
        }
        else if (54 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Each setter owns one bit, from count 0x1 up to visible 0x20. OR-ing keeps the bits
            // that other setters raised since the last pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable dev.icerock.moko.resources.desc.StringDesc Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 clears the individual bits, but every mask in executeBindings
            // includes 0x40, so no view is skipped.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setter called during the view
            // writes below is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        java.lang.Boolean enabled = mEnabled;
        java.lang.Boolean checked = mChecked;
        dev.icerock.moko.resources.desc.StringDesc status = mStatus;
        java.lang.String title = mTitle;
        java.lang.Boolean visible = mVisible;
        boolean enabledSafeUnbox = false;
        boolean checkedSafeUnbox = false;
        boolean visibleSafeUnbox = false;

        // Example: setEnabled(null) raises 0x2, and 0x2 & 0x42 is nonzero. safeUnbox turns null
        // into false, and that false reaches setVisibleIf for firstText.
        if ((dirtyFlags & 0x42L) != 0) {
            enabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            checkedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            visibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // count goes to setSrcRes as a possibly null Integer, without unboxing.
            ViewBindingAdaptersKt.setSrcRes(this.icon, count);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The visible variable drives the root's enabled state, while the enabled variable
            // drives the visibility of firstText further down.
            this.mboundView0.setEnabled(visibleSafeUnbox);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // checked decides, through setTranslucentIf, whether the whole row is drawn
            // translucent.
            ViewBindingAdaptersKt.setTranslucentIf(this.mboundView0, checkedSafeUnbox);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.firstText, enabledSafeUnbox);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // status is a StringDesc and is resolved into secondText by setTextValue; title, a
            // plain String, uses the stock text adapter instead.
            WidgetBindingAdaptersKt.setTextValue(this.secondText, status);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): enabled
        flag 2 (0x4L): checked
        flag 3 (0x8L): status
        flag 4 (0x10L): title
        flag 5 (0x20L): visible
        flag 6 (0x40L): null
    flag mapping end*/
}
