/*
 * Binds a chat input row to a RaidCoordinatorDashboardChatViewModel. executeBindings reads five
 * LiveData values from the view model and pushes them into the text field, send icon, input layout
 * and placeholder text, while a two-way listener writes typed text back into the view model's
 * input text LiveData. One long of dirty bits records what changed: each LiveData observer sets
 * its own low bit, setViewModel sets 0x40 and invalidateAll sets 0x80, and executeBindings takes
 * and clears them in one locked step. The included status binding gets the same view model and
 * lifecycle owner and is bound after this one on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import dev.icerock.moko.mvvm.livedata.MutableLiveData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardChatViewModel;
import me.pokemate.R;

/**
 * Also serves as the click-callback target: the listener built in the constructor with source id 1
 * routes taps on the send icon back into _internalCallbackOnClick.
 */
public class RaidChatInputBinding extends RaidCoordinatorDashboardChatBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 5 of the bindings array, under the root at slot 0,
     * is inflated from view_stateful_data.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the input container id to slot 6 so mapBindings can find a view that has an id but no
     * binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener sendClickListener;
    /**
     * Inverse half of the two-way text binding: on each edit it copies the field's text into the
     * view model's input text LiveData, doing nothing when the view model, its wrapper or the
     * wrapped LiveData is null.
     */
    public InverseBindingListener inputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String inputtedText = TextViewBindingAdapter.getTextString(messageInput);
            final RaidCoordinatorDashboardChatViewModel viewModel = RaidChatInputBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> inputState = viewModel.getInputTextState();
                if (inputState != null) {
                    androidx.lifecycle.MutableLiveData<String> inputStateValue = inputState.ld();
                    if (inputStateValue != null) {
                        inputStateValue.setValue(inputtedText);
                    }
                }
            }
        }
    };
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x80 before any
     * binding runs. Bits 0x1 to 0x20 match LiveData registration slots 0 to 5 as handled in
     * onFieldChange.
     */
    public long dirtyFlags = -1L;

    static {
        // Seven slots in all: 0 is the root, 1 to 4 the bound views, 5 the included layout and 6
        // the container.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"view_stateful_data"},
                new int[]{5},
                new int[]{R.layout.view_stateful_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clInputContainer, 6);
    }

    public RaidChatInputBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree and fills a 7-entry array using the include and id
        // tables, so the indices cast in the next constructor must agree with those tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    protected RaidChatInputBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // The 6 is the count of local observable fields, matching registration slots 0 to 5 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[6]
                , (TextInputEditText) bindings[3]
                , (ImageView) bindings[4]
                , (StatefulDataBinding) bindings[5]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.messageInput.setTag(null);
        this.sendButtonIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.statusView);
        this.inputLayout.setTag(null);
        this.placeholderText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this is
        // the only click source.
        this.sendClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits to 0x80, so the first executeBindings attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    // Validates the current input and sends it to the raid room.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local so the null check and the call see the same object; with no view
        // model the tap does nothing.
        RaidCoordinatorDashboardChatViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onSendButtonClicked();
        }
    }

    @Override
    public void setViewModel(@Nullable RaidCoordinatorDashboardChatViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // Bit 0x40 is part of every view-model mask in executeBindings, so a new view model
            // makes each section re-read its LiveData and re-register observers.
            dirtyFlags |= 0x40L;
        }
        // 62 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits flagged while binding is in progress are
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RaidCoordinatorDashboardChatViewModel viewModel = this.mViewModel;
        boolean isSendingState = false;
        boolean sendButtonEnableValueState;
        boolean displayInputFieldValue;
        boolean inputFieldSourceState;
        String inputTextValue;
        // 0xfb is every low bit except 0x4, the included layout's bit, which none of these value
        // reads depend on.
        if ((dirtyFlags & 0xfbL) != 0L) {
            // 0xe0 is 0x80, 0x40 and 0x20: full invalidation, a new view model, or a change in the
            // send-enabled LiveData. After setViewModel the flags are 0x40, so this and every
            // other view-model block runs, but the 0x80-only blocks below don't.
            if ((dirtyFlags & 0xe0L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> sendButtonEnableData = null;
                if (viewModel != null) {
                    sendButtonEnableData = viewModel.getSendButtonEnabled();
                }
                LiveData<Boolean> sendButtonEnableLiveData = null;
                if (sendButtonEnableData != null) {
                    sendButtonEnableLiveData = sendButtonEnableData.ld();
                }
                // Re-registering on each pass moves the observer from an old LiveData to the
                // current one when the view model changes, and clears slot 5 when it is null.
                updateLiveDataRegistration(5, sendButtonEnableLiveData);
                // safeUnbox turns a null or unset value into false, so a missing view model
                // disables the icon instead of throwing.
                sendButtonEnableValueState = ViewDataBinding.safeUnbox(
                        sendButtonEnableLiveData != null ? sendButtonEnableLiveData.getValue() : null);
            } else {
                // Only a default; the matching view update below is skipped whenever this mask is
                // clear.
                sendButtonEnableValueState = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayInputFieldData = null;
                if (viewModel != null) {
                    displayInputFieldData = viewModel.getDisplayInputField();
                }
                LiveData<Boolean> displayInputFieldLiveData = null;
                if (displayInputFieldData != null) {
                    displayInputFieldLiveData = displayInputFieldData.ld();
                }
                updateLiveDataRegistration(4, displayInputFieldLiveData);
                displayInputFieldValue = ViewDataBinding.safeUnbox(
                        displayInputFieldLiveData != null ? displayInputFieldLiveData.getValue() : null);
            } else {
                displayInputFieldValue = false;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                MutableLiveData<Boolean> inputFieldSource = null;
                if (viewModel != null) {
                    inputFieldSource = viewModel.getInputFieldSource();
                }
                androidx.lifecycle.MutableLiveData<Boolean> inputFieldSourceValue = null;
                if (inputFieldSource != null) {
                    inputFieldSourceValue = inputFieldSource.ld();
                }
                updateLiveDataRegistration(1, inputFieldSourceValue);
                inputFieldSourceState = ViewDataBinding.safeUnbox(
                        inputFieldSourceValue != null ? inputFieldSourceValue.getValue() : null);
            } else {
                inputFieldSourceState = false;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> isSendingData = null;
                if (viewModel != null) {
                    isSendingData = viewModel.isSendingState();
                }
                LiveData<Boolean> isSendingLiveData = null;
                if (isSendingData != null) {
                    isSendingLiveData = isSendingData.ld();
                }
                updateLiveDataRegistration(0, isSendingLiveData);
                // isSendingState was already set to false at its declaration, so this block needs
                // no else branch.
                isSendingState = ViewDataBinding.safeUnbox(
                        isSendingLiveData != null ? isSendingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                MutableLiveData<String> inputTextState = null;
                if (viewModel != null) {
                    inputTextState = viewModel.getInputTextState();
                }
                androidx.lifecycle.MutableLiveData<String> inputTextData = null;
                if (inputTextState != null) {
                    inputTextData = inputTextState.ld();
                }
                updateLiveDataRegistration(3, inputTextData);
                if (inputTextData != null) {
                    inputTextValue = inputTextData.getValue();
                } else {
                    // A null text reaches setText below and is shown as an empty field.
                    inputTextValue = null;
                }
            } else {
                inputTextValue = null;
            }
        } else {
            inputTextValue = null;
            sendButtonEnableValueState = false;
            displayInputFieldValue = false;
            inputFieldSourceState = false;
        }
        // Built only on full invalidation, since the placeholder comes from a fixed string id and
        // no LiveData feeds it.
        StringDesc placeholderDrawable = null;
        if ((dirtyFlags & 0x80L) != 0L) {

            placeholderDrawable = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getPlaceholder());
        }
        if ((dirtyFlags & 0xc1L) != 0L) {

            this.messageInput.setEnabled(isSendingState);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {

            TextViewBindingAdapter.setText(this.messageInput, inputTextValue);
        }
        if ((dirtyFlags & 0x80L) != 0L) {

            // Done once on full invalidation because the listeners never change; the inverse
            // listener goes in the last slot so every text change calls its onChange.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputChangeListener);
            this.sendButtonIcon.setOnClickListener(sendClickListener);
            WidgetBindingAdaptersKt.setTextValue(this.placeholderText, placeholderDrawable);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {

            this.sendButtonIcon.setEnabled(sendButtonEnableValueState);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {

            // One value drives both the send icon and the input layout, so they are always shown
            // or hidden together.
            ViewBindingAdaptersKt.setVisibleIf(this.sendButtonIcon, displayInputFieldValue);
            ViewBindingAdaptersKt.setVisibleIf(this.inputLayout, displayInputFieldValue);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {

            // The included layout only needs the view model again when it is replaced or
            // everything is invalidated.
            this.statusView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {

            ViewBindingAdaptersKt.setVisibleIf(this.placeholderText, inputFieldSourceState);
        }
        // Runs the included layout's pending bindings after this one's, on every pass even when
        // none of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.statusView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any dirty bit is set here or the included status binding still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: every mask in executeBindings contains 0x80, so this
            // single bit already triggers each block.
            this.dirtyFlags = 128L;
        }
        this.statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true asks for a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsSendingState((LiveData<Boolean>) object
                        , fieldId);
            case 1:
                return onChangeViewModelInputFieldSource((LiveData<Boolean>) object
                        , fieldId);
            case 2:
                return onChangeToolbarLayout((StatefulDataBinding) object
                        , fieldId);
            case 3:
                return onChangeViewModelInputTextState((androidx.lifecycle.MutableLiveData<String>) object
                        , fieldId);
            case 4:
                return onChangeViewModelDisplayInputField((LiveData<Boolean>) object
                        , fieldId);
            case 5:
                return onChangeViewModelSendButtonEnabled((LiveData<Boolean>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSendingState(LiveData<Boolean> viewModelIsSendingState
            , int fieldId) {
        // Only field id 0, the whole-value change a LiveData reports, sets the bit; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputFieldSource(LiveData<Boolean> viewModelInputFieldSource
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(
            StatefulDataBinding toolbarLayout
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputTextState(androidx.lifecycle.MutableLiveData<String> viewModelInputTextState
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayInputField(
            LiveData<Boolean> viewModelDisplayInputField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSendButtonEnabled(
            LiveData<Boolean> viewModelSendButtonEnabled
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe its own LiveData as well.
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is recognised; any other id returns false and changes nothing.
        if (62 == variableId) {
            setViewModel((RaidCoordinatorDashboardChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
