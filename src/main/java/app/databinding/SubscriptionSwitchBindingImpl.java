/*
 * Binds a row with an icon, a switch, a label, a counter, a description and an included toggle
 * layout to eleven variables. The switch's checked state is written back into the enabled
 * variable. Setters store a value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings copies all fields, unboxes the Boolean ones to false when null, and updates only
 * views whose bit or the full refresh bit 0x1000 is set; it then runs the included binding's own
 * work. Invalidation, lifecycle owner and pending state are passed on to the included binding.
 * Which variable drives which view is set only in executeBindings; for example, enabled sets the
 * switch's checked state and visible sets its enabled state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class SubscriptionSwitchBindingImpl extends SwitchItemBinding  {

    /**
     * One included layout sits in the view at index 0 and is stored in bindings slot 6. The 7 is
     * the number of mapped slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_subscription_free_label"},
            new int[] {6},
            new int[] {R.layout.view_subscription_free_label});
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back into the enabled variable
            boolean toggleChecked = toggle.isChecked();
            // Runs when the switch's checked state changes, once the listener is attached on a
            // full refresh. Because setEnabled ignores a value equal to the current one, echoing
            // back a state that the binding itself just wrote does not start another rebind.
            SubscriptionSwitchBindingImpl binding = SubscriptionSwitchBindingImpl.this;
            Boolean enabled = binding.enabled;
            if (binding != null) {
                binding.setEnabled(toggleChecked);
            }
        }
    };
    // End Inverse Binding Event Handlers
    // bit 0: includedBinding, bits 1-11: variables, bit 12: invalidate all
    public long mDirtyFlags = -1L;

    public SubscriptionSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 6 of the seven mapped slots receives the included toggle binding rather than a
        // plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private SubscriptionSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (SwitchCompat) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ToggleBinding) bindings[6]
            , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toggle.setTag(null);
        this.label.setTag(null);
        this.counter.setTag(null);
        // Makes this binding the container of the included binding. The 1 passed to super reserves
        // the local field that onFieldChange sees as id 0.
        setContainedBinding(this.includedBinding);
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it as its last step.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // A full refresh is pushed into the included binding too, so its views are rewritten in
        // the same pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any change it reports for all fields sets
                // bit 0x1.
                return onChangeIncludedBinding((ToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(ToggleBinding IncludedBinding, int fieldId) {
        // 0 is BR._all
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
        // Passing the owner down lets any live data in the included layout be observed under the
        // same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (13 == variableId) {
            setSubtitle((String) variable);
        }
        else if (18 == variableId) {
            setStartIcon((StringDesc) variable);
        }
        else if (15 == variableId) {
            setTitle((String) variable);
        }
        else if (40 == variableId) {
            // maxValue and minValue are nullable Integers, so a null is stored and later passed to
            // the adapters as is. Only id 16 unboxes at the cast into the boolean setSelected and
            // throws on null.
            setMaxValue((Integer) variable);
        }
        else if (14 == variableId) {
            setEndIcon((StringDesc) variable);
        }
        else if (10 == variableId) {
            setMinValue((Integer) variable);
        }
        else if (57 == variableId) {
            setLeftIcon((StringDesc) variable);
        }
        else if (16 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (51 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (30 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setStartIcon(@Nullable StringDesc StartIcon) {
        this.startIcon = StartIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMaxValue(@Nullable Integer MaxValue) {
        this.maxValue = MaxValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setEndIcon(@Nullable StringDesc EndIcon) {
        this.endIcon = EndIcon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMinValue(@Nullable Integer MinValue) {
        this.minValue = MinValue;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLeftIcon(@Nullable StringDesc LeftIcon) {
        this.leftIcon = LeftIcon;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // an unchanged value is not passed on: the screens' inverse listeners write every change back
        if (java.util.Objects.equals(this.enabled, Enabled)) return;
        // Reaching this line means the value changed, so bit 0x400 and the notification for id 51
        // fire once per real change.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean rawChecked = this.checked;
        String subtitle = this.subtitle;
        StringDesc startIcon = this.startIcon;
        String title = this.title;
        Integer maxValue = this.maxValue;
        StringDesc endIcon = this.endIcon;
        Integer minValue = this.minValue;
        StringDesc leftIcon = this.leftIcon;
        boolean selected = this.selected;
        Boolean rawEnabled = this.enabled;
        Boolean rawVisible = this.visible;
        boolean checked = false;
        boolean enabled = false;
        boolean visible = false;

        // Unboxing happens only when the matching variable bit or the full refresh bit is set;
        // otherwise the primitive stays false, but it is also unused because the writes below test
        // the same masks. Example: setVisible(null) sets 0x800, visible becomes false, and the
        // switch is disabled.
        if ((dirtyFlags & 0x1002L) != 0) {
                checked = ViewDataBinding.safeUnbox(rawChecked);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
                enabled = ViewDataBinding.safeUnbox(rawEnabled);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
                visible = ViewDataBinding.safeUnbox(rawVisible);
        }

        // maxValue is handed over as the icon's resource id.
        if ((dirtyFlags & 0x1020L) != 0) {
                    ViewBindingAdaptersKt.setSrcRes(this.iconView, maxValue);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
                    // The switch's checked state comes from enabled (bit 0x400), while its enabled
                    // state, two steps below, comes from visible (bit 0x800).
                    CompoundButtonBindingAdapter.setChecked(this.toggle, enabled);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
                    this.toggle.setEnabled(visible);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                    // The inverse listener is attached only on a full refresh. The null first
                    // argument means no plain checked-change listener is installed alongside it.
                    CompoundButtonBindingAdapter.setListeners(this.toggle, null, switchListener);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
                    WidgetBindingAdaptersKt.setTextValue(this.label, startIcon);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
                    WidgetBindingAdaptersKt.setTextValue(this.counter, endIcon);
        }
        // subtitle and title are strings used as hex colors, giving the counter's background tint
        // and its text color.
        if ((dirtyFlags & 0x1004L) != 0) {
                    ViewBindingAdaptersKt.setBackgroundTintHex(this.counter, subtitle);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                    ViewBindingAdaptersKt.setTextColorHex(this.counter, title);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
                    // selected decides whether the counter is shown.
                    ViewBindingAdaptersKt.setVisibleIf(this.counter, selected);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
                    // minValue is the only drawable resource given to the counter; the other three
                    // slots are null.
                    ViewBindingAdaptersKt.setCompoundDrawableRes(this.counter, null, null, minValue, null);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
                    // checked decides whether the included layout's root is shown, so a null
                    // checked hides it.
                    ViewBindingAdaptersKt.setVisibleIf(this.includedBinding.getRoot(), checked);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
                    WidgetBindingAdaptersKt.setTextValue(this.description, leftIcon);
        }
        // Runs the included binding's pending work after this binding's own writes, so both update
        // in the same pass.
        executeBindingsOn(includedBinding);
    }
}
