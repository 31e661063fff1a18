/*
 * Binds one clickable coin-amount text view to RemoveAdsViewModel: its text follows
 * coinAmountText, its visibility follows isLoggedIn, and taps go to onCoinAmountClicked. A change
 * to either LiveData or to the view model sets bits in mDirtyFlags. executeBindings takes and
 * clears those bits and writes only the affected properties. The click listener and a leading
 * drawable are set only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.DrawableIds;
import me.pokemate.generated.callback.OnClickListener;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.ads.remove.RemoveAdsViewModel;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Implements OnClickListener.Listener so that clickListener calls back into
 * _internalCallbackOnClick.
 */
public class RemoveAdsBinding2 extends RemoveAdsBinding implements OnClickListener.Listener {

    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public RemoveAdsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one tagged view is mapped, and index 0 is the text view passed to the superclass.
        // The 2 is the number of observed slots, 0 and 1.
        super(bindingComponent, root, 2
                , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, which both field masks include.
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
            setViewModel((RemoveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoveAdsViewModel ViewModel) {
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
                return onChangeViewModelCoinAmountText((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoinAmountText(androidx.lifecycle.LiveData<StringDesc> ViewModelCoinAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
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
        // Copies and clears the bits under the lock, so a change made during the pass leads to
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.ads.remove.RemoveAdsViewModel viewModel = this.viewModel;
        boolean viewModelIsLoggedInGet = false;
        long fullRebind = 0x8L & dirtyFlags;
        // The start drawable id is resolved only on a full rebind; otherwise it is 0 and unused.
        int drawableStartRes = fullRebind != 0 ? BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toCoinsText(DrawableIds.INSTANCE)) : 0;
        StringDesc viewModelCoinAmountTextGet = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe = 0x8 | 0x4 | 0x2, so isLoggedIn is re-read on its own change, on a new view
            // model, or on a full rebind. 0xd covers coinAmountText with bit 0x1. Both are read as
            // fields of the view model, not through getters.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableData viewModelIsLoggedIn = viewModel != null ? viewModel.isLoggedIn : null;
                LiveData viewModelIsLoggedInData = viewModelIsLoggedIn != null ? (MutableLiveData) viewModelIsLoggedIn.liveData : null;
                updateLiveDataRegistration(1, viewModelIsLoggedInData);
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // binds the view as not logged in.
                viewModelIsLoggedInGet = ViewDataBinding.safeUnbox(viewModelIsLoggedInData != null ? (Boolean) viewModelIsLoggedInData.getValue() : null);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableData viewModelCoinAmountText = viewModel != null ? viewModel.coinAmountText : null;
                LiveData viewModelCoinAmountTextData = viewModelCoinAmountText != null ? (MutableLiveData) viewModelCoinAmountText.liveData : null;
                updateLiveDataRegistration(0, viewModelCoinAmountTextData);
                viewModelCoinAmountTextGet = viewModelCoinAmountTextData != null ? (StringDesc) viewModelCoinAmountTextData.getValue() : null;
            }
        }
        if (fullRebind != 0) {
            this.messageText.setOnClickListener(clickListener);
            // The drawable goes in the start position of messageText's compound drawables.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.messageText, drawableStartRes, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is set from a StringDesc rather than a String, using the shared
            // setTextValue adapter.
            WidgetBindingAdaptersKt.setTextValue(this.messageText, viewModelCoinAmountTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.messageText, viewModelIsLoggedInGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int MethodXAsInt, android.view.View view0) {
        // Every listener id leads here, since only one listener exists. A null view model makes
        // the tap do nothing.
        me.dravomex.ads.remove.RemoveAdsViewModel viewModel1 = viewModel;
        if (viewModel1 != null) {
            viewModel1.onCoinAmountClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coinAmountText
        flag 1 (0x2L): viewModel.isLoggedIn
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
