/*
 * Keeps one color swatch in step with a ColorPickerState. The state's plain color string is
 * applied only when the model is replaced or fully rebound. Its isExpanded LiveData is registered
 * in slot 0, and a change to it reruns only the check mark update. The click listener is built
 * once in the constructor and attached on the first full pass. At click time it reads whatever
 * model is current and hands that model's color to its onColorSelected callback.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.clan3.ColorPickerState;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import me.pokemate.generated.callback.OnClickListener;

/**
 * Binds one ColorPickerState to item_selectable_clan_color: the swatch is tinted with the state's
 * color, the check mark follows isExpanded (the selected color) and a tap selects the color.
 * Dirty bits: 0x1 isExpanded, 0x2 a new itemModel, 0x4 a full rebind.
 */
public class ItemSelectableClanColorBinding extends ViewModelBinding2 implements OnClickListener.Listener {
    /**
     * Pending dirty bits, changed under the instance lock; the constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView colorView;
    @NonNull
    public final ImageView checkIcon;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemSelectableClanColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSelectableClanColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the isExpanded LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorView = (ImageView) bindings[1];
        this.colorView.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first pass attaches it to the root.
        this.mCallback1 = new OnClickListener(this, 1);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is handled; any other id returns false.
        if (62 == variableId) {
            setItemModel((ColorPickerState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable ColorPickerState itemModel) {
        // itemModel is inherited from ViewModelBinding2. Bit 0x2 rereads the color and
        // re-registers isExpanded for this model.
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so its change maps straight to bit 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorPickerState itemModel = this.itemModel;
        String color = null;
        boolean expanded = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // The color is not observed, so it is read only for a new model or a full rebind. With
            // just 0x1 dirty it stays null here, but the tint step below is then skipped, so the
            // swatch keeps its color.
            if ((dirtyFlags & 0x6L) != 0 && itemModel != null) {
                color = itemModel.getColor();
            }
            ObservableData<Boolean> isExpanded = itemModel != null ? itemModel.isExpanded() : null;
            LiveData<Boolean> isExpandedLiveData = isExpanded != null ? isExpanded.getLiveData() : null;
            // Registering on every pass that gets here moves the observer to the current model's
            // LiveData, or clears it when there is none.
            updateLiveDataRegistration(0, isExpandedLiveData);
            expanded = ViewDataBinding.safeUnbox(isExpandedLiveData != null ? isExpandedLiveData.getValue() : null);
        }
        // Attached only on a full rebind: the callback looks up the model when clicked, so
        // swapping the model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.setBackgroundTintHex(this.colorView, color);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.checkIcon, expanded);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ColorPickerState itemModel = this.itemModel;
        // A click with no model bound does nothing.
        if (itemModel != null) {
            itemModel.getOnColorSelected().invoke(itemModel.getColor());
        }
    }
}
