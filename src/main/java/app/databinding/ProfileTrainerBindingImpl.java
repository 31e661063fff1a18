/*
 * Binds a ProfileViewModel's LiveData values to the views of a trainer profile screen and sends
 * the screen's clicks back to that view model. Each observed LiveData or included binding owns one
 * local field id and one bit of mDirtyFlags. onFieldChange sets that bit, the data binding base
 * class schedules a rebind, and executeBindings reads and clears the bits, then redraws only the
 * views whose masks match. Two higher bits mark a new view model and a full invalidation, and
 * every view-model mask includes both, so either one refreshes everything tied to the view model.
 * Clicks come in through eight numbered OnClickListener objects and end in
 * _internalCallbackOnClick, which dispatches events or calls view model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;

import me.pokemate.generated.callback.OnClickListener;
import app.core2.AppModeChecks;
import app.core2.AppState;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.raid3.BrideNorUtilsKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.app.App;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.network.model.FriendshipStatus;
import me.dravomex.profile.trainer.ProfileViewModel;
import me.dravomex.profile.trainer.ProfileViewModelOnWelsaLixClicked1;
import me.dravomex.profile.trainer.ProfileViewModelOnMessageButtonClicked1_1;
import me.dravomex.profile.trainer.ProfileViewModelOnMessageButtonClicked1_2;
import me.dravomex.profile.trainer.ProfileViewModelOnMessageButtonClicked1_3;
import me.dravomex.profile.trainer.ProfileViewModelOnMessageButtonClicked2;
import me.dravomex.profile.trainer.ProfileViewModelOnMessageButtonClicked3;
import me.dravomex.profile.trainer.ProfileViewModelOnOwnerProfileMainButtonClicked1;
import me.dravomex.profile.trainer.ProfileViewModelOnOwnerProfileMainButtonClicked2;
import me.dravomex.profile.trainer.StorageWishlistToast;
import me.dravomex.profile.trainer.SubscriptionTypeTitleClick;
import me.pokemate.R;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Implements OnClickListener.Listener so that each numbered callback created in the constructor
 * reports back here with its id. The view fields it fills, such as addFriendButton or
 * rowTwoPicker, are declared by ProfileContentBinding and set through the super constructor.
 */
public class ProfileTrainerBindingImpl extends ProfileContentBinding implements OnClickListener.Listener {

    /**
     * Describes the three layouts included inside the container at binding index 1, so that
     * mapBindings can create their child bindings and place them at indices 32, 33 and 34.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to binding indices, so that mapBindings can
     * still find those views: index 35 for the friend status button holder and index 36 for the
     * barrier.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 37 is the size of the bindings array, indices 0 to 36, and it matches the count passed
        // to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The names, indices and layout ids are parallel arrays: "view_information_card" goes to
        // 32 and again to 34, and "view_warning" goes to 33. Their order must match the casts in
        // the private constructor, where 32 and 34 are read as DualValueBinding and 33 as
        // TwoPickerBinding.
        sIncludes.setIncludes(1,
                new String[] {"view_information_card", "view_warning", "view_information_card"},
                new int[] {32, 33, 34},
                new int[] {R.layout.view_information_card, R.layout.view_warning,
                        R.layout.view_information_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clFriendStatusButtonHolder, 35);
        sViewsWithIds.put(R.id.topGroup, 36);
    }
    /**
     * One bit per local field id 0 to 32, plus bit 33 (0x200000000) for a new view model and bit
     * 34 (0x400000000) for invalidateAll. Every read and write goes through synchronized(this),
     * because LiveData callbacks and executeBindings can touch it at different times. Its starting
     * value of -1 is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * The eight click callbacks are final and built once in the constructor. executeBindings
     * attaches them only when the invalidateAll bit is set, except mCallback1, which is reattached
     * together with its clickable flag whenever the subscription-visibility value changes.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    /**
     * Inflation entry point: mapBindings walks the root view and collects 37 slots, including
     * child bindings for the three included layouts, and then hands the array to the private
     * constructor.
     */
    public ProfileTrainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 33 passed to super is the number of local fields the base class tracks. It matches
     * onFieldChange cases 0 to 32, and each id must keep the same meaning in
     * updateLiveDataRegistration calls and in the dirty bits.
     */
    private ProfileTrainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 33
            , (PrimaryButton) bindings[10]
            , (SecondaryButton) bindings[11]
            , (SecondaryButton) bindings[12]
            , (SecondaryButton) bindings[13]
            , (PrimaryButton) bindings[9]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[20]
            , (DualValueBinding) bindings[32]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[24]
            , (DualValueBinding) bindings[34]
            , (TwoPickerBinding) bindings[33]
            , (CardView) bindings[7]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[29]
            , (ImageView) bindings[25]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (Barrier) bindings[36]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[8]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            );
        // Tags that the layout used to find views are cleared here so that later tag lookups do
        // not mistake these views for unbound ones. Each bound view needs this once its reference
        // has been taken from the bindings array.
        this.addFriendButton.setTag(null);
        this.friendOptionButton.setTag(null);
        this.pendingRequestButton.setTag(null);
        this.messageButton.setTag(null);
        this.ownerMainButton.setTag(null);
        this.friendButton.setTag(null);
        // Registers the included binding as a child, so that its changes come back through
        // onFieldChange, here as local field 5, and it takes part in hasPendingBindings and
        // executeBindingsOn.
        setContainedBinding(this.infoDualValue);
        this.infoPokeZone.setTag(null);
        this.mainInfoLayout.setTag(null);
        setContainedBinding(this.requestsDualValue);
        setContainedBinding(this.rowTwoPicker);
        this.rowView.setTag(null);
        this.rowView4.setTag(null);
        this.rowView5.setTag(null);
        this.rowView6.setTag(null);
        this.rowView7.setTag(null);
        this.rowView8.setTag(null);
        this.avatarView.setTag(null);
        this.buttonAvatarStatus.setTag(null);
        this.imageIcon.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.nameBoy.setTag(null);
        this.pickerOne.setTag(null);
        this.pickerTwo.setTag(null);
        this.pickerTwoDescription.setTag(null);
        this.pickerTwoTitle.setTag(null);
        this.pickerTwoValue.setTag(null);
        this.plusButton6.setTag(null);
        this.requestTitle.setTag(null);
        this.rowTwoDescription.setTag(null);
        this.rowTwoTitle.setTag(null);
        this.rowTwoValue.setTag(null);
        this.userName.setTag(null);
        this.userNameLabel.setTag(null);
        // Sets the binding on the root view so that the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // Each callback carries its source id back into _internalCallbackOnClick: 1 is rowView, 2
        // ownerMainButton, 3 addFriendButton, 4 friendOptionButton, 5 pendingRequestButton, 6
        // messageButton, 7 friendButton and 8 rowTwoDescription, as wired in executeBindings.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Called last, once all views and callbacks exist, so that the first bind sets the fixed
        // resources and attaches the listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and its three included bindings. The first bind depends
     * on this call, because it alone sets the bit that makes executeBindings resolve fixed texts,
     * icons and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags. That is enough because bit 34 sits in
                // every mask in executeBindings, so all view model blocks run and all fixed
                // resources are bound.
                mDirtyFlags = 0x400000000L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated as well.
        // Otherwise their views would keep stale values until their own data changed.
        infoDualValue.invalidateAll();
        rowTwoPicker.invalidateAll();
        requestsDualValue.invalidateAll();
        // Schedules executeBindings through the base class rather than running it at once.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any of the three included
     * bindings does. The first true result ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (infoDualValue.hasPendingBindings()) {
            return true;
        }
        if (rowTwoPicker.hasPendingBindings()) {
            return true;
        }
        if (requestsDualValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Base class hook called when an observed object changes. localFieldId says which source
     * changed, matching the ids given to updateLiveDataRegistration in executeBindings and to the
     * included bindings. Returning true marks a rebind as needed. Any id outside 0 to 32 returns
     * false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on each id being registered only with an object of the matching
                // type. Reusing an id for a different LiveData type would fail here at runtime.
                return onChangeViewModelFriendshipStatusTitle((LiveData<ResourceStringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMessageButton((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeightLabel((LiveData<StringDesc>) object, fieldId);
            case 4 :
                return onChangeViewModelShowRequestButton((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeInfoDualValue((DualValueBinding) object, fieldId);
            case 6 :
                return onChangeRequestsDualValue((DualValueBinding) object, fieldId);
            case 7 :
                return onChangeViewModelShowAcceptRequest((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCanSendGift((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDisplayName((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowStatsSection((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsPokeZone((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelHasStatus((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelSubscriptionLabel((LiveData<StringDesc>) object, fieldId);
            case 14 :
                return onChangeViewModelTitleText((LiveData<StringDesc>) object, fieldId);
            case 15 :
                return onChangeViewModelWeightLabel((LiveData<StringDesc>) object, fieldId);
            case 16 :
                return onChangeViewModelIsSubscribed((LiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsSubscriptionVisible((LiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelShowTrainerAction((LiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelUserName((LiveData<String>) object, fieldId);
            case 21 :
                return onChangeViewModelCanSendMessage((LiveData<Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelIsSubscribed1((LiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelShowSecondaryInfo((LiveData<Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelDisplayFriendOptionButton((LiveData<Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelFollowerText((LiveData<StringDesc>) object, fieldId);
            case 26 :
                return onChangeViewModelShowFriendActions((LiveData<Boolean>) object, fieldId);
            case 27 :
                return onChangeViewModelDisplayPendingRequestButton((LiveData<Boolean>) object, fieldId);
            case 28 :
                return onChangeViewModelLevelLabel((LiveData<StringDesc>) object, fieldId);
            case 29 :
                return onChangeViewModelDisplayAddFriendButton((LiveData<Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelIsOwnProfile((LiveData<Boolean>) object, fieldId);
            case 31 :
                return onChangeViewModelUserName1((LiveData<String>) object, fieldId);
            case 32 :
                return onChangeRowTwoPicker((TwoPickerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets bit 0x1, which makes executeBindings re-read the friendship status title and put
     * it on pendingRequestButton as its text. Only fieldId 0, a change of the whole object, marks
     * the bit; other field ids are ignored.
     */
    private boolean onChangeViewModelFriendshipStatusTitle(LiveData<ResourceStringDesc> ViewModelFriendshipStatusTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets bit 0x2, which refreshes the visibility of the rowTwoPicker include's root from
     * the show-message-button value.
     */
    private boolean onChangeViewModelShowMessageButton(LiveData<Boolean> ViewModelShowMessageButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets bit 0x4, which re-reads the status text and sets it on plusButton6.
     */
    private boolean onChangeViewModelStatusText(LiveData<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets bit 0x8, which re-reads the height label and shows it in pickerTwoValue.
     */
    private boolean onChangeViewModelHeightLabel(LiveData<StringDesc> ViewModelHeightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets bit 0x10, which refreshes the visibility of the requestsDualValue include's root.
     */
    private boolean onChangeViewModelShowRequestButton(LiveData<Boolean> ViewModelShowRequestButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 belongs to the contained infoDualValue binding and sets bit 0x20. No mask in
     * executeBindings tests this bit, but it keeps hasPendingBindings true until the next pass,
     * and that pass always ends with executeBindingsOn for the includes.
     */
    private boolean onChangeInfoDualValue(DualValueBinding InfoDualValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 belongs to the contained requestsDualValue binding and sets bit 0x40, which, like bit
     * 0x20, is tested only through the nonzero check in hasPendingBindings.
     */
    private boolean onChangeRequestsDualValue(DualValueBinding RequestsDualValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets bit 0x80. Its value is read from the view model's isPrivateProfileData() and
     * drives the visibility of the infoDualValue include's root.
     */
    private boolean onChangeViewModelShowAcceptRequest(LiveData<Boolean> ViewModelShowAcceptRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets bit 0x100. One value shows or hides rowView5, pickerTwo and pickerTwoDescription
     * together.
     */
    private boolean onChangeViewModelCanSendGift(LiveData<Boolean> ViewModelCanSendGift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets bit 0x200, which re-reads the display name and sets it on nameBoy.
     */
    private boolean onChangeViewModelDisplayName(LiveData<String> ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets bit 0x400, which toggles whether mainInfoLayout is enabled. Its visibility is
     * tied to id 18.
     */
    private boolean onChangeViewModelShowStatsSection(LiveData<Boolean> ViewModelShowStatsSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets bit 0x800, which shows or hides infoPokeZone.
     */
    private boolean onChangeViewModelIsPokeZone(LiveData<Boolean> ViewModelIsPokeZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets bit 0x1000, which shows or hides plusButton6. The text of that view comes from id
     * 2.
     */
    private boolean onChangeViewModelHasStatus(LiveData<Boolean> ViewModelHasStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 sets bit 0x2000, which re-reads the subscription label for rowTwoTitle.
     */
    private boolean onChangeViewModelSubscriptionLabel(LiveData<StringDesc> ViewModelSubscriptionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets bit 0x4000, which passes the title text to infoDualValue as its first value.
     */
    private boolean onChangeViewModelTitleText(LiveData<StringDesc> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets bit 0x8000, which re-reads the weight label for pickerTwoDescription.
     */
    private boolean onChangeViewModelWeightLabel(LiveData<StringDesc> ViewModelWeightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 sets bit 0x10000. Its value comes from the view model's isSubscribed() and decides
     * whether rowView is visible.
     */
    private boolean onChangeViewModelIsSubscribed(LiveData<Boolean> ViewModelIsSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 sets bit 0x20000, which rebinds rowView's click listener together with its clickable
     * state.
     */
    private boolean onChangeViewModelIsSubscriptionVisible(LiveData<Boolean> ViewModelIsSubscriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 sets bit 0x40000, which shows or hides mainInfoLayout.
     */
    private boolean onChangeViewModelShowTrainerAction(LiveData<Boolean> ViewModelShowTrainerAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 sets bit 0x80000. The loading value shows or hides imageIcon.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets bit 0x100000, one of the two avatar bits. A change here re-reads both the user
     * name and the second subscription value, because setUserAvatar needs both.
     */
    private boolean onChangeViewModelUserName(LiveData<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 sets bit 0x200000. One value drives the visibility of rowView6, pickerTwoTitle and
     * pickerTwoValue.
     */
    private boolean onChangeViewModelCanSendMessage(LiveData<Boolean> ViewModelCanSendMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 sets bit 0x400000. It is a second registration of the view model's isSubscribed()
     * source and feeds the avatar and the visibility of buttonAvatarStatus.
     */
    private boolean onChangeViewModelIsSubscribed1(LiveData<Boolean> ViewModelIsSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 sets bit 0x800000, which decides whether friendButton is enabled.
     */
    private boolean onChangeViewModelShowSecondaryInfo(LiveData<Boolean> ViewModelShowSecondaryInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 sets bit 0x1000000, which shows or hides friendOptionButton.
     */
    private boolean onChangeViewModelDisplayFriendOptionButton(LiveData<Boolean> ViewModelDisplayFriendOptionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25 sets bit 0x2000000, which passes the follower text to infoDualValue as its second
     * value.
     */
    private boolean onChangeViewModelFollowerText(LiveData<StringDesc> ViewModelFollowerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 26 sets bit 0x4000000, which shows or hides friendButton.
     */
    private boolean onChangeViewModelShowFriendActions(LiveData<Boolean> ViewModelShowFriendActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27 sets bit 0x8000000, which shows or hides pendingRequestButton. Its text comes from id
     * 0.
     */
    private boolean onChangeViewModelDisplayPendingRequestButton(LiveData<Boolean> ViewModelDisplayPendingRequestButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 28 sets bit 0x10000000, which re-reads the level label for rowTwoValue.
     */
    private boolean onChangeViewModelLevelLabel(LiveData<StringDesc> ViewModelLevelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 29 sets bit 0x20000000, which shows or hides addFriendButton.
     */
    private boolean onChangeViewModelDisplayAddFriendButton(LiveData<Boolean> ViewModelDisplayAddFriendButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 30 sets bit 0x40000000. Its value is read from the view model's isSubscribedData() and
     * shows or hides ownerMainButton.
     */
    private boolean onChangeViewModelIsOwnProfile(LiveData<Boolean> ViewModelIsOwnProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 31 sets bit 0x80000000. It is a second registration of the user name source, used only
     * for the text of userNameLabel. The long literal keeps this as the positive value 2^31, not a
     * negative int.
     */
    private boolean onChangeViewModelUserName1(LiveData<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 32 belongs to the contained rowTwoPicker binding and sets bit 0x100000000, which lies
     * outside the 0x6ffffff9f group mask and is not tested by any single binding below.
     */
    private boolean onChangeRowTwoPicker(TwoPickerBinding RowTwoPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the three included bindings so that their own LiveData observers
     * follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoDualValue.setLifecycleOwner(lifecycleOwner);
        rowTwoPicker.setLifecycleOwner(lifecycleOwner);
        requestsDualValue.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 62 is accepted, and it stores the ProfileViewModel. Any other id returns
     * false so that callers can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.mViewModel = (ProfileViewModel) variable;
            synchronized(this) {
                // Bit 33 marks a new view model. Every view-model mask contains it, so the next
                // executeBindings re-reads and re-registers every LiveData from the new instance.
                mDirtyFlags |= 0x200000000L;
            }
            notifyPropertyChanged(62);
            // Requests a rebind right away, so that views and LiveData registrations move to the
            // new view model on the next frame and not only on the next data change.
            super.requestRebind();
        }
        else {
            // Unknown ids leave the state alone and the dirty flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Runs one binding pass. It takes a snapshot of the dirty bits, resolves fixed resources when
     * bit 34 is set, re-reads each LiveData whose bit or a view-model bit is set, applies the
     * values to views, and finally lets the three included bindings run their own passes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means that a change arriving during this pass sets a
        // new bit for the next pass and is not lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so a setVariable call during the pass cannot
        // mix values from two instances. A null view model gives null text and false for every
        // flag, which hides most of the dynamic views.
        ProfileViewModel viewModel = mViewModel;
        // set only by invalidateAll: the fixed texts, icons and listeners are bound once then
        long resourceFlags = 0x400000000L & dirtyFlags;

        // Zero and null defaults stay in place when resourceFlags is zero. That causes no harm,
        // because those values are applied only inside the later block that is guarded by the same
        // flag.
        int addFriendIcon = 0;
        int badgeIcon = 0;
        int friendOptionIcon = 0;
        int statusIcon = 0;
        int welsaLixIcon = 0;
        int statsIcon = 0;
        int trailingIcon = 0;
        int wishlistIcon = 0;
        int messageIcon = 0;
        int pendingRequestIcon = 0;
        int subscriptionIcon = 0;
        int rowIcon = 0;
        int avatarBadgeIcon = 0;
        ResourceStringDesc statsTitleText = null;
        ResourceStringDesc messageButtonText = null;
        ResourceStringDesc warningTitleText = null;
        ResourceStringDesc appInfoValueText = null;
        ResourceStringDesc wishlistLinkText = null;
        ResourceFormattedStringDesc wishlistDescriptionText = null;
        ResourceStringDesc welsaLixTitleText = null;
        ResourceStringDesc ownerMainButtonText = null;
        ResourceStringDesc appInfoTitleText = null;
        ResourceStringDesc addFriendButtonText = null;
        ResourceStringDesc warningMessageText = null;
        ResourceStringDesc secondRowTitleText = null;
        ResourceStringDesc friendOptionButtonText = null;
        ResourceStringDesc firstRowTitleText = null;

        // These texts and icons are resolved only on invalidateAll. Replacing the view model does
        // not re-resolve them, and neither does a later change to AppState.INSTANCE.getCurrentApp().
        if (resourceFlags != 0L) {
            addFriendIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getAddFriend());
            badgeIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBadge());
            statsTitleText = new ResourceStringDesc(StringIds.INSTANCE.getStatsTitle());
            messageButtonText = new ResourceStringDesc(StringIds.INSTANCE.getMessageButton());
            warningTitleText = new ResourceStringDesc(StringIds.INSTANCE.getWarningTitle());
            appInfoValueText = new ResourceStringDesc(StringIds.INSTANCE.getAppInfoValue());
            friendOptionIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getFriendOption());
            wishlistLinkText = new ResourceStringDesc(StringIds.INSTANCE.getWishlistLink());
            // The wishlist description is a formatted string with two string arguments, resolved
            // here together so that requestTitle gets one complete desc.
            wishlistDescriptionText = MokoExtensionsKt.format(StringIds.INSTANCE.getWishlistDescription(),
                    new ResourceStringDesc(StringIds.INSTANCE.getWishlistFirstArg()), new ResourceStringDesc(StringIds.INSTANCE.getWishlistSecondArg()));
            statusIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStatus());
            welsaLixTitleText = new ResourceStringDesc(StringIds.INSTANCE.getWelsaLixTitle());
            ownerMainButtonText = new ResourceStringDesc(StringIds.INSTANCE.getOwnerMainButton());
            StringResource appInfoTitleRes;
            // Chooses the title for the requestsDualValue include from the ordinal of the current
            // app. Ordinals 0 and 2 give the primary title, and 1, 3 and 4 the secondary one; for
            // example, ordinal 3 gives getAppInfoTitleSecondary(). Any larger ordinal ends in the
            // default branch.
            switch (AppState.INSTANCE.getCurrentApp().ordinal()) {
                case 0:
                case 2:
                    appInfoTitleRes = StringIds.INSTANCE.getAppInfoTitlePrimary();
                    break;
                case 1:
                case 3:
                case 4:
                    appInfoTitleRes = StringIds.INSTANCE.getAppInfoTitleSecondary();
                    break;
                default:
                    // An ordinal outside 0 to 4 throws at bind time, so adding an App constant
                    // needs a matching case here.
                    throw new NoWhenBranchMatchedException();
            }
            appInfoTitleText = new ResourceStringDesc(appInfoTitleRes);
            addFriendButtonText = new ResourceStringDesc(StringIds.INSTANCE.getAddFriendButton());
            welsaLixIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getWelsaLix());
            statsIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStats());
            warningMessageText = new ResourceStringDesc(StringIds.INSTANCE.getWarningMessage());
            secondRowTitleText = new ResourceStringDesc(StringIds.INSTANCE.getSecondRowTitle());
            friendOptionButtonText = new ResourceStringDesc(StringIds.INSTANCE.getFriendOptionButton());
            trailingIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getTrailing());
            wishlistIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getWishlist());
            firstRowTitleText = new ResourceStringDesc(StringIds.INSTANCE.getFirstRowTitle());
            messageIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMessage());
            pendingRequestIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPendingRequest());
            subscriptionIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSubscription());
            rowIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRow());
            avatarBadgeIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getAvatarBadge());
        }

        // Each value below stays false or null unless its block runs. Because the apply steps
        // further down use the same masks as these blocks, a default is never written to a view by
        // mistake.
        StringDesc subscriptionLabelValue = null;
        boolean showTrainerActionValue = false;
        boolean displayAddFriendButtonValue = false;
        StringDesc followerTextValue = null;
        boolean displayFriendOptionButtonValue = false;
        boolean canSendMessageValue = false;
        boolean hasStatusValue = false;
        boolean isSubscribedValue1 = false;
        boolean isSubscriptionVisibleValue = false;
        String statusTextValue = null;
        boolean showRequestButtonValue = false;
        boolean isSubscribedValue = false;
        String displayNameValue = null;
        boolean showMessageButtonValue = false;
        StringDesc heightLabelValue = null;
        boolean canSendGiftValue = false;
        String userNameValue = null;
        String userNameValue1 = null;
        StringDesc levelLabelValue = null;
        boolean isOwnProfileValue = false;
        StringDesc weightLabelValue = null;
        boolean notCurrentUser = false;
        boolean showFriendActionsValue = false;
        boolean showAcceptRequestValue = false;
        boolean showStatsSectionValue = false;
        boolean isLoadingValue = false;
        boolean showSecondaryInfoValue = false;
        boolean displayPendingRequestButtonValue = false;
        ResourceStringDesc friendshipStatusTitleValue = null;
        StringDesc titleTextValue = null;
        boolean isPokeZoneValue = false;

        // Group mask: at least one view-model LiveData bit or bit 33 or bit 34 is set. Bits 0x20,
        // 0x40 and 0x100000000 of the included bindings are left out, so a change in an include
        // alone skips this whole section.
        if ((dirtyFlags & 0x6ffffff9fL) != 0L) {
            // Each block follows the same pattern: its own bit or bits 33/34 trigger it; it takes
            // the moko LiveData from the view model, unwraps it with ld() into an AndroidX
            // LiveData, re-registers it under its local field id, and reads the current value.
            if ((dirtyFlags & 0x600002000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData subscriptionLabelSource = viewModel != null ? viewModel.getSubscriptionLabel() : null;
                LiveData subscriptionLabelData = subscriptionLabelSource != null ? (MutableLiveData) subscriptionLabelSource.ld() : null;
                // Re-registering with the current object moves the observer when the view model or
                // its LiveData instance changes. Passing null drops the previous observer for id
                // 13.
                updateLiveDataRegistration(13, subscriptionLabelData);
                subscriptionLabelValue = subscriptionLabelData != null ? (StringDesc) subscriptionLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x600040000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData showTrainerActionSource = viewModel != null ? viewModel.getShowTrainerAction() : null;
                LiveData showTrainerActionData = showTrainerActionSource != null ? (MutableLiveData) showTrainerActionSource.ld() : null;
                updateLiveDataRegistration(18, showTrainerActionData);
                // safeUnbox turns a missing Boolean into false, so a LiveData without a value, or
                // a null view model, hides the view this flag controls.
                showTrainerActionValue = ViewDataBinding.safeUnbox(showTrainerActionData != null ? (Boolean) showTrainerActionData.getValue() : null);
            }
            if ((dirtyFlags & 0x620000000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayAddFriendButtonSource = viewModel != null ? viewModel.getDisplayAddFriendButton() : null;
                LiveData<Boolean> displayAddFriendButtonData = displayAddFriendButtonSource != null ? displayAddFriendButtonSource.ld() : null;
                updateLiveDataRegistration(29, displayAddFriendButtonData);
                displayAddFriendButtonValue = ViewDataBinding.safeUnbox(displayAddFriendButtonData != null ? displayAddFriendButtonData.getValue() : null);
            }
            if ((dirtyFlags & 0x602000000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData followerTextSource = viewModel != null ? viewModel.getFollowerText() : null;
                LiveData followerTextData = followerTextSource != null ? (MutableLiveData) followerTextSource.ld() : null;
                updateLiveDataRegistration(25, followerTextData);
                followerTextValue = followerTextData != null ? (StringDesc) followerTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x601000000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayFriendOptionButtonSource = viewModel != null ? viewModel.getDisplayFriendOptionButton() : null;
                LiveData<Boolean> displayFriendOptionButtonData = displayFriendOptionButtonSource != null ? displayFriendOptionButtonSource.ld() : null;
                updateLiveDataRegistration(24, displayFriendOptionButtonData);
                displayFriendOptionButtonValue = ViewDataBinding.safeUnbox(displayFriendOptionButtonData != null ? displayFriendOptionButtonData.getValue() : null);
            }
            if ((dirtyFlags & 0x600200000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> canSendMessageSource = viewModel != null ? viewModel.getCanSendMessage() : null;
                LiveData<Boolean> canSendMessageData = canSendMessageSource != null ? canSendMessageSource.ld() : null;
                updateLiveDataRegistration(21, canSendMessageData);
                canSendMessageValue = ViewDataBinding.safeUnbox(canSendMessageData != null ? canSendMessageData.getValue() : null);
            }
            if ((dirtyFlags & 0x600001000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData hasStatusSource = viewModel != null ? viewModel.getHasStatus() : null;
                LiveData hasStatusData = hasStatusSource != null ? (MutableLiveData) hasStatusSource.ld() : null;
                updateLiveDataRegistration(12, hasStatusData);
                hasStatusValue = ViewDataBinding.safeUnbox(hasStatusData != null ? (Boolean) hasStatusData.getValue() : null);
            }
            // Bits 20 and 22 together: the user name and the second subscription value are both
            // passed to setUserAvatar, so a change to either must reload both.
            long avatarFlags = dirtyFlags & 0x600500000L;
            if (avatarFlags != 0L) {
                // Registered under id 22. The same view model getter is read again further down
                // under id 16 for a different view.
                dev.icerock.moko.mvvm.livedata.LiveData isSubscribedSource = viewModel != null ? viewModel.isSubscribed() : null;
                LiveData isSubscribedData = isSubscribedSource != null ? (MutableLiveData) isSubscribedSource.ld() : null;
                updateLiveDataRegistration(22, isSubscribedData);
                isSubscribedValue1 = ViewDataBinding.safeUnbox(isSubscribedData != null ? (Boolean) isSubscribedData.getValue() : null);
            }
            if ((dirtyFlags & 0x600020000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData isSubscriptionVisibleSource = viewModel != null ? viewModel.isSubscriptionVisible() : null;
                LiveData isSubscriptionVisibleData = isSubscriptionVisibleSource != null ? (MutableLiveData) isSubscriptionVisibleSource.ld() : null;
                updateLiveDataRegistration(17, isSubscriptionVisibleData);
                isSubscriptionVisibleValue = ViewDataBinding.safeUnbox(isSubscriptionVisibleData != null ? (Boolean) isSubscriptionVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x600000004L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData statusTextSource = viewModel != null ? viewModel.getStatusText() : null;
                LiveData statusTextData = statusTextSource != null ? (MutableLiveData) statusTextSource.ld() : null;
                updateLiveDataRegistration(2, statusTextData);
                statusTextValue = statusTextData != null ? (String) statusTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x600000010L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData showRequestButtonSource = viewModel != null ? viewModel.getShowRequestButton() : null;
                LiveData showRequestButtonData = showRequestButtonSource != null ? (MutableLiveData) showRequestButtonSource.ld() : null;
                updateLiveDataRegistration(4, showRequestButtonData);
                showRequestButtonValue = ViewDataBinding.safeUnbox(showRequestButtonData != null ? (Boolean) showRequestButtonData.getValue() : null);
            }
            if ((dirtyFlags & 0x600010000L) != 0L) {
                // Second read of isSubscribed(), registered under id 16. Its value drives only
                // rowView's visibility, while the value under id 22 drives the avatar.
                dev.icerock.moko.mvvm.livedata.LiveData isSubscribedSource = viewModel != null ? viewModel.isSubscribed() : null;
                LiveData isSubscribedData = isSubscribedSource != null ? (MutableLiveData) isSubscribedSource.ld() : null;
                updateLiveDataRegistration(16, isSubscribedData);
                isSubscribedValue = ViewDataBinding.safeUnbox(isSubscribedData != null ? (Boolean) isSubscribedData.getValue() : null);
            }
            if ((dirtyFlags & 0x600000200L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData displayNameSource = viewModel != null ? viewModel.getDisplayName() : null;
                LiveData displayNameData = displayNameSource != null ? (MutableLiveData) displayNameSource.ld() : null;
                updateLiveDataRegistration(9, displayNameData);
                displayNameValue = displayNameData != null ? (String) displayNameData.getValue() : null;
            }
            if ((dirtyFlags & 0x600000002L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData showMessageButtonSource = viewModel != null ? viewModel.getShowMessageButton() : null;
                LiveData showMessageButtonData = showMessageButtonSource != null ? (MutableLiveData) showMessageButtonSource.ld() : null;
                updateLiveDataRegistration(1, showMessageButtonData);
                showMessageButtonValue = ViewDataBinding.safeUnbox(showMessageButtonData != null ? (Boolean) showMessageButtonData.getValue() : null);
            }
            if ((dirtyFlags & 0x600000008L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData heightLabelSource = viewModel != null ? viewModel.getHeightLabel() : null;
                LiveData heightLabelData = heightLabelSource != null ? (MutableLiveData) heightLabelSource.ld() : null;
                updateLiveDataRegistration(3, heightLabelData);
                heightLabelValue = heightLabelData != null ? (StringDesc) heightLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x600000100L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> canSendGiftSource = viewModel != null ? viewModel.getCanSendGift() : null;
                LiveData<Boolean> canSendGiftData = canSendGiftSource != null ? canSendGiftSource.ld() : null;
                updateLiveDataRegistration(8, canSendGiftData);
                canSendGiftValue = ViewDataBinding.safeUnbox(canSendGiftData != null ? canSendGiftData.getValue() : null);
            }
            // The user name source is fetched once and may be registered twice: under id 20 for
            // the avatar and under id 31 for userNameLabel. Each registration runs only when its
            // own mask matches.
            if ((dirtyFlags & 0x680500000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData userNameSource = viewModel != null ? viewModel.getUserName() : null;
                // Uses avatarFlags, so an isSubscribed change alone (bit 22) also reloads the name
                // needed by setUserAvatar.
                if (avatarFlags != 0L) {
                    LiveData userNameData = userNameSource != null ? (MutableLiveData) userNameSource.ld() : null;
                    updateLiveDataRegistration(20, userNameData);
                    userNameValue = userNameData != null ? (String) userNameData.getValue() : null;
                }
                // Mask 0x680000000 means bit 31 or a view-model bit. A change under id 20 alone
                // does not touch userNameLabel.
                if ((dirtyFlags & 0x680000000L) != 0L) {
                    LiveData userNameData = userNameSource != null ? (MutableLiveData) userNameSource.ld() : null;
                    updateLiveDataRegistration(31, userNameData);
                    userNameValue1 = userNameData != null ? (String) userNameData.getValue() : null;
                }
            }
            if ((dirtyFlags & 0x610000000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData levelLabelSource = viewModel != null ? viewModel.getLevelLabel() : null;
                LiveData levelLabelData = levelLabelSource != null ? (MutableLiveData) levelLabelSource.ld() : null;
                updateLiveDataRegistration(28, levelLabelData);
                levelLabelValue = levelLabelData != null ? (StringDesc) levelLabelData.getValue() : null;
            }
            if ((dirtyFlags & 0x640000000L) != 0L) {
                // The value for the owner main button is read from the view model's
                // isSubscribedData(), registered as id 30.
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> isOwnProfileSource = viewModel != null ? viewModel.isSubscribedData() : null;
                LiveData<Boolean> isOwnProfileData = isOwnProfileSource != null ? isOwnProfileSource.ld() : null;
                updateLiveDataRegistration(30, isOwnProfileData);
                isOwnProfileValue = ViewDataBinding.safeUnbox(isOwnProfileData != null ? isOwnProfileData.getValue() : null);
            }
            if ((dirtyFlags & 0x600008000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData weightLabelSource = viewModel != null ? viewModel.getWeightLabel() : null;
                LiveData weightLabelData = weightLabelSource != null ? (MutableLiveData) weightLabelSource.ld() : null;
                updateLiveDataRegistration(15, weightLabelData);
                weightLabelValue = weightLabelData != null ? (StringDesc) weightLabelData.getValue() : null;
            }
            // isOwnProfile() is a plain call and not LiveData, so nothing observes it. The result
            // is only recomputed when a new view model is set or on invalidateAll, and with no
            // view model it is false. Because && binds tighter than the conditional operator, both
            // conditions must hold before the negated value is used.
            notCurrentUser = (dirtyFlags & 0x600000000L) != 0L && viewModel != null ? !viewModel.isOwnProfile() : false;
            if ((dirtyFlags & 0x604000000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData showFriendActionsSource = viewModel != null ? viewModel.getShowFriendActions() : null;
                LiveData showFriendActionsData = showFriendActionsSource != null ? (MutableLiveData) showFriendActionsSource.ld() : null;
                updateLiveDataRegistration(26, showFriendActionsData);
                showFriendActionsValue = ViewDataBinding.safeUnbox(showFriendActionsData != null ? (Boolean) showFriendActionsData.getValue() : null);
            }
            if ((dirtyFlags & 0x600000080L) != 0L) {
                // The show-accept-request value comes from the view model's
                // isPrivateProfileData(), registered under id 7.
                dev.icerock.moko.mvvm.livedata.LiveData showAcceptRequestSource = viewModel != null ? viewModel.isPrivateProfileData() : null;
                LiveData showAcceptRequestData = showAcceptRequestSource != null ? (MutableLiveData) showAcceptRequestSource.ld() : null;
                updateLiveDataRegistration(7, showAcceptRequestData);
                showAcceptRequestValue = ViewDataBinding.safeUnbox(showAcceptRequestData != null ? (Boolean) showAcceptRequestData.getValue() : null);
            }
            if ((dirtyFlags & 0x600000400L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData showStatsSectionSource = viewModel != null ? viewModel.getShowStatsSection() : null;
                LiveData showStatsSectionData = showStatsSectionSource != null ? (MutableLiveData) showStatsSectionSource.ld() : null;
                updateLiveDataRegistration(10, showStatsSectionData);
                showStatsSectionValue = ViewDataBinding.safeUnbox(showStatsSectionData != null ? (Boolean) showStatsSectionData.getValue() : null);
            }
            if ((dirtyFlags & 0x600080000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData isLoadingSource = viewModel != null ? viewModel.isLoading() : null;
                LiveData isLoadingData = isLoadingSource != null ? (MutableLiveData) isLoadingSource.ld() : null;
                updateLiveDataRegistration(19, isLoadingData);
                isLoadingValue = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
            }
            if ((dirtyFlags & 0x600800000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData showSecondaryInfoSource = viewModel != null ? viewModel.getShowSecondaryInfo() : null;
                LiveData showSecondaryInfoData = showSecondaryInfoSource != null ? (MutableLiveData) showSecondaryInfoSource.ld() : null;
                updateLiveDataRegistration(23, showSecondaryInfoData);
                showSecondaryInfoValue = ViewDataBinding.safeUnbox(showSecondaryInfoData != null ? (Boolean) showSecondaryInfoData.getValue() : null);
            }
            if ((dirtyFlags & 0x608000000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayPendingRequestButtonSource = viewModel != null ? viewModel.getDisplayPendingRequestButton() : null;
                LiveData<Boolean> displayPendingRequestButtonData = displayPendingRequestButtonSource != null ? displayPendingRequestButtonSource.ld() : null;
                updateLiveDataRegistration(27, displayPendingRequestButtonData);
                displayPendingRequestButtonValue = ViewDataBinding.safeUnbox(displayPendingRequestButtonData != null ? displayPendingRequestButtonData.getValue() : null);
            }
            if ((dirtyFlags & 0x600000001L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<ResourceStringDesc> friendshipStatusTitleSource = viewModel != null ? viewModel.getFriendshipStatusButtonTitle() : null;
                LiveData<ResourceStringDesc> friendshipStatusTitleData = friendshipStatusTitleSource != null ? friendshipStatusTitleSource.ld() : null;
                updateLiveDataRegistration(0, friendshipStatusTitleData);
                friendshipStatusTitleValue = friendshipStatusTitleData != null ? friendshipStatusTitleData.getValue() : null;
            }
            if ((dirtyFlags & 0x600004000L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData titleTextSource = viewModel != null ? viewModel.getTitleText() : null;
                LiveData titleTextData = titleTextSource != null ? (MutableLiveData) titleTextSource.ld() : null;
                updateLiveDataRegistration(14, titleTextData);
                titleTextValue = titleTextData != null ? (StringDesc) titleTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x600000800L) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData isPokeZoneSource = viewModel != null ? viewModel.isPokeZone() : null;
                LiveData isPokeZoneData = isPokeZoneSource != null ? (MutableLiveData) isPokeZoneSource.ld() : null;
                updateLiveDataRegistration(11, isPokeZoneData);
                isPokeZoneValue = ViewDataBinding.safeUnbox(isPokeZoneData != null ? (Boolean) isPokeZoneData.getValue() : null);
            }
        }

        // Fixed wiring, applied only in the pass after invalidateAll: click listeners, button
        // texts and icons, the two include texts, image sources, the hard-coded colors and the
        // static labels. A view model swap alone does not come here.
        if (resourceFlags != 0L) {
            // addFriendButton, friendOptionButton and pendingRequestButton get callbacks 3, 4 and
            // 5, and all three of those ids end in the same friendship status handler.
            this.addFriendButton.setOnClickListener(mCallback3);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.addFriendButton, addFriendButtonText);
            ViewBindingAdaptersKt.setPrimaryButtonDrawables(this.addFriendButton, addFriendIcon, null);
            this.friendOptionButton.setOnClickListener(mCallback4);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.friendOptionButton, friendOptionButtonText);
            ViewBindingAdaptersKt.setSecondaryButtonDrawables(this.friendOptionButton, friendOptionIcon, trailingIcon);
            this.pendingRequestButton.setOnClickListener(mCallback5);
            // pendingRequestButton gets only its icons here. Its text changes with the friendship
            // status title and is set further down under bit 0x1.
            ViewBindingAdaptersKt.setSecondaryButtonDrawables(this.pendingRequestButton, pendingRequestIcon, trailingIcon);
            this.messageButton.setOnClickListener(mCallback6);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.messageButton, messageButtonText);
            ViewBindingAdaptersKt.setSecondaryButtonDrawables(this.messageButton, messageIcon, null);
            this.ownerMainButton.setOnClickListener(mCallback2);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.ownerMainButton, ownerMainButtonText);
            this.friendButton.setOnClickListener(mCallback7);
            this.requestsDualValue.setFirstViewModel(appInfoTitleText);
            this.requestsDualValue.setSecondViewModel(appInfoValueText);
            this.rowTwoPicker.setFirstPicker(warningTitleText);
            this.rowTwoPicker.setSecondPicker(warningMessageText);
            // The card background and the rowTwoTitle text color are fixed hex strings passed to
            // the app's binding adapters, not values from the view model.
            ViewBindingAdaptersKt.setCardBackgroundColorHex(this.rowView, "#F9EFFF");
            ViewBindingAdaptersKt.setSrcRes(this.rowView4, welsaLixIcon);
            ViewBindingAdaptersKt.setSrcRes(this.rowView5, rowIcon);
            ViewBindingAdaptersKt.setSrcRes(this.rowView6, rowIcon);
            ViewBindingAdaptersKt.setSrcRes(this.rowView7, wishlistIcon);
            ViewBindingAdaptersKt.setSrcRes(this.rowView8, statsIcon);
            ViewBindingAdaptersKt.setSrcRes(this.buttonAvatarStatus, avatarBadgeIcon);
            ViewBindingAdaptersKt.setSrcRes(this.imageIcon, badgeIcon);
            WidgetBindingAdaptersKt.setTextValue(this.pickerOne, welsaLixTitleText);
            WidgetBindingAdaptersKt.setTextValue(this.pickerTwo, firstRowTitleText);
            WidgetBindingAdaptersKt.setTextValue(this.pickerTwoTitle, secondRowTitleText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.plusButton6, statusIcon, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.requestTitle, wishlistDescriptionText);
            // rowTwoDescription gets callback 8 and its link text together, so the label and its
            // click are set in the same pass.
            this.rowTwoDescription.setOnClickListener(mCallback8);
            WidgetBindingAdaptersKt.setTextValue(this.rowTwoDescription, wishlistLinkText);
            ViewBindingAdaptersKt.setTextColorHex(this.rowTwoTitle, "#874DD1");
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.rowTwoTitle, subscriptionIcon, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.userName, statsTitleText);
        }
        // Each apply step below uses the same mask as the block that read its value, so a view is
        // written only when its source or the view model changed, or after invalidateAll.
        if ((dirtyFlags & 0x620000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.addFriendButton, displayAddFriendButtonValue);
        }
        if ((dirtyFlags & 0x601000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.friendOptionButton, displayFriendOptionButtonValue);
        }
        if ((dirtyFlags & 0x600000001L) != 0L) {
            ViewBindingAdaptersKt.setSecondaryButtonText(this.pendingRequestButton, friendshipStatusTitleValue);
        }
        if ((dirtyFlags & 0x608000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.pendingRequestButton, displayPendingRequestButtonValue);
        }
        // messageButton visibility depends only on bits 33 and 34, because notCurrentUser comes
        // from a method call and not from an observed value.
        if ((dirtyFlags & 0x600000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.messageButton, notCurrentUser);
        }
        if ((dirtyFlags & 0x640000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.ownerMainButton, isOwnProfileValue);
        }
        // friendButton has two separate inputs: enabled from bit 0x800000 and visibility from bit
        // 0x4000000. A change to one does not rewrite the other.
        if ((dirtyFlags & 0x600800000L) != 0L) {
            this.friendButton.setEnabled(showSecondaryInfoValue);
        }
        if ((dirtyFlags & 0x604000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.friendButton, showFriendActionsValue);
        }
        if ((dirtyFlags & 0x600004000L) != 0L) {
            this.infoDualValue.setFirstViewModel(titleTextValue);
        }
        if ((dirtyFlags & 0x602000000L) != 0L) {
            this.infoDualValue.setSecondViewModel(followerTextValue);
        }
        // The include's root view is shown or hidden, not a single view inside it.
        if ((dirtyFlags & 0x600000080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.infoDualValue.getRoot(), showAcceptRequestValue);
        }
        if ((dirtyFlags & 0x600000800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.infoPokeZone, isPokeZoneValue);
        }
        if ((dirtyFlags & 0x600000400L) != 0L) {
            this.mainInfoLayout.setEnabled(showStatsSectionValue);
        }
        if ((dirtyFlags & 0x600040000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.mainInfoLayout, showTrainerActionValue);
        }
        if ((dirtyFlags & 0x600000010L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.requestsDualValue.getRoot(), showRequestButtonValue);
        }
        if ((dirtyFlags & 0x600000002L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.rowTwoPicker.getRoot(), showMessageButtonValue);
        }
        if ((dirtyFlags & 0x600010000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.rowView, isSubscribedValue);
        }
        if ((dirtyFlags & 0x600020000L) != 0L) {
            // The androidx adapter sets both the listener and whether rowView can be clicked, so a
            // false value makes the card unclickable while callback 1 stays attached.
            ViewBindingAdapter.setOnClick(this.rowView, mCallback1, isSubscriptionVisibleValue);
        }
        // One flag controls three views, so a gift-related row and its two labels appear and
        // disappear together.
        if ((dirtyFlags & 0x600000100L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.rowView5, canSendGiftValue);
            ViewBindingAdaptersKt.setVisibleIf(this.pickerTwo, canSendGiftValue);
            ViewBindingAdaptersKt.setVisibleIf(this.pickerTwoDescription, canSendGiftValue);
        }
        if ((dirtyFlags & 0x600200000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.rowView6, canSendMessageValue);
            ViewBindingAdaptersKt.setVisibleIf(this.pickerTwoTitle, canSendMessageValue);
            ViewBindingAdaptersKt.setVisibleIf(this.pickerTwoValue, canSendMessageValue);
        }
        // Mask 0x600500000 (bit 20 or 22) matches avatarFlags, so both arguments were re-read in
        // this pass.
        if ((dirtyFlags & 0x600500000L) != 0L) {
            ViewBindingAdaptersKt.setUserAvatar(this.avatarView, userNameValue, isSubscribedValue1);
        }
        // Only bit 22 applies here. A user name change alone re-reads the subscription value but
        // leaves the badge as it is.
        if ((dirtyFlags & 0x600400000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.buttonAvatarStatus, isSubscribedValue1);
        }
        if ((dirtyFlags & 0x600080000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.imageIcon, isLoadingValue);
        }
        if ((dirtyFlags & 0x600000200L) != 0L) {
            TextViewBindingAdapter.setText(this.nameBoy, displayNameValue);
        }
        if ((dirtyFlags & 0x600008000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.pickerTwoDescription, weightLabelValue);
        }
        if ((dirtyFlags & 0x600000008L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.pickerTwoValue, heightLabelValue);
        }
        if ((dirtyFlags & 0x600000004L) != 0L) {
            TextViewBindingAdapter.setText(this.plusButton6, statusTextValue);
        }
        if ((dirtyFlags & 0x600001000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.plusButton6, hasStatusValue);
        }
        if ((dirtyFlags & 0x600002000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.rowTwoTitle, subscriptionLabelValue);
        }
        if ((dirtyFlags & 0x610000000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.rowTwoValue, levelLabelValue);
        }
        if ((dirtyFlags & 0x680000000L) != 0L) {
            TextViewBindingAdapter.setText(this.userNameLabel, userNameValue1);
        }
        // The includes run last, so that the values handed to them in this pass (titles, follower
        // text, fixed texts) are shown in the same frame.
        executeBindingsOn(infoDualValue);
        executeBindingsOn(rowTwoPicker);
        executeBindingsOn(requestsDualValue);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing if it is null, so clicks
        // before setVariable, or after it is cleared, are ignored. Inside the cases, a break
        // within an if leaves the whole switch and acts as an early return.
        switch(sourceId) {
            // Source 1 is the rowView card. It dispatches an event that carries the view model.
            case 1: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(new SubscriptionTypeTitleClick(viewModel));
                }
            }
            break;
            // Source 2 is ownerMainButton: one event while the loading value is true, unless the
            // current app is the one App constant excluded here; the other event in every other
            // case.
            case 2: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The loading value is unboxed directly here, not through safeUnbox as in
                    // executeBindings.
                    if (viewModel.isLoading().getValue().booleanValue() && AppState.INSTANCE.getCurrentApp() != App.PokeZone) {
                        viewModel.getEventsDispatcher().dispatchEvent(ProfileViewModelOnOwnerProfileMainButtonClicked1.INSTANCE);
                        break;
                    }
                    viewModel.getEventsDispatcher().dispatchEvent(ProfileViewModelOnOwnerProfileMainButtonClicked2.INSTANCE);
                }
            }
            break;
            // Sources 3, 4 and 5 are the add-friend, friend-option and pending-request buttons.
            // All of them leave the choice of action to onFriendshipStatusButtonClicked.
            case 3:
            case 4:
            case 5: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFriendshipStatusButtonClicked();
                }
            }
            break;
            // Source 6 is messageButton. The outcome depends on the app mode check, on whether
            // messaging is restricted and, in one branch, on login and auth state. Every path
            // either dispatches one event or opens the message screen, apart from the
            // friendship-status path with a null or unmatched status.
            case 6: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Mode branch: when the check on the current app passes, login state is never
                    // consulted.
                    if (AppModeChecks.getOrPokePet(AppState.INSTANCE.getCurrentApp())) {
                        if (viewModel.isMessagingRestricted()) {
                            // chat is only opened directly once the friendship is in place
                            FriendshipStatus status = viewModel.getFriendshipStatus().getValue();
                            if (status != null) {
                                // Status ordinals 0, 1 and 2 each dispatch their own event;
                                // ordinal 3 opens the message screen directly. For example,
                                // ordinal 1 dispatches ProfileViewModelOnMessageButtonClicked1_2.
                                switch (status.ordinal()) {
                                    case 0:
                                        viewModel.getEventsDispatcher().dispatchEvent(new ProfileViewModelOnMessageButtonClicked1_1(viewModel));
                                        break;
                                    case 1:
                                        viewModel.getEventsDispatcher().dispatchEvent(new ProfileViewModelOnMessageButtonClicked1_2(viewModel));
                                        break;
                                    case 2:
                                        viewModel.getEventsDispatcher().dispatchEvent(new ProfileViewModelOnMessageButtonClicked1_3(viewModel));
                                        break;
                                    case 3:
                                        viewModel.displayMessageScreen();
                                        break;
                                    // An ordinal above 3, like a null status, does nothing, and
                                    // the break that follows still leaves the outer switch.
                                    default:
                                        break;
                                }
                            }
                            break;
                        }
                        viewModel.displayMessageScreen();
                        break;
                    }
                    // Other modes: a logged-in user with restricted messaging gets one of two
                    // events, chosen by the auth state check. A logged-in user without the
                    // restriction, and any user who is not logged in, goes straight to the message
                    // screen.
                    if (viewModel.getAuthManager().isLoggedIn()) {
                        if (viewModel.isMessagingRestricted()) {
                            // A checked auth state dispatches
                            // ProfileViewModelOnMessageButtonClicked2; otherwise
                            // ProfileViewModelOnMessageButtonClicked3 is dispatched.
                            if (viewModel.getAuthState().isChecked()) {
                                viewModel.getEventsDispatcher().dispatchEvent(new ProfileViewModelOnMessageButtonClicked2(viewModel));
                                break;
                            }
                            viewModel.getEventsDispatcher().dispatchEvent(new ProfileViewModelOnMessageButtonClicked3(viewModel));
                            break;
                        }
                        viewModel.displayMessageScreen();
                        break;
                    }
                    viewModel.displayMessageScreen();
                }
            }
            break;
            // Source 7 is friendButton. It dispatches a single event carrying the view model.
            case 7: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(new ProfileViewModelOnWelsaLixClicked1(viewModel));
                }
            }
            break;
            // Source 8 is the rowTwoDescription link. It dispatches a StorageWishlistToast event.
            case 8: {
                ProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEventsDispatcher().dispatchEvent(new StorageWishlistToast(viewModel));
                }
            }
            break;
            // Ids outside 1 to 8 are ignored, since only those ids are given to the callbacks
            // built in the constructor.
            default:
                break;
        }
    }
}
