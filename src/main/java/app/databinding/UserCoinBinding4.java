/*
 * Binds a user coin row to a UserCoinViewModel: four observed values (loadingVisible, loading
 * state, balance and title in observer slots 0-3) drive text and visibility, and two fixed
 * drawable ids are applied on a full rebind. Dirty bits 0-3 come from onFieldChange, bit 4 from
 * setVariable and bit 5 from invalidateAll. executeBindings takes and clears them, re-reads and
 * re-registers only the flagged values, and writes only the views those bits cover. All access to
 * mDirtyFlags holds the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class UserCoinBinding4 extends UserCoinBinding3  {

    /**
     * Only the RecyclerView has an id without a binding expression; it maps to slot 5 so the
     * constructor can pass it to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // bits 0-3: viewModel.loadingVisible, loading2, balance, title; bit 4: viewModel; bit 5: values that only change on a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Mapped view slot 2; executeBindings writes the title value into it, not the balance.
     */
    @NonNull
    public final android.widget.TextView amountText;

    public UserCoinBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapBindings collects (slots 0-5); the 4 passed to the base
        // class below is the number of observer slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UserCoinBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots, one for each ObservableData read in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        this.balanceText.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 lies in all five masks executeBindings tests (0x38, 0x34, 0x31, 0x32 and
                // 0x20), so a full rebind rewrites every view, including the fixed drawables no
                // other bit reaches.
                mDirtyFlags = 0x20L;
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
            // Bit 4 is in the four value masks but not in 0x20, so swapping the view model
            // re-reads all four values and re-registers their slots without resolving the drawable
            // ids again.
            this.mViewModel = (me.dravomex.coin.UserCoinViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 loadingVisible, 1 loading
        // state, 2 balance, 3 title; true makes the base class schedule a rebind and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading2((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBalance((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading2(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 passes only the 0x38 mask, so a new title updates amountText alone.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock, so a change arriving during the view writes sets new bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.coin.UserCoinViewModel viewModel = this.mViewModel;
        // Both drawable ids come from DrawableIds.INSTANCE through the style mapping helpers and
        // getIntValue; they depend on no view model, so they are computed only when bit 5 is set
        // and left 0, unused, otherwise.
        long staticFlags = dirtyFlags & 0x20L;
        int nameTextDrawableRes;
        int balanceTextDrawableRes;
        if (staticFlags != 0) {
            app.icons.DrawableIds drawableIds = app.icons.DrawableIds.INSTANCE;
            nameTextDrawableRes = app.raid3.BrideNorUtilsKt.getIntValue(app.ui.style.StyleMappingKtKt.toTextStyle(drawableIds));
            balanceTextDrawableRes = app.raid3.BrideNorUtilsKt.getIntValue(app.ui.style.StyleMappingKtKt.toCoinsText(drawableIds));
        } else {
            balanceTextDrawableRes = 0;
            nameTextDrawableRes = 0;
        }
        dev.icerock.moko.resources.desc.StringDesc title;
        dev.icerock.moko.resources.desc.StringDesc balance;
        // loading2 starts false because its block has no else branch; it is only used under the
        // same 0x32 mask that computes it.
        boolean loading2 = false;
        boolean loadingVisible;

        // 0x3f covers all six bits; when none is set every later guard fails and nothing is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                LiveData<dev.icerock.moko.resources.desc.StringDesc> titleData;
                if (viewModelTitle != null) {
                    titleData = viewModelTitle.getLiveData();
                } else {
                    titleData = null;
                }
                // Slot 3 now follows the current view model's title LiveData; with no view model
                // or no title the slot is cleared and title becomes null.
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelBalance;
                if (viewModel != null) {
                    viewModelBalance = viewModel.getBalance();
                } else {
                    viewModelBalance = null;
                }
                LiveData<dev.icerock.moko.resources.desc.StringDesc> balanceData;
                if (viewModelBalance != null) {
                    balanceData = viewModelBalance.getLiveData();
                } else {
                    balanceData = null;
                }
                updateLiveDataRegistration(2, balanceData);
                if (balanceData != null) {
                    balance = balanceData.getValue();
                } else {
                    balance = null;
                }
            } else {
                balance = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                app.observable.ObservableData<java.lang.Boolean> viewModelLoadingVisible;
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                } else {
                    viewModelLoadingVisible = null;
                }
                LiveData<java.lang.Boolean> loadingVisibleData;
                if (viewModelLoadingVisible != null) {
                    loadingVisibleData = viewModelLoadingVisible.getLiveData();
                } else {
                    loadingVisibleData = null;
                }
                updateLiveDataRegistration(0, loadingVisibleData);
                // safeUnbox turns a missing view model, LiveData or value into false, so
                // setVisibleIf always receives a primitive.
                loadingVisible = androidx.databinding.ViewDataBinding.safeUnbox(loadingVisibleData != null ? loadingVisibleData.getValue() : null);
            } else {
                loadingVisible = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                app.observable.ObservableData<java.lang.Boolean> viewModelLoading2;
                if (viewModel != null) {
                    // The value read through getLoadingState is held in slot 1 and drives
                    // nameText's visibility.
                    viewModelLoading2 = viewModel.getLoadingState();
                } else {
                    viewModelLoading2 = null;
                }
                LiveData<java.lang.Boolean> loading2Data;
                if (viewModelLoading2 != null) {
                    loading2Data = viewModelLoading2.getLiveData();
                } else {
                    loading2Data = null;
                }
                updateLiveDataRegistration(1, loading2Data);
                loading2 = androidx.databinding.ViewDataBinding.safeUnbox(loading2Data != null ? loading2Data.getValue() : null);
            }
        } else {
            // With no bit set no write below runs, so these defaults only satisfy Java's
            // definite-assignment rule.
            balance = null;
            title = null;
            loadingVisible = false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.amountText, title);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The same balance value goes to both balanceText and nameText whenever bit 2, 4 or 5
            // is set.
            WidgetBindingAdaptersKt.setTextValue(this.balanceText, balance);
            WidgetBindingAdaptersKt.setTextValue(this.nameText, balance);
        }
        if (staticFlags != 0) {
            // balanceText receives its id in the third drawable position of setDrawableRes, while
            // nameText receives its id in the first position of setCompoundDrawableRes.
            WidgetBindingAdaptersKt.setDrawableRes(this.balanceText, null, null, balanceTextDrawableRes, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.nameText, nameTextDrawableRes, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // nameText's visibility follows slot 1 while its text follows slot 2, so either can
            // change without rewriting the other.
            ViewBindingAdaptersKt.setVisibleIf(this.nameText, loading2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The container's visibility follows slot 0 only, and is rewritten as well for a new
            // view model or a full rebind.
            ViewBindingAdaptersKt.setVisibleIf(this.container, loadingVisible);
        }
    }
}
