/*
 * Binds one chat-message row to a ChannelMessageViewModel. Eight LiveData values from the model
 * drive the retry icon, avatar, edited icon, time, sender name, message text, translation text and
 * the message's action buttons, and six click listeners route taps back to callbacks on the model.
 * Each observed value owns one bit of mDirtyFlags (0x1 to 0x80), the model variable owns 0x100 and
 * a full invalidation owns 0x200. onFieldChange and setVariable only set bits and ask for a
 * rebind; executeBindings later reads the bits, re-reads and re-registers just the affected
 * LiveData, and pushes the values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.clan.channel.ChannelMessageViewModel;
import app.menu.ButtonAdapters;
import app.observable.ObservableData;

import me.dravomex.network.model.ChannelMessageItem;

/**
 * Implements OnClickListener.Listener so that every listener built in the constructor calls back
 * into _internalCallbackOnClick with its own id.
 */
public class ChannelMessageBinding extends ChannelMessageBindingBase implements OnClickListener.Listener {

    /**
     * Set on retryIcon during a full invalidation; its id 4 runs the model's retry callback
     * without needing a current item.
     */
    @Nullable
    public final View.OnClickListener mCallbackRetry;
    /**
     * Set on avatarImage; its id 5 passes the model's current item to the click callback.
     */
    @Nullable
    public final View.OnClickListener mCallbackClick;
    /**
     * Handed to ButtonAdapters.bindActions together with the copy and translate listeners; its id
     * 1 passes the current item to the delete callback.
     */
    @Nullable
    public final View.OnClickListener mCallbackDelete;
    /**
     * Set on editedIcon; its id 6 does the same as id 5 and sends the current item to the model's
     * click callback.
     */
    @Nullable
    public final View.OnClickListener mCallbackClickAlt;
    /**
     * Id 2; the translate callback is read from the model and skipped when it is null.
     */
    @Nullable
    public final View.OnClickListener mCallbackTranslate;
    /**
     * Id 3; passes the current item to the model's copy callback.
     */
    @Nullable
    public final View.OnClickListener mCallbackCopy;
    // fields for Data Binding.  do not add any fields that do not come from the layout.
    public long mDirtyFlags = -1L;

    /**
     * Maps the eight views under root (indices 0 to 7) into an array and hands it to the private
     * constructor; index 0 is the ConstraintLayout root.
     */
    public ChannelMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    /**
     * The 8 passed to super is the count of observed local fields, matching the ids 0 to 7 used
     * with updateLiveDataRegistration. The mapped views are cast and passed in the order the base
     * constructor takes them.
     */
    private ChannelMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                // views
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        // Each mapped view's tag is cleared once the view has been found, and setRootTag then
        // stores this binding on the root.
        retryIcon.setTag(null);
        avatarImage.setTag(null);
        editedIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        timeText.setTag(null);
        senderNameText.setTag(null);
        messageText.setTag(null);
        translationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackRetry = new OnClickListener(this, 4);
        mCallbackClick = new OnClickListener(this, 5);
        mCallbackDelete = new OnClickListener(this, 1);
        mCallbackClickAlt = new OnClickListener(this, 6);
        mCallbackTranslate = new OnClickListener(this, 2);
        mCallbackCopy = new OnClickListener(this, 3);
        // Sets the full-invalidation bit and schedules the first pass, which also attaches the
        // listeners and tints.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, that is, between a change or invalidation and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x200 alone. Every update mask in executeBindings includes 0x200, so
     * one pass re-reads all eight values and also applies the one-time listeners and tints.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false and changes nothing. A new
        // model sets 0x100, which every value mask also includes, so all eight LiveData are
        // re-read and re-registered against the new model on the next pass.
        if (62 == variableId) {
            model = (ChannelMessageViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reached through onFieldChange for local field 0. A fieldId of 0 means the LiveData's value
     * itself changed, which marks bit 0x1 for the retry icon's visibility; any other fieldId is
     * reported as unhandled.
     */
    private boolean onChangeModelRetryVisible(LiveData<Boolean> modelRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1; bit 0x2 feeds both the sender name text and the avatar.
     */
    private boolean onChangeModelSenderName(LiveData<String> modelSenderName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2; bit 0x4 controls whether translationText is shown.
     */
    private boolean onChangeModelTranslation(LiveData<Boolean> modelTranslation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3; bit 0x8 refreshes timeText.
     */
    private boolean onChangeModelTime(LiveData<String> modelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4; bit 0x10 refreshes the edited icon's visibility and, through mask 0x312, the
     * avatar.
     */
    private boolean onChangeModelEdited(LiveData<Boolean> modelEdited, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5; bit 0x20 refreshes messageText.
     */
    private boolean onChangeModelMessageText(LiveData<String> modelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6; bit 0x40 refreshes the text shown in translationText.
     */
    private boolean onChangeModelMutableTranslation(LiveData<String> modelMutableTranslation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7; bit 0x80 rebinds the message's action buttons.
     */
    private boolean onChangeModelTranslatable(LiveData<Boolean> modelTranslatable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the id each LiveData was registered under in executeBindings. Unknown ids
     * return false, so no rebind is requested for them.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelRetryVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelSenderName((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelTranslation((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTime((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelEdited((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelMessageText((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelMutableTranslation((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelTranslatable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the model into a local once, so the whole pass works with the same instance.
        ChannelMessageViewModel model = this.model;
        // 0x200 is set only by invalidateAll, for the one-time bindings
        long initialFlags = 0x200L & dirtyFlags;
        int retryIconTint;
        int editedIconTint;
        // Tint colors are resolved only on a full invalidation. The zero values in the else branch
        // are never applied, because the tint setters below sit under the same check.
        if (initialFlags != 0L) {
            retryIconTint = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), me.pokemate.R.color.retryIconTint);
            editedIconTint = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), me.pokemate.R.color.editedIconTint);
        } else {
            retryIconTint = 0;
            editedIconTint = 0;
        }
        // translatableValue stays a boxed Boolean and may reach bindActions as null, unlike the
        // three boolean values, which safeUnbox turns from null into false.
        Boolean translatableValue = null;
        String timeValue;
        String senderNameValue;
        boolean editedValue;
        String messageTextValue;
        boolean translationValue;
        String mutableTranslationValue;
        boolean retryVisibleValue;
        // The mask 0x3ff covers all ten bits, so this block is skipped only when nothing is dirty.
        // Each inner mask is one value's bit plus 0x100 and 0x200, so that value is re-read when
        // it changed, when the model changed, or on a full invalidation. Example: a sender name
        // change sets 0x2. Mask 0x312 matches, so sender name and edited are read together. The
        // avatar (0x312) and senderNameText (0x302) update, but the edited icon (0x310) does not.
        if ((0x3ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableData<Boolean> modelRetryVisible;
                if (model != null) {
                    modelRetryVisible = model.getRetryVisible();
                } else {
                    modelRetryVisible = null;
                }
                LiveData<Boolean> modelRetryVisibleLiveData;
                if (modelRetryVisible != null) {
                    modelRetryVisibleLiveData = modelRetryVisible.getLiveData();
                } else {
                    modelRetryVisibleLiveData = null;
                }
                // Registering under id 0 makes later changes to this LiveData come back as
                // onFieldChange(0, ...). Passing null when the model or its wrapper is absent
                // drops the earlier observation.
                updateLiveDataRegistration(0, modelRetryVisibleLiveData);
                // safeUnbox maps a missing value to false, so a null model or unset value yields
                // false here.
                retryVisibleValue = ViewDataBinding.safeUnbox(modelRetryVisibleLiveData != null ? modelRetryVisibleLiveData.getValue() : null);
            } else {
                retryVisibleValue = false;
            }
            // The translation text comes from a mutable wrapper read through getMutableLiveData
            // and registered as local field 6.
            if ((dirtyFlags & 0x340L) != 0L) {
                app.observable.MutableObservableData modelMutableTranslation;
                if (model != null) {
                    modelMutableTranslation = model.getTranslationMut();
                } else {
                    modelMutableTranslation = null;
                }
                LiveData modelMutableTranslationLiveData;
                if (modelMutableTranslation != null) {
                    modelMutableTranslationLiveData = modelMutableTranslation.getMutableLiveData();
                } else {
                    modelMutableTranslationLiveData = null;
                }
                updateLiveDataRegistration(6, modelMutableTranslationLiveData);
                if (modelMutableTranslationLiveData != null) {
                    mutableTranslationValue = (String) modelMutableTranslationLiveData.getValue();
                } else {
                    mutableTranslationValue = null;
                }
            } else {
                mutableTranslationValue = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableData<String> modelTime;
                if (model != null) {
                    modelTime = model.getTime();
                } else {
                    modelTime = null;
                }
                LiveData<String> modelTimeLiveData;
                if (modelTime != null) {
                    modelTimeLiveData = modelTime.getLiveData();
                } else {
                    modelTimeLiveData = null;
                }
                updateLiveDataRegistration(3, modelTimeLiveData);
                if (modelTimeLiveData != null) {
                    timeValue = modelTimeLiveData.getValue();
                } else {
                    timeValue = null;
                }
            } else {
                timeValue = null;
            }
            // Edited and sender name are read in one block because the avatar setter needs both;
            // each still gets its own registration, ids 4 and 1.
            if ((dirtyFlags & 0x312L) != 0L) {
                ObservableData<Boolean> modelEdited;
                ObservableData<String> modelSenderName;
                if (model != null) {
                    modelEdited = model.getEdited();
                    modelSenderName = model.getSenderName();
                } else {
                    modelEdited = null;
                    modelSenderName = null;
                }
                LiveData<Boolean> modelEditedLiveData;
                if (modelEdited != null) {
                    modelEditedLiveData = modelEdited.getLiveData();
                } else {
                    modelEditedLiveData = null;
                }
                updateLiveDataRegistration(4, modelEditedLiveData);
                LiveData<String> modelSenderNameLiveData;
                if (modelSenderName != null) {
                    modelSenderNameLiveData = modelSenderName.getLiveData();
                } else {
                    modelSenderNameLiveData = null;
                }
                updateLiveDataRegistration(1, modelSenderNameLiveData);
                Boolean editedBoxed = modelEditedLiveData != null ? modelEditedLiveData.getValue() : null;
                if (modelSenderNameLiveData != null) {
                    senderNameValue = modelSenderNameLiveData.getValue();
                } else {
                    senderNameValue = null;
                }
                editedValue = ViewDataBinding.safeUnbox(editedBoxed);
            } else {
                senderNameValue = null;
                editedValue = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableData<String> modelMessageText;
                if (model != null) {
                    modelMessageText = model.getMessageText();
                } else {
                    modelMessageText = null;
                }
                LiveData<String> modelMessageTextLiveData;
                if (modelMessageText != null) {
                    modelMessageTextLiveData = modelMessageText.getLiveData();
                } else {
                    modelMessageTextLiveData = null;
                }
                updateLiveDataRegistration(5, modelMessageTextLiveData);
                if (modelMessageTextLiveData != null) {
                    messageTextValue = modelMessageTextLiveData.getValue();
                } else {
                    messageTextValue = null;
                }
            } else {
                messageTextValue = null;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableData<Boolean> modelTranslation;
                if (model != null) {
                    modelTranslation = model.getTranslation();
                } else {
                    modelTranslation = null;
                }
                LiveData<Boolean> modelTranslationLiveData;
                if (modelTranslation != null) {
                    modelTranslationLiveData = modelTranslation.getLiveData();
                } else {
                    modelTranslationLiveData = null;
                }
                updateLiveDataRegistration(2, modelTranslationLiveData);
                translationValue = ViewDataBinding.safeUnbox(modelTranslationLiveData != null ? modelTranslationLiveData.getValue() : null);
            } else {
                translationValue = false;
            }
            // There is no else branch here: translatableValue keeps its initial null when this
            // block is skipped or the LiveData is absent.
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableData<Boolean> modelTranslatable;
                if (model != null) {
                    modelTranslatable = model.getTranslatable();
                } else {
                    modelTranslatable = null;
                }
                LiveData<Boolean> modelTranslatableLiveData;
                if (modelTranslatable != null) {
                    modelTranslatableLiveData = modelTranslatable.getLiveData();
                } else {
                    modelTranslatableLiveData = null;
                }
                updateLiveDataRegistration(7, modelTranslatableLiveData);
                if (modelTranslatableLiveData != null) {
                    translatableValue = modelTranslatableLiveData.getValue();
                }
            }
        } else {
            // Nothing is dirty, so the values get defaults that no setter below uses, since each
            // setter's mask is a subset of 0x3ff.
            senderNameValue = null;
            mutableTranslationValue = null;
            timeValue = null;
            messageTextValue = null;
            translatableValue = null;
            translationValue = false;
            editedValue = false;
            retryVisibleValue = false;
        }
        // Listeners and tints are attached only on a full invalidation; the listeners are final
        // fields and the tints come from fixed color resources.
        if (initialFlags != 0L) {
            retryIcon.setOnClickListener(mCallbackRetry);
            androidx.core.widget.ImageViewCompat.setImageTintList(retryIcon, android.content.res.ColorStateList.valueOf(retryIconTint));
            avatarImage.setOnClickListener(mCallbackClick);
            editedIcon.setOnClickListener(mCallbackClickAlt);
            androidx.core.widget.ImageViewCompat.setImageTintList(editedIcon, android.content.res.ColorStateList.valueOf(editedIconTint));
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(retryIcon, retryVisibleValue);
        }
        if ((dirtyFlags & 0x312L) != 0L) {
            // The avatar setter receives both the sender name and the edited flag, so it runs when
            // either one changes.
            ViewBindingAdaptersKt.setUserAvatar(avatarImage, senderNameValue, editedValue);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(editedIcon, editedValue);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(timeText, timeValue);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(senderNameText, senderNameValue);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(messageText, messageTextValue);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // The delete, copy and translate listeners go to messageText along with
            // translatableValue, and the two remaining arguments are passed as null.
            ButtonAdapters.bindActions(messageText, mCallbackDelete, mCallbackCopy, mCallbackTranslate, null, translatableValue, null);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(translationText, mutableTranslationValue);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(translationText, translationValue);
        }
    }

    /**
     * sourceId is the id given to the listener in the constructor. Every case returns quietly when
     * no model is bound, and all cases except retry also require a current item.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ChannelMessageViewModel model = this.model;
                if (model != null) {
                    ChannelMessageItem item = model.getCurrentItem();
                    if (item != null) {
                        model.getOnDelete().invoke(item);
                    }
                }
                break;
            }
            case 2: {
                ChannelMessageViewModel model = this.model;
                if (model != null) {
                    ChannelMessageItem item = model.getCurrentItem();
                    if (item != null) {
                        kotlin.jvm.functions.Function1<ChannelMessageItem, kotlin.Unit> onTranslate = model.getOnTranslate();
                        if (onTranslate != null) {
                            onTranslate.invoke(item);
                        }
                    }
                }
                break;
            }
            case 3: {
                ChannelMessageViewModel model = this.model;
                if (model != null) {
                    ChannelMessageItem item = model.getCurrentItem();
                    if (item != null) {
                        model.getOnCopy().invoke(item);
                    }
                }
                break;
            }
            case 4: {
                ChannelMessageViewModel model = this.model;
                if (model != null) {
                    model.getOnRetry().invoke();
                }
                break;
            }
            case 5: {
                ChannelMessageViewModel model = this.model;
                if (model != null) {
                    ChannelMessageItem item = model.getCurrentItem();
                    if (item != null) {
                        model.getOnClick().invoke(item);
                    }
                }
                break;
            }
            // The edited icon and the avatar share the same click callback, so tapping either one
            // sends the current item to getOnClick.
            case 6: {
                ChannelMessageViewModel model = this.model;
                if (model != null) {
                    ChannelMessageItem item = model.getCurrentItem();
                    if (item != null) {
                        model.getOnClick().invoke(item);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
