/*
 * Keeps one message row's views in step with a message view model. setVariable, the LiveData
 * observers and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, re-reads only the view-model values whose masks they hit, and
 * pushes them into the views through binding adapters. Every mask that depends on the view model
 * also holds the view-model bit 0x200 and the full-refresh bit 0x400, so swapping the view model
 * or invalidating redoes every value. Seven click listeners, made once in the constructor, send
 * taps through _internalCallbackOnClick to callbacks on whichever view model is bound at tap time.
 * The methods touch mDirtyFlags only inside synchronized(this).
 */
package app.databinding;

import me.pokemate.generated.callback.OnClickListener;
import androidx.lifecycle.LiveData;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners2.ViewBindingAdaptersKt;
import app.icons.DrawableIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel;
import me.dravomex.network.model.BrideNorMessageItem;
import me.pokemate.R;
import app.menu.ButtonAdapters;
import app.observable.ObservableData;
import app.observable.MutableObservableData;
import app.raid3.BrideNorUtilsKt;

/**
 * Binds a BrideNorMessageItemViewModel to one message row. Each observed LiveData owns one bit in
 * mDirtyFlags, as listed in the mapping at the end. Only views whose mask shares a set bit are
 * redone in executeBindings.
 */
public class BrideNorMessageItemBindingImpl extends BrideNorMessageItemBinding implements OnClickListener.Listener {

    /**
     * Maps two view ids to binding slots 8 and 9, so mapBindings finds the two FrameLayouts by id.
     * Slots 0 to 7 are found through the tags that the constructor later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vgMessageContent, 8);
        sViewsWithIds.put(R.id.vgTranslatedMessageContent, 9);
    }
    /**
     * Each listener is built once with its own source number and never replaced. executeBindings
     * attaches the dismiss, avatar and translate listeners directly, and hands the four action
     * listeners to ButtonAdapters.bindActions.
     */
    @Nullable
    public final android.view.View.OnClickListener translateIconClickListener;
    @Nullable
    public final android.view.View.OnClickListener deleteActionClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondActionClickListener;
    @Nullable
    public final android.view.View.OnClickListener dismissIconClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstActionClickListener;
    @Nullable
    public final android.view.View.OnClickListener avatarViewClickListener;
    @Nullable
    public final android.view.View.OnClickListener editActionClickListener;

    /**
     * mapBindings walks root into a ten-slot array, which the private constructor casts into the
     * typed view fields of the base class.
     */
    public BrideNorMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BrideNorMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots this binding observes, matching localFieldId 0 to 8 in
        // onFieldChange. Each cast must fit the view at that slot index, otherwise construction
        // throws ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.dismissIcon.setTag(null);
        this.avatarView.setTag(null);
        this.translateIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.timestampView.setTag(null);
        this.contentView.setTag(null);
        this.translatedContentView.setTag(null);
        // Stores this binding on root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        translateIconClickListener = new OnClickListener(this, 7);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 first
        // action, 2 edit, 3 delete, 4 second action, 5 dismiss, 6 avatar, 7 translate.
        deleteActionClickListener = new OnClickListener(this, 3);
        secondActionClickListener = new OnClickListener(this, 4);
        dismissIconClickListener = new OnClickListener(this, 5);
        firstActionClickListener = new OnClickListener(this, 1);
        avatarViewClickListener = new OnClickListener(this, 6);
        editActionClickListener = new OnClickListener(this, 2);
        // Must come after the listeners are assigned, because the first executeBindings pass, run
        // for bit 0x400, is the one that attaches them to the views.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it, so any pending bits are dropped. Nothing is lost,
     * because 0x400 is part of every mask executeBindings tests, so the next pass re-reads and
     * re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules a later executeBindings pass instead of binding here. Bits set by several
        // calls before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags
            // before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 62, so the caller can tell this layout does not declare
     * that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // Any type other than BrideNorMessageItemViewModel throws ClassCastException. Null is
            // accepted and leaves every text empty and every flag false.
            this.viewModel = (BrideNorMessageItemViewModel) variable;
            synchronized(this) {
                // Bit 0x200 is in every view-model mask, so a new view model makes the next pass
                // re-read all nine LiveData values and move each observer to the new model's
                // LiveData.
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(62);
            // Schedules the pass that consumes bit 0x200.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // a fieldId of 0 means the whole value changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Each case sends a slot to the handler for its bit in the flag mapping, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayGoogleTranslateAttribution((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTimestamp((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayTranslatedMessageContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHasEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsPinned((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMutableTranslatedContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelHasDelete((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true so a rebind follows. Any other fieldId sets nothing and
     * returns false. The LiveData argument is not read, since executeBindings fetches the new
     * value itself. The other eight handlers have the same shape, each with its own bit.
     */
    private boolean onChangeViewModelContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the dismiss icon's visibility, through mask 0x602.
     */
    private boolean onChangeViewModelDisplayGoogleTranslateAttribution(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayGoogleTranslateAttribution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the timestamp text, through mask 0x604.
     */
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the subtitle text, through mask 0x608.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the translated text's visibility, through mask 0x610.
     */
    private boolean onChangeViewModelDisplayTranslatedMessageContent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayTranslatedMessageContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 shares mask 0x720 with hasDelete, so a change to either one re-reads both and
     * re-runs bindActions.
     */
    private boolean onChangeViewModelHasEdit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0x641, which also re-reads content, and in mask 0x640 for the translate
     * icon's visibility.
     */
    private boolean onChangeViewModelIsPinned(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPinned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-sets only the translated text, through mask 0x680.
     */
    private boolean onChangeViewModelMutableTranslatedContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelMutableTranslatedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 shares mask 0x720 with hasEdit.
     */
    private boolean onChangeViewModelHasDelete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every local starts as null, false or 0, and a block skipped by its mask leaves that default.
     * Each write below is gated on the same mask as the block that computed its value, or on a
     * subset of it. So no view is set from a value that was not freshly read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A LiveData change that arrives while views
        // are being set then adds fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one view model even if setVariable
        // runs meanwhile.
        BrideNorMessageItemViewModel viewModel = this.viewModel;
        int dismissIconRes = 0;
        int translateIconRes = 0;
        // The icon resources never change, so they are resolved only on a full refresh. On other
        // passes the zeros stay unused, because the writes that use them are also gated on 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
            dismissIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getDismiss());
            translateIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTranslate());
        }
        java.lang.String viewModelTimestampGetValue = null;
        java.lang.Boolean viewModelHasEditGet = null;
        java.lang.String viewModelMutableTranslatedContentGetValue = null;
        ObservableData<java.lang.String> viewModelContent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayGoogleTranslateAttributionGet = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimestampGetLiveData = null;
        ObservableData<java.lang.Boolean> viewModelDisplayTranslatedMessageContent = null;
        ObservableData<java.lang.Boolean> viewModelIsPinned = null;
        java.lang.Boolean viewModelHasDeleteGet = null;
        java.lang.Boolean viewModelIsPinnedGetValue = null;
        MutableObservableData viewModelMutableTranslatedContent = null;
        java.lang.String viewModelContentGetValue = null;
        boolean viewModelIsPinnedGetValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasEditGetLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPinnedGetLiveData = null;
        java.lang.Boolean viewModelDisplayTranslatedMessageContentGetValue = null;
        androidx.lifecycle.LiveData viewModelMutableTranslatedContentGetLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayTranslatedMessageContentGetLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayGoogleTranslateAttributionGetLiveData = null;
        ObservableData<java.lang.Boolean> viewModelHasDelete = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayTranslatedMessageContentGet = false;
        java.lang.Boolean viewModelDisplayGoogleTranslateAttributionGetValue = null;
        ObservableData<java.lang.Boolean> viewModelDisplayGoogleTranslateAttribution = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasDeleteGetLiveData = null;
        ObservableData<java.lang.String> viewModelTimestamp = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContentGetLiveData = null;
        ObservableData<java.lang.String> viewModelSubtitle = null;
        ObservableData<java.lang.Boolean> viewModelHasEdit = null;
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleGetLiveData = null;

        // 0x7ff covers all eleven bits. With none set, the whole read phase is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // Runs for mask 0x602. A null view model or null ObservableData leaves the
                // LiveData null.
                if (((dirtyFlags & 0x602L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.displayGoogleTranslateAttribution
                            viewModelDisplayGoogleTranslateAttribution = viewModel.getDisplayGoogleTranslateAttribution();
                        }
                        if (viewModelDisplayGoogleTranslateAttribution != null) {
                            // read viewModel.displayGoogleTranslateAttribution.getLiveData()
                            viewModelDisplayGoogleTranslateAttributionGetLiveData = viewModelDisplayGoogleTranslateAttribution.getLiveData();
                        }
                        // Passing the freshly read LiveData moves slot 1's observer to it. Passing
                        // null drops the observer, so a replaced view model's changes stop
                        // reaching onFieldChange.
                        updateLiveDataRegistration(1, viewModelDisplayGoogleTranslateAttributionGetLiveData);

                        if (viewModelDisplayGoogleTranslateAttributionGetLiveData != null) {
                            // read viewModel.displayGoogleTranslateAttribution.getLiveData().getValue()
                            viewModelDisplayGoogleTranslateAttributionGetValue = viewModelDisplayGoogleTranslateAttributionGetLiveData.getValue();
                        }

                        // safeUnbox turns a null value into false. So setVisibleIf gets false
                        // whenever the view model, its ObservableData, the LiveData or its value
                        // is missing.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayGoogleTranslateAttributionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayGoogleTranslateAttributionGetValue);
                }
                // Runs for mask 0x680. The LiveData comes from the public mutableLiveData field
                // rather than a getter. Because that LiveData is raw, its value needs the String
                // cast.
                if (((dirtyFlags & 0x680L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.mutableTranslatedContent
                            viewModelMutableTranslatedContent = viewModel.getMutableTranslatedContent();
                        }
                        if (viewModelMutableTranslatedContent != null) {
                            viewModelMutableTranslatedContentGetLiveData = (androidx.lifecycle.MutableLiveData) viewModelMutableTranslatedContent.mutableLiveData;
                        }
                        updateLiveDataRegistration(7, viewModelMutableTranslatedContentGetLiveData);

                        if (viewModelMutableTranslatedContentGetLiveData != null) {
                            viewModelMutableTranslatedContentGetValue = (java.lang.String) viewModelMutableTranslatedContentGetLiveData.getValue();
                        }
                }
                // Runs for mask 0x604. A missing value leaves the timestamp null, which
                // TextViewBindingAdapter.setText passes on as empty text.
                if (((dirtyFlags & 0x604L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.timestamp
                            viewModelTimestamp = viewModel.getTimestamp();
                        }
                        if (viewModelTimestamp != null) {
                            // read viewModel.timestamp.getLiveData()
                            viewModelTimestampGetLiveData = viewModelTimestamp.getLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelTimestampGetLiveData);

                        if (viewModelTimestampGetLiveData != null) {
                            // read viewModel.timestamp.getLiveData().getValue()
                            viewModelTimestampGetValue = viewModelTimestampGetLiveData.getValue();
                        }
                }
                // Mask 0x641 joins isPinned and content because setUserAvatar needs both. For
                // example, if content alone changes, bit 0x1 is set. 0x1 & 0x641 is non-zero, so
                // both values are re-read and the avatar (0x641) and content text (0x601) are
                // rewritten. The translate icon (0x640) is skipped, since 0x1 & 0x640 is 0.
                if (((dirtyFlags & 0x641L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.isPinned
                            viewModelIsPinned = viewModel.isPinned();
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                        if (viewModelIsPinned != null) {
                            // read viewModel.isPinned.getLiveData()
                            viewModelIsPinnedGetLiveData = viewModelIsPinned.getLiveData();
                        }
                        updateLiveDataRegistration(6, viewModelIsPinnedGetLiveData);

                        if (viewModelContent != null) {
                            // read viewModel.content.getLiveData()
                            viewModelContentGetLiveData = viewModelContent.getLiveData();
                        }
                        updateLiveDataRegistration(0, viewModelContentGetLiveData);

                        if (viewModelIsPinnedGetLiveData != null) {
                            // read viewModel.isPinned.getLiveData().getValue()
                            viewModelIsPinnedGetValue = viewModelIsPinnedGetLiveData.getValue();
                        }
                        if (viewModelContentGetLiveData != null) {
                            // read viewModel.content.getLiveData().getValue()
                            viewModelContentGetValue = viewModelContentGetLiveData.getValue();
                        }

                        // A missing isPinned value becomes false here. That false feeds both
                        // setUserAvatar and the translate icon's visibility.
                        viewModelIsPinnedGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPinnedGetValue);
                }
                // Runs for mask 0x720. hasEdit and hasDelete stay boxed because bindActions takes
                // the Boolean objects. So it receives null, not false, when the view model, its
                // ObservableData or the value is missing.
                if (((dirtyFlags & 0x720L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.hasEdit
                            viewModelHasEdit = viewModel.getHasEdit();
                            // read viewModel.hasDelete
                            viewModelHasDelete = viewModel.getHasDelete();
                        }
                        if (viewModelHasEdit != null) {
                            // read viewModel.hasEdit.getLiveData()
                            viewModelHasEditGetLiveData = viewModelHasEdit.getLiveData();
                        }
                        updateLiveDataRegistration(5, viewModelHasEditGetLiveData);

                        if (viewModelHasDelete != null) {
                            // read viewModel.hasDelete.getLiveData()
                            viewModelHasDeleteGetLiveData = viewModelHasDelete.getLiveData();
                        }
                        updateLiveDataRegistration(8, viewModelHasDeleteGetLiveData);

                        if (viewModelHasEditGetLiveData != null) {
                            // read viewModel.hasEdit.getLiveData().getValue()
                            viewModelHasEditGet = viewModelHasEditGetLiveData.getValue();
                        }
                        if (viewModelHasDeleteGetLiveData != null) {
                            // read viewModel.hasDelete.getLiveData().getValue()
                            viewModelHasDeleteGet = viewModelHasDeleteGetLiveData.getValue();
                        }
                }
                // Runs for mask 0x608. The subtitle is observed in slot 3.
                if (((dirtyFlags & 0x608L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitle();
                        }
                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.getLiveData()
                            viewModelSubtitleGetLiveData = viewModelSubtitle.getLiveData();
                        }
                        updateLiveDataRegistration(3, viewModelSubtitleGetLiveData);

                        if (viewModelSubtitleGetLiveData != null) {
                            // read viewModel.subtitle.getLiveData().getValue()
                            viewModelSubtitleGetValue = viewModelSubtitleGetLiveData.getValue();
                        }
                }
                // Runs for mask 0x610. A missing value unboxes to false for the translated text's
                // visibility.
                if (((dirtyFlags & 0x610L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.displayTranslatedMessageContent
                            viewModelDisplayTranslatedMessageContent = viewModel.getDisplayTranslatedMessageContent();
                        }
                        if (viewModelDisplayTranslatedMessageContent != null) {
                            // read viewModel.displayTranslatedMessageContent.getLiveData()
                            viewModelDisplayTranslatedMessageContentGetLiveData = viewModelDisplayTranslatedMessageContent.getLiveData();
                        }
                        updateLiveDataRegistration(4, viewModelDisplayTranslatedMessageContentGetLiveData);

                        if (viewModelDisplayTranslatedMessageContentGetLiveData != null) {
                            // read viewModel.displayTranslatedMessageContent.getLiveData().getValue()
                            viewModelDisplayTranslatedMessageContentGetValue = viewModelDisplayTranslatedMessageContentGetLiveData.getValue();
                        }

                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayTranslatedMessageContentGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayTranslatedMessageContentGetValue);
                }
        }
        // Listeners and icon images are applied only under bit 0x400, which only invalidateAll
        // sets. A new view model does not reattach listeners, but none is needed because they read
        // this.viewModel on each tap.
        if ((dirtyFlags & 0x400L) != 0) {
            this.dismissIcon.setOnClickListener(dismissIconClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.dismissIcon, dismissIconRes);
            this.avatarView.setOnClickListener(avatarViewClickListener);
            this.translateIcon.setOnClickListener(translateIconClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.translateIcon, translateIconRes);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.dismissIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayGoogleTranslateAttributionGet);
        }
        if ((dirtyFlags & 0x641L) != 0) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatarView, viewModelContentGetValue, viewModelIsPinnedGetValueUnboxed);
        }
        // This mask is narrower than the read mask 0x641, so a content-only change skips this
        // write.
        if ((dirtyFlags & 0x640L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.translateIcon, viewModelIsPinnedGetValueUnboxed);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGetValue);
        }
        // Called on subtitleView with all four action listeners and the two nullable flags.
        if ((dirtyFlags & 0x720L) != 0) {
            ButtonAdapters.bindActions(this.subtitleView, this.firstActionClickListener, this.secondActionClickListener, this.deleteActionClickListener, this.editActionClickListener, viewModelHasDeleteGet, viewModelHasEditGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampView, viewModelTimestampGetValue);
        }
        // Mask 0x601 leaves out isPinned's bit, so pin changes do not rewrite the content text.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, viewModelContentGetValue);
        }
        // The translated text is set even while hidden. Its visibility is applied separately under
        // mask 0x610.
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translatedContentView, viewModelMutableTranslatedContentGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.translatedContentView, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayTranslatedMessageContentGet);
        }
    }

    /**
     * The view model is read at tap time, so with none bound every case does nothing. A newly set
     * view model handles taps at once, without rebinding the listeners.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 7: {
                BrideNorMessageItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestTranslationAction();
                }
                break;
            }
            // Delete, and edit in case 2, call their callback only when there is both a current
            // item and a non-null callback. The first and second actions check only the item.
            case 3: {
                BrideNorMessageItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.currentItem
                    BrideNorMessageItem viewModelCurrentItem = viewModel.getCurrentItem();
                    if (viewModelCurrentItem != null) {
                        // read viewModel.onDeleteAction
                        Function1<BrideNorMessageItem, Unit> viewModelOnDeleteAction = viewModel.getOnDeleteAction();
                        if (viewModelOnDeleteAction != null) {
                            viewModelOnDeleteAction.invoke(viewModelCurrentItem);
                        }
                    }
                }
                break;
            }
            case 4: {
                BrideNorMessageItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.currentItem
                    BrideNorMessageItem viewModelCurrentItem = viewModel.getCurrentItem();
                    if (viewModelCurrentItem != null) {
                        viewModel.getOnSecondAction().invoke(viewModelCurrentItem);
                    }
                }
                break;
            }
            // Dismiss passes no item, so it runs even when currentItem is null.
            case 5: {
                BrideNorMessageItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getOnDismiss().invoke();
                }
                break;
            }
            case 1: {
                BrideNorMessageItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.currentItem
                    BrideNorMessageItem viewModelCurrentItem = viewModel.getCurrentItem();
                    if (viewModelCurrentItem != null) {
                        viewModel.getOnFirstAction().invoke(viewModelCurrentItem);
                    }
                }
                break;
            }
            // The avatar tap makes the same requestTranslationAction call as the translate icon in
            // case 7.
            case 6: {
                BrideNorMessageItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestTranslationAction();
                }
                break;
            }
            case 2: {
                BrideNorMessageItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // read viewModel.currentItem
                    BrideNorMessageItem viewModelCurrentItem = viewModel.getCurrentItem();
                    if (viewModelCurrentItem != null) {
                        // read viewModel.onEditAction
                        Function1<BrideNorMessageItem, Unit> viewModelOnEditAction = viewModel.getOnEditAction();
                        if (viewModelOnEditAction != null) {
                            viewModelOnEditAction.invoke(viewModelCurrentItem);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.displayGoogleTranslateAttribution
        flag 2 (0x4L): viewModel.timestamp
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.displayTranslatedMessageContent
        flag 5 (0x20L): viewModel.hasEdit
        flag 6 (0x40L): viewModel.isPinned
        flag 7 (0x80L): viewModel.mutableTranslatedContent
        flag 8 (0x100L): viewModel.hasDelete
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
