/*
 * Shows the pending-clans title from a UserClanListViewModel in one TableRowTitle row. setVariable
 * stores the view model and marks it dirty, and the observed LiveData reports its changes through
 * onFieldChange. executeBindings later clears the dirty bits and pushes the current value into the
 * row.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.clan.list.UserClanListViewModel;
import me.dravomex.design.table.TableRowTitle;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class ClanListTitleBinding extends UserClanListBinding2  {

    /**
     * Dirty bits: 0x1 the title LiveData changed, 0x2 the view model was set, 0x4 a full rebind.
     * The constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TableRowTitle titleRow;

    public ClanListTitleBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ClanListTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
        );
        this.titleRow = (TableRowTitle) bindings[0];
        this.titleRow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and reset under the lock, so bits that another thread sets during the view update
        // stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserClanListViewModel viewModel = this.mViewModel;
        // Any of the three bits re-reads the title. For example, setVariable alone leaves 0x2, and
        // 0x2 & 0x7 is nonzero, so the row updates.
        long titleFlags = dirtyFlags & 0x7L;
        StringDesc titleValue;
        if (titleFlags != 0L) {
            // read viewModel.getPendingClansTitle()
            ObservableData<? extends StringDesc> title = (viewModel != null) ? viewModel.getPendingClansTitle() : null;
            // read viewModel.getPendingClansTitle().getLiveData()
            LiveData<? extends StringDesc> titleData = (title != null) ? title.getLiveData() : null;
            // Registering under local id 0 moves the observer to the current LiveData, so its
            // later changes arrive as onFieldChange(0, ...). With a null view model the
            // registration is dropped and the row gets a null title.
            updateLiveDataRegistration(0, titleData);
            titleValue = (titleData != null) ? titleData.getValue() : null;
        } else {
            titleValue = null;
        }
        if (titleFlags != 0L) {
            WidgetBindingAdaptersKt.setTitleAndAction(this.titleRow, titleValue, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPendingClansTitle((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPendingClansTitle(androidx.lifecycle.LiveData<StringDesc> ViewModelPendingClansTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id this binding accepts. Any other id leaves the view model
        // untouched and returns false.
        if (62 == variableId) {
            this.mViewModel = (UserClanListViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
