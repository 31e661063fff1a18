/*
 * Connects the refund request screen to RequestRefundViewModel. Seven LiveData values are observed
 * in local slots 0 to 6, and a change in slot n sets dirty bit 1<<n. Setting the view model sets
 * 0x80, and invalidateAll sets 0x100. executeBindings takes and clears these bits, re-reads only
 * the LiveData whose mask matches, and pushes the values to the views. The 0x100 pass also
 * installs labels, click listeners and the reason text watcher. Taps come back through
 * _internalCallbackOnClick with ids 1 and 2, and typed reason text flows back through
 * reasonChangeListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.coin.ui.TradeDependencies;
import app.coin.ui.CoinStore;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.coin.history.RequestRefundViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.network.model.RefundOption;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;

public class RequestRefundBinding2 extends RefundBindingBase implements OnClickListener.Listener {
    /**
     * Forwards taps on the reason row to the shared callback with source id 1.
     */
    @Nullable
    public final View.OnClickListener reasonClickListener;
    /**
     * Forwards taps on the send button to the shared callback with source id 2.
     */
    @Nullable
    public final View.OnClickListener sendClickListener;
    // Writes the edited reason text back into the view model (two-way binding)
    public InverseBindingListener reasonChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs from the text watcher installed during the 0x100 pass. The write lands in
            // slot 0 and sets bit 0x1, so the next executeBindings sets the same text back.
            // TextViewBindingAdapter.setText skips text equal to what is shown, which keeps this
            // from looping.
            String reasonInputValue = TextViewBindingAdapter.getTextString(reasonInput);
            RequestRefundViewModel viewModel = RequestRefundBinding2.this.viewModel;
            // Each link of the chain is null-checked, so edits made before a view model is set are
            // dropped.
            if (viewModel != null) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData<String> reasonTextData = viewModel.getReasonInput();
                if (reasonTextData != null) {
                    // The value goes into the androidx MutableLiveData that the moko wrapper
                    // exposes through ld(), which is the same object registered in slot 0.
                    MutableLiveData liveData = (MutableLiveData) reasonTextData.ld();
                    if (liveData != null) {
                        liveData.setValue(reasonInputValue);
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 follow slots 0 to 6: reason input, reason text, transaction icon, date
     * text, free-text visibility, type text, send enabled. Bit 0x80 marks a new view model and
     * 0x100 a full invalidation. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final PrimaryButton sendButton;

    public RequestRefundBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped from the root. Index 0 is the ConstraintLayout and index 8 the
        // PrimaryButton, which this class stores itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private RequestRefundBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots, matching cases 0 to 6 of onFieldChange.
        super(bindingComponent, root, 7, (ImageView) bindings[1], (AppCompatEditText) bindings[7],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.transactionIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sendButton = (PrimaryButton) bindings[8];
        this.sendButton.setTag(null);
        this.reasonInput.setTag(null);
        this.reasonInputLabel.setTag(null);
        this.transactionTitleView.setTag(null);
        this.transactionBalanceView.setTag(null);
        this.reasonLabel.setTag(null);
        this.reasonView.setTag(null);
        setRootTag(root);
        // listeners
        this.reasonClickListener = new OnClickListener(this, 1);
        this.sendClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 calls onReasonClicked, id 2 tries to send, and any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RequestRefundViewModel viewModel = this.viewModel;
                // Sending needs both a view model and a selected refund option. Without either,
                // the tap does nothing.
                if (viewModel != null && viewModel.getSelectedOption().getValue() != null) {
                    dev.icerock.moko.mvvm.livedata.MutableLiveData<RequestRefundViewModel.State> stateData = viewModel.getState();
                    RequestRefundViewModel.State state = RequestRefundViewModel.State.Loading;
                    // The state switches to Loading before the request is handed to the view
                    // model.
                    stateData.setValue(state);
                    CoinStore coinStore = viewModel.coinStore;
                    int transactionId = viewModel.transaction.getType();
                    RefundOption option = viewModel.getSelectedOption().getValue();
                    int optionId = option != null ? option.getId() : 0;
                    String reasonText = viewModel.getReasonInput().getValue();
                    // These checks throw if the coin store, its service or the reason text is
                    // null, and then onSendRefundRequestClicked is not reached.
                    Objects.requireNonNull(coinStore);
                    Intrinsics.checkNotNullParameter(reasonText, "reasonText");
                    TradeDependencies dataSource = coinStore.getService();
                    Objects.requireNonNull(dataSource);
                    Intrinsics.checkNotNullParameter(reasonText, "reasonText");
                    viewModel.onSendRefundRequestClicked(reasonText);
                }
            }
        } else {
            RequestRefundViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onReasonClicked();
            }
        }
    }

    @Override
    public void setViewModel(@Nullable RequestRefundViewModel viewModel) {
        // The field is replaced before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every LiveData mask, so the next pass re-reads all seven values from
            // the new model and moves each slot's observer onto it.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsPair;
        synchronized (this) {
            dirtyFlagsPair = dirtyFlags;
            dirtyFlags = 0L;
        }
        RequestRefundViewModel viewModel = this.viewModel;
        // The one-time setup below runs only when 0x100 is set, which invalidateAll does and a
        // view model change does not.
        long staticFlags = 0x100L & dirtyFlagsPair;
        StringDesc reasonHint;
        StringDesc reasonLabelText;
        StringDesc reasonInputLabelText;
        StringDesc sendButtonText;
        if (staticFlags != 0L) {
            // The four label strings are fixed resources, so they are resolved only on this pass.
            reasonHint = StringResolver.resource(StringIds.INSTANCE.getRefundReasonHint());
            reasonLabelText = StringResolver.resource(StringIds.INSTANCE.getRefundReasonLabel());
            reasonInputLabelText = StringResolver.resource(StringIds.INSTANCE.getRefundReasonInputLabel());
            sendButtonText = StringResolver.resource(StringIds.INSTANCE.getRefundSendButton());
        } else {
            reasonHint = null;
            reasonLabelText = null;
            reasonInputLabelText = null;
            sendButtonText = null;
        }
        String reasonTitleValue;
        String transactionTitleValue;
        String reasonTextValue;
        Integer transactionIconValue;
        StringDesc transactionBalanceValue;
        boolean sendButtonEnabled;
        boolean freeTextVisible;
        // 0x1ff covers every bit. Each mask below is its LiveData's own bit plus 0x180, so a new
        // view model or a full invalidation re-reads everything. For example, dirtyFlags of 0x40
        // alone passes only the 0x1c0 test, so only the send-enabled value is re-read.
        if ((0x1ffL & dirtyFlagsPair) != 0L) {
            if ((dirtyFlagsPair & 0x182L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> reasonTitleData = viewModel != null ? viewModel.getReasonText() : null;
                LiveData<String> data = reasonTitleData != null ? reasonTitleData.ld() : null;
                // This points slot 1 at the current LiveData, or drops the old registration when
                // it is null. Later changes then arrive in onFieldChange with local id 1.
                updateLiveDataRegistration(1, data);
                reasonTitleValue = data != null ? data.getValue() : null;
            } else {
                reasonTitleValue = null;
            }
            if ((dirtyFlagsPair & 0x188L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> transactionTitleData = viewModel != null ? viewModel.getTransactionDateText() : null;
                LiveData<String> data = transactionTitleData != null ? transactionTitleData.ld() : null;
                updateLiveDataRegistration(3, data);
                transactionTitleValue = data != null ? data.getValue() : null;
            } else {
                transactionTitleValue = null;
            }
            if ((dirtyFlagsPair & 0x181L) != 0L) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData<String> reasonTextData = viewModel != null ? viewModel.getReasonInput() : null;
                LiveData data = reasonTextData != null ? (MutableLiveData) reasonTextData.ld() : null;
                updateLiveDataRegistration(0, data);
                reasonTextValue = data != null ? (String) data.getValue() : null;
            } else {
                reasonTextValue = null;
            }
            if ((dirtyFlagsPair & 0x184L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> transactionIconData = viewModel != null ? viewModel.getTransactionTypeIcon() : null;
                LiveData<Integer> data = transactionIconData != null ? transactionIconData.ld() : null;
                updateLiveDataRegistration(2, data);
                transactionIconValue = data != null ? data.getValue() : null;
            } else {
                transactionIconValue = null;
            }
            if ((dirtyFlagsPair & 0x1a0L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> transactionBalanceData = viewModel != null ? viewModel.getTransactionTypeText() : null;
                LiveData<StringDesc> data = transactionBalanceData != null ? transactionBalanceData.ld() : null;
                updateLiveDataRegistration(5, data);
                transactionBalanceValue = data != null ? data.getValue() : null;
            } else {
                transactionBalanceValue = null;
            }
            if ((dirtyFlagsPair & 0x1c0L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> sendButtonEnabledData = viewModel != null ? viewModel.getSendRefundRequestButtonEnabled() : null;
                LiveData<Boolean> data = sendButtonEnabledData != null ? sendButtonEnabledData.ld() : null;
                updateLiveDataRegistration(6, data);
                // safeUnbox turns a missing value into false, so the button stays disabled until
                // the LiveData holds true.
                sendButtonEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                sendButtonEnabled = false;
            }
            if ((dirtyFlagsPair & 0x190L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> freeTextVisibleData = viewModel != null ? viewModel.getDisplayFreeText() : null;
                LiveData<Boolean> data = freeTextVisibleData != null ? freeTextVisibleData.ld() : null;
                updateLiveDataRegistration(4, data);
                // A missing value also becomes false here, which hides the free-text input and its
                // label.
                freeTextVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                freeTextVisible = false;
            }
        } else {
            // With no bits set, every value keeps its empty default and none of the guarded view
            // updates below run.
            freeTextVisible = false;
            transactionBalanceValue = null;
            sendButtonEnabled = false;
            transactionIconValue = null;
            reasonTitleValue = null;
            transactionTitleValue = null;
            reasonTextValue = null;
        }
        // Each view update uses the same mask as its read. A value left at its default because its
        // bit was clear is therefore never written to a view.
        if ((dirtyFlagsPair & 0x184L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(transactionIconView, transactionIconValue);
        }
        if ((dirtyFlagsPair & 0x1c0L) != 0L) {
            sendButton.setEnabled(sendButtonEnabled);
        }
        // The listeners, labels, hint and text watcher are attached only once per full
        // invalidation.
        if (staticFlags != 0L) {
            sendButton.setOnClickListener(sendClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(sendButton, sendButtonText);
            WidgetBindingAdaptersKt.setHintText(reasonInput, reasonHint);
            // Only the inverse listener is given, so each edit to the input calls
            // reasonChangeListener.
            TextViewBindingAdapter.setTextWatcher(reasonInput, null, null, null, this.reasonChangeListener);
            WidgetBindingAdaptersKt.setTextValue(reasonInputLabel, reasonInputLabelText);
            WidgetBindingAdaptersKt.setTextValue(reasonLabel, reasonLabelText);
            reasonView.setOnClickListener(reasonClickListener);
        }
        if ((dirtyFlagsPair & 0x181L) != 0L) {
            // On the first pass the watcher is already attached, so setting a differing text here
            // also calls reasonChangeListener with that same text.
            TextViewBindingAdapter.setText(reasonInput, reasonTextValue);
        }
        if ((dirtyFlagsPair & 0x190L) != 0L) {
            // The input and its label read the same flag, so they show or hide together.
            ViewBindingAdaptersKt.setVisibleIf(reasonInput, freeTextVisible);
            ViewBindingAdaptersKt.setVisibleIf(reasonInputLabel, freeTextVisible);
        }
        if ((dirtyFlagsPair & 0x188L) != 0L) {
            transactionTitleView.setText(transactionTitleValue);
        }
        if ((dirtyFlagsPair & 0x1a0L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(transactionBalanceView, transactionBalanceValue);
        }
        if ((dirtyFlagsPair & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(reasonView, reasonTitleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any dirty bit is waiting for executeBindings.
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
            // Setting 0x100 alone is enough because it is in every mask. The next pass refreshes
            // every view and repeats the one-time setup.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local id is the slot given to updateLiveDataRegistration, and each handler casts the
        // observable back to that slot's LiveData type. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelReasonText((MutableLiveData<String>) observable, fieldId);
            }
            case 1: {
                return onChangeViewModelReasonTitle((LiveData<String>) observable, fieldId);
            }
            case 2: {
                return onChangeViewModelTransactionIcon((LiveData<Integer>) observable, fieldId);
            }
            case 3: {
                return onChangeViewModelTransactionTitle((LiveData<String>) observable, fieldId);
            }
            case 4: {
                return onChangeViewModelFreeTextVisible((LiveData<Boolean>) observable, fieldId);
            }
            case 5: {
                return onChangeViewModelTransactionBalance((LiveData<StringDesc>) observable, fieldId);
            }
            case 6: {
                return onChangeViewModelSendButtonEnabled((LiveData<Boolean>) observable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelReasonText(MutableLiveData<String> data, int fieldId) {
        // Field id 0 means the whole value changed, which is how a LiveData change is reported.
        // Any other id is left unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelReasonTitle(LiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelTransactionIcon(LiveData<Integer> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelTransactionTitle(LiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelFreeTextVisible(LiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelTransactionBalance(LiveData<StringDesc> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelSendButtonEnabled(LiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 62 is the binding id of the viewModel variable
        if (62 == variableId) {
            // Delegating here means a variable set by id goes through the same dirty bit and
            // rebind as a direct setViewModel call.
            setViewModel((RequestRefundViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
