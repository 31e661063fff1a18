package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import app.listeners2.ViewBindingAdapters;
import callback.ClickCallback;
import desc.FormattedTextDesc;
import desc.ResourceTextDesc;
import desc.TextDesc;
import flavor.FlavorResources;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.network.model.BrideNorCreateCostResponse;
import me.dravomex.raid.create.GuestSettingsViewModel;
import me.dravomex.raid.create.GuestSettingsViewModel$onCouponCellClicked$1;
import me.dravomex.raid.create.GuestSettingsViewModel$onCreateButtonClicked$1;
import me.dravomex.subscription.SubscriptionAnalytics;
import me.dravomex.subscription.SubscriptionStatusInfoViewModel;
import me.dravomex.subscription.model.SubscriptionInfo;
import me.dravomex.subscription.model.SubscriptionState;
import mvvm.BindableLiveData;
import mvvm.ResourceDescs;
import resources.Images;
import resources.Strings;
import utils.Extensions;

/**
 * Binds a GuestSettingsViewModel to the guest settings layout. It also acts as the click handler,
 * so both view listeners go through onClick, which uses the source id to tell them apart.
 */
public class GuestSettingsFragmentBindingImpl extends GuestSettingsBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 view slots. Slots 9 and 10 hold the included layouts, and slot 11 holds the
        // divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both included layouts sit under the root at index 0. The slot numbers here must match
        // the bindings[9] and bindings[10] casts in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"view_stateful_data", "view_subscription_state_box"},
            new int[] {9, 10},
            new int[] {me.pokemate.R.layout.view_stateful_data,
                me.pokemate.R.layout.view_subscription_state_box});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expressions, so it only needs a slot to be found.
        sViewsWithIds.put(me.pokemate.R.ViewIds.vDivider, 11);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public GuestSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GuestSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed fields, local ids 0 to 12. It must cover every case in
        // onFieldChange.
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
        // Clearing these tags after mapBindings has located the views stops them from being
        // matched again as binding roots.
        this.btnCreate.setTag(null);
        this.clCouponCell.setTag(null);
        this.ivFirstIcon.setTag(null);
        this.ivSecondIcon.setTag(null);
        // Registering the included binding makes it follow this binding's lifecycle owner and
        // rebind calls.
        setContainedBinding(this.vSubscriptionStatus);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.vStatefulData);
        this.tvCouponCell.setTag(null);
        this.tvDiscountCoinAmount.setTag(null);
        this.tvBrideNorCapacity.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first full bind from the constructor, so the views are filled even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only flag 14 is left set. Every mask in
                // executeBindings includes 0x4000, so one pass after this runs every section.
                mDirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes their views.
        vStatefulData.invalidateAll();
        vSubscriptionStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit in this binding's flags or in either included binding. It
            // reports false only when all three are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vStatefulData.hasPendingBindings()) {
            return true;
        }
        if (vSubscriptionStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable. Any other id returns false, so the caller can
        // tell the variable was not taken.
        if (62 == variableId) {
            this.mViewModel = (GuestSettingsViewModel) variable;
            synchronized(this) {
                // Flag 13 is part of every view-model mask, so setting a new view model re-reads
                // and re-registers every LiveData on the next pass.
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
        vStatefulData.setLifecycleOwner(lifecycleOwner);
        vSubscriptionStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id passed to updateLiveDataRegistration. For example, 3 is
        // secondIconRes, and a change there sets flag 0x8. A true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldCoinAmountText((androidx.lifecycle.LiveData<TextDesc>) object, fieldId);
            case 1 :
                return onChangeCouponsBox((SubscriptionStatusBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountCoinAmount((androidx.lifecycle.LiveData<TextDesc>) object, fieldId);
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
                return onChangeViewModelCouponCellText((androidx.lifecycle.LiveData<TextDesc>) object, fieldId);
            case 12 :
                return onChangeViewModelTotalCostText((androidx.lifecycle.LiveData<TextDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldCoinAmountText(androidx.lifecycle.LiveData<TextDesc> ViewModelOldCoinAmountText, int fieldId) {
        // A LiveData change always arrives as fieldId 0. Other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponsBox(SubscriptionStatusBinding CouponsBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountCoinAmount(androidx.lifecycle.LiveData<TextDesc> ViewModelDiscountCoinAmount, int fieldId) {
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
    private boolean onChangeViewModelCouponCellText(androidx.lifecycle.LiveData<TextDesc> ViewModelCouponCellText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCostText(androidx.lifecycle.LiveData<TextDesc> ViewModelTotalCostText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that lands while this pass
            // runs sets new flags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuestSettingsViewModel viewModel = mViewModel;
        int firstIconRes = 0;
        int createButtonDrawableRes = 0;
        int discountDrawableRes = 0;
        ResourceTextDesc createButtonText = null;
        GuestSettingsViewModel vViewModel = null;
        java.lang.Integer viewModelSecondIconResGetValue = null;
        java.lang.String viewModelBrideNorCapacityTextGetValue = null;
        java.lang.String viewModelTitleTextGetValue = null;
        TextDesc viewModelDiscountCoinAmountGetValue = null;
        boolean viewModelCouponCellVisibleGetValue = false;
        TextDesc viewModelCouponCellTextGetValue = null;
        SubscriptionStatusInfoViewModel viewModelSubscriptionStatusInfoGetValue = null;
        java.lang.String viewModelCouponCellTextColorGetValue = null;
        boolean viewModelDisplayDiscountCoinAmountGetValue = false;
        TextDesc viewModelOldCoinAmountTextGetValue = null;
        TextDesc viewModelTotalCostTextGetValue = null;

        // static resources, resolved only on the first binding
        if ((dirtyFlags & 0x4000L) != 0) {
            firstIconRes = Extensions.toDrawableRes(Images.firstIcon);
            Images images = Images.INSTANCE;
            createButtonDrawableRes = Extensions.toDrawableRes(FlavorResources.createButtonIcon(images));
            discountDrawableRes = Extensions.toDrawableRes(FlavorResources.discountIcon(images));
        }
        // 0x7001 is flags 0, 12, 13 and 14. The constant button text is rebuilt whenever either
        // price text changes, because setTexts always gets all three values together.
        if ((dirtyFlags & 0x7001L) != 0) {
            createButtonText = ResourceDescs.desc(Strings.createButtonText);
        }
        // 0x7f7d is every flag except 1 and 7, which belong to the included bindings. Any
        // view-model-related change enters this block.
        if ((dirtyFlags & 0x7f7dL) != 0) {
            // 0x6008 is flags 3, 13 and 14: secondIconRes, a new view model, or the first bind.
            if ((dirtyFlags & 0x6008L) != 0) {
                BindableLiveData<java.lang.Integer> secondIconRes = viewModel != null ? viewModel.secondIconRes : null;
                LiveData<java.lang.Integer> viewModelSecondIconRes = secondIconRes != null ? secondIconRes.asLiveData() : null;
                // Registering null when there is no view model drops the observer on the previous
                // LiveData. The field is then only watched on the current view model.
                updateLiveDataRegistration(3, viewModelSecondIconRes);
                if (viewModelSecondIconRes != null) {
                    viewModelSecondIconResGetValue = viewModelSecondIconRes.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                BindableLiveData<java.lang.String> brideNorCapacityText = viewModel != null ? viewModel.brideNorCapacityText : null;
                LiveData<java.lang.String> viewModelBrideNorCapacityText = brideNorCapacityText != null ? brideNorCapacityText.asLiveData() : null;
                updateLiveDataRegistration(8, viewModelBrideNorCapacityText);
                if (viewModelBrideNorCapacityText != null) {
                    viewModelBrideNorCapacityTextGetValue = viewModelBrideNorCapacityText.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                BindableLiveData<java.lang.String> titleText = viewModel != null ? viewModel.titleText : null;
                LiveData<java.lang.String> viewModelTitleText = titleText != null ? titleText.asLiveData() : null;
                updateLiveDataRegistration(6, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                BindableLiveData<TextDesc> discountCoinAmount = viewModel != null ? viewModel.discountCoinAmount : null;
                LiveData<TextDesc> viewModelDiscountCoinAmount = discountCoinAmount != null ? discountCoinAmount.asLiveData() : null;
                updateLiveDataRegistration(2, viewModelDiscountCoinAmount);
                if (viewModelDiscountCoinAmount != null) {
                    viewModelDiscountCoinAmountGetValue = viewModelDiscountCoinAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                BindableLiveData<java.lang.Boolean> couponCellVisible = viewModel != null ? viewModel.couponCellVisible : null;
                LiveData<java.lang.Boolean> viewModelCouponCellVisible = couponCellVisible != null ? couponCellVisible.asLiveData() : null;
                updateLiveDataRegistration(5, viewModelCouponCellVisible);
                // safeUnbox turns a missing view model or an unset value into false, so the coupon
                // cell is hidden until a real true arrives.
                viewModelCouponCellVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCouponCellVisible != null ? viewModelCouponCellVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                BindableLiveData<TextDesc> couponCellText = viewModel != null ? viewModel.couponCellText : null;
                LiveData<TextDesc> viewModelCouponCellText = couponCellText != null ? couponCellText.asLiveData() : null;
                updateLiveDataRegistration(11, viewModelCouponCellText);
                if (viewModelCouponCellText != null) {
                    viewModelCouponCellTextGetValue = viewModelCouponCellText.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                BindableLiveData<SubscriptionStatusInfoViewModel> subscriptionStatusInfo = viewModel != null ? viewModel.subscriptionStatusInfo : null;
                LiveData<SubscriptionStatusInfoViewModel> viewModelSubscriptionStatusInfo = subscriptionStatusInfo != null ? subscriptionStatusInfo.source : null;
                updateLiveDataRegistration(10, viewModelSubscriptionStatusInfo);
                if (viewModelSubscriptionStatusInfo != null) {
                    viewModelSubscriptionStatusInfoGetValue = viewModelSubscriptionStatusInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                BindableLiveData<java.lang.String> couponCellTextColor = viewModel != null ? viewModel.couponCellTextColor : null;
                LiveData<java.lang.String> viewModelCouponCellTextColor = couponCellTextColor != null ? couponCellTextColor.asLiveData() : null;
                updateLiveDataRegistration(4, viewModelCouponCellTextColor);
                if (viewModelCouponCellTextColor != null) {
                    viewModelCouponCellTextColorGetValue = viewModelCouponCellTextColor.getValue();
                }
            }
            // vViewModel stays null when there is no view model, so the included stateful view is
            // also given null.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                vViewModel = viewModel;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                BindableLiveData<java.lang.Boolean> displayDiscountCoinAmount = viewModel != null ? viewModel.displayDiscountCoinAmount : null;
                LiveData<java.lang.Boolean> viewModelDisplayDiscountCoinAmount = displayDiscountCoinAmount != null ? displayDiscountCoinAmount.asLiveData() : null;
                updateLiveDataRegistration(9, viewModelDisplayDiscountCoinAmount);
                viewModelDisplayDiscountCoinAmountGetValue = ViewDataBinding.safeUnbox(viewModelDisplayDiscountCoinAmount != null ? viewModelDisplayDiscountCoinAmount.getValue() : null);
            }
            // Both price texts are read in one block. A change to either one (flag 0 or 12)
            // re-reads both, because the button shows them side by side.
            if ((dirtyFlags & 0x7001L) != 0) {
                BindableLiveData<TextDesc> totalCostText = null;
                BindableLiveData<TextDesc> oldCoinAmountText = null;
                if (viewModel != null) {
                    totalCostText = viewModel.totalCostText;
                    oldCoinAmountText = viewModel.oldCoinAmountText;
                }
                LiveData<TextDesc> viewModelTotalCostText = totalCostText != null ? totalCostText.asLiveData() : null;
                updateLiveDataRegistration(12, viewModelTotalCostText);
                LiveData<TextDesc> viewModelOldCoinAmountText = oldCoinAmountText != null ? oldCoinAmountText.asLiveData() : null;
                updateLiveDataRegistration(0, viewModelOldCoinAmountText);
                viewModelTotalCostTextGetValue = viewModelTotalCostText != null ? viewModelTotalCostText.getValue() : null;
                if (viewModelOldCoinAmountText != null) {
                    viewModelOldCoinAmountTextGetValue = viewModelOldCoinAmountText.getValue();
                }
            }
        }
        // Listeners and fixed drawables are applied only on a full invalidate. A view-model swap
        // alone leaves them in place.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnCreate.setOnClickListener(mCallback2);
            this.btnCreate.setDrawable(createButtonDrawableRes);
            this.clCouponCell.setOnClickListener(mCallback1);
            ViewBindingAdapters.setImageResource(this.ivFirstIcon, firstIconRes);
            TextBindingAdapters.setCompoundDrawables(this.tvDiscountCoinAmount, null, null, discountDrawableRes, null);
        }
        if ((dirtyFlags & 0x7001L) != 0) {
            // The constant text, the old amount and the total cost are always passed together,
            // even when only one of them changed.
            ViewBindingAdapters.setTexts(this.btnCreate, createButtonText, viewModelOldCoinAmountTextGetValue, viewModelTotalCostTextGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindingAdapters.setVisible(this.clCouponCell, viewModelCouponCellVisibleGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            ViewBindingAdapters.setImageResource(this.ivSecondIcon, viewModelSecondIconResGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.vSubscriptionStatus.setViewModel(viewModelSubscriptionStatusInfoGetValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.vStatefulData.setViewModel(vViewModel);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextBindingAdapters.setText(this.tvCouponCell, viewModelCouponCellTextGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            ViewBindingAdapters.setTextColor(this.tvCouponCell, viewModelCouponCellTextColorGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextBindingAdapters.setText(this.tvDiscountCoinAmount, viewModelDiscountCoinAmountGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBindingAdapters.setVisible(this.tvDiscountCoinAmount, viewModelDisplayDiscountCoinAmountGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.tvBrideNorCapacity, viewModelBrideNorCapacityTextGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGetValue);
        }
        // The included bindings run right after their view models are set above, so their views
        // update in the same pass.
        executeBindingsOn(vStatefulData);
        executeBindingsOn(vSubscriptionStatus);
    }
    // callback impls: 1 is the coupon cell, 2 is the create button
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time. A click before a view model is set does nothing.
        switch(sourceId) {
            case 1: {
                GuestSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.eventsDispatcher.dispatchEvent(new GuestSettingsViewModel$onCouponCellClicked$1(viewModel));
                }
                break;
            }
            case 2: {
                GuestSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // When costState holds no data, state ends up null. The check below then fails
                    // and the room is created directly, with no subscription prompt.
                    BrideNorCreateCostResponse response = Extensions.dataOrNull(viewModel.costState.getValue());
                    SubscriptionInfo subscriptionInfo = response != null ? response.subscriptionInfo : null;
                    SubscriptionState state = subscriptionInfo != null ? subscriptionInfo.state : null;
                    // unsubscribed users are offered a subscription before the room is created
                    if (state == SubscriptionState.NotSubscribed && viewModel.subscriptionDialogLimiter.canShow()) {
                        // This is marked before the event is dispatched, so the limiter already
                        // counts this showing when the dialog opens.
                        viewModel.subscriptionDialogLimiter.markShown();
                        BrideNorCreateCostResponse currentResponse = Extensions.dataOrNull(viewModel.costState.getValue());
                        SubscriptionInfo currentInfo = currentResponse != null ? currentResponse.subscriptionInfo : null;
                        // A missing subscription info counts as no trial, which picks the regular
                        // title and button texts.
                        boolean trialAvailable = currentInfo != null && currentInfo.isTrialAvailable;
                        FormattedTextDesc dialogTitle;
                        if (trialAvailable) {
                            Strings strings = Strings.INSTANCE;
                            dialogTitle = MokoExtensionsKt.formatted(Strings.subscriptionDialogTitleTrial, ResourceDescs.desc(FlavorResources.productName(strings)));
                        } else {
                            Strings strings = Strings.INSTANCE;
                            dialogTitle = MokoExtensionsKt.formatted(Strings.subscriptionDialogTitle, ResourceDescs.desc(FlavorResources.productName(strings)));
                        }
                        ResourceTextDesc dialogButton = trialAvailable ? ResourceDescs.desc(Strings.subscriptionDialogButtonTrial) : ResourceDescs.desc(Strings.subscriptionDialogButton);
                        // Logging happens only on the dialog path. On this path createBrideNor is
                        // not called.
                        viewModel.subscriptionAnalytics.logDialogShown(SubscriptionAnalytics.SubscriptionDialogScreen.BrideNorCreate);
                        viewModel.eventsDispatcher.dispatchEvent(new GuestSettingsViewModel$onCreateButtonClicked$1(dialogTitle, dialogButton, viewModel));
                    } else {
                        viewModel.createBrideNor();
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
