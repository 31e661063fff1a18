/*
 * Keeps one member row in step with its view model. Each of seven observable values is read
 * through read(), which registers that value's LiveData in a numbered slot. A change in slot n
 * sets dirty bit 1 << n through onFieldChange. setViewModel and invalidateAll set the two high
 * bits, and every mask in executeBindings includes both, so they rerun all seven reads. A single
 * LiveData change reruns only the branch for its own slot. The dirty flags are shared between
 * callers and the binding pass and are changed under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.raid.coordinator.member.RaidCoordinatorMemberItemViewModel;

/**
 * Binds a RaidCoordinatorMemberItemViewModel to item_raid_coordinator_member: the member's name,
 * friend code, score and address, each line shown while the view model has it, and the row shown
 * while it holds a member. Dirty bits: 0x1 nameText, 0x2 subtitleText, 0x4 hasSubtitle, 0x8 rating,
 * 0x10 statusText, 0x20 hasStatus, 0x40 isItemPresent, 0x80 a new view model, 0x100 a full rebind.
 */
public class ItemRaidCoordinatorMemberBinding extends ViewDataBinding {
    /**
     * Pending dirty bits. The field starts as all ones, but the constructor's invalidateAll
     * replaces that with 0x100 before any binding pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView statusText;
    @Nullable
    public RaidCoordinatorMemberItemViewModel mViewModel;

    public ItemRaidCoordinatorMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the five tagged views under root. Indexes 0 to 4 of the returned array are the
        // root layout and the four text views, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemRaidCoordinatorMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, one for each LiveData that executeBindings registers under ids
        // 0 to 6.
        super(bindingComponent, root, 7);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.ratingText = (TextView) bindings[3];
        this.ratingText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        // Queues the first pass with every branch dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x100 alone already selects every branch, so other
            // pending bits add nothing.
            mDirtyFlags = 0x100L;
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
        // Only variable id 62 is handled; any other id returns false, telling the caller the value
        // was not taken.
        if (62 != variableId) {
            return false;
        }
        setViewModel((RaidCoordinatorMemberItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable RaidCoordinatorMemberItemViewModel viewModel) {
        // The field is written before the dirty bit, so the pass that requestRebind triggers sees
        // the new model. Bit 0x80 is in every mask, so all seven values are read again, and their
        // registrations move to the new model or are cleared when it is null.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot n marks bit 1 << n, the bit its branch tests. For example, the rating
        // LiveData in slot 3 sets 0x8, which only mask 0x188 contains. The bound of 7 keeps the
        // shift clear of 0x80 and 0x100, and only field id 0 counts as a change.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class schedule a rebind for the new bit.
            return true;
        }
        return false;
    }

    /** Registers the observable's LiveData under the slot and returns its current value. */
    private Object read(int localFieldId, @Nullable ObservableData<?> data) {
        // A null observable or view model gives a null LiveData, which clears the slot's
        // registration and returns null to the caller.
        LiveData<?> liveData = data != null ? data.liveData : null;
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and reset in one locked step, so a change arriving while views are
        // being set marks a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch in this pass uses the same view model.
        RaidCoordinatorMemberItemViewModel viewModel = this.mViewModel;
        // 0x181 combines full rebind, new view model and a nameText change; any one of them resets
        // the name and re-registers slot 0.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(nameText, (String) read(0, viewModel != null ? viewModel.getNameText() : null));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, (String) read(1, viewModel != null ? viewModel.getSubtitleText() : null));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // safeUnbox turns a null Boolean, as when no view model is bound, into false.
            ViewBindingAdaptersKt.setVisibleIf(subtitleText, ViewDataBinding.safeUnbox((Boolean) read(2, viewModel != null ? viewModel.getHasSubtitle() : null)));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The rating is a StringDesc, not a String, so it goes through setTextValue rather
            // than the plain text adapter.
            WidgetBindingAdaptersKt.setTextValue(ratingText, (StringDesc) read(3, viewModel != null ? viewModel.getRating() : null));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(statusText, (String) read(4, viewModel != null ? viewModel.getStatusText() : null));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(statusText, ViewDataBinding.safeUnbox((Boolean) read(5, viewModel != null ? viewModel.getHasStatus() : null)));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Slot 6 drives the root layout itself, so this value governs the whole row, not a
            // single line.
            ViewBindingAdaptersKt.setVisibleIf(mboundView0, ViewDataBinding.safeUnbox((Boolean) read(6, viewModel != null ? viewModel.isItemPresent() : null)));
        }
    }
}
