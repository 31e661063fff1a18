/*
 * Binds a settings row (a switch, a title and a subtitle) to six plain variables, four Booleans
 * and two StringDescs, rather than to observable data. Each setter stores its value, sets one
 * dirty bit, notifies its property id and requests a rebind. executeBindings then unboxes the
 * Booleans and writes only the views whose bits are set. Switch toggles come back through
 * checkedChangeListener, which feeds the new checked state into setFlag3 so the stored value
 * follows the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SwitchBinding extends ToggleSettingsBinding  {

    // listeners
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                boolean callbackArg_0 = switchView.isChecked();
                SwitchBinding binding = SwitchBinding.this;
                if (binding != null) {
                    binding.setFlag3(callbackArg_0);
                }
        }
    };

    // views
    @NonNull
    public final ConstraintLayout root;

    public SwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout kept as root, and 1 to 3 are the switch and
        // the two text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: every input is a plain variable set through setVariable, so
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 has no data source and is included in every mask of executeBindings, so it
                // alone forces a full bind and re-attaches the checked listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised variable id is routed to its setter, and an unknown id returns false.
        if (26 == variableId) {
            setFlag1((Boolean) variable);
        }
        else if (59 == variableId) {
            setFlag4((Boolean) variable);
        }
        else if (57 == variableId) {
            setOption1((StringDesc) variable);
        }
        else if (51 == variableId) {
            setFlag3((Boolean) variable);
        }
        else if (54 == variableId) {
            setOption2((StringDesc) variable);
        }
        else if (30 == variableId) {
            setFlag2((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag1(@Nullable Boolean Flag1) {
        // Each setter follows the same pattern: store the value, OR in its own bit under the lock,
        // notify its id, then request a rebind. Here bit 0x1 drives the visibility of titleView.
        this.mFlag1 = Flag1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFlag4(@Nullable Boolean Flag4) {
        // Bit 0x2 makes executeBindings redo the translucency of the root layout.
        this.mFlag4 = Flag4;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setOption1(@Nullable StringDesc Option1) {
        // Bit 0x4 makes executeBindings rewrite subtitleView from mOption2.
        this.mOption2 = Option1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setFlag3(@Nullable Boolean Flag3) {
        // Bit 0x8 makes executeBindings rewrite the switch's checked state from mFlag2.
        this.mFlag2 = Flag3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setOption2(@Nullable StringDesc Option2) {
        // Bit 0x10 makes executeBindings rewrite titleView text from mOption1.
        this.mOption1 = Option2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setFlag2(@Nullable Boolean Flag2) {
        // Bit 0x20 makes executeBindings rewrite the switch's enabled state from mFlag3.
        this.mFlag3 = Flag2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter running mid-bind marks new
        // work instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean flag1 = this.mFlag1;
        Boolean flag4 = this.mFlag4;
        StringDesc option2 = this.mOption2;
        boolean flag4JavaLangBooleanUnboxed = false;
        Boolean flag2 = this.mFlag2;
        boolean flag1JavaLangBooleanUnboxed = false;
        boolean flag3JavaLangBooleanUnboxed = false;
        StringDesc option1 = this.mOption1;
        boolean flag2JavaLangBooleanUnboxed = false;
        Boolean flag3 = this.mFlag3;

        // safeUnbox turns a null Boolean into false, so an unset flag passes false to setVisibleIf
        // and setTranslucentIf and leaves the switch unchecked and disabled.
        if ((dirtyFlags & 0x41L) != 0) {
            flag1JavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(flag1);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            flag4JavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(flag4);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            flag2JavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(flag2);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            flag3JavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(flag3);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdaptersKt.setTranslucentIf(this.root, flag4JavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, flag2JavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.switchView.setEnabled(flag3JavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The InverseBindingListener is attached with no plain OnCheckedChangeListener, and
            // only on the full-refresh bit, so it is set once per invalidateAll rather than after
            // each toggle.
            CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkedChangeListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleView, option1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleView, flag1JavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, option2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flag1
        flag 1 (0x2L): flag4
        flag 2 (0x4L): option2
        flag 3 (0x8L): flag2
        flag 4 (0x10L): option1
        flag 5 (0x20L): flag3
        flag 6 (0x40L): null
    flag mapping end*/
}
