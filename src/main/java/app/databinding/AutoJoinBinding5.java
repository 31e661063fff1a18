/*
 * Binds an auto-join card's icon and two text views to AutoJoinViewModel, observing two AndroidX
 * LiveData values obtained from the view model's moko LiveData through ld(). Changes and
 * view-model swaps set bits in mDirtyFlags. executeBindings takes and clears those bits and
 * refreshes only the matching text views, while the icon drawable is set only on a full rebind.
 * Slots 0 and 1 in updateLiveDataRegistration match the localFieldId cases in onFieldChange.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import me.dravomex.raid.autojoin.AutoJoinViewModel;

public class AutoJoinBinding5 extends AutoJoinBinding4 {

    public AutoJoinBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds four views. Index 0 is the root ConstraintLayout, which gets no field, and indexes
        // 1–3 are the image and the two text views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AutoJoinBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed slots, 0 and 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
                );
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, which both field masks include, so the next
                // pass sets the icon and both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((me.dravomex.raid.autojoin.AutoJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.dravomex.raid.autojoin.AutoJoinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes arriving during the pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutoJoinViewModel viewModel = this.viewModel;
        long fullRebind = 0x8L & dirtyFlags;
        // The icon id is resolved only on a full rebind. Otherwise it stays 0 and is not used.
        int viewModelIconResGet = fullRebind != 0 ? DrawableIds.INSTANCE.getAutoJoin().getDrawableResId() : 0;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelStatusTextGet = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe = 0x8 | 0x4 | 0x2, so slot 1 is refreshed on its own change, on a new view
            // model, or on a full rebind. 0xd does the same for slot 0 with bit 0x1.
            if ((dirtyFlags & 0xeL) != 0) {
                // statusText is fed from getNewsCardMessage and titleText from getNewsCardTitle.
                // ld() gives the AndroidX LiveData that updateLiveDataRegistration can observe.
                dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelStatusText = viewModel != null ? viewModel.getNewsCardMessage() : null;
                LiveData<String> viewModelStatusTextData = viewModelStatusText != null ? viewModelStatusText.ld() : null;
                updateLiveDataRegistration(1, viewModelStatusTextData);
                viewModelStatusTextGet = viewModelStatusTextData != null ? viewModelStatusTextData.getValue() : null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelTitleText = viewModel != null ? viewModel.getNewsCardTitle() : null;
                LiveData<String> viewModelTitleTextData = viewModelTitleText != null ? viewModelTitleText.ld() : null;
                updateLiveDataRegistration(0, viewModelTitleTextData);
                if (viewModelTitleTextData != null) {
                    viewModelTitleTextGet = viewModelTitleTextData.getValue();
                }
            }
        }
        if (fullRebind != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, viewModelIconResGet);
        }
        // Each text is written only under the same mask that read it, so a value left at null by
        // an unread slot is never written.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
