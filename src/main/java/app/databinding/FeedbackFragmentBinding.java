/*
 * Binds the feedback screen's views to a FeedbackViewModel. The message field is two-way bound to
 * the view model's messageText, and the send button's enabled state follows sendButtonEnabled. The
 * toolbar title, button text and hint are set once per full rebind. Changes arrive as bits in
 * pendingFlags: onFieldChange marks observed LiveData changes, setVariable marks a new view model,
 * and invalidateAll marks a full rebind. executeBindings takes and clears those bits and updates
 * only the views whose masks match. Typed text flows back through feedbackTextListener, and send
 * clicks reach onSendButtonClicked through _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import me.dravomex.design.PrimaryButton;
import me.dravomex.feedback.FeedbackViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;

/**
 * Flag bits in pendingFlags are 1 for message text, 2 for the toolbar, 4 for send-button enabled,
 * 8 for the view model and 16 for a full rebind. The masks below combine them; for example 25 =
 * 16|8|1 covers everything that can change the message text.
 */
public class FeedbackFragmentBinding extends FeedbackBinding implements OnClickListener.Listener {

    /**
     * There is one include: the toolbar layout sits under the view at index 1, and its binding is
     * stored at index 5 of the six-slot bindings array.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;

    @NonNull
    public final TextInputEditText feedbackInput;
    @NonNull
    public final PrimaryButton sendButton;

    @Nullable
    public final View.OnClickListener sendClickListener;

    /**
     * This is the inverse side of the two-way text binding. It is installed as the input's text
     * watcher on the first full bind and copies the typed text into messageText. If the view
     * model, messageText or its LiveData is null, the text is dropped without error.
     */
    public InverseBindingListener feedbackTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String feedbackTextVal = TextViewBindingAdapter.getTextString(feedbackInput);
            FeedbackViewModel feedbackViewModel = FeedbackFragmentBinding.this.mFeedbackViewModel;

            if ((feedbackViewModel != null)) {

                ObservableData<String> messageText = feedbackViewModel.messageText;


                if (messageText != null) {
                    MutableLiveData live = (MutableLiveData) messageText.liveData;


                    if (live != null) {

                        // Setting the value fires the observer registered under local id 0, which
                        // sets flag 1 and schedules a rebind. The resulting setText receives the
                        // same text, which TextViewBindingAdapter.setText skips, so typing does
                        // not loop.
                        live.setValue((String) feedbackTextVal);
                    }
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16.
     */
    public long pendingFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(1,

                new String[]{"view_bound_toolbar"},
                new int[]{5},
                new int[]{R.layout.view_bound_toolbar});
    }

    public FeedbackFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings walks the view tree and fills a six-slot array, placing the toolbar's
        // binding at index 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }

    private FeedbackFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ToolbarBinding) bindings[5],
                (TextInputLayout) bindings[2]
        );

        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.feedbackInput = (TextInputEditText) bindings[3];
        this.feedbackInput.setTag((Object) null);

        this.sendButton = (PrimaryButton) bindings[4];

        this.sendButton.setTag((Object) null);

        // Links the toolbar binding to this one; its bindings are run from the end of
        // executeBindings.
        this.setContainedBinding(this.viewBoundToolbar);
        this.messageInput.setTag((Object) null);
        this.setRootTag(root);
        // There is a single callback id, 1, so every send click reaches _internalCallbackOnClick
        // with that id.
        this.sendClickListener = new OnClickListener(this, 1);

        // Sets flag 16 so the first executeBindings runs every branch.
        invalidateAll();
    }

    /**
     * Send handler: the view model checks the button state and the message and starts the request.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        // The view model is read at click time, so a click before setVariable, or after it is set
        // to null, does nothing. sourceId is not checked because only id 1 exists.
        FeedbackViewModel feedbackViewModel = this.mFeedbackViewModel;

        if ((feedbackViewModel != null)) {
            feedbackViewModel.onSendButtonClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String messageTextValue;
        ResourceStringDesc messageHintValue;
        boolean sendButtonEnabledGetValue = false;
        ResourceStringDesc sendButtonTextValue;
        String titleAndroidStringValue;
        // Flags are swapped out under the lock, so changes marked during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        FeedbackViewModel feedbackViewModel = this.mFeedbackViewModel;
        long initialBindFlags = dirtyFlags & 16;

        // Texts that do not depend on the view model are bound on the first pass only.
        if (initialBindFlags != 0) {
            ResourceStringDesc titleDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getFeedbackTitle());
            sendButtonTextValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getFeedbackSendButton());
            messageHintValue = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getFeedbackMessageHint());
            // The toolbar takes a plain String, so the title is resolved against the root's
            // context here. The button text and hint are passed on as ResourceStringDesc.
            titleAndroidStringValue = titleDesc.toString(getRoot().getContext());
        } else {
            titleAndroidStringValue = null;
            sendButtonTextValue = null;
            messageHintValue = null;
        }

        // 29 = 16|8|4|1: a full rebind, a new view model or a change to either observed LiveData.
        // Example: a text change sets only flag 1. Then 1 & 28 is 0, so the enabled state is
        // skipped, while 1 & 25 is non-zero, so the text is reread.
        if ((dirtyFlags & 29) != 0) {
            if ((dirtyFlags & 28) != 0) {
                ObservableData sendButtonEnabled;
                if (feedbackViewModel != null) {
                    sendButtonEnabled = feedbackViewModel.sendButtonEnabled;
                } else {
                    sendButtonEnabled = null;
                }
                LiveData sendButtonEnabledLiveData;
                if (sendButtonEnabled != null) {
                    sendButtonEnabledLiveData = (MutableLiveData) sendButtonEnabled.liveData;
                } else {
                    sendButtonEnabledLiveData = null;
                }
                // Moves the observer under local id 2 to the current LiveData, so after a view
                // model swap the old one no longer triggers rebinds; a null clears the
                // registration.
                updateLiveDataRegistration(2, sendButtonEnabledLiveData);
                // safeUnbox turns a null value, or a missing LiveData, into false, which leaves
                // the button disabled.
                sendButtonEnabledGetValue = ViewDataBinding.safeUnbox(sendButtonEnabledLiveData != null ? (Boolean) sendButtonEnabledLiveData.getValue() : null);
            } else {
                sendButtonEnabledGetValue = false;
            }
            if ((dirtyFlags & 25) != 0) {
                ObservableData messageText;
                if (feedbackViewModel != null) {
                    messageText = feedbackViewModel.messageText;
                } else {
                    messageText = null;
                }
                LiveData messageTextLiveData;
                if (messageText != null) {
                    messageTextLiveData = (MutableLiveData) messageText.liveData;
                } else {
                    messageTextLiveData = null;
                }
                updateLiveDataRegistration(0, messageTextLiveData);
                if (messageTextLiveData != null) {
                    messageTextValue = (String) messageTextLiveData.getValue();
                } else {
                    messageTextValue = null;
                }
            } else {
                messageTextValue = null;
            }
        } else {
            messageTextValue = null;
        }


        if ((dirtyFlags & 25) != 0) {
            // Runs for flags 16, 8 or 1; with no view model the field is set to null.
            TextViewBindingAdapter.setText(this.feedbackInput, messageTextValue);
        }
        if (initialBindFlags != 0) {
            // The watcher, click listener and static texts are applied only when flag 16 is set,
            // so ordinary updates do not add them again.
            TextViewBindingAdapter.setTextWatcher(this.feedbackInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, feedbackTextListener);

            this.sendButton.setOnClickListener(this.sendClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.sendButton, sendButtonTextValue);
            this.viewBoundToolbar.setTitle(titleAndroidStringValue);
            ViewBindingAdaptersKt.setHint(this.messageInput, messageHintValue);
        }
        if ((dirtyFlags & 28) != 0) {
            // Only written when flag 16, 8 or 4 is set, so a text-only pass leaves the button as
            // it was.
            this.sendButton.setEnabled(sendButtonEnabledGetValue);

        }

        // Runs the toolbar's own pending bindings. Flag 2 from onFieldChange is not tested by any
        // mask above, so the toolbar is refreshed only through this call.
        executeBindingsOn(this.viewBoundToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (this.viewBoundToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 is part of every mask, so it alone forces all
            // branches to run.
            this.pendingFlags = 16L;
        }
        this.viewBoundToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean consumed = false;
        // Each local id maps to one flag bit: 0 to 1, 1 to 2 and 2 to 4. Only fieldId 0 marks a
        // change; any other field id returns false.
        switch (localFieldId) {
            case 0:
                MutableLiveData localMessageText = (MutableLiveData) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 1;
                    }
                }
                return consumed;
            case 1:
                ToolbarBinding localToolbar = (ToolbarBinding) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 2;
                    }
                }
                return consumed;

            case 2:
                MutableLiveData localSendButtonEnabled = (MutableLiveData) object;
                if (fieldId == 0) {

                    consumed = true;
                    synchronized (this) {
                        this.pendingFlags |= 4;
                    }
                }
                return consumed;

            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's LiveData observers follow the same lifecycle.
        this.viewBoundToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean consumed = true;
        // Only variable id 62 is accepted. Storing the view model sets flag 8, which is in masks
        // 28 and 25, so both observed values are reread and re-registered.
        if (62 == variableId) {

            {
                this.mFeedbackViewModel = (FeedbackViewModel) variableValue;
                synchronized (this) {
                    this.pendingFlags |= 8;
                }
                notifyPropertyChanged(62);
                super.requestRebind();
            }
            return consumed;
        } else {
            consumed = false;
        }
        return consumed;
    }


}
