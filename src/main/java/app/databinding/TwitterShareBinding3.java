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

import app.coin.CoinManager;
import app.coin.CoinRepository;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdapters;
import app.listeners2.WidgetBindingAdapters;
import app.observable.ObservableData;
import app.observable.StringResolver;
import click.BindingClickListener;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import reactive.SingleSubscriptions;

import me.dravomex.coin.CoinRepository$claimSocialShare$1;
import me.dravomex.coin.social.TwitterShareViewModel;
import me.dravomex.coin.social.TwitterShareViewModel$onClaimButtonClicked$1;
import me.dravomex.coin.social.TwitterShareViewModel$onClaimButtonClicked$2;
import me.dravomex.coin.social.TwitterShareViewModel$onCopyKeywordsButtonClicked$1$1;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;

/**
 * Binds the social-share claim form. Slots 0-3 observe keywords, keywordsState, keywordsInput and
 * claimButtonEnabled, with dirty bits 0x1, 0x2, 0x4 and 0x8 in that order.
 */
public class TwitterShareBinding3 extends TwitterShareBinding2 implements BindingClickListener.ClickHandler {
    // Writes the edited text back into the view model's keywords input.
    public               InverseBindingListener          mTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(TwitterShareBinding3.this.inputField);
            final TwitterShareViewModel viewModel = TwitterShareBinding3.this.viewModel;
            // If any link in the chain is null, the edit is dropped and nothing is written.
            if (viewModel != null) {
                final ObservableData observableText = viewModel.keywordsInput;
                if (observableText != null) {
                    final MutableLiveData liveData = (MutableLiveData) observableText.liveData;
                    if (liveData != null) {
                        // Writing here marks slot 2 dirty, which sets the same text back into the
                        // field. TextViewBindingAdapter.setText skips text that is already equal,
                        // so the round trip stops there.
                        liveData.setValue(textString);
                    }
                }
            }
        }
    };
    // Bits 0x1-0x8: observed live data, 0x10: view model, 0x20: full rebind.
    public               long                            mDirtyFlags = -1L;
    @NonNull
    public final         TextInputEditText               inputField;
    @Nullable
    public final         View.OnClickListener            mCallback1;
    @Nullable
    public final         View.OnClickListener            mCallback2;

    public TwitterShareBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // There are no included layouts and no views found only by id; all 7 views are found by
        // binding tag.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private TwitterShareBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] mapBindings) {
        // The 4 is the number of observer slots and must match the cases in onFieldChange.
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
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        // This replaces the initial -1 with only the full-rebind bit, so the first pass sets every
        // view once.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are snapshotted and cleared under the lock, so a change that arrives during the
        // pass is picked up by the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TwitterShareViewModel viewModel = this.viewModel;
        final long fullRebind = 0x20L & dirtyFlags;
        q9.d_2 secondaryButtonText;
        q9.d_2 primaryButtonText;
        q9.d_2 inputHint;
        // The fixed strings do not depend on the view model, so they are resolved only on a full
        // rebind. Otherwise they stay null and are never used.
        if (fullRebind != 0L) {
            secondaryButtonText = StringResolver.resourceOf(StringIds.SECONDARY_BUTTON);
            primaryButtonText = StringResolver.resourceOf(StringIds.PRIMARY_BUTTON);
            inputHint = StringResolver.resourceOf(StringIds.INPUT_HINT);
        } else {
            secondaryButtonText = null;
            primaryButtonText = null;
            inputHint = null;
        }
        String inputText;
        String keywordsText;
        q9.e_2 stateText;
        boolean enabled;
        // 0x3f is any bit at all. Each read below is gated by its own bit plus 0x10 (view model)
        // and 0x20 (full rebind); for example, 0x38 is 0x8, 0x10 and 0x20.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableData<Boolean> claimButtonEnabled;
                if (viewModel != null) {
                    claimButtonEnabled = viewModel.claimButtonEnabled;
                } else {
                    claimButtonEnabled = null;
                }
                LiveData<Boolean> liveData;
                if (claimButtonEnabled != null) {
                    liveData = claimButtonEnabled.asLiveData();
                } else {
                    liveData = null;
                }
                // Passing null unregisters slot 3, so no stale observer stays on an old view
                // model.
                this.updateLiveDataRegistration(3, liveData);
                enabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableData keywordsInput;
                if (viewModel != null) {
                    keywordsInput = viewModel.keywordsInput;
                } else {
                    keywordsInput = null;
                }
                LiveData liveData;
                if (keywordsInput != null) {
                    liveData = (MutableLiveData) keywordsInput.liveData;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    inputText = (String) liveData.getValue();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableData keywordsState;
                if (viewModel != null) {
                    keywordsState = viewModel.keywordsState;
                } else {
                    keywordsState = null;
                }
                LiveData liveData;
                if (keywordsState != null) {
                    liveData = (MutableLiveData) keywordsState.liveData;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    stateText = (q9.e_2) liveData.getValue();
                } else {
                    stateText = null;
                }
            } else {
                stateText = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableData keywords;
                if (viewModel != null) {
                    keywords = viewModel.keywords;
                } else {
                    keywords = null;
                }
                LiveData liveData;
                if (keywords != null) {
                    liveData = (MutableLiveData) keywords.liveData;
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
        // The claim button follows claimButtonEnabled. A missing value reads as false, which
        // disables the button.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.primaryButton.setEnabled(enabled);
        }
        // Click listeners, button texts, the hint and the text watcher never change, so they are
        // set only once per full rebind.
        if (fullRebind != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback2);
            ViewBindingAdapters.setPrimaryButtonText(this.primaryButton, primaryButtonText);
            this.secondaryButton.setOnClickListener(this.mCallback1);
            ViewBindingAdapters.setSecondaryButtonText(this.secondaryButton, secondaryButtonText);
            TextViewBindingAdapter.setTextWatcher((TextView) this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, this.mTextWatcher);
            ViewBindingAdapters.setHint(this.inputLayout, inputHint);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // This pushes the view model's input into the field. The text watcher set above
            // carries edits the other way.
            TextViewBindingAdapter.setText((TextView) this.inputField, inputText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.title, keywordsText);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            WidgetBindingAdapters.setTextValue(this.description, stateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so the local flags alone decide this.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit (0x20) and replaces any pending bits.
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
                // Only whole-value changes (field id 0) mark a slot dirty.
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
        // Only variable id 62 is handled. Any other id returns false and changes nothing.
        if (62 != variableId) {
            handled = false;
        } else {
            this.viewModel = (TwitterShareViewModel) variable;
            synchronized (this) {
                // Bit 0x10 makes every view-model read run again, which re-registers all four
                // observer slots.
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(62);
            super.requestRebind();
        }
        return handled;
    }

    @Override
    public final void onClick(final int callbackId, final View view) {
        // Callback 1 belongs to the secondary button (copy keywords) and callback 2 to the primary
        // button (claim). Any other id is ignored.
        if (callbackId != 1) {
            if (callbackId == 2) {
                final TwitterShareViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final String url = viewModel.keywordsInput.getValue();
                    // A claim is sent only when there is input text. Null input does nothing.
                    if (url != null) {
                        final CoinManager coinManager = viewModel.coinManager;
                        final CoinRepository repository = coinManager.service;
                        // The typed text is sent with the platform tag "twitter". The two view
                        // model callbacks handle the result of the claim.
                        SingleSubscriptions.subscribe(ReaktiveExtensionsKt.singleSubscribeComputation(VariousKt.a(new CoinRepository$claimSocialShare$1(repository, "twitter", url))), false, null, new TwitterShareViewModel$onClaimButtonClicked$1(viewModel), new TwitterShareViewModel$onClaimButtonClicked$2(viewModel), 3);
                    }
                }
            }
        }
        else {
            final TwitterShareViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                final String keywords = viewModel.keywords.getValue();
                // Nothing is posted when no keywords have been loaded yet.
                if (keywords != null) {
                    viewModel.events.post(new TwitterShareViewModel$onCopyKeywordsButtonClicked$1$1(keywords));
                }
            }
        }
    }
}
