/*
 * Keeps the daily reward screen's views in step with a DailyRewardViewModel held in mViewModel.
 * Each observable value of the view model is registered as LiveData under a local field id from 0
 * to 24. A change to one sets that id's bit in mDirtyFlags through onFieldChange, setVariable sets
 * bit 0x2000000, and invalidateAll sets 0x4000000. executeBindings then takes and clears the
 * flags, re-reads only the values whose masks match, and writes them to the buttons, texts,
 * progress bar and nine included bindings, which it binds last. Clicks come back through four
 * numbered OnClickListener callbacks into _internalCallbackOnClick, which forwards them to the
 * view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import ads.RewardedVideoSource;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import oblelix.ObleLixViewModel;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.coin.reward.DailyRewardViewModel;
import me.dravomex.coin.reward.LoadAndShowDailyRewardedVideo;
import me.dravomex.coin.reward.OnEarnMoreCoinsClicked;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.subscription.SubscriptionStatusInfoViewModel;
import me.pokemate.R;
import app.icons.StringIds;
import dailyreward.DailyRewardViewModel2;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

// Data binding of the daily reward screen: wires the view model's live values to the buttons,
// the seven reward day items and the included subscription and empty screen layouts.
public class DailyRewardBindingImpl extends DailyRewardBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which included layouts sit in which parent view. Binding slot 0 holds the
     * subscription box at slot 10, slot 2 holds the empty screen at slot 11, and slot 4 holds the
     * seven reward item rows at slots 12 to 18. That makes 19 slots in all, matching the count
     * passed to mapBindings in the public constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"view_subscription_state_box"},
            new int[] {10},
            new int[] {R.layout.view_subscription_state_box});
        sIncludes.setIncludes(2,
            new String[] {"view_empty_screen"},
            new int[] {11},
            new int[] {R.layout.view_empty_screen});
        // The seven rows share one layout, so only their order in these arrays decides which slot
        // each fills, and with it which of firstItemRow through seventhItemRow receives which list
        // index in executeBindings.
        sIncludes.setIncludes(4,
            new String[] {"item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward", "item_daily_reward"},
            new int[] {12, 13, 14, 15, 16, 17, 18},
            new int[] {R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward, R.layout.item_daily_reward});
    }
    /**
     * Bit n, for n from 0 to 24, stands for the local field with id n. Bit 0x2000000 is the view
     * model variable and bit 0x4000000 is a full first pass. The starting value -1 never reaches
     * executeBindings, because the constructor's call to invalidateAll overwrites it.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final SubscriptionStatusBinding subscriptionStateBox;
    @NonNull
    public final FrameLayout emptyStateContainer;
    @Nullable
    public final ActionButtonBinding2 emptyScreen;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rewardsContainer;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view tree once and fills a 19-slot array with views and included
     * bindings. The private constructor then casts each slot by index, so the indexes here must
     * match those in sIncludes.
     */
    public DailyRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, null));
    }
    private DailyRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of local field ids this binding can observe, matching ids 0 to 24 in
        // onFieldChange.
        super(bindingComponent, root, 25
            , (PrimaryButton) bindings[6]
            , (TwoSidedButton) bindings[7]
            , (SecondaryButton) bindings[9]
            , (PrimaryButton) bindings[8]
            , (ViewModelAwareBinding) bindings[12]
            , (ViewModelAwareBinding) bindings[13]
            , (ViewModelAwareBinding) bindings[14]
            , (ViewModelAwareBinding) bindings[15]
            , (ViewModelAwareBinding) bindings[16]
            , (ViewModelAwareBinding) bindings[17]
            , (ViewModelAwareBinding) bindings[18]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // The layout tags were only needed for mapBindings to locate these views. Clearing them
        // frees the tag slot for other uses.
        this.claimButton.setTag(null);
        this.twoSidedClaimButton.setTag(null);
        this.earnMoreCoinsButton.setTag(null);
        this.dailyRewardedVideoButton.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding, so a rebind
        // they request is carried out through this binding's own pass.
        setContainedBinding(this.firstItemRow);
        setContainedBinding(this.secondItemRow);
        setContainedBinding(this.thirdItemRow);
        setContainedBinding(this.fourthItemRow);
        setContainedBinding(this.fifthItemRow);
        setContainedBinding(this.sixthItemRow);
        setContainedBinding(this.seventhItemRow);
        // The subscription box and empty screen come from slots 10 and 11, the included layouts
        // that sIncludes placed inside slots 0 and 2.
        this.subscriptionStateBox = (SubscriptionStatusBinding) bindings[10];
        setContainedBinding(this.subscriptionStateBox);
        ((LinearLayout) bindings[0]).setTag(null);
        this.emptyStateContainer = (FrameLayout) bindings[2];
        this.emptyStateContainer.setTag(null);
        this.emptyScreen = (ActionButtonBinding2) bindings[11];
        setContainedBinding(this.emptyScreen);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.rewardsContainer = (ConstraintLayout) bindings[4];
        this.rewardsContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 4);
        // This only schedules the first full pass. Nothing from the view model is shown until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, which drops any pending field bits.
                // Nothing is lost, because every mask in executeBindings also contains 0x4000000,
                // so the next pass re-reads every value anyway.
                mDirtyFlags = 0x4000000L;
        }
        // Included bindings keep their own dirty flags, separate from mDirtyFlags, so each one is
        // invalidated as well.
        subscriptionStateBox.invalidateAll();
        emptyScreen.invalidateAll();
        firstItemRow.invalidateAll();
        secondItemRow.invalidateAll();
        thirdItemRow.invalidateAll();
        fourthItemRow.invalidateAll();
        fifthItemRow.invalidateAll();
        sixthItemRow.invalidateAll();
        seventhItemRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock. Then each included binding is checked
            // in turn, stopping at the first with work pending. The result is false only when this
            // binding and all nine included ones are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionStateBox.hasPendingBindings()) {
            return true;
        }
        if (emptyScreen.hasPendingBindings()) {
            return true;
        }
        if (firstItemRow.hasPendingBindings()) {
            return true;
        }
        if (secondItemRow.hasPendingBindings()) {
            return true;
        }
        if (thirdItemRow.hasPendingBindings()) {
            return true;
        }
        if (fourthItemRow.hasPendingBindings()) {
            return true;
        }
        if (fifthItemRow.hasPendingBindings()) {
            return true;
        }
        if (sixthItemRow.hasPendingBindings()) {
            return true;
        }
        if (seventhItemRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 62 is the id the layout gives its viewModel variable. Any other id is refused with
        // false, which tells the caller the variable is not part of this layout.
        if (62 == variableId) {
            // The new view model is stored without touching the old LiveData registrations. The
            // next executeBindings, where every mask includes 0x2000000, re-reads and re-registers
            // each value from it. A null view model makes every registration receive null, which
            // removes the earlier observers.
            this.mViewModel = (DailyRewardViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            // notifyPropertyChanged informs anything observing this binding that the variable
            // changed, and requestRebind schedules the pass that applies it.
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to every included binding, so their LiveData observers use the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionStateBox.setLifecycleOwner(lifecycleOwner);
        emptyScreen.setLifecycleOwner(lifecycleOwner);
        firstItemRow.setLifecycleOwner(lifecycleOwner);
        secondItemRow.setLifecycleOwner(lifecycleOwner);
        thirdItemRow.setLifecycleOwner(lifecycleOwner);
        fourthItemRow.setLifecycleOwner(lifecycleOwner);
        fifthItemRow.setLifecycleOwner(lifecycleOwner);
        sixthItemRow.setLifecycleOwner(lifecycleOwner);
        seventhItemRow.setLifecycleOwner(lifecycleOwner);
    }

    // Marks the local field as dirty when all of its properties changed (field id 0).
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bit for id n is 1 << n: id 10 (old reward amount) sets 0x400, and id 24 sets
        // 0x1000000. Returning true has the base class request a rebind. A fieldId other than 0,
        // or an id outside 0 to 24, returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            case 22 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            case 23 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                return false;
            case 24 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses one instance even if setVariable
        // runs meanwhile.
        DailyRewardViewModel viewModel = mViewModel;
        // Set only on the first pass after invalidateAll(): static texts, icon and click listeners.
        long initialFlags = 0x4000000L & dirtyFlags;
        ResourceStringDesc titleTextValue;
        int twoSidedButtonIcon;
        ResourceStringDesc earnMoreCoinsText;
        // Outside the first pass these locals hold null or 0. They are applied only under the same
        // initialFlags test, so those defaults never overwrite the title, icon or earn-more text.
        if (initialFlags != 0) {
            titleTextValue = StringResolver.resource(StringIds.INSTANCE.getDailyRewardTitle());
            twoSidedButtonIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getClaimIcon());
            earnMoreCoinsText = StringResolver.resource(StringIds.INSTANCE.getEarnMoreCoins());
        } else {
            titleTextValue = null;
            twoSidedButtonIcon = 0;
            earnMoreCoinsText = null;
        }
        StringDesc oldRewardAmountTextValue;
        StringDesc doubledRewardAmountTextValue;
        StringDesc claimTitleTextValue;
        ObleLixViewModel emptyScreenModel;
        boolean isLoadingValue;
        boolean dailyRewardedVideoButtonEnabledValue;
        StringDesc twoSidedClaimButtonTextValue;
        StringDesc claimButtonTextValue;
        boolean displayDailyRewardedVideoButtonValue;
        boolean showEmptyScreenValue;
        SubscriptionStatusInfoViewModel subscriptionStatusInfoValue;
        StringDesc dailyRewardedVideoButtonTextValue;
        boolean twoSidedClaimButtonEnabledValue;
        boolean claimButtonEnabledValue;
        boolean showEarnMoreCoinsButtonValue;
        boolean showTwoSidedClaimButtonValue;
        DailyRewardViewModel2 firstItem;
        DailyRewardViewModel2 secondItem;
        DailyRewardViewModel2 thirdItem;
        DailyRewardViewModel2 fourthItem;
        DailyRewardViewModel2 fifthItem;
        DailyRewardViewModel2 sixthItem;
        DailyRewardViewModel2 seventhItem;
        boolean showRewardsValue;
        boolean showClaimButtonValue;
        // This mask ORs the bit of every field id registered below with 0x2000000 and 0x4000000.
        // When none of those bits is set, for instance when only an included binding is pending,
        // every read is skipped and every value keeps its default.
        if ((dirtyFlags & 0x7bbded9L) != 0) {
            // Bits 10, 15 and 23 are the old amount, the two-sided claim text and the doubled
            // amount. The two-sided button shows all three together, so a change in any one
            // re-reads the whole set. For example, a new doubled amount sets 0x800000,
            // rewardAmountFlags becomes nonzero, and all three texts are fetched again for
            // setTwoSidedText.
            long rewardAmountFlags = dirtyFlags & 0x6808400L;
            if (rewardAmountFlags != 0) {
                ObservableData<StringDesc> viewModelOldRewardAmountText;
                ObservableData<StringDesc> viewModelDoubledRewardAmountText;
                if (viewModel != null) {
                    viewModelOldRewardAmountText = viewModel.oldRewardAmountText;
                    viewModelDoubledRewardAmountText = viewModel.doubledRewardAmountText;
                } else {
                    viewModelOldRewardAmountText = null;
                    viewModelDoubledRewardAmountText = null;
                }
                LiveData<StringDesc> oldRewardAmountData = null;
                if (viewModelOldRewardAmountText != null) {
                    oldRewardAmountData = viewModelOldRewardAmountText.asLiveData();
                }
                // updateLiveDataRegistration replaces any earlier observer under this id. Passing
                // null, as happens with a null view model, removes it.
                updateLiveDataRegistration(10, oldRewardAmountData);
                LiveData<StringDesc> doubledRewardAmountData = null;
                if (viewModelDoubledRewardAmountText != null) {
                    doubledRewardAmountData = viewModelDoubledRewardAmountText.asLiveData();
                }
                updateLiveDataRegistration(23, doubledRewardAmountData);
                // A missing LiveData or one with no value yet yields a null text.
                oldRewardAmountTextValue = oldRewardAmountData != null ? oldRewardAmountData.getValue() : null;
                doubledRewardAmountTextValue = doubledRewardAmountData != null ? doubledRewardAmountData.getValue() : null;
            } else {
                doubledRewardAmountTextValue = null;
                oldRewardAmountTextValue = null;
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                ObservableData<StringDesc> viewModelClaimTitleText = viewModel != null ? viewModel.claimTitleText : null;
                LiveData<StringDesc> claimTitleData = null;
                if (viewModelClaimTitleText != null) {
                    claimTitleData = viewModelClaimTitleText.asLiveData();
                }
                updateLiveDataRegistration(14, claimTitleData);
                claimTitleTextValue = claimTitleData != null ? claimTitleData.getValue() : null;
            } else {
                claimTitleTextValue = null;
            }
            // emptyScreenModel is a plain field with no registration. It is re-read only when the
            // view model is set or on the first pass.
            if ((dirtyFlags & 0x6000000L) != 0 && viewModel != null) {
                emptyScreenModel = viewModel.emptyScreenModel;
            } else {
                emptyScreenModel = null;
            }
            if ((dirtyFlags & 0x6000001L) != 0) {
                ObservableData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
                LiveData<Boolean> isLoadingData = null;
                if (viewModelIsLoading != null) {
                    isLoadingData = (MutableLiveData<Boolean>) viewModelIsLoading.liveData;
                }
                updateLiveDataRegistration(0, isLoadingData);
                // safeUnbox turns a null Boolean into false, so an unset or missing loading flag
                // hides the progress bar.
                isLoadingValue = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
            } else {
                isLoadingValue = false;
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                ObservableData<Boolean> viewModelDailyRewardedVideoButtonEnabled = viewModel != null ? viewModel.dailyRewardedVideoButtonEnabled : null;
                LiveData<Boolean> videoButtonEnabledData = null;
                if (viewModelDailyRewardedVideoButtonEnabled != null) {
                    videoButtonEnabledData = viewModelDailyRewardedVideoButtonEnabled.asLiveData();
                }
                updateLiveDataRegistration(6, videoButtonEnabledData);
                dailyRewardedVideoButtonEnabledValue = ViewDataBinding.safeUnbox(videoButtonEnabledData != null ? videoButtonEnabledData.getValue() : null);
            } else {
                dailyRewardedVideoButtonEnabledValue = false;
            }
            // The claim button text is observed under two ids: 15 feeds the two-sided button along
            // with the reward amounts, and 17 feeds the plain claim button. Each id has its own
            // observer on the same LiveData, so one change sets both bits and both buttons update.
            if ((dirtyFlags & 0x6828400L) != 0) {
                ObservableData<StringDesc> viewModelClaimButtonText = viewModel != null ? viewModel.claimButtonText : null;
                if (rewardAmountFlags != 0) {
                    LiveData<StringDesc> claimButtonTextData = null;
                    if (viewModelClaimButtonText != null) {
                        claimButtonTextData = (MutableLiveData<StringDesc>) viewModelClaimButtonText.liveData;
                    }
                    updateLiveDataRegistration(15, claimButtonTextData);
                    twoSidedClaimButtonTextValue = claimButtonTextData != null ? claimButtonTextData.getValue() : null;
                } else {
                    twoSidedClaimButtonTextValue = null;
                }
                // The plain claim button's text is read only when bit 17 or the shared bits are
                // set. Otherwise it stays null, but the step that applies it is gated by the same
                // mask and is skipped too.
                if ((dirtyFlags & 0x6020000L) != 0) {
                    LiveData<StringDesc> claimButtonTextData = null;
                    if (viewModelClaimButtonText != null) {
                        claimButtonTextData = (MutableLiveData<StringDesc>) viewModelClaimButtonText.liveData;
                    }
                    updateLiveDataRegistration(17, claimButtonTextData);
                    claimButtonTextValue = claimButtonTextData != null ? claimButtonTextData.getValue() : null;
                } else {
                    claimButtonTextValue = null;
                }
            } else {
                twoSidedClaimButtonTextValue = null;
                claimButtonTextValue = null;
            }
            if ((dirtyFlags & 0x6000200L) != 0) {
                ObservableData<Boolean> viewModelDisplayDailyRewardedVideoButton = viewModel != null ? viewModel.displayDailyRewardedVideoButton : null;
                LiveData<Boolean> displayVideoButtonData = null;
                if (viewModelDisplayDailyRewardedVideoButton != null) {
                    displayVideoButtonData = viewModelDisplayDailyRewardedVideoButton.asLiveData();
                }
                updateLiveDataRegistration(9, displayVideoButtonData);
                displayDailyRewardedVideoButtonValue = ViewDataBinding.safeUnbox(displayVideoButtonData != null ? displayVideoButtonData.getValue() : null);
            } else {
                displayDailyRewardedVideoButtonValue = false;
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                ObservableData<Boolean> viewModelShowEmptyScreen = viewModel != null ? viewModel.showEmptyScreen : null;
                LiveData<Boolean> showEmptyScreenData = null;
                if (viewModelShowEmptyScreen != null) {
                    showEmptyScreenData = (MutableLiveData<Boolean>) viewModelShowEmptyScreen.liveData;
                }
                updateLiveDataRegistration(11, showEmptyScreenData);
                showEmptyScreenValue = ViewDataBinding.safeUnbox(showEmptyScreenData != null ? showEmptyScreenData.getValue() : null);
            } else {
                showEmptyScreenValue = false;
            }
            if ((dirtyFlags & 0x6080000L) != 0) {
                ObservableData<SubscriptionStatusInfoViewModel> viewModelSubscriptionStatusInfo = viewModel != null ? viewModel.subscriptionStatusInfo : null;
                LiveData<SubscriptionStatusInfoViewModel> subscriptionStatusInfoData = null;
                if (viewModelSubscriptionStatusInfo != null) {
                    subscriptionStatusInfoData = (MutableLiveData<SubscriptionStatusInfoViewModel>) viewModelSubscriptionStatusInfo.liveData;
                }
                updateLiveDataRegistration(19, subscriptionStatusInfoData);
                subscriptionStatusInfoValue = subscriptionStatusInfoData != null ? subscriptionStatusInfoData.getValue() : null;
            } else {
                subscriptionStatusInfoValue = null;
            }
            if ((dirtyFlags & 0x6000008L) != 0) {
                ObservableData<StringDesc> viewModelDailyRewardedVideoButtonText = viewModel != null ? viewModel.dailyRewardedVideoButtonText : null;
                LiveData<StringDesc> videoButtonTextData = null;
                if (viewModelDailyRewardedVideoButtonText != null) {
                    videoButtonTextData = (MutableLiveData<StringDesc>) viewModelDailyRewardedVideoButtonText.liveData;
                }
                updateLiveDataRegistration(3, videoButtonTextData);
                dailyRewardedVideoButtonTextValue = videoButtonTextData != null ? videoButtonTextData.getValue() : null;
            } else {
                dailyRewardedVideoButtonTextValue = null;
            }
            // claimButtonEnabled is also registered twice: id 21 for the two-sided button and id
            // 24 for the plain claim button. Each inner read is gated by the mask its own view
            // uses further down.
            if ((dirtyFlags & 0x7200000L) != 0) {
                ObservableData<Boolean> viewModelClaimButtonEnabled = viewModel != null ? viewModel.claimButtonEnabled : null;
                if ((dirtyFlags & 0x6200000L) != 0) {
                    LiveData<Boolean> claimButtonEnabledData = null;
                    if (viewModelClaimButtonEnabled != null) {
                        claimButtonEnabledData = viewModelClaimButtonEnabled.asLiveData();
                    }
                    updateLiveDataRegistration(21, claimButtonEnabledData);
                    twoSidedClaimButtonEnabledValue = ViewDataBinding.safeUnbox(claimButtonEnabledData != null ? claimButtonEnabledData.getValue() : null);
                } else {
                    twoSidedClaimButtonEnabledValue = false;
                }
                if ((dirtyFlags & 0x7000000L) != 0) {
                    LiveData<Boolean> claimButtonEnabledData = null;
                    if (viewModelClaimButtonEnabled != null) {
                        claimButtonEnabledData = viewModelClaimButtonEnabled.asLiveData();
                    }
                    updateLiveDataRegistration(24, claimButtonEnabledData);
                    claimButtonEnabledValue = ViewDataBinding.safeUnbox(claimButtonEnabledData != null ? claimButtonEnabledData.getValue() : null);
                } else {
                    claimButtonEnabledValue = false;
                }
            } else {
                twoSidedClaimButtonEnabledValue = false;
                claimButtonEnabledValue = false;
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                ObservableData<Boolean> viewModelShowEarnMoreCoinsButton = viewModel != null ? viewModel.showEarnMoreCoinsButton : null;
                LiveData<Boolean> showEarnMoreData = null;
                if (viewModelShowEarnMoreCoinsButton != null) {
                    showEarnMoreData = viewModelShowEarnMoreCoinsButton.asLiveData();
                }
                updateLiveDataRegistration(16, showEarnMoreData);
                showEarnMoreCoinsButtonValue = ViewDataBinding.safeUnbox(showEarnMoreData != null ? showEarnMoreData.getValue() : null);
            } else {
                showEarnMoreCoinsButtonValue = false;
            }
            if ((dirtyFlags & 0x6000080L) != 0) {
                ObservableData<Boolean> viewModelShowTwoSidedClaimButton = viewModel != null ? viewModel.showTwoSidedClaimButton : null;
                LiveData<Boolean> showTwoSidedData = null;
                if (viewModelShowTwoSidedClaimButton != null) {
                    showTwoSidedData = (MutableLiveData<Boolean>) viewModelShowTwoSidedClaimButton.liveData;
                }
                updateLiveDataRegistration(7, showTwoSidedData);
                showTwoSidedClaimButtonValue = ViewDataBinding.safeUnbox(showTwoSidedData != null ? showTwoSidedData.getValue() : null);
            } else {
                showTwoSidedClaimButtonValue = false;
            }
            // dayItemsValue stays null unless bit 20 or the shared bits are set, which leaves all
            // seven items null. The rows are only updated under that same mask, so these nulls
            // never reach them outside a real refresh.
            List<DailyRewardViewModel2> dayItemsValue = null;
            if ((dirtyFlags & 0x6100000L) != 0) {
                ObservableData<List<DailyRewardViewModel2>> viewModelDayItems = viewModel != null ? viewModel.dayItems : null;
                LiveData<List<DailyRewardViewModel2>> dayItemsData = null;
                if (viewModelDayItems != null) {
                    dayItemsData = (MutableLiveData<List<DailyRewardViewModel2>>) viewModelDayItems.liveData;
                }
                updateLiveDataRegistration(20, dayItemsData);
                if (dayItemsData != null) {
                    dayItemsValue = dayItemsData.getValue();
                }
            }
            // getFromList returns null for an index past the end of the list. With a five-entry
            // list, for example, the sixth and seventh rows receive a null item.
            if (dayItemsValue != null) {
                fifthItem = ViewDataBinding.getFromList(dayItemsValue, 4);
                secondItem = ViewDataBinding.getFromList(dayItemsValue, 1);
                seventhItem = ViewDataBinding.getFromList(dayItemsValue, 6);
                fourthItem = ViewDataBinding.getFromList(dayItemsValue, 3);
                firstItem = ViewDataBinding.getFromList(dayItemsValue, 0);
                sixthItem = ViewDataBinding.getFromList(dayItemsValue, 5);
                thirdItem = ViewDataBinding.getFromList(dayItemsValue, 2);
            } else {
                thirdItem = null;
                secondItem = null;
                fifthItem = null;
                seventhItem = null;
                firstItem = null;
                fourthItem = null;
                sixthItem = null;
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                ObservableData<Boolean> viewModelShowRewards = viewModel != null ? viewModel.showRewards : null;
                LiveData<Boolean> showRewardsData = null;
                if (viewModelShowRewards != null) {
                    showRewardsData = (MutableLiveData<Boolean>) viewModelShowRewards.liveData;
                }
                updateLiveDataRegistration(4, showRewardsData);
                showRewardsValue = ViewDataBinding.safeUnbox(showRewardsData != null ? showRewardsData.getValue() : null);
            } else {
                showRewardsValue = false;
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                ObservableData<Boolean> viewModelShowClaimButton = viewModel != null ? viewModel.showClaimButton : null;
                LiveData<Boolean> showClaimButtonData = null;
                if (viewModelShowClaimButton != null) {
                    showClaimButtonData = viewModelShowClaimButton.asLiveData();
                }
                updateLiveDataRegistration(12, showClaimButtonData);
                showClaimButtonValue = ViewDataBinding.safeUnbox(showClaimButtonData != null ? showClaimButtonData.getValue() : null);
            } else {
                showClaimButtonValue = false;
            }
        } else {
            // With no relevant bit set, every value falls to its default. Every apply step below
            // needs one of the same bits, so none of these defaults is written to a view.
            showClaimButtonValue = false;
            twoSidedClaimButtonEnabledValue = false;
            showTwoSidedClaimButtonValue = false;
            claimButtonEnabledValue = false;
            showEarnMoreCoinsButtonValue = false;
            oldRewardAmountTextValue = null;
            doubledRewardAmountTextValue = null;
            twoSidedClaimButtonTextValue = null;
            claimButtonTextValue = null;
            isLoadingValue = false;
            showEmptyScreenValue = false;
            displayDailyRewardedVideoButtonValue = false;
            dailyRewardedVideoButtonEnabledValue = false;
            showRewardsValue = false;
            dailyRewardedVideoButtonTextValue = null;
            firstItem = null;
            secondItem = null;
            thirdItem = null;
            fourthItem = null;
            fifthItem = null;
            sixthItem = null;
            seventhItem = null;
            subscriptionStatusInfoValue = null;
            emptyScreenModel = null;
            claimTitleTextValue = null;
        }
        // From here on, each view is written only when a bit feeding its value is set, each test
        // using the same mask as the matching read above. A pass for one changed flag touches only
        // its view. For example, a change to isLoading sets 0x1, so only the progress bar's
        // visibility is written.
        if ((dirtyFlags & 0x7000000L) != 0) {
            this.claimButton.setEnabled(claimButtonEnabledValue);
        }
        if (initialFlags != 0) {
            // Listeners are attached only on a full pass and stay in place afterwards. The
            // callbacks look up mViewModel at click time, so a view model set after this pass is
            // still reached.
            this.claimButton.setOnClickListener(this.mCallback3);
            this.twoSidedClaimButton.setOnClickListener(this.mCallback5);
            this.twoSidedClaimButton.setDrawable(twoSidedButtonIcon);
            this.earnMoreCoinsButton.setOnClickListener(this.mCallback7);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.earnMoreCoinsButton, earnMoreCoinsText);
            this.dailyRewardedVideoButton.setOnClickListener(this.mCallback6);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.claimButton, claimButtonTextValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.claimButton, showClaimButtonValue);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.twoSidedClaimButton.setEnabled(twoSidedClaimButtonEnabledValue);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.twoSidedClaimButton, showTwoSidedClaimButtonValue);
        }
        if ((dirtyFlags & 0x6808400L) != 0) {
            // Arguments are passed as the claim text, then the doubled amount, then the old
            // amount.
            ViewBindingAdaptersKt.setTwoSidedText(this.twoSidedClaimButton, twoSidedClaimButtonTextValue, doubledRewardAmountTextValue, oldRewardAmountTextValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.earnMoreCoinsButton, showEarnMoreCoinsButtonValue);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            this.dailyRewardedVideoButton.setEnabled(dailyRewardedVideoButtonEnabledValue);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.dailyRewardedVideoButton, dailyRewardedVideoButtonTextValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.dailyRewardedVideoButton, displayDailyRewardedVideoButtonValue);
        }
        // All seven rows are updated together because they come from one list and share one dirty
        // bit.
        if ((dirtyFlags & 0x6100000L) != 0) {
            this.firstItemRow.setItem(firstItem);
            this.secondItemRow.setItem(secondItem);
            this.thirdItemRow.setItem(thirdItem);
            this.fourthItemRow.setItem(fourthItem);
            this.fifthItemRow.setItem(fifthItem);
            this.sixthItemRow.setItem(sixthItem);
            this.seventhItemRow.setItem(seventhItem);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            this.subscriptionStateBox.setViewModel(subscriptionStatusInfoValue);
        }
        if ((dirtyFlags & 0x6000000L) != 0) {
            // The empty screen's content comes from its action model. Its visibility is set
            // separately, on its root view, from the showEmptyScreen flag.
            this.emptyScreen.setAction(emptyScreenModel);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.emptyScreen.getRoot(), showEmptyScreenValue);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, isLoadingValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            // The rewards container goes through setVisibleOrInvisible, while the buttons,
            // progress bar and empty screen use setVisibleIf.
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.rewardsContainer, showRewardsValue);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, claimTitleTextValue);
        }
        // Included bindings run after their variables were set above, so their own passes already
        // see the new item, view model and action.
        executeBindingsOn(subscriptionStateBox);
        executeBindingsOn(emptyScreen);
        executeBindingsOn(firstItemRow);
        executeBindingsOn(secondItemRow);
        executeBindingsOn(thirdItemRow);
        executeBindingsOn(fourthItemRow);
        executeBindingsOn(fifthItemRow);
        executeBindingsOn(sixthItemRow);
        executeBindingsOn(seventhItemRow);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        DailyRewardViewModel viewModel;
        // sourceId is the number given to each OnClickListener in the constructor. A null view
        // model at click time makes the click do nothing.
        switch(sourceId) {
            // Ids 1 and 2, the plain and the two-sided claim buttons, lead to the same view model
            // action.
            case 1: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClaimButtonClicked();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClaimButtonClicked();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    // The source is stored on the view model and the loading flag is set before
                    // the event is dispatched, and the event carries the same source object.
                    RewardedVideoSource.DailyReward source = RewardedVideoSource.DailyReward.INSTANCE;
                    viewModel.rewardedVideoSource = source;
                    viewModel.rewardedVideoLoading.setValue(Boolean.TRUE);
                    viewModel.eventsDispatcher.dispatchEvent(new LoadAndShowDailyRewardedVideo(source));
                }
                break;
            }
            case 4: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    // A fixed analytics event name is logged before the earn more coins event is
                    // dispatched.
                    viewModel.analytics.tracker.logEvent("pt_dr_earn_more_coins_clicked");
                    viewModel.eventsDispatcher.dispatchEvent(OnEarnMoreCoinsClicked.INSTANCE);
                }
                break;
            }
        }
    }
}
