/*
 * Data binding for a keyword-sharing form. The title shows the view model's keywords, the
 * description shows the keywords state, and the input field is two-way bound to keywordsInput. The
 * primary button is enabled by claimButtonEnabled. Change notifications only set bits in
 * mDirtyFlags, and executeBindings reads and clears them, refreshing just the views whose mask
 * matches. On a full rebind it also attaches the button callbacks, the text watcher and the
 * constant string resources. The secondary button dispatches a CopyKeywords event, and the primary
 * button subscribes to a ClaimSocialShareAction for "twitter" built from the typed text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.coin.ui.CoinStore;
import app.coin.ui.TradeDependencies;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.single.SubscribeKt;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

import me.dravomex.coin.ClaimSocialShareAction;
import me.dravomex.coin.social.ClaimErrorHandler;
import me.dravomex.coin.social.ClaimResponseHandler;
import me.dravomex.coin.social.CopyKeywords;
import me.dravomex.coin.social.TwitterShareViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;

/**
 * Binding with four observed LiveData values and two click callbacks.
 */
public class TwitterShareBinding3 extends TwitterShareBinding2 implements OnClickListener.Listener {
    // Writes the edited text back into the view model's keywords input.
    public               InverseBindingListener          mTextWatcher = new InverseBindingListener() {
        // Each step stops silently on null. Writing the value notifies the local field 2 observer,
        // which sets bit 0x4, so the text flows back through executeBindings.
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(TwitterShareBinding3.this.inputField);
            final TwitterShareViewModel viewModel = TwitterShareBinding3.this.viewModel;
            if (viewModel != null) {
                // The moko wrapper holds an androidx MutableLiveData, which ld() exposes and
                // binding can observe.
                final dev.icerock.moko.mvvm.livedata.MutableLiveData observableText = viewModel.getKeywordsInput();
                if (observableText != null) {
                    final MutableLiveData liveData = observableText.ld();
                    if (liveData != null) {
                        liveData.setValue(textString);
                    }
                }
            }
        }
    };
    // Bits 0x1-0x8: observed live data, 0x10: view model, 0x20: full rebind.
    public               long                            mDirtyFlags = -1L;
    /**
     * The edit field in slot 5; the superclass does not take it, so it is kept here.
     */
    @NonNull
    public final         TextInputEditText               inputField;
    /**
     * Callback id 1, set on the secondary button; it copies the keywords.
     */
    @Nullable
    public final         View.OnClickListener            mCallback1;
    /**
     * Callback id 2, set on the primary button; it starts the claim.
     */
    @Nullable
    public final         View.OnClickListener            mCallback2;

    public TwitterShareBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // No includes and no id map are passed, so all seven views are located by their binding
        // tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private TwitterShareBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] mapBindings) {
        // The 4 observed local fields are ids 0 to 3. Slots 6, 2, 4, 3 and 1 become the primary
        // button, secondary button, input layout, title and description.
        super(dataBindingComponent, view, 4, (PrimaryButton) mapBindings[6], (SecondaryButton) mapBindings[2], (TextInputLayout) mapBindings[4], (TextView) mapBindings[3], (TextView) mapBindings[1]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.inputField = (TextInputEditText) mapBindings[5];
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind bit and requests the first binding pass, after both callbacks
        // exist.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TwitterShareViewModel viewModel = this.viewModel;
        final long fullRebind = 0x20L & dirtyFlags;
        ResourceStringDesc secondaryButtonText;
        ResourceStringDesc primaryButtonText;
        ResourceStringDesc inputHint;
        // The button labels and hint come from fixed string ids, so they are resolved only on a
        // full rebind.
        if (fullRebind != 0L) {
            secondaryButtonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSECONDARY_BUTTON());
            primaryButtonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getPRIMARY_BUTTON());
            inputHint = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getINPUT_HINT());
        } else {
            secondaryButtonText = null;
            primaryButtonText = null;
            inputHint = null;
        }
        String inputText;
        String keywordsText;
        StringDesc stateText;
        boolean enabled;
        // Masks are each value's own bit plus 0x10 and 0x20. For example, a change only to
        // keywordsState (bit 0x2) matches 0x32 alone, so only the description is updated.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x38L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> claimButtonEnabled;
                if (viewModel != null) {
                    claimButtonEnabled = viewModel.getClaimButtonEnabled();
                } else {
                    claimButtonEnabled = null;
                }
                LiveData<Boolean> liveData;
                if (claimButtonEnabled != null) {
                    liveData = claimButtonEnabled.ld();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                // safeUnbox maps null to false, so the primary button stays disabled until a view
                // model supplies true.
                enabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData keywordsInput;
                if (viewModel != null) {
                    keywordsInput = viewModel.getKeywordsInput();
                } else {
                    keywordsInput = null;
                }
                LiveData liveData;
                if (keywordsInput != null) {
                    liveData = keywordsInput.ld();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    // With no view model or no value yet, inputText stays null and the field is
                    // set to no text.
                    inputText = (String) liveData.getValue();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData keywordsState;
                if (viewModel != null) {
                    keywordsState = viewModel.getKeywordsState();
                } else {
                    keywordsState = null;
                }
                LiveData liveData;
                if (keywordsState != null) {
                    liveData = keywordsState.ld();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    stateText = (StringDesc) liveData.getValue();
                } else {
                    stateText = null;
                }
            } else {
                stateText = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData keywords;
                if (viewModel != null) {
                    keywords = viewModel.getKeywords();
                } else {
                    keywords = null;
                }
                LiveData liveData;
                if (keywords != null) {
                    liveData = keywords.ld();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    keywordsText = (String) liveData.getValue();
                } else {
                    keywordsText = null;
                }
            } else {
                keywordsText = null;
            }
        } else {
            keywordsText = null;
            enabled = false;
            stateText = null;
            inputText = null;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.primaryButton.setEnabled(enabled);
        }
        if (fullRebind != 0L) {
            // Listeners and labels are constant for the binding's life, so they are applied only
            // on a full rebind.
            this.primaryButton.setOnClickListener(this.mCallback2);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, primaryButtonText);
            this.secondaryButton.setOnClickListener(this.mCallback1);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, secondaryButtonText);
            // Registers mTextWatcher as the text-change listener, the inverse half of the two-way
            // binding on the input field.
            TextViewBindingAdapter.setTextWatcher((TextView) this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, this.mTextWatcher);
            ViewBindingAdaptersKt.setHint(this.inputLayout, inputHint);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so the
            // value echoed back from mTextWatcher does not reset the field or loop.
            TextViewBindingAdapter.setText((TextView) this.inputField, inputText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.title, keywordsText);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // The state is a StringDesc rather than a String, so a dedicated adapter puts it into
            // the description.
            WidgetBindingAdaptersKt.setTextValue(this.description, stateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (62 != variableId) {
            handled = false;
        } else {
            this.viewModel = (TwitterShareViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(62);
            super.requestRebind();
        }
        return handled;
    }

    @Override
    public final void _internalCallbackOnClick(final int callbackId, final View view) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                final TwitterShareViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The typed keywords input is what gets sent. A null value sends nothing, but
                    // an empty string is still submitted.
                    final String url = viewModel.getKeywordsInput().getValue();
                    if (url != null) {
                        final CoinStore coinManager = viewModel.getCoinManager();
                        final TradeDependencies repository = coinManager.getService();
                        // singleFromFunction defers the action until subscription, and the
                        // extension wraps the single before it is subscribed. The error and
                        // success handlers both receive the view model so they can report the
                        // result.
                        SubscribeKt.subscribe(ReaktiveExtensionsKt.singleSubscribeComputation(VariousKt.singleFromFunction(new ClaimSocialShareAction(repository, "twitter", url))), false, null, new ClaimErrorHandler(viewModel), new ClaimResponseHandler(viewModel));
                    }
                }
            }
        }
        else {
            final TwitterShareViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Reads the displayed keywords, not the typed input; nothing is dispatched while
                // they are null.
                final String keywords = viewModel.getKeywords().getValue();
                if (keywords != null) {
                    viewModel.getEvents().dispatchEvent(new CopyKeywords(keywords));
                }
            }
        }
    }
}
