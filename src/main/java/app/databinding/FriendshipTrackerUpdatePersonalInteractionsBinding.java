package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.icons.StringIds;
import app.observable.StringResolver;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.friendship.tracker.FriendshipTrackerUpdatePersonalInteractionsViewModel;
import me.dravomex.network.model.FriendshipTrackerInfo;
import me.pokemate.R;

/**
 * Binds the update-interactions screen. It observes four LiveData fields of the view model, sets
 * six static texts, and routes four click listeners back through onClick by id.
 */
public class FriendshipTrackerUpdatePersonalInteractionsBinding extends BaseFriendshipBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expression, but they still take slots 8 to 10 so the base
        // class receives them.
        sViewsWithIds.put(R.id.llTopBar, 8);
        sViewsWithIds.put(R.id.vDivider, 9);
        sViewsWithIds.put(R.id.clContent, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /*
     * Dirty flags:
     * 0x1L viewModel.daysSelected, 0x2L viewModel.selectDaysText,
     * 0x4L viewModel.doneButtonEnabled, 0x8L viewModel.displayNotSelectedDialog,
     * 0x10L viewModel, 0x20L full rebind including the static texts and listeners
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public FriendshipTrackerUpdatePersonalInteractionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are mapped. Slots 0 to 7 carry expressions or listeners, and slots 8 to 10
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FriendshipTrackerUpdatePersonalInteractionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local observer slots: 0 daysSelected, 1 selectDaysText, 2
        // doneButtonEnabled, 3 displayNotSelectedDialog. These ids must match onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (PrimaryButton) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (TextButton) bindings[2]
            , (TextButton) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[9]
            );
        this.btnDone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCancel.setTag(null);
        this.btnClear.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDaySelector.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Each listener's number selects its case in onClick: 1 is cancel, 2 is clear, 3 is the
        // day selector, and 4 is done.
        mCallback1 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        mCallback3 = new me.pokemate.generated.callback.OnClickListener(this, 3);
        mCallback4 = new me.pokemate.generated.callback.OnClickListener(this, 4);
        mCallback2 = new me.pokemate.generated.callback.OnClickListener(this, 2);
        // This runs last so the first rebind finds the listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind flag is set here. Every field mask below includes 0x20, so
                // this flag alone refreshes all fields too.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 62 is the variable id of viewModel. Any other id is reported back as not handled.
            if (62 == variableId) {
                setViewModel((FriendshipTrackerUpdatePersonalInteractionsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FriendshipTrackerUpdatePersonalInteractionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every field mask includes 0x10, so a new view model re-registers all four observers
            // and rereads their values.
            mDirtyFlags |= 0x10L;
        }
        // This notifies listeners of this binding's own viewModel property, id 62.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDaysSelected((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSelectDaysText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDoneButtonEnabled((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayNotSelectedDialog((LiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the observed LiveData itself has changed
    private boolean onChangeViewModelDaysSelected(LiveData ViewModelDaysSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectDaysText(LiveData ViewModelSelectDaysText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneButtonEnabled(LiveData ViewModelDoneButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayNotSelectedDialog(LiveData ViewModelDisplayNotSelectedDialog, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses the same view model.
        FriendshipTrackerUpdatePersonalInteractionsViewModel viewModel = this.viewModel;
        ResourceStringDesc clearButtonText;
        ResourceStringDesc cancelButtonText;
        ResourceStringDesc doneButtonText;
        ResourceStringDesc titleText;
        ResourceStringDesc descriptionText;
        ResourceStringDesc subtitleText;
        // Static texts are resolved only on a full rebind. Otherwise they stay null and are never
        // applied.
        if ((dirtyFlags & 0x20L) != 0) {
            clearButtonText = StringResolver.resource(StringIds.INSTANCE.getClearButton());
            cancelButtonText = StringResolver.resource(StringIds.INSTANCE.getCancelButton());
            doneButtonText = StringResolver.resource(StringIds.INSTANCE.getDoneButton());
            StringResource titleKey = StringIds.INSTANCE.getUpdateInteractionsTitle();
            titleText = StringResolver.resource(titleKey);
            descriptionText = StringResolver.resource(StringIds.INSTANCE.getUpdateInteractionsDescription());
            subtitleText = StringResolver.resource(titleKey);
        } else {
            clearButtonText = null;
            cancelButtonText = null;
            doneButtonText = null;
            subtitleText = null;
            titleText = null;
            descriptionText = null;
        }
        boolean doneButtonEnabled = false;
        boolean daysSelected = false;
        boolean displayNotSelectedDialog = false;
        StringDesc selectDaysText = null;
        // 0x3f covers all six flags, so any change at all enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x34 is the full rebind (0x20), the view model (0x10) and doneButtonEnabled (0x04).
            if ((dirtyFlags & 0x34L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDoneButtonEnabled = viewModel != null ? viewModel.getDoneButtonEnabled() : null;
                LiveData<Boolean> doneButtonEnabledLiveData = viewModelDoneButtonEnabled != null ? viewModelDoneButtonEnabled.ld() : null;
                // This moves slot 2's observer to the current LiveData. A null view model or field
                // leaves the slot with nothing observed.
                updateLiveDataRegistration(2, doneButtonEnabledLiveData);
                // safeUnbox turns a missing or null value into false, so Done starts disabled
                // until a true value arrives.
                doneButtonEnabled = ViewDataBinding.safeUnbox(doneButtonEnabledLiveData != null ? doneButtonEnabledLiveData.getValue() : null);
            }
            // 0x31 is the full rebind, the view model and daysSelected (0x01).
            if ((dirtyFlags & 0x31L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDaysSelected = viewModel != null ? viewModel.getDaysSelected() : null;
                LiveData<Boolean> daysSelectedLiveData = viewModelDaysSelected != null ? viewModelDaysSelected.ld() : null;
                updateLiveDataRegistration(0, daysSelectedLiveData);
                daysSelected = ViewDataBinding.safeUnbox(daysSelectedLiveData != null ? daysSelectedLiveData.getValue() : null);
            }
            // 0x38 is the full rebind, the view model and displayNotSelectedDialog (0x08).
            if ((dirtyFlags & 0x38L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayNotSelectedDialog = viewModel != null ? viewModel.getDisplayNotSelectedDialog() : null;
                LiveData<Boolean> displayNotSelectedDialogLiveData = viewModelDisplayNotSelectedDialog != null ? viewModelDisplayNotSelectedDialog.ld() : null;
                updateLiveDataRegistration(3, displayNotSelectedDialogLiveData);
                displayNotSelectedDialog = ViewDataBinding.safeUnbox(displayNotSelectedDialogLiveData != null ? displayNotSelectedDialogLiveData.getValue() : null);
            }
            // 0x32 is the full rebind, the view model and selectDaysText (0x02).
            if ((dirtyFlags & 0x32L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelSelectDaysText = viewModel != null ? viewModel.getSelectDaysText() : null;
                LiveData<StringDesc> selectDaysTextLiveData = viewModelSelectDaysText != null ? viewModelSelectDaysText.ld() : null;
                updateLiveDataRegistration(1, selectDaysTextLiveData);
                // With no LiveData, the day selector text stays null.
                if (selectDaysTextLiveData != null) {
                    selectDaysText = selectDaysTextLiveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            this.btnDone.setEnabled(doneButtonEnabled);
        }
        // Listeners and static texts are applied only on a full rebind. The listeners are final,
        // so they never need to be set again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnDone.setOnClickListener(mCallback4);
            app.listeners2.ViewBindingAdaptersKt.setPrimaryButtonText(this.btnDone, doneButtonText);
            this.btnCancel.setOnClickListener(mCallback1);
            app.listeners2.ViewBindingAdaptersKt.setTextButtonText(this.btnCancel, cancelButtonText);
            this.btnClear.setOnClickListener(mCallback2);
            app.listeners2.ViewBindingAdaptersKt.setTextButtonText(this.btnClear, clearButtonText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.tvDescription, descriptionText);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.tvSubtitle, subtitleText);
            this.tvDaySelector.setOnClickListener(mCallback3);
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.tvTitle, titleText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.btnCancel, displayNotSelectedDialog);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.btnClear, daysSelected);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.tvDaySelector, selectDaysText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int __id, View callbackArg_0) {
        switch(__id) {
            case 1: {
                FriendshipTrackerUpdatePersonalInteractionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                FriendshipTrackerUpdatePersonalInteractionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Clearing sets the selection to null, so a later Done click finds no value
                    // and does nothing.
                    viewModel.selectedDays.setValue(null);
                }
                break;
            }
            case 3: {
                FriendshipTrackerUpdatePersonalInteractionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDaySelectorClicked();
                }
                break;
            }
            case 4: {
                FriendshipTrackerUpdatePersonalInteractionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDoneButtonClicked();
                }
                break;
            }
        }
    }
}
