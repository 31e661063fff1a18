/*
 * Keeps one room row's views in step with a BrideNorItemViewModel. setVariable, or any change in a
 * LiveData the viewModel exposes, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits, re-registers and reads only the LiveData whose bits are set,
 * and writes only the matching views. Bit 27 marks the viewModel itself and bit 28 a full rebind;
 * every view block tests both bits, so either one refreshes the whole row. Fixed label texts and
 * the row's click listener are written only when bit 28 is set, and a click goes back through
 * _internalCallbackOnClick to the viewModel.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.binding.RaidBindings;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.network.model.BrideNorInfo;
import me.dravomex.raid.active.BrideNorItemViewModel;
import me.pokemate.R;

/**
 * Binds one raid room row to a BrideNorItemViewModel. Every observed LiveData has a local id and a
 * dirty bit, and executeBindings rereads and rewrites only the views whose bits are set. A click
 * on the root row is passed to viewModel.onRoomClick with the room info.
 */
public class BrideNorItemBindingImpl extends BrideNorItemBinding implements OnClickListener.Listener {

    /**
     * Assigns the two layout ids that have no binding of their own to slots 20 and 21 of the array
     * that mapBindings fills. The constructor can then pass llCountHolder and llTextHolder to the
     * superclass as bindings[20] and bindings[21], next to the views held in slots 0 to 19.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCountHolder, 20);
        sViewsWithIds.put(R.id.llTextHolder, 21);
    }

    /**
     * Root row, taken from slot 0. executeBindings gives it the click listener on a full rebind
     * and picks its background from backgroundState whenever bit 11 is set.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Room icon from slot 2, held here and not in the superclass. Its image follows isInactive (id
     * 14) and its visibility follows isJoinable (id 19).
     */
    @NonNull
    public final ImageView mRoomIcon;
    /**
     * Made once in the constructor with source id 1 and attached to mboundView0 only in the bit-28
     * block of executeBindings. Every click it receives ends in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mClickListener;
    /**
     * One bit per pending change: bits 0 to 26 for the LiveData ids used in onFieldChange, bit 27
     * for the viewModel variable and bit 28 for a full rebind. It is only touched inside
     * synchronized(this), so a bit set by setVariable or onFieldChange cannot be lost between the
     * read and the clear in executeBindings.
     */
    public long mDirtyFlags;

    /**
     * mapBindings walks the inflated view tree and returns 22 references: slots 0 to 19 for the
     * views this binding writes, and slots 20 and 21 from sViewsWithIds. The private constructor
     * then unpacks them.
     */
    public BrideNorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }
    /**
     * Each cast expects the slot to hold the view type the layout puts there. If a layout change
     * moves a view to another slot, a cast here fails as soon as the binding is built.
     */
    private BrideNorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of local observable ids, 0 to 26, that onFieldChange handles. The array
        // indexes must follow the argument order of the BrideNorItemBinding constructor.
        super(bindingComponent, root, 27
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            );
        // All bits are set while the fields are assigned, so hasPendingBindings reports true
        // during construction. invalidateAll at the end replaces this with the full-rebind bit
        // alone.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings found these views through their layout tags. The tags are cleared once the
        // fields hold the references.
        this.mboundView0.setTag(null);
        this.mRoomIcon = (ImageView) bindings[2];
        this.mRoomIcon.setTag(null);
        this.capacityText.setTag(null);
        this.gymLabelText.setTag(null);
        this.gymTimerText.setTag(null);
        this.inactiveIcon.setTag(null);
        this.levelLabelText.setTag(null);
        this.mainIcon.setTag(null);
        this.minGuestLevelText.setTag(null);
        this.ratingIcon.setTag(null);
        this.reservedCountText.setTag(null);
        this.reservedLabelText.setTag(null);
        this.rewardText.setTag(null);
        this.roomNameText.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.timerText.setTag(null);
        this.trainerText.setTag(null);
        this.verificationIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mClickListener = new OnClickListener(this, 1);
        // Schedules the first pass with only bit 28 set. Every view block in executeBindings
        // includes bit 28 in its mask, so that pass reads every LiveData, registers every observer
        // and writes every view, including the labels and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in. Any pending LiveData bits can be dropped, because
                // bit 28 alone makes executeBindings redo every block they would have triggered.
                mDirtyFlags = 0x10000000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    /**
     * True while any bit is left, including the all-ones value set during construction.
     * executeBindings resets the field to 0, so this turns false after a pass unless a change
     * arrived in the meantime.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 62 is handled. For any other id nothing is stored and false is
        // returned, so the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
            // 62: the viewModel variable
            if (62 == variableId) {
                this.viewModel = (BrideNorItemViewModel) variable;
                synchronized(this) {
                    // Bit 27 is in every per-source mask, so a new viewModel makes the next pass
                    // re-register and reread LiveData ids 0 to 26 and rewrite their views. The
                    // bit-28-only block is skipped, which keeps the labels and the click listener
                    // as they are. For example, 0x8000000 & 0x18000001 is nonzero, but 0x8000000 &
                    // 0x10000000 is zero.
                    mDirtyFlags |= 0x8000000L;
                }
                // Informs observers of this binding, not the views, that variable 62 changed.
                notifyPropertyChanged(62);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMinGuestLevelGetLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRewardTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMegaTrainerHostLiveData((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRoomStateStyleLiveData((LiveData<BrideNorItemViewModel.RoomStateStyle>) object, fieldId);
            case 5 :
                return onChangeViewModelHasRewardLiveData((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelReservedCountTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 7 :
                return onChangeViewModelIsInactiveLiveData((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRatingOptionIconResGetLiveData((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMinGuestLevelTextGetLiveData((LiveData<StringDesc>) object, fieldId);
            case 10 :
                return onChangeViewModelShowReservedCountLiveData((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelBackgroundStateLiveData((LiveData<BrideNorItemViewModel.RoomBackgroundState>) object, fieldId);
            case 12 :
                return onChangeViewModelShowRatingOptionIconLiveData((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelCapacityTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 14 :
                return onChangeViewModelIsInactiveStyleLiveData((LiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelSubtitleLiveLiveData((LiveData<StringDesc>) object, fieldId);
            case 16 :
                return onChangeViewModelMainIconLiveGetLiveData((LiveData<Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelTimerLiveLiveData((LiveData<StringDesc>) object, fieldId);
            case 18 :
                return onChangeViewModelTrainerTextStyleLiveData((LiveData<BrideNorItemViewModel.TrainerTextStyle>) object, fieldId);
            case 19 :
                return onChangeViewModelIsJoinableLiveData((LiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelVerificationOptionIconResGetLiveData((LiveData<Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelRoomNameLiveGetLiveData((LiveData<String>) object, fieldId);
            case 22 :
                return onChangeViewModelLevelTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 23 :
                return onChangeViewModelShowVerificationOptionIconLiveData((LiveData<Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelGymIconResGetLiveData((LiveData<Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelDisplayRoomStateLiveData((LiveData<Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelIsFullLiveData((LiveData<Boolean>) object, fieldId);
        }
        // Ids outside 0 to 26 are never registered by this binding, so nothing needs redrawing.
        return false;
    }
    /**
     * Sets bit 0x1. The next pass rereads showMinGuestLevel and sets the visibility of
     * minGuestLevelText and levelLabelText together.
     */
    private boolean onChangeViewModelShowMinGuestLevelGetLiveData(LiveData<Boolean> ViewModelShowMinGuestLevelGetLiveData, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id is not a value change, so no bit
        // is set and false is returned; every handler below follows the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Sets bit 0x2, which rereads rewardText and rewrites the text of the rewardText view. Its
     * visibility and drawable come from other bits.
     */
    private boolean onChangeViewModelRewardTextLiveData(LiveData<StringDesc> ViewModelRewardTextLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Sets bit 0x4, which rewrites the statusText text only. The colour and background of that
     * view follow roomStateStyle (bit 0x10), and its visibility follows displayRoomState (bit
     * 0x2000000).
     */
    private boolean onChangeViewModelStatusTextLiveData(LiveData<StringDesc> ViewModelStatusTextLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Sets bit 0x8. isMegaTrainerHost drives only the visibility of statusIcon; the image of
     * statusIcon follows isInactive through id 7.
     */
    private boolean onChangeViewModelIsMegaTrainerHostLiveData(LiveData<Boolean> ViewModelIsMegaTrainerHostLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Sets bit 0x10. roomStateStyle selects both the text colour and the background drawable of
     * statusText.
     */
    private boolean onChangeViewModelRoomStateStyleLiveData(LiveData<BrideNorItemViewModel.RoomStateStyle> ViewModelRoomStateStyleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Sets bit 0x20. hasReward decides whether rewardText is shown.
     */
    private boolean onChangeViewModelHasRewardLiveData(LiveData<Boolean> ViewModelHasRewardLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Sets bit 0x40, which rewrites the text of reservedCountText. Its visibility is bit 0x400 and
     * its drawable and colour are bit 0x4000.
     */
    private boolean onChangeViewModelReservedCountTextLiveData(LiveData<StringDesc> ViewModelReservedCountTextLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Sets bit 0x80. This is the first of the two isInactive ids (7), and it only swaps the
     * statusIcon image. Id 14 observes the same LiveData under its own registration.
     */
    private boolean onChangeViewModelIsInactiveLiveData(LiveData<Boolean> ViewModelIsInactiveLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Sets bit 0x100, which rewrites the image resource of ratingIcon. Showing or hiding that icon
     * is bit 0x1000.
     */
    private boolean onChangeViewModelRatingOptionIconResGetLiveData(LiveData<Integer> ViewModelRatingOptionIconResGetLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Sets bit 0x200, which rewrites the text of minGuestLevelText. Its visibility comes from
     * showMinGuestLevel (bit 0x1).
     */
    private boolean onChangeViewModelMinGuestLevelTextGetLiveData(LiveData<StringDesc> ViewModelMinGuestLevelTextGetLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Sets bit 0x400. One flag controls the visibility of reservedCountText and reservedLabelText.
     */
    private boolean onChangeViewModelShowReservedCountLiveData(LiveData<Boolean> ViewModelShowReservedCountLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    /**
     * Sets bit 0x800. backgroundState picks the background resource of the root row.
     */
    private boolean onChangeViewModelBackgroundStateLiveData(LiveData<BrideNorItemViewModel.RoomBackgroundState> ViewModelBackgroundStateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    /**
     * Sets bit 0x1000. Only the visibility of ratingIcon is affected.
     */
    private boolean onChangeViewModelShowRatingOptionIconLiveData(LiveData<Boolean> ViewModelShowRatingOptionIconLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    /**
     * Sets bit 0x2000, which rewrites the capacityText text. Its start drawable and text colour
     * follow isInactive through bit 0x4000.
     */
    private boolean onChangeViewModelCapacityTextLiveData(LiveData<StringDesc> ViewModelCapacityTextLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    /**
     * Sets bit 0x4000, the second isInactive id (14). This bit restyles most of the row: the
     * inactive and room icons, several compound drawables, text colours and timerText visibility.
     */
    private boolean onChangeViewModelIsInactiveStyleLiveData(LiveData<Boolean> ViewModelIsInactiveStyleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    /**
     * Sets bit 0x8000, which rewrites the subtitleText text. Its colour follows isInactive through
     * bit 0x4000.
     */
    private boolean onChangeViewModelSubtitleLiveLiveData(LiveData<StringDesc> ViewModelSubtitleLiveLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    /**
     * Sets bit 0x10000, which rewrites the image of mainIcon through setSrcRes.
     */
    private boolean onChangeViewModelMainIconLiveGetLiveData(LiveData<Integer> ViewModelMainIconLiveGetLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    /**
     * Sets bit 0x20000, which rewrites the timerText text. Whether timerText is laid out follows
     * isInactive through bit 0x4000.
     */
    private boolean onChangeViewModelTimerLiveLiveData(LiveData<StringDesc> ViewModelTimerLiveLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }
    /**
     * Sets bit 0x40000. trainerTextStyle sets the text colour of trainerText.
     */
    private boolean onChangeViewModelTrainerTextStyleLiveData(LiveData<BrideNorItemViewModel.TrainerTextStyle> ViewModelTrainerTextStyleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }
    /**
     * Sets bit 0x80000. isJoinable decides whether mRoomIcon is shown.
     */
    private boolean onChangeViewModelIsJoinableLiveData(LiveData<Boolean> ViewModelIsJoinableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }
    /**
     * Sets bit 0x100000, which rewrites the image of verificationIcon. Its visibility is bit
     * 0x800000.
     */
    private boolean onChangeViewModelVerificationOptionIconResGetLiveData(LiveData<Integer> ViewModelVerificationOptionIconResGetLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        return true;
    }
    /**
     * Sets bit 0x200000, which rewrites the roomNameText text.
     */
    private boolean onChangeViewModelRoomNameLiveGetLiveData(LiveData<String> ViewModelRoomNameLiveGetLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        return true;
    }
    /**
     * Sets bit 0x400000. levelText is written into trainerText, not into levelLabelText, which
     * only shows a fixed label.
     */
    private boolean onChangeViewModelLevelTextLiveData(LiveData<StringDesc> ViewModelLevelTextLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        return true;
    }
    /**
     * Sets bit 0x800000, which controls the visibility of verificationIcon.
     */
    private boolean onChangeViewModelShowVerificationOptionIconLiveData(LiveData<Boolean> ViewModelShowVerificationOptionIconLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        return true;
    }
    /**
     * Sets bit 0x1000000, which rewrites the compound drawable on roomNameText.
     */
    private boolean onChangeViewModelGymIconResGetLiveData(LiveData<Integer> ViewModelGymIconResGetLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        return true;
    }
    /**
     * Sets bit 0x2000000, which controls the visibility of statusText.
     */
    private boolean onChangeViewModelDisplayRoomStateLiveData(LiveData<Boolean> ViewModelDisplayRoomStateLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        return true;
    }
    /**
     * Sets bit 0x4000000. As a worked case, with only this bit set the sole masks that match are
     * 0x1fffffff and 0x1c000000. The pass therefore reads isFull, sets inactiveIcon visibility and
     * touches nothing else; for example 0x1a000000 & 0x4000000 is zero.
     */
    private boolean onChangeViewModelIsFullLiveData(LiveData<Boolean> ViewModelIsFullLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The bits are read and cleared under one lock. A bit set by onFieldChange or setVariable
        // after this point stays in mDirtyFlags and schedules another pass instead of being wiped
        // by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for a block that is skipped or finds no LiveData: false for flags
        // and null for texts, icon ids and styles. A skipped block's default is never written,
        // because each view write below tests the same mask as the block that fills its value.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowMinGuestLevelGetValue = false;
        StringDesc viewModelRewardTextValue = null;
        StringDesc viewModelStatusTextValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMegaTrainerHostValue = false;
        BrideNorItemViewModel.RoomStateStyle viewModelRoomStateStyleValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasRewardValue = false;
        StringDesc viewModelReservedCountTextValue = null;
        boolean viewModelIsInactiveValue = false;
        Integer viewModelRatingOptionIconResGetValue = null;
        StringDesc viewModelMinGuestLevelTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowReservedCountValue = false;
        BrideNorItemViewModel.RoomBackgroundState viewModelBackgroundStateValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingOptionIconValue = false;
        StringDesc viewModelCapacityTextValue = null;
        Boolean viewModelIsInactiveValueBoolObject = null;
        boolean viewModelIsInactiveValueBool = false;
        StringDesc viewModelSubtitleLiveValue = null;
        Integer viewModelMainIconLiveGetValue = null;
        StringDesc viewModelTimerLiveValue = null;
        BrideNorItemViewModel.TrainerTextStyle viewModelTrainerTextStyleValue = null;
        boolean viewModelIsJoinableValue = false;
        Integer viewModelVerificationOptionIconResGetValue = null;
        String viewModelRoomNameLiveGetValue = null;
        StringDesc viewModelLevelTextValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowVerificationOptionIconValue = false;
        Integer viewModelGymIconResGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayRoomStateValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFullValue = false;
        // Copied once, so every block in this pass works from the same viewModel reference.
        BrideNorItemViewModel viewModel = this.viewModel;
        StringDesc levelLabelValue = null;
        StringDesc gymLabelValue = null;
        StringDesc reservedLabelValue = null;
        StringDesc gymTimerLabelValue = null;

        // Bit 27 alone does not enter this block, so replacing the viewModel keeps the labels
        // already on screen.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // fixed label texts, only set on a full rebind
                levelLabelValue = StringResolver.resource(StringIds.INSTANCE.getLevelLabel());
                gymLabelValue = StringResolver.resource(StringIds.INSTANCE.getGymLabel());
                reservedLabelValue = StringResolver.resource(StringIds.INSTANCE.getReservedLabel());
                gymTimerLabelValue = StringResolver.resource(StringIds.INSTANCE.getGymTimerLabel());
        }

        // 0x1fffffff covers bits 0 to 28. When any of them is set, the blocks below are checked
        // one by one, each against 0x18000000 plus its own bit.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // Every block below follows the same steps: look up the ObservableData, take its
            // LiveData, re-register it under a fixed local id, then read the value.
            // updateLiveDataRegistration with a different LiveData moves the observer to it, and
            // with null drops the observer, so a replaced viewModel stops sending changes through
            // its old sources.
            if ((dirtyFlags & 0x18000001L) != 0) {
                    ObservableData<Boolean> viewModelShowMinGuestLevel = null;
                    LiveData<Boolean> viewModelShowMinGuestLevelLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.showMinGuestLevel
                        viewModelShowMinGuestLevel = viewModel.getShowMinGuestLevel();
                    }
                    if (viewModelShowMinGuestLevel != null) {
                        // read viewModel.showMinGuestLevel.getLiveData()
                        viewModelShowMinGuestLevelLiveData = viewModelShowMinGuestLevel.getLiveData();
                    }
                    // Id 0 must match case 0 in onFieldChange and bit 0x1 in the masks.
                    updateLiveDataRegistration(0, viewModelShowMinGuestLevelLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMinGuestLevel.getLiveData().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowMinGuestLevelGetValue = ViewDataBinding.safeUnbox(viewModelShowMinGuestLevelLiveData != null ? viewModelShowMinGuestLevelLiveData.getValue() : null);
            }
            // If rewardText or its LiveData is missing, viewModelRewardTextValue stays null and
            // setTextValue receives null for rewardText.
            if ((dirtyFlags & 0x18000002L) != 0) {
                    ObservableData viewModelRewardText = null;
                    LiveData viewModelRewardTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.rewardText
                        viewModelRewardText = viewModel.getRewardText();
                    }
                    if (viewModelRewardText != null) {
                        // read viewModel.rewardText.mutableLiveData
                        viewModelRewardTextLiveData = (MutableLiveData) viewModelRewardText.liveData;
                    }
                    updateLiveDataRegistration(1, viewModelRewardTextLiveData);


                    if (viewModelRewardTextLiveData != null) {
                        viewModelRewardTextValue = (StringDesc) viewModelRewardTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                    ObservableData viewModelStatusText = null;
                    LiveData viewModelStatusTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.mutableLiveData
                        viewModelStatusTextLiveData = (MutableLiveData) viewModelStatusText.liveData;
                    }
                    updateLiveDataRegistration(2, viewModelStatusTextLiveData);


                    if (viewModelStatusTextLiveData != null) {
                        viewModelStatusTextValue = (StringDesc) viewModelStatusTextLiveData.getValue();
                    }
            }
            // safeUnbox maps a null Boolean to false, so a missing or unset isMegaTrainerHost
            // passes false to setVisibleIf for statusIcon.
            if ((dirtyFlags & 0x18000008L) != 0) {
                    ObservableData viewModelIsMegaTrainerHost = null;
                    LiveData viewModelIsMegaTrainerHostLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isMegaTrainerHost
                        viewModelIsMegaTrainerHost = viewModel.isMegaTrainerHost();
                    }
                    if (viewModelIsMegaTrainerHost != null) {
                        // read viewModel.isMegaTrainerHost.mutableLiveData
                        viewModelIsMegaTrainerHostLiveData = (MutableLiveData) viewModelIsMegaTrainerHost.liveData;
                    }
                    updateLiveDataRegistration(3, viewModelIsMegaTrainerHostLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMegaTrainerHost.mutableLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMegaTrainerHostValue = ViewDataBinding.safeUnbox(viewModelIsMegaTrainerHostLiveData != null ? (Boolean) viewModelIsMegaTrainerHostLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18000010L) != 0) {
                    ObservableData viewModelRoomStateStyle = null;
                    LiveData viewModelRoomStateStyleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.roomStateStyle
                        viewModelRoomStateStyle = viewModel.getRoomStateStyle();
                    }
                    if (viewModelRoomStateStyle != null) {
                        // read viewModel.roomStateStyle.mutableLiveData
                        viewModelRoomStateStyleLiveData = (MutableLiveData) viewModelRoomStateStyle.liveData;
                    }
                    updateLiveDataRegistration(4, viewModelRoomStateStyleLiveData);


                    if (viewModelRoomStateStyleLiveData != null) {
                        viewModelRoomStateStyleValue = (BrideNorItemViewModel.RoomStateStyle) viewModelRoomStateStyleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000020L) != 0) {
                    ObservableData viewModelHasReward = null;
                    LiveData viewModelHasRewardLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.hasReward
                        viewModelHasReward = viewModel.getHasReward();
                    }
                    if (viewModelHasReward != null) {
                        // read viewModel.hasReward.mutableLiveData
                        viewModelHasRewardLiveData = (MutableLiveData) viewModelHasReward.liveData;
                    }
                    updateLiveDataRegistration(5, viewModelHasRewardLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReward.mutableLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasRewardValue = ViewDataBinding.safeUnbox(viewModelHasRewardLiveData != null ? (Boolean) viewModelHasRewardLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18000040L) != 0) {
                    ObservableData viewModelReservedCountText = null;
                    LiveData viewModelReservedCountTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.reservedCountText
                        viewModelReservedCountText = viewModel.getReservedCountText();
                    }
                    if (viewModelReservedCountText != null) {
                        // read viewModel.reservedCountText.mutableLiveData
                        viewModelReservedCountTextLiveData = (MutableLiveData) viewModelReservedCountText.liveData;
                    }
                    updateLiveDataRegistration(6, viewModelReservedCountTextLiveData);


                    if (viewModelReservedCountTextLiveData != null) {
                        viewModelReservedCountTextValue = (StringDesc) viewModelReservedCountTextLiveData.getValue();
                    }
            }
            // isInactive feeds two ids: 7 for the statusIcon image and 14 for the row styling. The
            // outer mask 0x18004080 fetches the ObservableData once when either bit is set, and
            // each inner block re-registers and reads only its own id. For example, with only
            // 0x4000 set, the id-7 block is skipped and the statusIcon image stays as it was.
            if ((dirtyFlags & 0x18004080L) != 0) {
                    ObservableData viewModelIsInactive = null;
                    if (viewModel != null) {
                        // read viewModel.isInactive
                        viewModelIsInactive = viewModel.isInactive();
                    }
                    if ((dirtyFlags & 0x18000080L) != 0) {
                        LiveData viewModelIsInactiveLiveData = null;
                        if (viewModelIsInactive != null) {
                            // read viewModel.isInactive.mutableLiveData
                            viewModelIsInactiveLiveData = (MutableLiveData) viewModelIsInactive.liveData;
                        }
                        updateLiveDataRegistration(7, viewModelIsInactiveLiveData);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInactive.mutableLiveData.getValue())
                        viewModelIsInactiveValue = ViewDataBinding.safeUnbox(viewModelIsInactiveLiveData != null ? (Boolean) viewModelIsInactiveLiveData.getValue() : null);
                    }
                    // The boxed value is kept here. The styling calls below use
                    // Boolean.TRUE.equals, which treats null like false, and bindRaidTextColor
                    // receives the boxed value, possibly null. The unboxed copy is used only for
                    // timerText visibility.
                    if ((dirtyFlags & 0x18004000L) != 0) {
                        LiveData viewModelIsInactiveLiveData = null;
                        if (viewModelIsInactive != null) {
                            // read viewModel.isInactive.mutableLiveData
                            viewModelIsInactiveLiveData = (MutableLiveData) viewModelIsInactive.liveData;
                        }
                        updateLiveDataRegistration(14, viewModelIsInactiveLiveData);


                        if (viewModelIsInactiveLiveData != null) {
                            // read viewModel.isInactive.mutableLiveData.getValue()
                            viewModelIsInactiveValueBoolObject = (Boolean) viewModelIsInactiveLiveData.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInactive.mutableLiveData.getValue())
                        viewModelIsInactiveValueBool = ViewDataBinding.safeUnbox(viewModelIsInactiveValueBoolObject);
                    }
            }
            // Icon resource ids stay as boxed Integer. A null id is passed unchanged to setSrcRes.
            if ((dirtyFlags & 0x18000100L) != 0) {
                    ObservableData<Integer> viewModelRatingOptionIconResGet = null;
                    LiveData<Integer> viewModelRatingOptionIconResGetLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.ratingOptionIconResGet
                        viewModelRatingOptionIconResGet = viewModel.getRatingOptionIconRes();
                    }
                    if (viewModelRatingOptionIconResGet != null) {
                        // read viewModel.ratingOptionIconResGet.getLiveData()
                        viewModelRatingOptionIconResGetLiveData = viewModelRatingOptionIconResGet.getLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelRatingOptionIconResGetLiveData);


                    if (viewModelRatingOptionIconResGetLiveData != null) {
                        viewModelRatingOptionIconResGetValue = viewModelRatingOptionIconResGetLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000200L) != 0) {
                    ObservableData<? extends StringDesc> viewModelMinGuestLevelText = null;
                    LiveData<? extends StringDesc> viewModelMinGuestLevelTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.minGuestLevelText
                        viewModelMinGuestLevelText = viewModel.getMinGuestLevelText();
                    }
                    if (viewModelMinGuestLevelText != null) {
                        // read viewModel.minGuestLevelText.getLiveData()
                        viewModelMinGuestLevelTextLiveData = viewModelMinGuestLevelText.getLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelMinGuestLevelTextLiveData);


                    if (viewModelMinGuestLevelTextLiveData != null) {
                        viewModelMinGuestLevelTextGetValue = viewModelMinGuestLevelTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000400L) != 0) {
                    ObservableData viewModelShowReservedCount = null;
                    LiveData viewModelShowReservedCountLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.showReservedCount
                        viewModelShowReservedCount = viewModel.getShowReservedCount();
                    }
                    if (viewModelShowReservedCount != null) {
                        // read viewModel.showReservedCount.mutableLiveData
                        viewModelShowReservedCountLiveData = (MutableLiveData) viewModelShowReservedCount.liveData;
                    }
                    updateLiveDataRegistration(10, viewModelShowReservedCountLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showReservedCount.mutableLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowReservedCountValue = ViewDataBinding.safeUnbox(viewModelShowReservedCountLiveData != null ? (Boolean) viewModelShowReservedCountLiveData.getValue() : null);
            }
            // Only the value is captured here. The root background is chosen from its ordinal
            // further down.
            if ((dirtyFlags & 0x18000800L) != 0) {
                    ObservableData viewModelBackgroundState = null;
                    LiveData viewModelBackgroundStateLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.backgroundState
                        viewModelBackgroundState = viewModel.getBackgroundState();
                    }
                    if (viewModelBackgroundState != null) {
                        // read viewModel.backgroundState.mutableLiveData
                        viewModelBackgroundStateLiveData = (MutableLiveData) viewModelBackgroundState.liveData;
                    }
                    updateLiveDataRegistration(11, viewModelBackgroundStateLiveData);


                    if (viewModelBackgroundStateLiveData != null) {
                        viewModelBackgroundStateValue = (BrideNorItemViewModel.RoomBackgroundState) viewModelBackgroundStateLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                    ObservableData<Boolean> viewModelShowRatingOptionIcon = null;
                    LiveData<Boolean> viewModelShowRatingOptionIconLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.showRatingOptionIcon
                        viewModelShowRatingOptionIcon = viewModel.getShowRatingOptionIcon();
                    }
                    if (viewModelShowRatingOptionIcon != null) {
                        // read viewModel.showRatingOptionIcon.getLiveData()
                        viewModelShowRatingOptionIconLiveData = viewModelShowRatingOptionIcon.getLiveData();
                    }
                    updateLiveDataRegistration(12, viewModelShowRatingOptionIconLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRatingOptionIcon.getLiveData().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingOptionIconValue = ViewDataBinding.safeUnbox(viewModelShowRatingOptionIconLiveData != null ? viewModelShowRatingOptionIconLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                    ObservableData viewModelCapacityText = null;
                    LiveData viewModelCapacityTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.capacityText
                        viewModelCapacityText = viewModel.getCapacityText();
                    }
                    if (viewModelCapacityText != null) {
                        // read viewModel.capacityText.mutableLiveData
                        viewModelCapacityTextLiveData = (MutableLiveData) viewModelCapacityText.liveData;
                    }
                    updateLiveDataRegistration(13, viewModelCapacityTextLiveData);


                    if (viewModelCapacityTextLiveData != null) {
                        viewModelCapacityTextValue = (StringDesc) viewModelCapacityTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18008000L) != 0) {
                    ObservableData<StringDesc> viewModelSubtitleLive = null;
                    LiveData<StringDesc> viewModelSubtitleLiveLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.subtitleLive
                        viewModelSubtitleLive = viewModel.getSubtitle();
                    }
                    if (viewModelSubtitleLive != null) {
                        // read viewModel.subtitleLive.getLiveData()
                        viewModelSubtitleLiveLiveData = viewModelSubtitleLive.getLiveData();
                    }
                    updateLiveDataRegistration(15, viewModelSubtitleLiveLiveData);


                    if (viewModelSubtitleLiveLiveData != null) {
                        viewModelSubtitleLiveValue = viewModelSubtitleLiveLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010000L) != 0) {
                    ObservableData<Integer> viewModelMainIconLiveGet = null;
                    LiveData<Integer> viewModelMainIconLiveGetLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.mainIconLive
                        viewModelMainIconLiveGet = viewModel.getMainIcon();
                    }
                    if (viewModelMainIconLiveGet != null) {
                        // read viewModel.mainIconLive.getLiveData()
                        viewModelMainIconLiveGetLiveData = viewModelMainIconLiveGet.getLiveData();
                    }
                    updateLiveDataRegistration(16, viewModelMainIconLiveGetLiveData);


                    if (viewModelMainIconLiveGetLiveData != null) {
                        viewModelMainIconLiveGetValue = viewModelMainIconLiveGetLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020000L) != 0) {
                    ObservableData<StringDesc> viewModelTimerLive = null;
                    LiveData<StringDesc> viewModelTimerLiveLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.timerLive
                        viewModelTimerLive = viewModel.getTimer();
                    }
                    if (viewModelTimerLive != null) {
                        // read viewModel.timerLive.getLiveData()
                        viewModelTimerLiveLiveData = viewModelTimerLive.getLiveData();
                    }
                    updateLiveDataRegistration(17, viewModelTimerLiveLiveData);


                    if (viewModelTimerLiveLiveData != null) {
                        viewModelTimerLiveValue = viewModelTimerLiveLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040000L) != 0) {
                    ObservableData viewModelTrainerTextStyle = null;
                    LiveData viewModelTrainerTextStyleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.trainerTextStyle
                        viewModelTrainerTextStyle = viewModel.getTrainerTextStyle();
                    }
                    if (viewModelTrainerTextStyle != null) {
                        // read viewModel.trainerTextStyle.mutableLiveData
                        viewModelTrainerTextStyleLiveData = (MutableLiveData) viewModelTrainerTextStyle.liveData;
                    }
                    updateLiveDataRegistration(18, viewModelTrainerTextStyleLiveData);


                    if (viewModelTrainerTextStyleLiveData != null) {
                        viewModelTrainerTextStyleValue = (BrideNorItemViewModel.TrainerTextStyle) viewModelTrainerTextStyleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080000L) != 0) {
                    ObservableData viewModelIsJoinable = null;
                    LiveData viewModelIsJoinableLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isJoinable
                        viewModelIsJoinable = viewModel.isJoinable();
                    }
                    if (viewModelIsJoinable != null) {
                        // read viewModel.isJoinable.mutableLiveData
                        viewModelIsJoinableLiveData = (MutableLiveData) viewModelIsJoinable.liveData;
                    }
                    updateLiveDataRegistration(19, viewModelIsJoinableLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isJoinable.mutableLiveData.getValue())
                    viewModelIsJoinableValue = ViewDataBinding.safeUnbox(viewModelIsJoinableLiveData != null ? (Boolean) viewModelIsJoinableLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x18100000L) != 0) {
                    ObservableData<Integer> viewModelVerificationOptionIconResGet = null;
                    LiveData<Integer> viewModelVerificationOptionIconResGetLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.verificationOptionIconResGet
                        viewModelVerificationOptionIconResGet = viewModel.getVerificationOptionIconRes();
                    }
                    if (viewModelVerificationOptionIconResGet != null) {
                        // read viewModel.verificationOptionIconResGet.getLiveData()
                        viewModelVerificationOptionIconResGetLiveData = viewModelVerificationOptionIconResGet.getLiveData();
                    }
                    updateLiveDataRegistration(20, viewModelVerificationOptionIconResGetLiveData);


                    if (viewModelVerificationOptionIconResGetLiveData != null) {
                        viewModelVerificationOptionIconResGetValue = viewModelVerificationOptionIconResGetLiveData.getValue();
                    }
            }
            // roomName is a plain String and is written through TextViewBindingAdapter rather than
            // setTextValue.
            if ((dirtyFlags & 0x18200000L) != 0) {
                    ObservableData<String> viewModelRoomNameLive = null;
                    LiveData<String> viewModelRoomNameLiveLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.roomNameLive
                        viewModelRoomNameLive = viewModel.getRoomName();
                    }
                    if (viewModelRoomNameLive != null) {
                        // read viewModel.roomNameLive.getLiveData()
                        viewModelRoomNameLiveLiveData = viewModelRoomNameLive.getLiveData();
                    }
                    updateLiveDataRegistration(21, viewModelRoomNameLiveLiveData);


                    if (viewModelRoomNameLiveLiveData != null) {
                        // read viewModel.roomNameLive.getLiveData().getValue()
                        viewModelRoomNameLiveGetValue = viewModelRoomNameLiveLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400000L) != 0) {
                    ObservableData viewModelLevelText = null;
                    LiveData viewModelLevelTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.levelText
                        viewModelLevelText = viewModel.getLevelText();
                    }
                    if (viewModelLevelText != null) {
                        // read viewModel.levelText.mutableLiveData
                        viewModelLevelTextLiveData = (MutableLiveData) viewModelLevelText.liveData;
                    }
                    updateLiveDataRegistration(22, viewModelLevelTextLiveData);


                    if (viewModelLevelTextLiveData != null) {
                        viewModelLevelTextValue = (StringDesc) viewModelLevelTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x18800000L) != 0) {
                    ObservableData<Boolean> viewModelShowVerificationOptionIcon = null;
                    LiveData<Boolean> viewModelShowVerificationOptionIconLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.showVerificationOptionIcon
                        viewModelShowVerificationOptionIcon = viewModel.getShowVerificationOptionIcon();
                    }
                    if (viewModelShowVerificationOptionIcon != null) {
                        // read viewModel.showVerificationOptionIcon.getLiveData()
                        viewModelShowVerificationOptionIconLiveData = viewModelShowVerificationOptionIcon.getLiveData();
                    }
                    updateLiveDataRegistration(23, viewModelShowVerificationOptionIconLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVerificationOptionIcon.getLiveData().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowVerificationOptionIconValue = ViewDataBinding.safeUnbox(viewModelShowVerificationOptionIconLiveData != null ? viewModelShowVerificationOptionIconLiveData.getValue() : null);
            }
            // The mask 0x19000000 is bit 24 plus bits 27 and 28.
            if ((dirtyFlags & 0x19000000L) != 0) {
                    ObservableData<Integer> viewModelGymIconResGet = null;
                    LiveData<Integer> viewModelGymIconResGetLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.gymIconResGet
                        viewModelGymIconResGet = viewModel.getGymIconRes();
                    }
                    if (viewModelGymIconResGet != null) {
                        // read viewModel.gymIconResGet.getLiveData()
                        viewModelGymIconResGetLiveData = viewModelGymIconResGet.getLiveData();
                    }
                    updateLiveDataRegistration(24, viewModelGymIconResGetLiveData);


                    if (viewModelGymIconResGetLiveData != null) {
                        viewModelGymIconResGetValue = viewModelGymIconResGetLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a000000L) != 0) {
                    ObservableData<Boolean> viewModelDisplayRoomState = null;
                    LiveData<Boolean> viewModelDisplayRoomStateLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.displayRoomState
                        viewModelDisplayRoomState = viewModel.getDisplayRoomState();
                    }
                    if (viewModelDisplayRoomState != null) {
                        // read viewModel.displayRoomState.getLiveData()
                        viewModelDisplayRoomStateLiveData = viewModelDisplayRoomState.getLiveData();
                    }
                    updateLiveDataRegistration(25, viewModelDisplayRoomStateLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayRoomState.getLiveData().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayRoomStateValue = ViewDataBinding.safeUnbox(viewModelDisplayRoomStateLiveData != null ? viewModelDisplayRoomStateLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1c000000L) != 0) {
                    ObservableData viewModelIsFull = null;
                    LiveData viewModelIsFullLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isFull
                        viewModelIsFull = viewModel.isFull();
                    }
                    if (viewModelIsFull != null) {
                        // read viewModel.isFull.mutableLiveData
                        viewModelIsFullLiveData = (MutableLiveData) viewModelIsFull.liveData;
                    }
                    updateLiveDataRegistration(26, viewModelIsFullLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFull.mutableLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFullValue = ViewDataBinding.safeUnbox(viewModelIsFullLiveData != null ? (Boolean) viewModelIsFullLiveData.getValue() : null);
            }
        }
        // Bit 7 swaps statusIcon between the deactivated and default images from DrawableIds. A
        // null isInactive unboxes to false and picks the default. BrideNorUtilsKt.getIntValue
        // produces the int that setImageResource takes.
        if ((dirtyFlags & 0x18000080L) != 0) {
                if (viewModelIsInactiveValue) {
                    this.statusIcon.setImageResource(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStatusIconDeactivated()));
                } else {
                    this.statusIcon.setImageResource(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStatusIconDefault()));
                }
        }
        // The visibility of statusIcon is separate from its image and follows isMegaTrainerHost
        // alone.
        if ((dirtyFlags & 0x18000008L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.statusIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMegaTrainerHostValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
                ViewBindingAdaptersKt.setSrcRes(this.mainIcon, viewModelMainIconLiveGetValue);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
                ViewBindingAdaptersKt.setSrcRes(this.ratingIcon, viewModelRatingOptionIconResGetValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.ratingIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingOptionIconValue);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
                ViewBindingAdaptersKt.setSrcRes(this.verificationIcon, viewModelVerificationOptionIconResGetValue);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.verificationIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelShowVerificationOptionIconValue);
        }
        // With bit 14, only a TRUE isInactive picks the deactivated drawable or colour; null and
        // false pick the default. Compound drawables are placed in the start position only, and
        // the three zeros leave top, end and bottom empty.
        if ((dirtyFlags & 0x18004000L) != 0) {
                // styling that follows viewModel.isInactive
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.inactiveIcon.setImageResource(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getInactiveIconDeactivated()));
                } else {
                    this.inactiveIcon.setImageResource(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getInactiveIconDefault()));
                }
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.mRoomIcon.setImageResource(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRoomIconDeactivated()));
                } else {
                    this.mRoomIcon.setImageResource(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRoomIconDefault()));
                }
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.capacityText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCapacityDeactivated()), 0, 0, 0);
                } else {
                    this.capacityText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCapacityDefault()), 0, 0, 0);
                }
                // bindRaidTextColor is given the boxed isInactive, which may be null.
                RaidBindings.bindRaidTextColor(this.capacityText, viewModelIsInactiveValueBoolObject);
                RaidBindings.bindRaidTextColor(this.gymLabelText, viewModelIsInactiveValueBoolObject);
                RaidBindings.bindRaidTextColor(this.roomNameText, viewModelIsInactiveValueBoolObject);
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.subtitleText.setTextColor(ContextCompat.getColor(this.subtitleText.getContext(), R.color.deactivated_75op));
                } else {
                    this.subtitleText.setTextColor(ContextCompat.getColor(this.subtitleText.getContext(), R.color.colorShade900));
                }
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.rewardText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRewardDeactivated()), 0, 0, 0);
                } else {
                    this.rewardText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRewardDefault()), 0, 0, 0);
                }
                RaidBindings.bindRaidTextColor(this.rewardText, viewModelIsInactiveValueBoolObject);
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.reservedCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getReservedCountDeactivated()), 0, 0, 0);
                } else {
                    this.reservedCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getReservedCountDefault()), 0, 0, 0);
                }
                RaidBindings.bindRaidTextColor(this.reservedCountText, viewModelIsInactiveValueBoolObject);
                RaidBindings.bindRaidTextColor(this.reservedLabelText, viewModelIsInactiveValueBoolObject);
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.minGuestLevelText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMinGuestLevelDeactivated()), 0, 0, 0);
                } else {
                    this.minGuestLevelText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMinGuestLevelDefault()), 0, 0, 0);
                }
                RaidBindings.bindRaidTextColor(this.minGuestLevelText, viewModelIsInactiveValueBoolObject);
                RaidBindings.bindRaidTextColor(this.levelLabelText, viewModelIsInactiveValueBoolObject);
                // timerText is GONE while isInactive is true. The unboxed copy is used here, so
                // null counts as active and keeps the timer VISIBLE.
                this.timerText.setVisibility(viewModelIsInactiveValueBool ? View.GONE : View.VISIBLE);
                if (Boolean.TRUE.equals(viewModelIsInactiveValueBoolObject)) {
                    this.trainerText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTrainerDeactivated()), 0, 0, 0);
                } else {
                    this.trainerText.setCompoundDrawablesRelativeWithIntrinsicBounds(BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTrainerDefault()), 0, 0, 0);
                }
                RaidBindings.bindRaidTextColor(this.gymTimerText, viewModelIsInactiveValueBoolObject);
        }
        // The visibility of inactiveIcon follows isFull, while its image follows isInactive in the
        // bit-14 block.
        if ((dirtyFlags & 0x1c000000L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.inactiveIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFullValue);
        }
        // Runs only with bit 28, so the click listener and the four label texts are set on the
        // first pass and after invalidateAll, not when the viewModel is replaced.
        if ((dirtyFlags & 0x10000000L) != 0) {
                this.mboundView0.setOnClickListener(mClickListener);
                WidgetBindingAdaptersKt.setTextValue(this.gymLabelText, gymLabelValue);
                WidgetBindingAdaptersKt.setTextValue(this.reservedLabelText, reservedLabelValue);
                WidgetBindingAdaptersKt.setTextValue(this.levelLabelText, levelLabelValue);
                WidgetBindingAdaptersKt.setTextValue(this.gymTimerText, gymTimerLabelValue);
        }
        // Ordinals 0 to 2 are handled. 0 clears the background with resource id 0, and 1 and 2 set
        // colour resources. Any other ordinal leaves the current background in place.
        if ((dirtyFlags & 0x18000800L) != 0) {
                int backgroundOrdinal = viewModelBackgroundStateValue.ordinal();
                if (backgroundOrdinal == 0) {
                    this.mboundView0.setBackgroundResource(0);
                } else if (backgroundOrdinal == 1) {
                    this.mboundView0.setBackgroundResource(R.color.deactivatedBackground_75op);
                } else if (backgroundOrdinal == 2) {
                    this.mboundView0.setBackgroundResource(R.color.megaRaidHostBackground_8op);
                }
        }
        // mRoomIcon is shown only while isJoinable is true. A missing value unboxes to false.
        if ((dirtyFlags & 0x18080000L) != 0) {
                ViewBindingAdaptersKt.setVisibleOrInvisible(this.mRoomIcon, viewModelIsJoinableValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.capacityText, viewModelCapacityTextValue);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
                // TextViewBindingAdapter.setText skips the write when the new text equals the
                // current one.
                TextViewBindingAdapter.setText(this.roomNameText, viewModelRoomNameLiveGetValue);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
                // Only the first drawable position receives the gym icon; null is passed for the
                // other three positions.
                ViewBindingAdaptersKt.setCompoundDrawableRes(this.roomNameText, viewModelGymIconResGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.subtitleText, viewModelSubtitleLiveValue);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.rewardText, viewModelRewardTextValue);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.rewardText, androidxDatabindingViewDataBindingSafeUnboxViewModelHasRewardValue);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.reservedCountText, viewModelReservedCountTextValue);
        }
        // reservedCountText and reservedLabelText share one flag, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0x18000400L) != 0) {
                ViewBindingAdaptersKt.setVisibleOrInvisible(this.reservedCountText, androidxDatabindingViewDataBindingSafeUnboxViewModelShowReservedCountValue);
                ViewBindingAdaptersKt.setVisibleOrInvisible(this.reservedLabelText, androidxDatabindingViewDataBindingSafeUnboxViewModelShowReservedCountValue);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.minGuestLevelText, viewModelMinGuestLevelTextGetValue);
        }
        // minGuestLevelText and levelLabelText likewise share showMinGuestLevel.
        if ((dirtyFlags & 0x18000001L) != 0) {
                ViewBindingAdaptersKt.setVisibleOrInvisible(this.minGuestLevelText, androidxDatabindingViewDataBindingSafeUnboxViewModelShowMinGuestLevelGetValue);
                ViewBindingAdaptersKt.setVisibleOrInvisible(this.levelLabelText, androidxDatabindingViewDataBindingSafeUnboxViewModelShowMinGuestLevelGetValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.statusText, viewModelStatusTextValue);
        }
        // Two switches run over the same ordinal. The text colour starts at white and only
        // ordinals 1 and 2 change it, while each ordinal from 0 to 3 has its own background. For
        // example, ordinal 2 gives red text on bg_lightred_left_4dp_radius, and ordinal 3 gives
        // white text on bg_gray_left_4dp_radius. An ordinal above 3 throws
        // NoWhenBranchMatchedException before any colour is set.
        if ((dirtyFlags & 0x18000010L) != 0) {
                Context context = this.statusText.getContext();
                int stateTextColor = R.color.white;
                switch (viewModelRoomStateStyleValue.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        stateTextColor = R.color.colorPrimary;
                        break;
                    case 2:
                        stateTextColor = R.color.red;
                        break;
                    case 3:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                this.statusText.setTextColor(ContextCompat.getColor(context, stateTextColor));
                int stateBackground;
                switch (viewModelRoomStateStyleValue.ordinal()) {
                    case 0:
                        stateBackground = R.drawable.bg_green_left_4dp_radius;
                        break;
                    case 1:
                        stateBackground = R.drawable.bg_background_primary_left_4dp_radius;
                        break;
                    case 2:
                        stateBackground = R.drawable.bg_lightred_left_4dp_radius;
                        break;
                    case 3:
                        stateBackground = R.drawable.bg_gray_left_4dp_radius;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                this.statusText.setBackgroundResource(stateBackground);
        }
        // statusText is shown only while displayRoomState is true, independent of the style chosen
        // above.
        if ((dirtyFlags & 0x1a000000L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.statusText, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayRoomStateValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.timerText, viewModelTimerLiveValue);
        }
        // trainerText shows levelText. Its colour comes from trainerTextStyle in the next block
        // and its start drawable from isInactive.
        if ((dirtyFlags & 0x18400000L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.trainerText, viewModelLevelTextValue);
        }
        // The colour starts at deactivated_75op, and ordinal 2 keeps it. Ordinal 0 gives
        // colorShade900 and ordinal 1 gives red. Higher ordinals throw
        // NoWhenBranchMatchedException.
        if ((dirtyFlags & 0x18040000L) != 0) {
                Context context = this.trainerText.getContext();
                int trainerTextColor = R.color.deactivated_75op;
                switch (viewModelTrainerTextStyleValue.ordinal()) {
                    case 0:
                        trainerTextColor = R.color.colorShade900;
                        break;
                    case 1:
                        trainerTextColor = R.color.red;
                        break;
                    case 2:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                this.trainerText.setTextColor(ContextCompat.getColor(context, trainerTextColor));
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        BrideNorItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.roomInfo
        BrideNorInfo viewModelRoomInfo = null;



        // sourceId is not checked because mClickListener, created with id 1, is the only listener
        // this binding makes; the clicked view is not used either. A null viewModel ends the click
        // here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // roomInfo is read at click time rather than taken from the last binding pass, so the
            // click carries the viewModel's value at that moment.
            viewModelRoomInfo = viewModel.getRoomInfo();

            // Without roomInfo the click does nothing.
            if (viewModelRoomInfo != null) {
                // getOnRoomClick() is called without a null check, so the viewModel must supply a
                // handler whenever roomInfo is present.
                viewModel.getOnRoomClick().invoke(viewModelRoomInfo);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showMinGuestLevel
        flag 1 (0x2L): viewModel.rewardText
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.isMegaTrainerHost
        flag 4 (0x10L): viewModel.roomStateStyle
        flag 5 (0x20L): viewModel.hasReward
        flag 6 (0x40L): viewModel.reservedCountText
        flag 7 (0x80L): viewModel.isInactive
        flag 8 (0x100L): viewModel.ratingOptionIconResGet
        flag 9 (0x200L): viewModel.minGuestLevelText
        flag 10 (0x400L): viewModel.showReservedCount
        flag 11 (0x800L): viewModel.backgroundState
        flag 12 (0x1000L): viewModel.showRatingOptionIcon
        flag 13 (0x2000L): viewModel.capacityText
        flag 14 (0x4000L): viewModel.isInactive
        flag 15 (0x8000L): viewModel.subtitleLive
        flag 16 (0x10000L): viewModel.mainIconLive
        flag 17 (0x20000L): viewModel.timerLive
        flag 18 (0x40000L): viewModel.trainerTextStyle
        flag 19 (0x80000L): viewModel.isJoinable
        flag 20 (0x100000L): viewModel.verificationOptionIconResGet
        flag 21 (0x200000L): viewModel.roomNameLive
        flag 22 (0x400000L): viewModel.levelText
        flag 23 (0x800000L): viewModel.showVerificationOptionIcon
        flag 24 (0x1000000L): viewModel.gymIconResGet
        flag 25 (0x2000000L): viewModel.displayRoomState
        flag 26 (0x4000000L): viewModel.isFull
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): full rebind
    flag mapping end*/
}
