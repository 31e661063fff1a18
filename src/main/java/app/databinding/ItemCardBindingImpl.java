/*
 * Binds an icon image, a title text and a subtitle text inside a constraint layout to four plain
 * variables, none of which is observed for later changes. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings writes a view only when that
 * view's variable bit or the full refresh bit 0x10 is set. setRightItem stores into leftItem,
 * which feeds subtitleText, while setLeftItem stores into rightItem, which feeds titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import dev.icerock.moko.resources.desc.StringDesc;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ItemCardBindingImpl extends ItemStateBinding {
    // bits 0-3: variables, bit 4: invalidate all
    public long mDirtyFlags = -1L;

    public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the root; index 0 is the root constraint layout and
        // indices 1 to 3 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets only the full refresh bit, so the first executeBindings writes all four views.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable fields, so nothing is registered and every change
        // arrives through the setters.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setRightItem((StringDesc) variable);
        }
        else if (40 == variableId) {
            // The cast to Integer is unboxed into the int setter, so a null value for id 40 throws
            // a NullPointerException. The same holds for id 20 and the boolean setSelected.
            setSelectedIndex((Integer) variable);
        }
        else if (20 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (18 == variableId) {
            setLeftItem((StringDesc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightItem(@Nullable StringDesc LeftItem) {
        this.leftItem = LeftItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLeftItem(@Nullable StringDesc RightItem) {
        this.rightItem = RightItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringDesc leftItem = this.leftItem;
        int selectedIndex = this.selectedIndex;
        boolean selected = this.selected;
        StringDesc rightItem = this.rightItem;

        // Each mask pairs one variable bit with the full refresh bit 0x10: 0x12 is selectedIndex,
        // 0x18 rightItem, 0x14 selected and 0x11 leftItem. Example: setSelected alone sets 0x4, so
        // only the title's visibility is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
                    // selectedIndex is handed over as the image's resource id.
                    ViewBindingAdaptersKt.setSrcRes(this.iconImage, selectedIndex);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    WidgetBindingAdaptersKt.setTextValue(this.titleText, rightItem);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    ViewBindingAdaptersKt.setVisibleIf(this.titleText, selected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                    WidgetBindingAdaptersKt.setTextValue(this.subtitleText, leftItem);
        }
    }
}
