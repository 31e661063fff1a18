/*
 * Binds one message row's views to a MessageItemViewModel and keeps them in step with the view
 * model's seven LiveData values. Each LiveData change, a new view model or invalidateAll sets its
 * own bit in mDirtyFlags. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the values whose masks match, and pushes them into the text, image and visibility
 * adapters. Clicks on the translate icon and the message text come back through
 * _internalCallbackOnClick, which reads the view model at click time. The constructor must run
 * invalidateAll so the first pass sets the click listeners and drawables, which are only set when
 * bit 0x100 is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import app.icons.DrawableIds;
import me.dravomex.conversation.directmessage.MessageItemViewModel;
import me.dravomex.network.model.MessageItem;
import me.pokemate.R;
import app.menu.ButtonAdapters;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;

/**
 * Implements the numbered click callback so that the three OnClickListener objects can route every
 * click back into this one binding by source id.
 */
public class MessageItemBindingImpl extends MessageItemIncomingBinding implements OnClickListener.Listener {

    /**
     * Maps the two content frames to slots 7 and 8 of the bindings array; these frames carry no
     * binding expressions, so they are found by id rather than by tag.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Bit layout: 0x1 sender label, 0x2 translatable flag, 0x4 attribution flag, 0x8 translated
     * text, 0x10 timestamp, 0x20 content, 0x40 show-translation flag, 0x80 view model replaced,
     * 0x100 full rebind; starts as -1 until the constructor's invalidateAll sets 0x100.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mClickListener3;
    /**
     * The three listeners are created once, and each calls back with ids 3, 1 and 2, which select
     * the branch in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener2;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.vgMessageContent, 7);
        viewIndexMap.put(R.id.vgTranslatedMessageContent, 8);
    }

    /**
     * Collects the nine views (root plus eight children) into an array whose slot order must match
     * the casts in the private constructor.
     */
    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
             ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 7 passed here is the number of observable slots, matching the ids 0 to 6 later used
        // with updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7,
              (ImageView)bindings[3],
              (ImageView)bindings[5],
              (ImageView)bindings[6],
              (TextView)bindings[1],
              (TextView)bindings[4],
              (TextView)bindings[2],
              (FrameLayout)bindings[7],
              (FrameLayout)bindings[8]);
        // Clears the binding tags so that they no longer mark these views once the bindings array
        // has been built.
        this.ivTranslate.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivTranslationIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvMessage.setTag(null);
        this.tvTimestamp.setTag(null);
        this.tvTranslatedMessage.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener2 = new OnClickListener(this, 2);
        // Sets only bit 0x100, which makes the first executeBindings run every block, including
        // the one-time listener and drawable setup.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Case 1 is the message long click and case 2 is the link click; each needs both a view
        // model and a current item, otherwise the click does nothing. Case 3 (translate) needs
        // only the view model.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            MessageItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.currentItem
                MessageItem viewModelCurrentItem = viewModel.getCurrentItem();
                if (viewModelCurrentItem != null) {
                    viewModel.getOnItemLongClick().invoke(viewModelCurrentItem);
                }
            }
        }
        break;
        case 2: {
            // localize variables for thread safety
            MessageItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.currentItem
                MessageItem viewModelCurrentItem = viewModel.getCurrentItem();
                if (viewModelCurrentItem != null) {
                    viewModel.getOnLinkClick().invoke(viewModelCurrentItem);
                }
            }
        }
        break;
        case 3: {
            // localize variables for thread safety
            MessageItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getOnTranslateClick().invoke();
            }
        }
        break;
        default: {

        }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and reset inside the lock, so a LiveData change that arrives
        // while this pass runs sets a fresh bit and is picked up by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSenderLabelLiveDataGetValue = null;
        boolean viewModelIsTranslatableLiveDataGetValueJavaLangBooleanUnboxed = false;
        String viewModelMutableTranslatedContentLiveDataGetValue = null;
        String viewModelTimestampLiveDataGetValue = null;
        String viewModelContentLiveDataGetValue = null;
        boolean viewModelDisplayGoogleTranslateAttributionLiveDataGetValueJavaLangBooleanUnboxed = false;
        boolean viewModelDisplayTranslatedContentLiveDataGetValueJavaLangBooleanUnboxed = false;
        int androidSrcJavaLangIntViewModelIsTranslatableLiveDataAndroidSrcJavaLangIntselectDrawable = 0;
        int androidSrcJavaLangIntViewModelIsTranslatableLiveDataAndroidSrcJavaLangIntselectDrawable1 = 0;
        MessageItemViewModel viewModel = mViewModel;

        // Each inner mask is its own change bit plus 0x80 and 0x100. For example, a content change
        // alone gives dirtyFlags 0x20, which matches only the 0x1a0 block here and the tvMessage
        // text update below, and leaves the other views untouched.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The sender label and translatable flag are read together because both feed
            // setUserAvatar. This block also runs when only 0x2 is set, which is why the indicator
            // update under mask 0x182 finds a fresh value.
            if ((dirtyFlags & 0x183L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelSenderLabel = null;
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelIsTranslatable = null;
                    if (viewModel != null) {
                        // read viewModel.senderLabel
                        viewModelSenderLabel = viewModel.getSenderLabel();
                        // read viewModel.isTranslatable
                        viewModelIsTranslatable = viewModel.isTranslatable();
                    }

                    LiveData<String> viewModelSenderLabelLiveData = null;
                    if (viewModelSenderLabel != null) {
                        // read viewModel.senderLabel.liveData
                        viewModelSenderLabelLiveData = viewModelSenderLabel.ld();
                    }
                    // Re-registering on each pass moves slot 0's observer to whatever LiveData the
                    // current view model returns; a null view model registers null in the slot.
                    updateLiveDataRegistration(0, viewModelSenderLabelLiveData);

                    LiveData<Boolean> viewModelIsTranslatableLiveData = null;
                    if (viewModelIsTranslatable != null) {
                        // read viewModel.isTranslatable.liveData
                        viewModelIsTranslatableLiveData = viewModelIsTranslatable.ld();
                    }
                    updateLiveDataRegistration(1, viewModelIsTranslatableLiveData);

                    // read viewModel.senderLabel.liveData.getValue()
                    viewModelSenderLabelLiveDataGetValue = viewModelSenderLabelLiveData != null ? viewModelSenderLabelLiveData.getValue() : null;
                    // read viewModel.isTranslatable.liveData.getValue()?.booleanValue
                    viewModelIsTranslatableLiveDataGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(viewModelIsTranslatableLiveData != null ? viewModelIsTranslatableLiveData.getValue() : null);
            }
            // Reads the attribution flag, which controls the visibility of the translate icon
            // further down.
            if ((dirtyFlags & 0x184L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayGoogleTranslateAttribution = null;
                    if (viewModel != null) {
                        // read viewModel.displayGoogleTranslateAttribution
                        viewModelDisplayGoogleTranslateAttribution = viewModel.getDisplayGoogleTranslateAttribution();
                    }

                    LiveData<Boolean> viewModelDisplayGoogleTranslateAttributionLiveData = null;
                    if (viewModelDisplayGoogleTranslateAttribution != null) {
                        // read viewModel.displayGoogleTranslateAttribution.liveData
                        viewModelDisplayGoogleTranslateAttributionLiveData = viewModelDisplayGoogleTranslateAttribution.ld();
                    }
                    updateLiveDataRegistration(2, viewModelDisplayGoogleTranslateAttributionLiveData);

                    // read viewModel.displayGoogleTranslateAttribution.liveData.getValue()?.booleanValue
                    viewModelDisplayGoogleTranslateAttributionLiveDataGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayGoogleTranslateAttributionLiveData != null ? viewModelDisplayGoogleTranslateAttributionLiveData.getValue() : null);
            }
            // The translated-text holder is a mutable LiveData without a type argument, so its
            // value is cast to String; a null holder leaves the text null.
            if ((dirtyFlags & 0x188L) != 0) {
                    dev.icerock.moko.mvvm.livedata.MutableLiveData viewModelMutableTranslatedContent = null;
                    if (viewModel != null) {
                        // read viewModel.mutableTranslatedContent
                        viewModelMutableTranslatedContent = viewModel.getMutableTranslatedContent();
                    }

                    LiveData viewModelMutableTranslatedContentLiveData = null;
                    if (viewModelMutableTranslatedContent != null) {
                        // read viewModel.mutableTranslatedContent.mutableLiveData
                        viewModelMutableTranslatedContentLiveData = viewModelMutableTranslatedContent.ld();
                    }
                    updateLiveDataRegistration(3, viewModelMutableTranslatedContentLiveData);

                    if (viewModelMutableTranslatedContentLiveData != null) {
                        // read viewModel.mutableTranslatedContent.mutableLiveData.getValue()
                        viewModelMutableTranslatedContentLiveDataGetValue = (String) viewModelMutableTranslatedContentLiveData.getValue();
                    }
            }
            // The show-translation flag, in slot 6 and bit 0x40, drives only the visibility of
            // tvTranslatedMessage.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayTranslatedContent = null;
                    if (viewModel != null) {
                        // read viewModel.displayTranslatedContent
                        viewModelDisplayTranslatedContent = viewModel.getDisplayTranslatedMessageContent();
                    }

                    LiveData<Boolean> viewModelDisplayTranslatedContentLiveData = null;
                    if (viewModelDisplayTranslatedContent != null) {
                        // read viewModel.displayTranslatedContent.liveData
                        viewModelDisplayTranslatedContentLiveData = viewModelDisplayTranslatedContent.ld();
                    }
                    updateLiveDataRegistration(6, viewModelDisplayTranslatedContentLiveData);

                    // read viewModel.displayTranslatedContent.liveData.getValue()?.booleanValue
                    viewModelDisplayTranslatedContentLiveDataGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayTranslatedContentLiveData != null ? viewModelDisplayTranslatedContentLiveData.getValue() : null);
            }
            // With no view model, the timestamp stays null and the slot 4 registration is cleared.
            if ((dirtyFlags & 0x190L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelTimestamp = null;
                    if (viewModel != null) {
                        // read viewModel.timestamp
                        viewModelTimestamp = viewModel.getTimestamp();
                    }

                    LiveData<String> viewModelTimestampLiveData = null;
                    if (viewModelTimestamp != null) {
                        // read viewModel.timestamp.liveData
                        viewModelTimestampLiveData = viewModelTimestamp.ld();
                    }
                    updateLiveDataRegistration(4, viewModelTimestampLiveData);

                    if (viewModelTimestampLiveData != null) {
                        // read viewModel.timestamp.liveData.getValue()
                        viewModelTimestampLiveDataGetValue = viewModelTimestampLiveData.getValue();
                    }
            }
            // The message body, in slot 5, is the only value written into tvMessage.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelContent = null;
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }

                    LiveData<String> viewModelContentLiveData = null;
                    if (viewModelContent != null) {
                        // read viewModel.content.liveData
                        viewModelContentLiveData = viewModelContent.ld();
                    }
                    updateLiveDataRegistration(5, viewModelContentLiveData);

                    if (viewModelContentLiveData != null) {
                        // read viewModel.content.liveData.getValue()
                        viewModelContentLiveDataGetValue = viewModelContentLiveData.getValue();
                    }
            }
        }
        // Runs only after invalidateAll. Setting a new view model sets 0x80, not 0x100, so
        // listeners and drawables stay as first set, and the listeners still reach the new view
        // model because they read mViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            androidSrcJavaLangIntViewModelIsTranslatableLiveDataAndroidSrcJavaLangIntselectDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTranslateButton());
            androidSrcJavaLangIntViewModelIsTranslatableLiveDataAndroidSrcJavaLangIntselectDrawable1 = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTranslationIndicator());
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.ivTranslate.setOnClickListener(mClickListener3);
            ViewBindingAdaptersKt.setSrcRes(this.ivTranslate, androidSrcJavaLangIntViewModelIsTranslatableLiveDataAndroidSrcJavaLangIntselectDrawable);
            ViewBindingAdaptersKt.setSrcRes(this.ivTranslationIndicator, androidSrcJavaLangIntViewModelIsTranslatableLiveDataAndroidSrcJavaLangIntselectDrawable1);
            // Sets the long-click listener and the link-click listener on the message text; the
            // four remaining handler slots are left null.
            ButtonAdapters.bindActions(this.tvMessage, mClickListener1, mClickListener2, null, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The translate icon's visibility follows the attribution flag, not the translatable
            // flag.
            ViewBindingAdaptersKt.setVisibleIf(this.ivTranslate, viewModelDisplayGoogleTranslateAttributionLiveDataGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            ViewBindingAdaptersKt.setUserAvatar(this.ivAvatar, viewModelSenderLabelLiveDataGetValue, viewModelIsTranslatableLiveDataGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The translation indicator is shown when the translatable flag is true, including on
            // a change to that flag alone (bit 0x2).
            ViewBindingAdaptersKt.setVisibleIf(this.ivTranslationIndicator, viewModelIsTranslatableLiveDataGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, viewModelContentLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimestamp, viewModelTimestampLiveDataGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.tvTranslatedMessage, viewModelMutableTranslatedContentLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A false or null flag takes the translated text view out of view through
            // setVisibleIf, while its text is still updated under mask 0x188.
            ViewBindingAdaptersKt.setVisibleIf(this.tvTranslatedMessage, viewModelDisplayTranslatedContentLiveDataGetValueJavaLangBooleanUnboxed);
        }
    }
    /**
     * True while any bit is pending, including the initial -1 and the 0x100 set by invalidateAll.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here because 0x100 alone already matches
                // every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Maps each observable slot id to the handler that sets that slot's dirty bit; an unknown slot
     * returns false and sets nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSenderLabelLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsTranslatableLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayGoogleTranslateAttributionLiveData((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelMutableTranslatedContentLiveData((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTimestampLiveData((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelContentLiveData((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayTranslatedContentLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeViewModelSenderLabelLiveData(LiveData ViewModelSenderLabelLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 1, bit 0x2, which drives both the avatar and the indicator.
     */
    private boolean onChangeViewModelIsTranslatableLiveData(LiveData ViewModelIsTranslatableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 2, bit 0x4.
     */
    private boolean onChangeViewModelDisplayGoogleTranslateAttributionLiveData(LiveData ViewModelDisplayGoogleTranslateAttributionLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 3, bit 0x8.
     */
    private boolean onChangeViewModelMutableTranslatedContentLiveData(LiveData ViewModelMutableTranslatedContentLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 4, bit 0x10.
     */
    private boolean onChangeViewModelTimestampLiveData(LiveData ViewModelTimestampLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 5, bit 0x20.
     */
    private boolean onChangeViewModelContentLiveData(LiveData ViewModelContentLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for slot 6, bit 0x40; together with 0x80 and 0x100 this gives mask 0x1c0.
     */
    private boolean onChangeViewModelDisplayTranslatedContentLiveData(LiveData ViewModelDisplayTranslatedContentLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted. Storing the view model sets 0x80, which matches every
        // value block but not the 0x100 setup block, so all seven LiveData are re-registered and
        // re-read on the next pass.
        if (62 == variableId) {
            this.mViewModel = (MessageItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Any other variable id leaves the binding unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }
}
