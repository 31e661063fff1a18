/*
 * Shows two strings from a ChannelMessageViewModel in two TextViews and keeps them current.
 * setVariable stores the view model and marks a dirty bit, and LiveData changes arrive through
 * onFieldChange and mark their own bits. executeBindings then clears the bits under the lock and
 * rewrites only the text views whose bits were set. Bit 0x1 is the message text, 0x2 the time, 0x4
 * the view model and 0x8 a full refresh from invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.clan.channel.ChannelMessageViewModel;
import app.observable.ObservableData;

public class DualTextBinding extends DualTextBindingBase {

    // state
    public long dirtyFlags = -1L;

    public DualTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DualTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 reserves two LiveData observer slots, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textBottom.setTag(null);
        this.textTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps a change flagged while the views
        // are being written for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChannelMessageViewModel viewModel = this.viewModel;
        String viewModelTimeGetValue = null;
        String viewModelMessageTextGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is time, view model or full refresh; for example a new time value sets only 0x2,
            // so the message text branch below is skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableData<String> viewModelTime = viewModel != null ? viewModel.getTime() : null;
                LiveData<String> viewModelTimeLiveData = viewModelTime != null ? viewModelTime.getLiveData() : null;
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData; with a null view model it gets null, and the text is set to null.
                updateLiveDataRegistration(1, viewModelTimeLiveData);
                viewModelTimeGetValue = viewModelTimeLiveData != null ? viewModelTimeLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableData<String> viewModelMessageText = viewModel != null ? viewModel.getMessageText() : null;
                LiveData<String> viewModelMessageTextLiveData = viewModelMessageText != null ? viewModelMessageText.getLiveData() : null;
                updateLiveDataRegistration(0, viewModelMessageTextLiveData);
                viewModelMessageTextGetValue = viewModelMessageTextLiveData != null ? viewModelMessageTextLiveData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textBottom, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textTop, viewModelMessageTextGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            this.viewModel = (ChannelMessageViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
