/*
 * Binds a screen with a text input and hint, a send icon, an included toolbar titled with the gym
 * name and an included stateful-data panel, all driven by one GymChannelViewModel. Five view-model
 * LiveData values are observed under local ids 0, 2, 3, 5 and 6, and the two child bindings under
 * 1 and 4. Each change sets one bit in mDirtyFlags, and executeBindings recomputes only the views
 * whose masks overlap the set bits. Typed text flows back to the draft message through an inverse
 * listener. A send-icon click reaches _internalCallbackOnClick, which validates the draft and
 * posts it asynchronously.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.VariousKt;
import com.badoo.reaktive.single.SubscribeKt;

import java.util.Objects;

import app.listeners2.ViewBindingAdaptersKt;
import kotlin.jvm.internal.Intrinsics;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.pokemate.generated.callback.OnClickListener;
import kotlin.text.StringsKt;
import me.dravomex.elite.EliteRaidManager;
import me.dravomex.elite.PostTextMessageToGymChannelCall;
import me.dravomex.elite.SendTextMessageToChannelAction;
import me.dravomex.elite.channel.GymChannelViewModel;
import me.dravomex.elite.channel.OnSendButtonClicked1;
import me.dravomex.elite.channel.OnSendButtonClicked2;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.pokemate.R;
import app.raid3.BrideNorUtilsKt;
import app.trade3.TradeSession;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;

public class GymChannelBinding2 extends GymChannelBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 inputLayout, 2 inputEdit, 3 sendIcon, 4 the ad container view, 5
        // toolbar, 6 stateful panel, as the constructor's casts show.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {5, 6},
            new int[] {R.layout.view_bound_toolbar,
                R.layout.view_stateful_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad container has no binding expression, so it is located by its id through
        // sViewsWithIds and lands in slot 4.
        sViewsWithIds.put(R.id.vgAdContainer, 4);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Writes the edited text back into viewModel.draftMessage
    public androidx.databinding.InverseBindingListener inputChangedListenerviewModelDraftMessage = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Every null check below drops the edit silently, so typing before a view model is set
            // changes nothing in the model.
            java.lang.String inputChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            GymChannelViewModel viewModel = GymChannelBinding2.this.viewModel;
            if ((viewModel) != (null)) {
                ObservableData viewModelDraftMessage = viewModel.getDraftMessage();

                if ((viewModelDraftMessage) != (null)) {
                    // The field is cast to MutableLiveData so setValue can be called; a liveData
                    // of another type would fail with ClassCastException here.
                    MutableLiveData viewModelDraftMessageLiveData = (MutableLiveData) viewModelDraftMessage.liveData;

                    if ((viewModelDraftMessageLiveData) != (null)) {
                        viewModelDraftMessageLiveData.setValue(inputChanged);
                    }
                }
            }
        }
    };

    public GymChannelBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GymChannelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of locally observed fields, matching the cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (StatefulDataBinding) bindings[6]
            , (ToolbarBinding) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.inputEdit.setTag(null);
        this.sendIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.contentPanel);
        setContainedBinding(this.appBar);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so the first executeBindings pass has a
        // non-null listener to attach to the send icon.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the first-pass bit, and every mask tested in executeBindings
                // includes it, so the first pass binds every view.
                mDirtyFlags = 0x100L;
        }
        appBar.invalidateAll();
        contentPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (contentPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (GymChannelViewModel) variable;
            synchronized(this) {
                // Bit 0x80 is part of every view-model-derived mask, so replacing the view model
                // re-reads all five LiveData values and moves their observers to the new ones.
                mDirtyFlags |= 0x80L;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        contentPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits by position: id n sets bit 1 << n, e.g. id 5 (draftMessage) sets
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageInputEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeAppBar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelGymName((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLoggedIn((LiveData) object, fieldId);
            case 4 :
                return onChangeStatefulData((StatefulDataBinding) object, fieldId);
            case 5 :
                return onChangeViewModelDraftMessage((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelSendButtonEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the binding dirty; any other fieldId
     * returns false and schedules no rebind.
     */
    private boolean onChangeViewModelMessageInputEnabled(LiveData ViewModelMessageInputEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(ToolbarBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The toolbar bit 0x2 and the panel bit 0x10 are in none of this class's
                    // masks, so such changes only refresh the child through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGymName(LiveData ViewModelGymName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedIn(LiveData ViewModelLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatefulData(StatefulDataBinding StatefulData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDraftMessage(MutableLiveData ViewModelDraftMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendButtonEnabled(LiveData ViewModelSendButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Snapshot and clear under the lock so changes that arrive mid-pass set new bits
            // instead of being lost.
            mDirtyFlags = 0;
        }
        GymChannelViewModel viewModel = this.viewModel;
        boolean viewModelMessageInputEnabledSafeUnbox = false;
        StringDesc utilsStrInputHint = null;
        int sendIconRes = 0;
        if ((dirtyFlags & 0x100L) != 0) {
            // Hint and send-icon drawable are static, so they are resolved only on the first pass.
            utilsStrInputHint = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getInputHint());
            sendIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSendIcon());
        }
        boolean viewModelLoggedInSafeUnbox = false;
        boolean viewModelSendButtonEnabledSafeUnbox = false;
        java.lang.String viewModelGymNameValue = null;
        GymChannelViewModel statefulDataViewModel = null;
        java.lang.String viewModelDraftMessageValue = null;
        // 0x1ed is the union of all view-model masks; a pass where only 0x2 or 0x10 is set skips
        // this block. Example: dirty 0x20 runs only the 0x1a0 branch, re-reading draftMessage.
        if ((dirtyFlags & 0x1edL) != 0) {
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableData<Boolean> viewModelLoggedIn = (viewModel != null) ? viewModel.getLoggedIn() : null;
                LiveData<Boolean> viewModelLoggedInLiveData = (viewModelLoggedIn != null) ? viewModelLoggedIn.getLiveData() : null;
                // updateLiveDataRegistration moves the observer for local id 3 to the current
                // LiveData, or drops it when null, so later value changes come back through
                // onFieldChange.
                updateLiveDataRegistration(3, viewModelLoggedInLiveData);
                // safeUnbox maps a null Boolean to false, so with no view model or no value the
                // input and send icon are hidden.
                viewModelLoggedInSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggedInLiveData != null ? viewModelLoggedInLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableData<Boolean> viewModelSendButtonEnabled = (viewModel != null) ? viewModel.getSendButtonEnabled() : null;
                LiveData<Boolean> viewModelSendButtonEnabledLiveData = (viewModelSendButtonEnabled != null) ? viewModelSendButtonEnabled.getLiveData() : null;
                updateLiveDataRegistration(6, viewModelSendButtonEnabledLiveData);
                viewModelSendButtonEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendButtonEnabledLiveData != null ? viewModelSendButtonEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableData viewModelGymName = (viewModel != null) ? viewModel.getGymName() : null;
                LiveData viewModelGymNameLiveData = (viewModelGymName != null) ? (MutableLiveData) viewModelGymName.liveData : null;
                updateLiveDataRegistration(2, viewModelGymNameLiveData);
                viewModelGymNameValue = (viewModelGymNameLiveData != null) ? (java.lang.String) viewModelGymNameLiveData.getValue() : null;
            }
            // The panel receives the view model only on passes where the view model or the
            // first-pass bit is set.
            statefulDataViewModel = ((dirtyFlags & 0x180L) != 0 && viewModel != null) ? viewModel : null;
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableData<Boolean> viewModelMessageInputEnabled = (viewModel != null) ? viewModel.getMessageInputEnabled() : null;
                LiveData<Boolean> viewModelMessageInputEnabledLiveData = (viewModelMessageInputEnabled != null) ? viewModelMessageInputEnabled.getLiveData() : null;
                updateLiveDataRegistration(0, viewModelMessageInputEnabledLiveData);
                viewModelMessageInputEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageInputEnabledLiveData != null ? viewModelMessageInputEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableData viewModelDraftMessage = (viewModel != null) ? viewModel.getDraftMessage() : null;
                LiveData viewModelDraftMessageLiveData = (viewModelDraftMessage != null) ? (MutableLiveData) viewModelDraftMessage.liveData : null;
                updateLiveDataRegistration(5, viewModelDraftMessageLiveData);
                viewModelDraftMessageValue = (viewModelDraftMessageLiveData != null) ? (java.lang.String) viewModelDraftMessageLiveData.getValue() : null;
            }
        }
        // Each view write is guarded by the same mask as the value it uses, so a view is never set
        // from a default false or null unless that value was recomputed this pass.
        if ((dirtyFlags & 0x181L) != 0) {
            this.inputEdit.setEnabled(viewModelMessageInputEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The adapter skips setting text equal to what the field already shows, which keeps
            // the cursor in place and ends the loop started by the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelDraftMessageValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The text watcher is attached once; each edit calls the inverse listener, which
            // updates draftMessage, whose change sets 0x20 and re-enters this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputChangedListenerviewModelDraftMessage);
            this.sendIcon.setOnClickListener(this.mCallback1);
            ViewBindingAdaptersKt.setSrcRes(this.sendIcon, sendIconRes);
            ViewBindingAdaptersKt.setHint(this.inputLayout, utilsStrInputHint);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.sendIcon.setEnabled(viewModelSendButtonEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Logged-in state drives visibility of both the send icon and the input layout
            // together.
            ViewBindingAdaptersKt.setVisibleIf(this.sendIcon, viewModelLoggedInSafeUnbox);
            ViewBindingAdaptersKt.setVisibleIf(this.inputLayout, viewModelLoggedInSafeUnbox);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.contentPanel.setViewModel(statefulDataViewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The toolbar title is the gym name, or null when there is no view model or no value.
            this.appBar.setTitle(viewModelGymNameValue);
        }
        executeBindingsOn(appBar);
        executeBindingsOn(contentPanel);
    }
    // Send button click: validates the draft and posts it to the gym channel
    @Override
    public final void _internalCallbackOnClick(int switchCh, android.view.View callbackArg_0) {
        // The view model is read when the click happens, so a click with none set does nothing.
        GymChannelViewModel viewModel = this.viewModel;
        if ((viewModel) != (null)) {
            viewModel.getLogger().info(viewModel.getLogTag(), new StringBuilder("Send message button clicked: ").append(viewModel.getDraftMessage().getValue()).toString(), null);
            // Rejects the click while input is disabled, as it is after a send below has switched
            // it off.
            if (!viewModel.getMessageInputEnabled().getValue().booleanValue()) {
                viewModel.getLogger().error(viewModel.getLogTag(), "Send message button clicked when message input not enabled.", null);
            } else {
                CharSequence draftMessage = viewModel.getDraftMessage().getValue();
                // isBlank treats whitespace-only text as blank, so a draft of "   " is refused and
                // logged.
                if (draftMessage == null || StringsKt.isBlank(draftMessage)) {
                    viewModel.getLogger().error(viewModel.getLogTag(), "Send message button clicked when message input is blank.", null);
                } else {
                    java.lang.String message = viewModel.getDraftMessage().getValue();
                    if (message != null && !StringsKt.isBlank(message)) {
                        viewModel.getAnalytics().getAnalytics().logEvent("pt_gym_message_sent");
                        // Disabling input and clearing the draft happen before the send, so a
                        // second click is rejected by the enabled check; clearing also empties the
                        // text field through the 0x20 binding.
                        viewModel.getMessageInputEnabled().setValue(Boolean.FALSE);
                        viewModel.getDraftMessage().setValue(null);
                        EliteRaidManager eliteRaidManager = viewModel.getEliteRaidManager();
                        java.lang.String channelId = viewModel.getChannelId();
                        // The posted text is trimmed, e.g. "  hi  " becomes "hi", while the blank
                        // checks above ran on the untrimmed draft.
                        java.lang.String text = StringsKt.trim((CharSequence) message).toString();
                        Objects.requireNonNull(eliteRaidManager);
                        Intrinsics.checkNotNullParameter(channelId, "channelId");
                        Intrinsics.checkNotNullParameter(text, "text");
                        TradeSession repository = eliteRaidManager.getRepository();
                        Objects.requireNonNull(repository);
                        Intrinsics.checkNotNullParameter(channelId, "channelId");
                        Intrinsics.checkNotNullParameter(text, "text");
                        // Wraps PostTextMessageToGymChannelCall in a Single with
                        // singleFromFunction, passes it through singleSubscribeComputation and
                        // doOnAfterSuccessfulResponse with SendTextMessageToChannelAction, then
                        // subscribes with OnSendButtonClicked1 and OnSendButtonClicked2 as
                        // callbacks; this method returns before the call completes.
                        SubscribeKt.subscribe(ReaktiveExtensionsKt.doOnAfterSuccessfulResponse(ReaktiveExtensionsKt.singleSubscribeComputation(VariousKt.singleFromFunction(new PostTextMessageToGymChannelCall(repository,
                                channelId, text))), new SendTextMessageToChannelAction(eliteRaidManager, channelId)), false, null,
                                OnSendButtonClicked1.INSTANCE,
                                OnSendButtonClicked2.INSTANCE);
                    }
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageInputEnabled
        flag 1 (0x2L): appBar
        flag 2 (0x4L): viewModel.gymName
        flag 3 (0x8L): viewModel.loggedIn
        flag 4 (0x10L): statefulData
        flag 5 (0x20L): viewModel.draftMessage
        flag 6 (0x40L): viewModel.sendButtonEnabled
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
