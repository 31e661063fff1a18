/*
 * Binds a settings row of icon, label and switch to three variables: a StringDesc shown as the
 * label, an Integer used as the icon's drawable id, and a MutableLiveData<Boolean> that the switch
 * both shows and writes. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings updates only the views whose bits are set. The switch state flows
 * back through toggleListener into enabledState. enabledState is the only observed LiveData, and
 * it is registered as local field 0 when it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ToggleSwitchBindingImpl extends SettingsSwitchBinding  {

    // Writes the switch state back into enabledState
    public InverseBindingListener toggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The new checked state is written only when enabledState is set. Writing it fires the
            // observer, which sets bit 0x1 and rebinds. setChecked then finds the same state and
            // does nothing, so the loop ends there.
            boolean isVisibleEnabledStateGetValue = toggle.isChecked();
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> enabledState = ToggleSwitchBindingImpl.this.enabledState;
            boolean enabledStateJavaLangObjectNull = false;

            enabledStateJavaLangObjectNull = (enabledState) != (null);
            if (enabledStateJavaLangObjectNull) {
                enabledState.setValue(((boolean) (isVisibleEnabledStateGetValue)));
            }
        }
    };

    public ToggleSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root ConstraintLayout, 1 the icon, 2 the label and 3 the
        // switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ToggleSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, enabledState, handled in onFieldChange as id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toggle.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the masks 0x9, 0xc, 0xa and 0x8, so a full refresh rewrites the
                // switch state, the icon and the label, and reinstalls the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 57 sets the label, 40 the icon id and 44 the switch data. Any other id returns false
        // without changing anything.
        if (57 == variableId) {
            setToggleModel((StringDesc) variable);
        }
        else if (40 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (44 == variableId) {
            setEnabledState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToggleModel(@Nullable StringDesc ToggleModel) {
        this.toggleModel = ToggleModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledState) {
        // The observer is moved before the field is stored, so later changes to the new LiveData
        // arrive as local field 0. Passing null drops the observation of the previous LiveData.
        updateLiveDataRegistration(0, EnabledState);
        this.enabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringDesc toggleModel = this.toggleModel;
        java.lang.Integer selectedIndex = this.selectedIndex;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> enabledState = ToggleSwitchBindingImpl.this.enabledState;
        boolean isVisibleEnabledStateGetValue = false;

        // 0x9 is enabledState (0x1) plus static (0x8). A null LiveData or an unset value unboxes
        // to false and leaves the switch unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
                isVisibleEnabledStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabledState != null ? enabledState.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is selectedIndex (0x4) plus static, and the Integer is passed directly as the
            // drawable id.
            ViewBindingAdaptersKt.setSrcRes(this.icon, selectedIndex);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, isVisibleEnabledStateGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on full refreshes. No plain checked-change listener is
            // given, only toggleListener for writing back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is toggleModel (0x2) plus static.
            WidgetBindingAdaptersKt.setTextValue(this.label, toggleModel);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with only the
     * static bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabledState
        flag 1 (0x2L): toggleModel
        flag 2 (0x4L): selectedIndex
        flag 3 (0x8L): static bindings
    flag mapping end*/
}
