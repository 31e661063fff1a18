/*
 * Binds four plain values, set from outside and with no observed LiveData, to a row's divider,
 * icon and label. Each setter stores its value and sets one dirty bit: 0x1 enabled, 0x2 selected
 * item, 0x4 count, 0x8 text. It then notifies the property change and requests a rebind, and 0x10
 * marks a full rebind. executeBindings applies only the values whose own bit or the full-rebind
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ItemInfoBinding extends GenericItemBinding {

    public long dirtyFlags = -1L;

    public ItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The divider, icon and label come from binding indices 3, 1 and 2.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so it alone re-applies all four
                // values.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Four variable ids are accepted, and any other id returns false and changes nothing.
            // A value of the wrong type fails at the cast.
            if (45 == variableId) {
                setEnabled((Boolean) variable);
            }
            else if (57 == variableId) {
                setSelectedItem((StringDesc) variable);
            }
            else if (40 == variableId) {
                setCount((Integer) variable);
            }
            else if (11 == variableId) {
                setText((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSelectedItem(@Nullable StringDesc SelectedItem) {
        this.selectedItem = SelectedItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        StringDesc selectedItem = this.selectedItem;
        Integer count = this.count;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean = false;
        String text = this.text;

        // 0x11 is the enabled bit plus the full-rebind bit, so either setEnabled or invalidateAll
        // re-applies the divider's visibility. The masks 0x12, 0x14 and 0x18 pair the other bits
        // with 0x10 in the same way.
        long enabledFlag = dirtyFlags & 0x11L;
        if (enabledFlag != 0L) {
                // A null enabled value unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean = ViewDataBinding.safeUnbox(enabled);
        }
        long selectedItemFlag = dirtyFlags & 0x12L;
        long countFlag = dirtyFlags & 0x14L;
        long textFlag = dirtyFlags & 0x18L;
        if (enabledFlag != 0L) {
                ViewBindingAdaptersKt.setVisibleIf(this.divider, androidxDatabindingViewDataBindingSafeUnboxEnabledBoolean);
        }
        if (countFlag != 0L) {
                // The count is passed to the icon as a drawable resource id and may be null.
                ViewBindingAdaptersKt.setSrcRes(this.icon, count);
        }
        if (selectedItemFlag != 0L) {
                WidgetBindingAdaptersKt.setTextValue(this.label, selectedItem);
        }
        if (textFlag != 0L) {
                // The text value sets the label's colour as a hex string, while the label's
                // content comes from selectedItem above.
                ViewBindingAdaptersKt.setTextColorHex(this.label, text);
        }
    }
}
