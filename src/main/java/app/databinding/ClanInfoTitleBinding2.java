/*
 * Binds a clan-info title row: the view model's membersCountText LiveData supplies the text of the
 * root TableRowTitle, with a null action. Bit 0x1 marks a change in that LiveData, 0x2 a new view
 * model and 0x4 a full rebind. executeBindings reads and clears these bits and updates the title
 * when any of them is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.clan.info.ClanInfoViewModel;
import me.dravomex.design.table.TableRowTitle;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class ClanInfoTitleBinding2 extends ClanInfoBinding2 {
    public long mDirtyFlags = -1L;
    @NonNull
    public final TableRowTitle mboundView0;

    public ClanInfoTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ClanInfoTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData observer slot, id 0, used for membersCountText.
        super(bindingComponent, root, 1);
        this.mboundView0 = (TableRowTitle) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 62 is taken as the view model; a non-null object of another type makes the cast
        // throw.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (ClanInfoViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 counts as a change; anything else returns false and leaves
        // the flags untouched.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClanInfoViewModel clanInfoViewModel = this.viewModel;
        // Mask 7 covers all three bits. A LiveData emission, a new view model or a full rebind
        // each reread the count and reset the title.
        long titleDirty = dirtyFlags & 7L;
        StringDesc membersCount;
        if (titleDirty != 0L) {
            ObservableData membersCountData;
            if (clanInfoViewModel != null) {
                membersCountData = clanInfoViewModel.membersCountText;
            } else {
                membersCountData = null;
            }
            LiveData liveData;
            if (membersCountData != null) {
                liveData = (MutableLiveData) membersCountData.liveData;
            } else {
                liveData = null;
            }
            // Re-registering keeps slot 0 on the current LiveData. With no view model or no data
            // it becomes null, the observer is dropped and the title receives null.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                membersCount = (StringDesc) liveData.getValue();
            } else {
                membersCount = null;
            }
        } else {
            membersCount = null;
        }
        if (titleDirty != 0L) {
            WidgetBindingAdaptersKt.setTitleAndAction(this.mboundView0, membersCount, null);
        }
    }
}
