/*
 * Binds the guest-settings screen's views to a GuestSettingsViewModel using data binding's
 * dirty-flag scheme. Each LiveData the view model exposes is registered under a local field id.
 * When one changes, onFieldChange sets the matching bit in mDirtyFlags, and the framework later
 * calls executeBindings. That pass snapshots and clears the bits under the lock, re-reads only the
 * LiveData whose masks match, and pushes the values into the views and into two included child
 * bindings. Clicks on the coupon cell and the done button come back through
 * _internalCallbackOnClick as source ids 1 and 2; they either dispatch a view-model event or start
 * the create flow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.network.model.BrideNorCreateCostResponse;
import me.dravomex.raid.create.GuestSettingsViewModel;
import me.dravomex.raid.create.CouponCellClicked;
import me.dravomex.raid.create.SubscriptionIntroEvent;
import me.dravomex.subscription.SubscriptionAnalytics;
import me.dravomex.subscription.SubscriptionStatusInfoViewModel;
import me.dravomex.subscription.model.SubscriptionInfo;
import me.dravomex.subscription.model.SubscriptionState;
import app.raid3.BrideNorUtilsKt;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;

/**
 * Implements OnClickListener.Listener so that both generated click listeners funnel into one
 * _internalCallbackOnClick, keyed by the id each listener was built with.
 */
public class GuestSettingsFragmentBindingImpl extends GuestSettingsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 12 slots, one per bound view; the two included layouts sit at slots 9 and
        // 10 under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_stateful_data", "view_subscription_state_box"},
            new int[] {9, 10},
            new int[] {me.pokemate.R.layout.view_stateful_data,
                me.pokemate.R.layout.view_subscription_state_box});
        sViewsWithIds = new SparseIntArray();
        // The divider takes slot 11 because it has an id, but no binding expression ever writes to
        // it.
        sViewsWithIds.put(me.pokemate.R.id.vDivider, 11);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are created once in the constructor and attached only on the full-invalidate
     * pass, so a later view-model swap keeps the same listener objects.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public GuestSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, which the private
        // constructor then casts into the typed fields in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GuestSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local fields, ids 0 to 12, and it must match the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 13
            , (TwoSidedButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (SubscriptionStatusBinding) bindings[10]
            , (StatefulDataBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags that mapBindings used to locate views returns each view's tag to the
        // app.
        this.doneButton.setTag(null);
        this.contentLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        // Registering the included binding as contained makes this binding its parent, so the
        // child's rebinds are driven from executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.switchRow);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.fourthSwitchRow);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // This sets only bit 0x4000, which every mask in executeBindings contains, so the first
        // pass resolves the static resources and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits instead of ORing them. Bit 0x4000 alone is enough,
                // because masks such as 0x6008, 0x7001 and 0x7f7d all include it.
                mDirtyFlags = 0x4000L;
        }
        // The children are invalidated too, so their next executeBindingsOn call refreshes them
        // completely as well.
        fourthSwitchRow.invalidateAll();
        switchRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if this binding has any set bit or if either included child still has
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fourthSwitchRow.hasPendingBindings()) {
            return true;
        }
        if (switchRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and it sets viewModel; any other id returns false so
        // the caller knows the variable was not consumed here.
        if (62 == variableId) {
            this.viewModel = (GuestSettingsViewModel) variable;
            synchronized(this) {
                // Bit 0x2000 is part of every view-model mask (0x6xxx and 0x7001), so a new model
                // causes every LiveData to be fetched from it again and re-registered.
                mDirtyFlags |= 0x2000L;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fourthSwitchRow.setLifecycleOwner(lifecycleOwner);
        switchRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, and each case
        // casts the object to the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldCoinAmountText((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 1 :
                return onChangeCouponsBox((SubscriptionStatusBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountCoinAmount((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCouponCellTextColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCouponCellVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewErrorState((StatefulDataBinding) object, fieldId);
            case 8 :
                return onChangeViewModelBrideNorCapacityText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDisplayDiscountCoinAmount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSubscriptionStatusInfo((androidx.lifecycle.LiveData<SubscriptionStatusInfoViewModel>) object, fieldId);
            case 11 :
                return onChangeViewModelCouponCellText((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
            case 12 :
                return onChangeViewModelTotalCostText((androidx.lifecycle.LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: fieldId 0 means the observed object itself
     * changed, so bit 1<<localFieldId is set (slot 0 sets 0x1, slot 12 sets 0x1000) and true asks
     * for a rebind; any other fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelOldCoinAmountText(androidx.lifecycle.LiveData<StringDesc> ViewModelOldCoinAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included subscription-state binding reports through slot 1, which sets bit 0x2.
     */
    private boolean onChangeCouponsBox(SubscriptionStatusBinding CouponsBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountCoinAmount(androidx.lifecycle.LiveData<StringDesc> ViewModelDiscountCoinAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondIconRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSecondIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCellTextColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelCouponCellTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCellVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCouponCellVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included stateful-data binding reports through slot 7, which sets bit 0x80.
     */
    private boolean onChangeViewErrorState(StatefulDataBinding ViewErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrideNorCapacityText(androidx.lifecycle.LiveData<java.lang.String> ViewModelBrideNorCapacityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDiscountCoinAmount(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayDiscountCoinAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionStatusInfo(androidx.lifecycle.LiveData<SubscriptionStatusInfoViewModel> ViewModelSubscriptionStatusInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCellText(androidx.lifecycle.LiveData<StringDesc> ViewModelCouponCellText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCostText(androidx.lifecycle.LiveData<StringDesc> ViewModelTotalCostText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so any change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel is read once into a local, so the whole pass works against a single model even
        // if setVariable runs meanwhile.
        GuestSettingsViewModel viewModel = this.viewModel;
        // These defaults (resource 0, null, false) are what the views receive when the model or
        // one of its LiveData is null.
        int firstIconRes = 0;
        int createButtonDrawableRes = 0;
        int discountDrawableRes = 0;
        ResourceStringDesc createButtonText = null;
        GuestSettingsViewModel vViewModel = null;
        java.lang.Integer viewModelSecondIconResGetValue = null;
        java.lang.String viewModelBrideNorCapacityTextGetValue = null;
        java.lang.String viewModelTitleTextGetValue = null;
        StringDesc viewModelDiscountCoinAmountGetValue = null;
        boolean viewModelCouponCellVisibleGetValue = false;
        StringDesc viewModelCouponCellTextGetValue = null;
        SubscriptionStatusInfoViewModel viewModelSubscriptionStatusInfoGetValue = null;
        java.lang.String viewModelCouponCellTextColorGetValue = null;
        boolean viewModelDisplayDiscountCoinAmountGetValue = false;
        StringDesc viewModelOldCoinAmountTextGetValue = null;
        StringDesc viewModelTotalCostTextGetValue = null;

        // static resources, resolved only on the first binding
        if ((dirtyFlags & 0x4000L) != 0) {
            // These resource ints are computed only under 0x4000 and applied only in the 0x4000
            // block further down, so the two blocks must keep the same guard.
            firstIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getFirstIcon());
            DrawableIds images = DrawableIds.INSTANCE;
            createButtonDrawableRes = BrideNorUtilsKt.getIntValue(images.getCreateButtonIcon());
            discountDrawableRes = BrideNorUtilsKt.getIntValue(images.getDiscountIcon());
        }
        if ((dirtyFlags & 0x7001L) != 0) {
            // The label is resolved under 0x7001 (bits 0, 12, 13 and 14) because setTwoSidedText
            // needs it in the same call as the total and old-amount values.
            createButtonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getCreateButtonText());
        }
        // 0x7f7d is the union of all view-model masks below: bits 0, 2 to 6, 8 to 14. The whole
        // block is skipped when only bits outside it are set.
        if ((dirtyFlags & 0x7f7dL) != 0) {
            // Each sub-block uses its own bit plus 0x2000 and 0x4000; for example 0x6008 = 0x4000
            // | 0x2000 | 0x8. It fetches the LiveData, re-registers slot 3 to it, and then reads
            // the current value.
            if ((dirtyFlags & 0x6008L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Integer> secondIconRes = viewModel != null ? viewModel.getCouponIcon() : null;
                LiveData<java.lang.Integer> viewModelSecondIconRes = secondIconRes != null ? secondIconRes.ld() : null;
                // Re-registering in the same slot replaces the previous observation, so after a
                // model swap the old LiveData no longer triggers this binding.
                updateLiveDataRegistration(3, viewModelSecondIconRes);
                if (viewModelSecondIconRes != null) {
                    viewModelSecondIconResGetValue = viewModelSecondIconRes.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.String> brideNorCapacityText = viewModel != null ? viewModel.getLimitText() : null;
                LiveData<java.lang.String> viewModelBrideNorCapacityText = brideNorCapacityText != null ? brideNorCapacityText.ld() : null;
                updateLiveDataRegistration(8, viewModelBrideNorCapacityText);
                if (viewModelBrideNorCapacityText != null) {
                    viewModelBrideNorCapacityTextGetValue = viewModelBrideNorCapacityText.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.String> titleText = viewModel != null ? viewModel.getPokemonName() : null;
                LiveData<java.lang.String> viewModelTitleText = titleText != null ? titleText.ld() : null;
                updateLiveDataRegistration(6, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> discountCoinAmount = viewModel != null ? viewModel.getDiscountCoinAmountText() : null;
                LiveData<StringDesc> viewModelDiscountCoinAmount = discountCoinAmount != null ? discountCoinAmount.ld() : null;
                updateLiveDataRegistration(2, viewModelDiscountCoinAmount);
                if (viewModelDiscountCoinAmount != null) {
                    viewModelDiscountCoinAmountGetValue = viewModelDiscountCoinAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> couponCellVisible = viewModel != null ? viewModel.getDisplayCouponsCell() : null;
                LiveData<java.lang.Boolean> viewModelCouponCellVisible = couponCellVisible != null ? couponCellVisible.ld() : null;
                updateLiveDataRegistration(5, viewModelCouponCellVisible);
                // safeUnbox turns a null Boolean into false, so a missing model or missing value
                // yields false for the coupon cell's visibility.
                viewModelCouponCellVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCouponCellVisible != null ? viewModelCouponCellVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData couponCellText = viewModel != null ? viewModel.getCouponCellText() : null;
                LiveData<StringDesc> viewModelCouponCellText = couponCellText != null ? couponCellText.ld() : null;
                updateLiveDataRegistration(11, viewModelCouponCellText);
                if (viewModelCouponCellText != null) {
                    viewModelCouponCellTextGetValue = viewModelCouponCellText.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<SubscriptionStatusInfoViewModel> subscriptionStatusInfo = viewModel != null ? viewModel.getSubscriptionStatusInfo() : null;
                LiveData<SubscriptionStatusInfoViewModel> viewModelSubscriptionStatusInfo = subscriptionStatusInfo != null ? subscriptionStatusInfo.ld() : null;
                updateLiveDataRegistration(10, viewModelSubscriptionStatusInfo);
                if (viewModelSubscriptionStatusInfo != null) {
                    viewModelSubscriptionStatusInfoGetValue = viewModelSubscriptionStatusInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.String> couponCellTextColor = viewModel != null ? viewModel.getCouponCellTextColor() : null;
                LiveData<java.lang.String> viewModelCouponCellTextColor = couponCellTextColor != null ? couponCellTextColor.ld() : null;
                updateLiveDataRegistration(4, viewModelCouponCellTextColor);
                if (viewModelCouponCellTextColor != null) {
                    viewModelCouponCellTextColorGetValue = viewModelCouponCellTextColor.getValue();
                }
            }
            // vViewModel stays null when viewModel is null, and in that case fourthSwitchRow
            // receives null.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                vViewModel = viewModel;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> displayDiscountCoinAmount = viewModel != null ? viewModel.getDisplayDiscountCoinAmount() : null;
                LiveData<java.lang.Boolean> viewModelDisplayDiscountCoinAmount = displayDiscountCoinAmount != null ? displayDiscountCoinAmount.ld() : null;
                updateLiveDataRegistration(9, viewModelDisplayDiscountCoinAmount);
                viewModelDisplayDiscountCoinAmountGetValue = ViewDataBinding.safeUnbox(viewModelDisplayDiscountCoinAmount != null ? viewModelDisplayDiscountCoinAmount.getValue() : null);
            }
            // Total cost and old amount share one block because both feed one adapter call. With
            // only bit 0x1 set, 0x1 & 0x7001 is non-zero, so the total is read and re-registered
            // as well.
            if ((dirtyFlags & 0x7001L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData totalCostText = null;
                dev.icerock.moko.mvvm.livedata.LiveData oldCoinAmountText = null;
                if (viewModel != null) {
                    totalCostText = viewModel.getTotalCost();
                    oldCoinAmountText = viewModel.getOldCoinAmountText();
                }
                LiveData<StringDesc> viewModelTotalCostText = totalCostText != null ? totalCostText.ld() : null;
                updateLiveDataRegistration(12, viewModelTotalCostText);
                LiveData<StringDesc> viewModelOldCoinAmountText = oldCoinAmountText != null ? oldCoinAmountText.ld() : null;
                updateLiveDataRegistration(0, viewModelOldCoinAmountText);
                // Registration of both sources happens before either value is read, so each slot
                // already tracks the LiveData whose value is used.
                viewModelTotalCostTextGetValue = viewModelTotalCostText != null ? viewModelTotalCostText.getValue() : null;
                if (viewModelOldCoinAmountText != null) {
                    viewModelOldCoinAmountTextGetValue = viewModelOldCoinAmountText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Listeners and static drawables are set only on the full-invalidate pass; the
            // callbacks read this.viewModel at click time, so they need no rebind when the model
            // changes.
            this.doneButton.setOnClickListener(mCallback2);
            this.doneButton.setDrawable(createButtonDrawableRes);
            this.contentLayout.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setSrcRes(this.firstIcon, firstIconRes);
            // The discount drawable is passed as the third of the four compound-drawable slots,
            // and the other three are null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.secondLabel, null, null, discountDrawableRes, null);
        }
        if ((dirtyFlags & 0x7001L) != 0) {
            // The button text combines three values: the resolved label, the total and the old
            // amount. Any of them may be null when the model or its LiveData is missing.
            ViewBindingAdaptersKt.setTwoSidedText(this.doneButton, createButtonText, viewModelTotalCostTextGetValue, viewModelOldCoinAmountTextGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.contentLayout, viewModelCouponCellVisibleGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.secondIcon, viewModelSecondIconResGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // switchRow receives only the current SubscriptionStatusInfoViewModel value, while
            // fourthSwitchRow below receives the whole GuestSettingsViewModel.
            this.switchRow.setViewModel(viewModelSubscriptionStatusInfoGetValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.fourthSwitchRow.setViewModel(vViewModel);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Text and text colour of firstLabel are driven by separate bits (0x800 and 0x10), so
            // either can update without the other.
            WidgetBindingAdaptersKt.setTextValue(this.firstLabel, viewModelCouponCellTextGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.firstLabel, viewModelCouponCellTextColorGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.secondLabel, viewModelDiscountCoinAmountGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.secondLabel, viewModelDisplayDiscountCoinAmountGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // thirdLabel and fourthLabel take plain Strings through the standard TextView adapter,
            // whereas firstLabel and secondLabel take StringDesc values.
            TextViewBindingAdapter.setText(this.thirdLabel, viewModelBrideNorCapacityTextGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, viewModelTitleTextGetValue);
        }
        // The children execute after this pass has given them their view models, so they render
        // the new values in the same frame.
        executeBindingsOn(fourthSwitchRow);
        executeBindingsOn(switchRow);
    }
    // callback impls: 1 is the coupon cell, 2 is the create button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                GuestSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The coupon cell click only dispatches CouponCellClicked; what follows is
                    // decided by whoever handles the view model's events.
                    viewModel.getEvents().dispatchEvent(new CouponCellClicked(viewModel));
                }
                break;
            }
            case 2: {
                GuestSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Any null along response, subscriptionInfo and state leaves state null. Null
                    // is not NotSubscribed, so such clicks take the else branch.
                    BrideNorCreateCostResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getResponseSubject().getValue());
                    SubscriptionInfo subscriptionInfo = response != null ? response.getSubscriptionInfo() : null;
                    SubscriptionState state = subscriptionInfo != null ? subscriptionInfo.getState() : null;
                    // unsubscribed users are offered a subscription before the room is created
                    if (state == SubscriptionState.NotSubscribed && viewModel.getSubscriptionDialogLimiter().canShow()) {
                        // The limiter is marked before the event is dispatched, so a later click
                        // asks canShow against the updated limiter.
                        viewModel.getSubscriptionDialogLimiter().markShown();
                        // trialAvailable is false whenever the response or its subscription info
                        // is null at this point.
                        BrideNorCreateCostResponse currentResponse = BrideNorUtilsKt.getValueOrNull(viewModel.getResponseSubject().getValue());
                        SubscriptionInfo currentInfo = currentResponse != null ? currentResponse.getSubscriptionInfo() : null;
                        boolean trialAvailable = currentInfo != null && currentInfo.getHasFreeTrial();
                        ResourceFormattedStringDesc dialogTitle;
                        // Both branches format a title with the app-name resource as its argument;
                        // they differ only in which title string id is used.
                        if (trialAvailable) {
                            StringIds strings = StringIds.INSTANCE;
                            dialogTitle = MokoExtensionsKt.format(StringIds.INSTANCE.getSubscriptionDialogTitleTrial(), StringResolver.INSTANCE.resource(StyleMappingKtKt.appName(strings)));
                        } else {
                            StringIds strings = StringIds.INSTANCE;
                            dialogTitle = MokoExtensionsKt.format(StringIds.INSTANCE.getSubscriptionDialogTitle(), StringResolver.INSTANCE.resource(StyleMappingKtKt.appName(strings)));
                        }
                        // The button label follows the same trial choice as the title.
                        ResourceStringDesc dialogButton = trialAvailable ? StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSubscriptionDialogButtonTrial()) : StringResolver.INSTANCE.resource(StringIds.INSTANCE.getSubscriptionDialogButton());
                        // Logging happens only on the dialog path. On this path createBrideNor is
                        // not called.
                        viewModel.getSubscriptionAnalytics().logDialogShown(SubscriptionAnalytics.SubscriptionDialogScreen.BrideNorCreate);
                        viewModel.getEvents().dispatchEvent(new SubscriptionIntroEvent(dialogTitle, dialogButton, viewModel));
                    } else {
                        // This branch is taken for subscribed users, for an unknown state, and for
                        // unsubscribed users when the limiter refuses.
                        viewModel.createButtonClickFlowWithoutSubscriptionDialog();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.oldCoinAmountText
        flag 1 (0x2L): vSubscriptionStatus
        flag 2 (0x4L): ViewModel.discountCoinAmount
        flag 3 (0x8L): ViewModel.secondIconRes
        flag 4 (0x10L): ViewModel.couponCellTextColor
        flag 5 (0x20L): ViewModel.couponCellVisible
        flag 6 (0x40L): ViewModel.titleText
        flag 7 (0x80L): vStatefulData
        flag 8 (0x100L): ViewModel.brideNorCapacityText
        flag 9 (0x200L): ViewModel.displayDiscountCoinAmount
        flag 10 (0x400L): ViewModel.subscriptionStatusInfo
        flag 11 (0x800L): ViewModel.couponCellText
        flag 12 (0x1000L): ViewModel.totalCostText
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
