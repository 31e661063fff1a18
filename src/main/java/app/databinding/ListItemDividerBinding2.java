/*
 * Binds a selectable list row of an icon and a label to four variables and runs the dataValue
 * callback when the icon is tapped. Each setter stores its value, sets one dirty bit and requests
 * a rebind. executeBindings then updates only the views whose bits are set. Nothing is observed,
 * so onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

public class ListItemDividerBinding2 extends SelectableCountBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        // R.id.vDivider has no binding expression, so it is found by id and placed in slot 3,
        // which the constructor passes to the superclass.
        viewIdMap.put(R.id.vDivider, 3);
    }
    // bit 0: dataValue, bit 1: count, bit 2: selectedItem, bit 3: enabled, bit 4: initial binding
    public long dirtyFlags = -1;
    @Nullable
    public final View.OnClickListener clickListener;

    public ListItemDividerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ListItemDividerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] binds) {
        // Zero observed local fields are declared, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0, (ImageView) binds[2], (TextView) binds[1], (View) binds[3]);
        this.icon.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-binding bit 0x10 is set, yet every mask in executeBindings includes
            // it, so the first pass applies all the variables.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setDataValue((Function0) variable);
        }
        else if (34 == variableId) {
            // The casts are unchecked against the id, so a value of the wrong type for id 34, 35,
            // 36 or 49 throws ClassCastException.
            setCount((Integer) variable);
        }
        else if (35 == variableId) {
            setSelectedItem((StringDesc) variable);
        }
        else if (36 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataValue(@Nullable Function0<Unit> DataValue) {
        // dataValue has no view to update; the click handler reads it only when the icon is
        // tapped.
        this.dataValue = DataValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSelectedItem(@Nullable StringDesc SelectedItem) {
        this.selectedItem = SelectedItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer count = this.count;
        StringDesc selectedItem = this.selectedItem;
        Boolean enabled = this.enabled;
        boolean enabeUnboxed = false;

        // safeUnbox turns a null Boolean into false, so while enabled is unset the icon stays
        // visible; the mask covers bit 0x8 and the initial bit.
        if ((dirtyFlags & 0x18L) != 0) {
            enabeUnboxed = ViewDataBinding.safeUnbox(enabled);
        }

        if ((dirtyFlags & 0x10L) != 0) {

            this.icon.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // icon is hidden while enabled is true
            this.icon.setVisibility(enabeUnboxed ? View.GONE : View.VISIBLE);
        }
        // The Integer count is handed to setSrcRes for the icon and is applied again on bit 0x2 or
        // on the initial pass.
        if ((dirtyFlags & 0x12L) != 0) {

            // count
            ViewBindingAdaptersKt.setSrcRes(this.icon, count);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // selectedItem
            WidgetBindingAdaptersKt.setTextValue(this.label, selectedItem);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {

        // Reading the field at click time means the latest callback runs; with none set, the tap
        // is ignored.
        Function0<Unit> dataValue = this.dataValue;
        // dataValue != null
        if ((dataValue != null ? 1 : 0) != 0) {

            dataValue.invoke();
        }
    }
}
