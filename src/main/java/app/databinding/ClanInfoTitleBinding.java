/*
 * Keeps one table title row in step with a ClanInfoViewModel's join-requests title. setVariable
 * and the LiveData change callback set dirty bits under the lock, and executeBindings clears them,
 * re-registers the single LiveData slot and writes the title with a null action. Bit 0 is the
 * title slot, bit 1 a new view model and bit 2 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import me.dravomex.clan.info.ClanInfoViewModel;
import me.dravomex.design.table.TableRowTitle;
import dev.icerock.moko.resources.desc.StringDesc;

public class ClanInfoTitleBinding extends ClanInfoBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves just bit 2 (value 4).
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TableRowTitle titleRow;

    public ClanInfoTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    /**
     * Only one view is mapped, the title row at index 0; the 1 passed up is the number of LiveData
     * slots.
     */
    private ClanInfoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.titleRow = (TableRowTitle) bindings[0];
        this.titleRow.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 62, the view model, is accepted; it sets bit 1 and schedules a rebind.
        if (62 == variableId) {
            this.viewModel = (ClanInfoViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData; any other slot, or any fieldId other than 0,
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelJoinRequestsTitle((LiveData<StringDesc>) object, fieldId);
    }

    private boolean onChangeViewModelJoinRequestsTitle(LiveData<StringDesc> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StringDesc viewModelJoinRequestsTitleStr = null;
        ClanInfoViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any pass with a bit set re-reads the title and
        // re-registers slot 0; a null view model or field registers null, dropping the old
        // listener, and leaves the title null.
        if ((flags & 7) != 0) {
            ObservableData<StringDesc> viewModelJoinRequestsTitle = null;
            if (viewModel != null) {
                viewModelJoinRequestsTitle = viewModel.joinRequestsTitle;
            }
            LiveData<StringDesc> viewModelJoinRequestsTitleLiveData = null;
            if (viewModelJoinRequestsTitle != null) {
                viewModelJoinRequestsTitleLiveData = viewModelJoinRequestsTitle.getLiveData();
            }
            updateLiveDataRegistration(0, viewModelJoinRequestsTitleLiveData);
            if (viewModelJoinRequestsTitleLiveData != null) {
                viewModelJoinRequestsTitleStr = viewModelJoinRequestsTitleLiveData.getValue();
            }
        }
        if ((flags & 7) != 0) {
            // Same mask as the read, so the row is written whenever the value was computed; the
            // action argument passed is null.
            WidgetBindingAdaptersKt.setTitleAndAction(this.titleRow, viewModelJoinRequestsTitleStr, null);
        }
    }
}
