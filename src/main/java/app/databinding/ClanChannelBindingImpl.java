/*
 * Binds a chat channel screen to its view model. The layout has a message text field inside a text
 * input layout, a send icon, an ad container and two included layouts. LiveData changes and
 * setVariable each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, updates only the views whose masks overlap them, and finally runs both
 * included bindings. The text field is two-way bound to messageInput through
 * inputFieldandroidTextAttrChanged. A click on the send icon reaches _internalCallbackOnClick
 * through mCallback23, which checks the input and posts it to the channel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.VariousKt;
import com.badoo.reaktive.single.SubscribeKt;

import app.clan.ClanStore;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.StringResolver;
import kotlin.text.StringsKt;
import me.dravomex.clan.SendTextMessageToChannelAction;
import me.dravomex.clan.ClanRepository;
import me.dravomex.clan.PostTextMessageCall;
import me.dravomex.clan.channel.ClanChannelViewModel;
import me.dravomex.clan.channel.OnSendButtonClicked1;
import me.dravomex.clan.channel.OnSendButtonClicked2;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

/**
 * Implements the callback Listener so that mCallback23, made with source id 1, hands send icon
 * clicks to _internalCallbackOnClick on this object.
 */
public class ClanChannelBindingImpl extends ClanChannelBinding  implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven view slots; the root in slot 0 includes the toolbar layout into slot 5
        // and the stateful data layout into slot 6, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {5, 6},
            new int[] {me.pokemate.R.layout.view_bound_toolbar,
                me.pokemate.R.layout.view_stateful_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad container has an id but no binding expression, so it is mapped by id into slot 4
        // and handed to the superclass as a plain View.
        sViewsWithIds.put(me.pokemate.R.id.vgAdContainer, 4);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback23;

    public ClanChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the seven-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClanChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observable local fields, ids 0 to 6, matching the cases in
        // onFieldChange; each cast must line up with sIncludes and sViewsWithIds, e.g. slot 2 is
        // inputField and slot 3 is statusIcon.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.StatefulDataBinding) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Tags left by inflation are cleared once each view is held in a field.
        this.inputField.setTag(null);
        this.statusIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registering the included bindings as contained lets their changes reach onFieldChange as
        // local ids 3 and 6.
        setContainedBinding(this.channelHeader);
        setContainedBinding(this.toolbarSection);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings binds every view; mCallback23 must already
        // exist because the full rebind attaches it to the send icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment replaces the bits rather than adding to them, leaving only 0x100; every
        // mask tested in executeBindings includes 0x100, so this alone makes the next pass rebind
        // everything, including the hint, icon and listeners that are set only under that bit.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes the toolbar
        // and the header.
        toolbarSection.invalidateAll();
        channelHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading mDirtyFlags under the lock pairs with the locked writes in the change handlers
        // and in executeBindings; the result is true if this binding or either included binding
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (channelHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot id passed to updateLiveDataRegistration in executeBindings,
        // or the id of a contained binding. A handler returns true only after setting a dirty bit,
        // and that result is what schedules a rebind; an unknown id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageInputEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelClanName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeChannelHeader((app.databinding.StatefulDataBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMessageInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSendButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeToolbarSection((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means that all properties changed
    private boolean onChangeViewModelMessageInputEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMessageInputEnabled, int fieldId) {
        // Here and in the six handlers below, only fieldId 0 (the whole value changed) sets a bit;
        // any other property id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClanName(androidx.lifecycle.LiveData<java.lang.String> ViewModelClanName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelHeader(app.databinding.StatefulDataBinding ChannelHeader, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x8 here and bit 0x40 for the toolbar appear in no mask in executeBindings, so
            // they only make hasPendingBindings report true; both included bindings are run by
            // executeBindingsOn on every pass anyway.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSendButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSection(app.databinding.ToolbarBinding ToolbarSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so that their LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        channelHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 62 is accepted. A new view model sets bit 0x80, which is part of every
        // view model mask, so every view model value is read again on the next pass. Any other id
        // leaves all state untouched and returns false.
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.clan.channel.ClanChannelViewModel) variable;
            synchronized(this) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dravomex.clan.channel.ClanChannelViewModel viewModel = mViewModel;
        boolean viewModelMessageInputEnabledBoolean = false;
        ResourceStringDesc messageHintDesc = null;
        int sendIconRes = 0;
        boolean viewModelLoggedInBoolean = false;
        boolean viewModelSendButtonEnabledBoolean = false;
        java.lang.String viewModelClanNameGetValue = null;
        me.dravomex.clan.channel.ClanChannelViewModel channelHeaderViewModel = null;
        java.lang.String viewModelMessageInputGetValue = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelLoggedIn = null;
        LiveData<java.lang.Boolean> viewModelLoggedInLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelSendButtonEnabled = null;
        LiveData<java.lang.Boolean> viewModelSendButtonEnabledLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.String> viewModelClanName = null;
        MutableLiveData<java.lang.String> viewModelClanNameLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelMessageInputEnabled = null;
        LiveData<java.lang.Boolean> viewModelMessageInputEnabledLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.String> viewModelMessageInput = null;
        MutableLiveData<java.lang.String> viewModelMessageInputLiveData = null;

        // Bit 0x100 is set only by invalidateAll, for example from the constructor, so these
        // resource lookups run once per full rebind and not on each LiveData change.
        if ((dirtyFlags & 0x100L) != 0) {
            // the input hint and the send icon only change on a full rebind
            messageHintDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getMessageHint());
            sendIconRes = DrawableIds.INSTANCE.getSendIcon().getDrawableResId();
        }
        // 0x1b7 is the union of the view model masks below (bits 0x1, 0x2, 0x4, 0x10, 0x20, 0x80
        // and 0x100), leaving out the header and toolbar bits 0x8 and 0x40. Example: only loggedIn
        // changed, so dirtyFlags is 0x4; this block runs, but inside it only the 0x184 branch
        // matches, because 0x4 & 0x1a0, 0x182, 0x180, 0x181 and 0x190 are all 0.
        if ((dirtyFlags & 0x1b7L) != 0) {


            // 0x184 is the loggedIn bit 0x4 plus the view model bit 0x80 and the full rebind bit
            // 0x100.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loggedIn
                        viewModelLoggedIn = viewModel.getLoggedIn();
                    }


                    if (viewModelLoggedIn != null) {
                        // read viewModel.loggedIn.liveData
                        viewModelLoggedInLiveData = viewModelLoggedIn.ld();
                    }
                    // Slot 2 must match case 2 in onFieldChange. Registering again on each pass
                    // moves the observer to the current LiveData, or drops it when the view model
                    // or its value is null.
                    updateLiveDataRegistration(2, viewModelLoggedInLiveData);


                    // safeUnbox turns a missing LiveData or a null value into false, so with no
                    // view model both visibility adapters below receive false.
                    viewModelLoggedInBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggedInLiveData != null ? viewModelLoggedInLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendButtonEnabled
                        viewModelSendButtonEnabled = viewModel.getSendButtonEnabled();
                    }


                    if (viewModelSendButtonEnabled != null) {
                        // read viewModel.sendButtonEnabled.liveData
                        viewModelSendButtonEnabledLiveData = viewModelSendButtonEnabled.ld();
                    }
                    updateLiveDataRegistration(5, viewModelSendButtonEnabledLiveData);


                    viewModelSendButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendButtonEnabledLiveData != null ? viewModelSendButtonEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clanName
                        viewModelClanName = viewModel.getClanName();
                    }


                    if (viewModelClanName != null) {
                        // ld() is cast to MutableLiveData here; the value read from it below
                        // becomes the toolbar title.
                        viewModelClanNameLiveData = (MutableLiveData<java.lang.String>) viewModelClanName.ld();
                    }
                    updateLiveDataRegistration(1, viewModelClanNameLiveData);


                    if (viewModelClanNameLiveData != null) {
                        // read viewModel.clanName.getValue()
                        viewModelClanNameGetValue = viewModelClanNameLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                    // The header receives the whole view model, so it is updated only when the
                    // view model itself changes or on a full rebind (mask 0x180).
                    channelHeaderViewModel = viewModel;
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    // Slot 0, labelled messageInputEnabled, is fed from the view model's
                    // getSending() value, and that value enables or disables the text field
                    // further down.
                    if (viewModel != null) {
                        // read viewModel.messageInputEnabled
                        viewModelMessageInputEnabled = viewModel.getSending();
                    }


                    if (viewModelMessageInputEnabled != null) {
                        // read viewModel.messageInputEnabled.liveData
                        viewModelMessageInputEnabledLiveData = viewModelMessageInputEnabled.ld();
                    }
                    updateLiveDataRegistration(0, viewModelMessageInputEnabledLiveData);


                    viewModelMessageInputEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageInputEnabledLiveData != null ? viewModelMessageInputEnabledLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageInput
                        viewModelMessageInput = viewModel.getMessageInput();
                    }


                    if (viewModelMessageInput != null) {
                        viewModelMessageInputLiveData = (MutableLiveData<java.lang.String>) viewModelMessageInput.ld();
                    }
                    updateLiveDataRegistration(4, viewModelMessageInputLiveData);


                    if (viewModelMessageInputLiveData != null) {
                        // read viewModel.messageInput.getValue()
                        viewModelMessageInputGetValue = viewModelMessageInputLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Applied when bit 0x1, 0x80 or 0x100 is set.
            this.inputField.setEnabled(viewModelMessageInputEnabledBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so text the user just typed and pushed back through the inverse listener does not
            // reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelMessageInputGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher, the click listener, the icon and the hint depend on no view model
            // value, so they are attached only on a full rebind under bit 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFieldandroidTextAttrChanged);
            this.statusIcon.setOnClickListener(mCallback23);
            ViewBindingAdaptersKt.setSrcRes(this.statusIcon, sendIconRes);
            ViewBindingAdaptersKt.setHint(this.inputLayout, messageHintDesc);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.statusIcon.setEnabled(viewModelSendButtonEnabledBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The send icon and the input layout both follow the single loggedIn value.
            ViewBindingAdaptersKt.setVisibleIf(this.statusIcon, viewModelLoggedInBoolean);
            ViewBindingAdaptersKt.setVisibleIf(this.inputLayout, viewModelLoggedInBoolean);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.channelHeader.setViewModel(channelHeaderViewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null clan name or a missing view model passes null as the title.
            this.toolbarSection.setTitle(viewModelClanNameGetValue);
        }
        // The included bindings run after this binding has pushed values into them, so they render
        // in the same pass.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(channelHeader);
    }
    // inverse binding event handler methods
    public androidx.databinding.InverseBindingListener inputFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the field and copies the text into messageInput's
        // MutableLiveData. It does nothing if the view model, messageInput or its ld() is null.
        // Setting the value sets bit 0x10 through the slot 4 observer, and the setText that
        // follows sees equal text and leaves the field alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.messageInput.getValue()
            //         is viewModel.messageInput.liveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel
            me.dravomex.clan.channel.ClanChannelViewModel viewModel = mViewModel;
            // viewModel.messageInput
            dev.icerock.moko.mvvm.livedata.LiveData<java.lang.String> viewModelMessageInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageInput.liveData != null
            boolean viewModelMessageInputLiveDataJavaLangObjectNull = false;
            // viewModel.messageInput != null
            boolean viewModelMessageInputJavaLangObjectNull = false;
            // viewModel.messageInput.liveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageInputLiveData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMessageInput = viewModel.getMessageInput();

                viewModelMessageInputJavaLangObjectNull = (viewModelMessageInput) != (null);
                if (viewModelMessageInputJavaLangObjectNull) {




                    viewModelMessageInputLiveData = (androidx.lifecycle.MutableLiveData<java.lang.String>) viewModelMessageInput.ld();

                    viewModelMessageInputLiveDataJavaLangObjectNull = (viewModelMessageInputLiveData) != (null);
                    if (viewModelMessageInputLiveDataJavaLangObjectNull) {


                        viewModelMessageInputLiveData.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // callback impl: the send button was clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ClanChannelViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted, since mCallback23 is the only callback; with no view model
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The raw input is logged at debug level before any check, so blank and rejected
            // attempts also show in the log.
            viewModel.getLogger().debug(viewModel.getLogTag(), new StringBuilder("Send message button clicked: ").append(viewModel.getMessageInput().getValue()).toString(), null);
            // A post is attempted only while the sending value is true; otherwise an error is
            // logged and nothing is sent.
            if (!viewModel.getSending().getValue().booleanValue()) {
                viewModel.getLogger().error(viewModel.getLogTag(), "Send message button clicked when message input not enabled.", null);
            } else {
                CharSequence message = viewModel.getMessageInput().getValue();
                // Null, empty or whitespace-only input such as "   " is rejected with an error
                // log.
                if (message == null || StringsKt.isBlank(message)) {
                    viewModel.getLogger().error(viewModel.getLogTag(), "Send message button clicked when message input is blank.", null);
                } else {
                    // The text is read into a local and checked again before messageInput is
                    // cleared below, so clearing the input does not lose the message.
                    String text = viewModel.getMessageInput().getValue();
                    if (text != null && !StringsKt.isBlank(text)) {
                        // Focus is dropped and the input is set to null before the request starts,
                        // so the field empties at once through the slot 4 binding, whatever the
                        // request's outcome.
                        viewModel.getInputFocused().setValue(Boolean.FALSE);
                        viewModel.getMessageInput().setValue(null);
                        ClanStore clanStore = viewModel.getClanManager();
                        String channelId = viewModel.getChannelId();
                        // Only the trimmed text is posted; for example, "  hello  " is sent as
                        // "hello".
                        String trimmedText = StringsKt.trim((CharSequence) text).toString();
                        ClanRepository repository = clanStore.getRepository();
                        // Read from the inside out: singleFromFunction wraps PostTextMessageCall
                        // for this repository, channel and text; the result is wrapped by the two
                        // ReaktiveExtensionsKt helpers, the second of which receives
                        // SendTextMessageToChannelAction for the same store and channel; subscribe
                        // then starts it with OnSendButtonClicked1 and OnSendButtonClicked2 as
                        // handlers.
                        SubscribeKt.subscribe(ReaktiveExtensionsKt.doOnAfterSuccessfulResponse(ReaktiveExtensionsKt.singleSubscribeComputation(VariousKt.singleFromFunction(new PostTextMessageCall(repository,
                                channelId, trimmedText))), new SendTextMessageToChannelAction(clanStore, channelId)), false, null,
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
        flag 1 (0x2L): viewModel.clanName
        flag 2 (0x4L): viewModel.loggedIn
        flag 3 (0x8L): channelHeader
        flag 4 (0x10L): viewModel.messageInput
        flag 5 (0x20L): viewModel.sendButtonEnabled
        flag 6 (0x40L): toolbarSection
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
