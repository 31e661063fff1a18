/*
 * Binds one checkable list row (a container, a text label and a checkbox) to a SelectionViewModel
 * through the data binding library. The view model's label and checked values are each wrapped in
 * ObservableData. They are read from their LiveData and observed in slots 0 and 1. A change sets a
 * dirty bit, and executeBindings later re-reads only what those bits cover. Tapping the container
 * calls the view model's deselect or select callback for the current item, and dirtyFlags, read
 * and written under the object's lock, is the state shared by the observers, setVariable,
 * invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.pokemate.generated.callback.OnClickListener;
import app.listeners2.WidgetBindingAdaptersKt;
import app.metadata.query.PokemonSelectorItem;
import app.observable.ObservableData;
import app.selection.SelectionViewModel;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.jvm.internal.Intrinsics;
import me.pokemate.R;

public class CheckableItemBinding extends ProgressBinding implements OnClickListener.Listener {

    /**
     * Dirty bits: 0b1 label changed, 0b10 checked changed, 0b100 view model replaced, 0b1000 full
     * invalidation. The constructor's invalidateAll replaces this initial -1 with 0b1000 alone.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final AppCompatCheckBox checkBox;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two LiveData slots used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2);

        // Three tagged views are mapped in index order, and each tag is cleared once its view is
        // captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);

        labelView = (TextView) bindings[1];
        labelView.setTag(null);

        checkBox = (AppCompatCheckBox) bindings[2];
        checkBox.setTag(null);

        setRootTag(root);

        // One listener with source id 1 is reused for every bind; it forwards clicks to
        // _internalCallbackOnClick.
        clickListener = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View rootView) {
        final SelectionViewModel viewModel = this.mViewModel;

        if (null != viewModel) {
            final PokemonSelectorItem selectorItem = viewModel.getCurrentItem();
            if (selectorItem != null) {
                (viewModel.isCurrentSelected() ? viewModel.getOnItemDeselected() : viewModel.getOnItemSelected())
                        .invoke(selectorItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so a LiveData change that arrives
            // during this pass sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SelectionViewModel viewModel = this.mViewModel;
        final ObservableData<StringDesc> viewModelLabel;
        StringDesc viewModelLabelStringDesc = null;
        androidx.lifecycle.MutableLiveData<StringDesc> viewModelLabel$liveData = null;
        final ObservableData<Boolean> viewModelChecked;
        java.lang.Boolean viewModelCheckedBoolean = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelChecked$liveData = null;
        final long flags = dirtyFlags & 0b1111L;

        if ((flags != 0L)) {
            // 0b1101 covers the label bit, the view model bit and the invalidation bit;
            // re-registering slot 0 moves observation to the current LiveData, or drops it when
            // that is null.
            if ((dirtyFlags & 0b1101L) != 0L) {
                viewModelLabel = (null != viewModel) ? viewModel.getLabel() : null;
                viewModelLabel$liveData = (null != viewModelLabel)
                        ? (MutableLiveData<StringDesc>) viewModelLabel.liveData : null;
                updateLiveDataRegistration(0, viewModelLabel$liveData);
                viewModelLabelStringDesc = (null != viewModelLabel$liveData)
                        ? viewModelLabel$liveData.getValue() : null;
            }
            // Same pattern for the checked value, with mask 0b1110 and slot 1.
            if ((dirtyFlags & 0b1110L) != 0L) {
                viewModelChecked = (null != viewModel) ? viewModel.getChecked() : null;
                viewModelChecked$liveData = (null != viewModelChecked)
                        ? (MutableLiveData<Boolean>) viewModelChecked.liveData : null;
                updateLiveDataRegistration(1, viewModelChecked$liveData);
                viewModelCheckedBoolean = (null != viewModelChecked$liveData)
                        ? viewModelChecked$liveData.getValue() : null;
            }
        }
        // The click listener is attached only on full invalidation, since it never changes after
        // construction.
        if ((dirtyFlags & 0b1000L) != 0L) {
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0b1101L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(
                    this.labelView,
                    viewModelLabelStringDesc
            );
        }
        if ((dirtyFlags & 0b1110L) != 0L) {
            final TextView textView = this.labelView;
            Intrinsics.checkNotNull(textView, "textView");
            // Only an exact TRUE gives colorPrimary; false and null (no view model or no value
            // yet) both give black, and safeUnbox likewise turns null into an unchecked box.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),
                    Intrinsics.areEqual(viewModelCheckedBoolean, Boolean.TRUE) ? R.color.colorPrimary : R.color.black));
            CompoundButtonBindingAdapter.setChecked(
                    this.checkBox,
                    safeUnbox(viewModelCheckedBoolean)
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0b1000 lies inside every mask in
            // executeBindings, so all views are refreshed.
            dirtyFlags = 0b1000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLabel(LiveData<StringDesc> viewModelLabel, int fieldId) {
        // Only fieldId 0 counts; returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChecked(LiveData<Boolean> viewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 62 is the only one accepted; any other id returns false and leaves
        // mViewModel as it was.
        if (62 == variableId) {
            this.mViewModel = (SelectionViewModel) variable;
            synchronized (this) {
                // Bit 0b100 lies in both 0b1101 and 0b1110, so a new view model makes the next
                // pass re-read and re-observe both the label and the checked value.
                dirtyFlags |= 0b100L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
