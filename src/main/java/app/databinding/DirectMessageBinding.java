/*
 * Binds the direct-message screen to a ConversationViewModel. The screen has a message input field
 * and layout, a send button, a toolbar titled from the view model's user name, a conversation
 * header include shown while loading, and a stateful-data include. The input text is two-way: the
 * view model's message LiveData is written into the field, and a text watcher writes edits back
 * through messageInputandroidTextAttrChanged. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock, updates the
 * matching views and then runs the three includes. A click on the send button reaches
 * _internalCallbackOnClick, which checks the input, trims the text and sends it through the
 * conversation repository.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.observable.ObservableData;
import app.observable.MutableObservableData;
import messaging.ConversationManager;

import me.dravomex.conversation.directmessage.ConversationRepository;
import me.dravomex.conversation.directmessage.SendMessageCall;
import me.dravomex.conversation.directmessage.SendMessageErrorHandler;
import me.dravomex.conversation.directmessage.SendMessageSuccessHandler;
import me.dravomex.conversation.directmessage.ConversationViewModel;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.ConversationInfo;
import me.dravomex.network.model.SendMessageBody;
import me.pokemate.R;
import com.badoo.reaktive.single.SubscribeKt;
import app.raid3.BrideNorUtilsKt;
import app.resource.Resource;
import kotlin.text.StringsKt;

public class DirectMessageBinding extends DirectMessageBindingBase implements OnClickListener.Listener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots in all, 0 to 7, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root's three includes fill slots 5, 6 and 7: toolbar, conversation header and
        // stateful data, as the constructor casts them.
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_pvp_matcher_conversation_header", "view_stateful_data"},
            new int[] {5, 6, 7},
            new int[] {R.layout.view_bound_toolbar, R.layout.view_pvp_matcher_conversation_header,
                        R.layout.view_stateful_data});
        // Views found by id rather than by binding tag. The ad container goes to slot 4, which the
        // constructor passes on as a plain View and which no binding expression here touches.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgAdContainer, 4);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener messageInputandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher attached in executeBindings whenever the field's text
        // changes. It walks the view model, its mutable message input and that input's
        // MutableLiveData, stopping silently at the first null, so edits made before a view model
        // is set are not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputMessage.liveData.value
            String viewModelInputMessageLiveDataData = TextViewBindingAdapter.getTextString(messageInput);
            ConversationViewModel viewModel = DirectMessageBinding.this.viewModel;
            if (viewModel != null) {
                MutableObservableData viewModelInputMessage = viewModel.getMutableMessageInput();
                if (viewModelInputMessage != null) {
                    MutableLiveData viewModelInputMessageLiveData = viewModelInputMessage.getMutableLiveData();
                    if (viewModelInputMessageLiveData != null) {
                        // If this write reaches the LiveData observed under local id 5, the rebind
                        // sets the same text back. TextViewBindingAdapter.setText leaves the field
                        // alone when the content is unchanged, so the cursor is not reset and the
                        // round trip ends.
                        viewModelInputMessageLiveData.setValue(viewModelInputMessageLiveDataData);
                    }
                }
            }
        }
    };
    /**
     * Bit set of pending updates: 0x1 isSending (bound to input enabled), 0x2 user name (toolbar
     * title), 0x4 header include, 0x8 isAuthenticated, 0x10 stateful-data include, 0x20 input
     * message, 0x40 send button enabled, 0x80 toolbar include, 0x100 isLoading, 0x200 view model
     * variable, 0x400 full invalidation. The constructor's invalidateAll replaces the initial
     * all-ones value with 0x400.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener sendClickListener;

    public DirectMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 8 slots, using both the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("ConstantConditions")
    private DirectMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 9 local field ids, 0 to 8, as handled by onFieldChange. Slot order: 1 input layout, 2
        // input field, 3 send button, 4 ad container, 5 toolbar, 6 header, 7 stateful data.
        super(bindingComponent, root, 9
            , (ConversationBindingBase) bindings[6], (TextInputEditText) bindings[2]
            , (ImageView) bindings[3], (StatefulDataBinding) bindings[7]
            , (ToolbarBinding) bindings[5], (TextInputLayout) bindings[1]
            , (View) bindings[4]
            );
        // Each of the three includes is registered as a child of this binding, while plain views
        // just have their binding tag cleared.
        setContainedBinding(this.conversationHeader);
        this.messageInput.setTag(null);
        this.sendButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.statefulData);
        setContainedBinding(this.toolbar);
        this.messageInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        sendClickListener = new OnClickListener(this, 1);
        // sendClickListener, created just above with source id 1, forwards clicks to
        // _internalCallbackOnClick. It is attached to the button only in the 0x400 pass that this
        // call schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask tested by executeBindings, so this single bit recomputes
                // every expression. It is also the only bit that installs the text watcher and
                // click listener.
                mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        conversationHeader.invalidateAll();
        statefulData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the lock, then each include, returning at the first
        // one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (conversationHeader.hasPendingBindings()) {
            return true;
        }
        if (statefulData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passing the owner to every include lets their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
        conversationHeader.setLifecycleOwner(owner);
        statefulData.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id of the bound view model
        if (62 == variableId) {
            this.viewModel = (ConversationViewModel) variable;
            synchronized(this) {
                // 0x200 is in every mask except the 0x400-only one. A new view model therefore
                // re-reads every value and is pushed into the includes, but the listeners are not
                // attached again.
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Sends the typed message when the send button is clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, since 1 is the only listener id this binding creates. The view
        // model is read once into a local, and with none set the click does nothing.
        ConversationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getLogger().debug(viewModel.getLogTag(),
                    "Send message button clicked: " + viewModel.getMutableMessageInput().getValue(), null);
            // The value of isSending() gates the send: when it is false the click is only logged
            // and nothing is sent. executeBindings uses the same value to enable the input field.
            if (!viewModel.isSending().getValue().booleanValue()) {
                viewModel.getLogger().info(viewModel.getLogTag(),
                        "Send message button clicked when message input not enabled.", null);
            } else {
                CharSequence sequence = viewModel.getMutableMessageInput().getValue();
                // Example: an input of "   " is blank, so the click is logged and nothing is sent,
                // while "  hi  " passes and is later sent as "hi".
                if (sequence == null || StringsKt.isBlank(sequence)) {
                    viewModel.getLogger().info(viewModel.getLogTag(),
                            "Send message button clicked when message input is blank.", null);
                } else {
                    // The input is read again as a String and checked again before any state is
                    // changed.
                    String message = viewModel.getMutableMessageInput().getValue();
                    if (message != null && !StringsKt.isBlank(message)) {
                        // The analytics event, the isSending value set to false and the cleared
                        // input all happen before the conversation info is checked below, whether
                        // or not a call is then made.
                        viewModel.getConversationAnalytics().getTracker().logEvent("pt_direct_message_sent");
                        viewModel.getMutableIsSending().setValue(Boolean.FALSE);
                        // The text is already held in message, so clearing the input here does not
                        // lose what is sent.
                        viewModel.getMutableMessageInput().setValue(null);
                        ConversationManager repositoryProvider = viewModel.getConversationManager();
                        // getUserId() chooses which repository the manager returns; the id sent
                        // with the message is a different one, read from the conversation info.
                        int conversationId = viewModel.getUserId();
                        String trimmedMessage = StringsKt.trim((CharSequence) message).toString();
                        ConversationRepository repository = repositoryProvider.getRepository(conversationId);
                        Resource<ConversationInfo> conversationInfo = repository.getConversationInfoState().getValue();
                        // Sending needs loaded conversation info. If the state holds no value, or
                        // its conversation id is null, no call is made.
                        if (BrideNorUtilsKt.getValueOrNull(conversationInfo) != null) {
                            Object data = BrideNorUtilsKt.getValueOrNull(conversationInfo);
                            Number remoteConversationId = ((ConversationInfo) data).getConversationId();
                            SendMessageBody body = new SendMessageBody(trimmedMessage);
                            if (remoteConversationId != null) {
                                int intValue = remoteConversationId.intValue();
                                // SendMessageCall is wrapped in a Reaktive Single and passed
                                // through singleOnMainThread. It is subscribed with no subscribe
                                // callback, SendMessageErrorHandler for errors and a
                                // SendMessageSuccessHandler for the result, and the disposable is
                                // added to the repository's disposables.
                                repository.getDisposables().add(
                                        SubscribeKt.subscribe(ReaktiveExtensionsKt.singleOnMainThread(VariousKt.singleFromFunction(new SendMessageCall(repository,
                                        intValue, body))), false, null, SendMessageErrorHandler.INSTANCE,
                                        new SendMessageSuccessHandler(repository)));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map one to one onto bits 0x1 to 0x100 in case order. Ids 0, 1, 3, 5, 6 and 8
        // are the LiveData ids registered in executeBindings, and 2, 4 and 7 are the header,
        // stateful-data and toolbar includes.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsMessageInputEnabled((LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelConversationTitle((LiveData) object, fieldId);
        case 2 :
            return onChangeConversationHeader((ConversationBindingBase) object, fieldId);
        case 3 :
            return onChangeViewModelIsAuthenticated((LiveData) object, fieldId);
        case 4 :
            return onChangeStatefulData((StatefulDataBinding) object, fieldId);
        case 5 :
            return onChangeViewModelInputMessageLiveData((MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewModelIsSendButtonEnabled((LiveData) object, fieldId);
        case 7 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        case 8 :
            return onChangeViewModelShowLoading((LiveData) object, fieldId);
        }
        // An unknown id changes no flag and requests no rebind.
        return false;
    }
    private boolean onChangeViewModelIsMessageInputEnabled(LiveData ViewModelIsMessageInputEnabled, int fieldId) {
        // Only field id 0 marks a bit; other ids return false, and every handler below follows
        // this pattern. The include bits 0x4, 0x10 and 0x80 appear in no mask of executeBindings,
        // so they only make the binding pending and start a pass that ends by running the
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConversationTitle(LiveData ViewModelConversationTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConversationHeader(ConversationBindingBase ConversationHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAuthenticated(LiveData ViewModelIsAuthenticated, int fieldId) {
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
    private boolean onChangeViewModelInputMessageLiveData(MutableLiveData ViewModelInputMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendButtonEnabled(LiveData ViewModelIsSendButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(LiveData ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConversationViewModel viewModel = this.viewModel;
        // This default is set at declaration because its block below has no else branch. It is
        // used only when 0x700 is set, and in that case the block has already assigned it.
        boolean viewModelShowLoadingGet = false;
        boolean viewModelIsAuthenticatedGet;
        boolean viewModelIsSendButtonEnabledGet;
        String viewModelConversationTitleLiveDataData;
        ConversationViewModel statefulDataViewModel;
        boolean viewModelIsMessageInputEnabledGet;
        String viewModelInputMessageLiveDataData;

        // 0x76b covers every LiveData bit plus the view model and invalidation bits, so a pass
        // caused only by include bits skips all reads.
        if ((dirtyFlags & 0x76bL) != 0L) {
            // Each block reads one ObservableData of the view model, takes its LiveData and
            // registers it under the local id that onFieldChange maps back to the same bit. It
            // then unboxes the value, where a null anywhere gives false. Example: typing writes
            // the input LiveData, id 5 sets 0x20, and only the 0x620 block runs, so only the
            // field's text is set.
            if ((dirtyFlags & 0x608L) != 0L) {
                // read viewModel.isAuthenticated
                ObservableData<Boolean> viewModelIsAuthenticated = viewModel != null ? viewModel.isAuthenticated() : null;
                LiveData<Boolean> viewModelIsAuthenticatedLiveData = viewModelIsAuthenticated != null ? viewModelIsAuthenticated.getLiveData() : null;
                updateLiveDataRegistration(3, viewModelIsAuthenticatedLiveData);
                viewModelIsAuthenticatedGet = ViewDataBinding.safeUnbox(viewModelIsAuthenticatedLiveData != null ? viewModelIsAuthenticatedLiveData.getValue() : null);
            } else {
                viewModelIsAuthenticatedGet = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                // read viewModel.isSendButtonEnabled
                ObservableData<Boolean> viewModelIsSendButtonEnabled = viewModel != null ? viewModel.getSendButtonEnabled() : null;
                LiveData<Boolean> viewModelIsSendButtonEnabledLiveData = viewModelIsSendButtonEnabled != null ? viewModelIsSendButtonEnabled.getLiveData() : null;
                updateLiveDataRegistration(6, viewModelIsSendButtonEnabledLiveData);
                viewModelIsSendButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelIsSendButtonEnabledLiveData != null ? viewModelIsSendButtonEnabledLiveData.getValue() : null);
            } else {
                viewModelIsSendButtonEnabledGet = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                // read viewModel.conversationTitle
                ObservableData<String> viewModelConversationTitle = viewModel != null ? viewModel.getUserName() : null;
                LiveData<String> viewModelConversationTitleLiveData = viewModelConversationTitle != null ? viewModelConversationTitle.getLiveData() : null;
                updateLiveDataRegistration(1, viewModelConversationTitleLiveData);
                viewModelConversationTitleLiveDataData = viewModelConversationTitleLiveData != null ? viewModelConversationTitleLiveData.getValue() : null;
            } else {
                viewModelConversationTitleLiveDataData = null;
            }
            // The stateful-data include gets the same view model, but only on a view-model or full
            // pass. The null otherwise produced here is never applied, because the setter below
            // runs under the same 0x600 test.
            statefulDataViewModel = (dirtyFlags & 0x600L) != 0L && viewModel != null ? viewModel : null;
            if ((dirtyFlags & 0x601L) != 0L) {
                // read viewModel.isMessageInputEnabled
                ObservableData<Boolean> viewModelIsMessageInputEnabled = viewModel != null ? viewModel.isSending() : null;
                LiveData<Boolean> viewModelIsMessageInputEnabledLiveData = viewModelIsMessageInputEnabled != null ? viewModelIsMessageInputEnabled.getLiveData() : null;
                updateLiveDataRegistration(0, viewModelIsMessageInputEnabledLiveData);
                viewModelIsMessageInputEnabledGet = ViewDataBinding.safeUnbox(viewModelIsMessageInputEnabledLiveData != null ? viewModelIsMessageInputEnabledLiveData.getValue() : null);
            } else {
                viewModelIsMessageInputEnabledGet = false;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                // read viewModel.showLoading
                ObservableData<Boolean> viewModelShowLoading = viewModel != null ? viewModel.isLoading() : null;
                LiveData<Boolean> viewModelShowLoadingLiveData = viewModelShowLoading != null ? viewModelShowLoading.getLiveData() : null;
                updateLiveDataRegistration(8, viewModelShowLoadingLiveData);
                viewModelShowLoadingGet = ViewDataBinding.safeUnbox(viewModelShowLoadingLiveData != null ? viewModelShowLoadingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                // read viewModel.inputMessage.liveData
                ObservableData viewModelInputMessage = viewModel != null ? viewModel.getMutableMessageInput() : null;
                LiveData viewModelInputMessageLiveData = viewModelInputMessage != null ? viewModelInputMessage.getLiveData() : null;
                updateLiveDataRegistration(5, viewModelInputMessageLiveData);
                // The message LiveData is raw-typed, so its value is cast to String here.
                viewModelInputMessageLiveDataData = viewModelInputMessageLiveData != null ? (String) viewModelInputMessageLiveData.getValue() : null;
            } else {
                viewModelInputMessageLiveDataData = null;
            }
        } else {
            viewModelIsAuthenticatedGet = false;
            viewModelIsSendButtonEnabledGet = false;
            viewModelInputMessageLiveDataData = null;
            viewModelIsMessageInputEnabledGet = false;
            viewModelConversationTitleLiveDataData = null;
            statefulDataViewModel = null;
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // Header and stateful data receive their view model before their own bindings run at
            // the end of this pass.
            this.conversationHeader.setViewModel(viewModel);
            this.statefulData.setViewModel(statefulDataViewModel);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
                // The conversation header is visible only while the value of isLoading() is true.
                ViewBindingAdaptersKt.setVisibleIf(this.conversationHeader.getRoot(), viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // The input field is enabled from isSending(), the same value the click handler checks
            // before sending.
            this.messageInput.setEnabled(viewModelIsMessageInputEnabledGet);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.messageInput, viewModelInputMessageLiveDataData);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // Only a full invalidation attaches these: a text watcher with no before, on or after
            // callbacks, just the inverse listener, and the click listener. They are set once and
            // kept across view-model changes.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageInputandroidTextAttrChanged);
            this.sendButton.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.sendButton.setEnabled(viewModelIsSendButtonEnabledGet);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Both the send button and the input layout are hidden unless isAuthenticated() is
            // true.
            ViewBindingAdaptersKt.setVisibleIf(this.sendButton, viewModelIsAuthenticatedGet);
            ViewBindingAdaptersKt.setVisibleIf(this.messageInputLayout, viewModelIsAuthenticatedGet);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // The toolbar title follows getUserName() and is set again whenever that LiveData
            // changes.
            this.toolbar.setTitle(viewModelConversationTitleLiveDataData);
        }
        // The includes' own pending bindings run now, after this pass has handed them the view
        // model.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(conversationHeader);
        ViewDataBinding.executeBindingsOn(statefulData);
    }
}
