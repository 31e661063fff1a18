/*
 * Binds a screen section to a RemoveAdsViewModel. Eleven LiveData values, reached through
 * ObservableData wrappers, feed texts, colors, images and visibility, and two included layouts are
 * bound as child bindings. setViewModel or invalidateAll raise broad bits, and executeBindings
 * then registers each LiveData under a local id. A later change to that LiveData comes back
 * through onFieldChange, which raises only the matching bit, so the next pass re-reads just that
 * value. Each pass snapshots mDirtyFlags under the instance lock, writes the views, and then runs
 * the child bindings. A click on contentLayout reaches the view model through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

/**
 * Implements the click Listener interface so that mCallback1 can forward clicks to
 * _internalCallbackOnClick.
 */
public class RemoveAdsBinding4 extends RemoveAdsBinding3 implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Describes includes for the 12-slot binding array. Both included layouts sit inside the
        // view in slot 0, and their bindings land in slots 10 and 11, which the constructor casts
        // to SubscriptionStatusBinding and RecyclerListBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"view_subscription_state_box", "bound_recycler_view_full_divider"},
            new int[] {10, 11},
            new int[] {R.layout.view_subscription_state_box, R.layout.bound_recycler_view_full_divider});
    }

    @Nullable
    public final View.OnClickListener mCallback1;

    public RemoveAdsBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 9 are this layout's own views, and slots
        // 10 and 11 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }
    private RemoveAdsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observed fields, matching the onFieldChange cases 0 to 12.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (app.databinding.SubscriptionStatusBinding) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (app.databinding.RecyclerListBinding) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // The included bindings are attached as contained children; setLifecycleOwner,
        // hasPendingBindings, invalidateAll and executeBindings all forward to them.
        setContainedBinding(this.subscriptionStatus);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.priceBinding);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The id 1 is never inspected by the click handler, which has a single action.
        mCallback1 = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id has one handler that raises bit 1 << id. These ids must match those
        // passed to updateLiveDataRegistration in executeBindings; for example, statusText uses
        // 11, giving 0x800. Ids 1 and 3 belong to the two included bindings, and an id outside 0
        // to 12 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidityTextMutableLiveDataR((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeSubscriptionStatus((app.databinding.SubscriptionStatusBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAdRemovalStateBackgroundColorMutableLiveDataString((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangePriceBinding((app.databinding.RecyclerListBinding) object, fieldId);
            case 4 :
                return onChangeViewModelDiscountCoinAmountTextMutableLiveDataR((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCouponIconMutableLiveDataInteger((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCouponCellTextColorMutableLiveDataString((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelDisplayCouponsCellMutableLiveDataBoolean((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelStatusIconMutableLiveDataInteger((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelDisplayDiscountCoinAmountMutableLiveDataBoolean((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelStatusTextMutableLiveDataR((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onChangeViewModelCouponCellTextMutableLiveDataR((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidityTextMutableLiveDataR(androidx.lifecycle.LiveData ViewModelValidityTextMutableLiveDataR, int fieldId) {
        // Only fieldId 0 raises the bit and returns true; any other field id is reported as
        // unhandled and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscriptionStatus(app.databinding.SubscriptionStatusBinding SubscriptionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x2 and 0x8, for the included bindings, lie outside every
                    // executeBindings mask. They only keep hasPendingBindings true until the next
                    // pass clears them.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdRemovalStateBackgroundColorMutableLiveDataString(androidx.lifecycle.LiveData ViewModelAdRemovalStateBackgroundColorMutableLiveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceBinding(app.databinding.RecyclerListBinding PriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountCoinAmountTextMutableLiveDataR(androidx.lifecycle.LiveData ViewModelDiscountCoinAmountTextMutableLiveDataR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponIconMutableLiveDataInteger(androidx.lifecycle.LiveData ViewModelCouponIconMutableLiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCellTextColorMutableLiveDataString(androidx.lifecycle.LiveData ViewModelCouponCellTextColorMutableLiveDataString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel(androidx.lifecycle.LiveData ViewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayCouponsCellMutableLiveDataBoolean(androidx.lifecycle.LiveData ViewModelDisplayCouponsCellMutableLiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusIconMutableLiveDataInteger(androidx.lifecycle.LiveData ViewModelStatusIconMutableLiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDiscountCoinAmountMutableLiveDataBoolean(androidx.lifecycle.LiveData ViewModelDisplayDiscountCoinAmountMutableLiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusTextMutableLiveDataR(androidx.lifecycle.LiveData ViewModelStatusTextMutableLiveDataR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponCellTextMutableLiveDataR(androidx.lifecycle.LiveData ViewModelCouponCellTextMutableLiveDataR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings, so their own LiveData registrations
        // use it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.subscriptionStatus.setLifecycleOwner(lifecycleOwner);
        this.priceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is recognized. Other ids return false and leave mViewModel
        // unchanged, and a wrong type throws ClassCastException at the cast.
        if (62 == variableId) {
            setViewModel((me.dravomex.ads.remove.RemoveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.dravomex.ads.remove.RemoveAdsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every per-value mask in executeBindings is 0x6000 plus one bit, so bit 0x2000 makes
            // a new view model re-read and re-register all eleven LiveData values.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; the included bindings are then asked
        // outside it, and a pending child alone is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.subscriptionStatus.hasPendingBindings()) {
            return true;
        }
        if (this.priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4000 drops other pending bits without loss, because every mask below
            // includes 0x4000. Invalidating both children as well makes the whole tree rebind.
            mDirtyFlags = 0x4000L;
        }
        this.subscriptionStatus.invalidateAll();
        this.priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it under the lock means a change reported during
            // the view writes raises bits for the next pass.
            mDirtyFlags = 0;
        }
        me.dravomex.ads.remove.RemoveAdsViewModel viewModel = mViewModel;
        int imageTwoSrcRes = 0;
        int actionTextDrawableRes = 0;
        java.lang.String viewModelAdRemovalStateBackgroundColorMutableLiveDataStringJavaLangStringRootLayoutTintHex = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelValidityTextMutableLiveDataR = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelDiscountCoinAmountTextMutableLiveDataR = null;
        java.lang.Integer viewModelCouponIconMutableLiveDataIntegerSetSrcResJavaLangIntegercouponIcon = null;
        java.lang.String viewModelCouponCellTextColorMutableLiveDataStringJavaLangStringFooterTextTextColorHex = null;
        java.lang.Integer viewModelStatusIconMutableLiveDataIntegerSetSrcResJavaLangIntegerstatusIcon = null;
        me.dravomex.subscription.SubscriptionStatusInfoViewModel viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModelSubscriptionStatus = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelStatusTextMutableLiveDataR1 = null;
        dev.icerock.moko.resources.desc.StringDesc viewModelCouponCellTextMutableLiveDataR1 = null;
        boolean viewModelDisplayDiscountCoinAmountMutableLiveDataBooleanSafeUnbox = false;
        boolean viewModelDisplayCouponsCellMutableLiveDataBooleanSafeUnbox = false;

        // The ad-removal icon and the chevron depend on no variable, so they are resolved only on
        // a full invalidate.
        if ((dirtyFlags & 0x4000L) != 0) {
            imageTwoSrcRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getAdRemovalIcon());
            actionTextDrawableRes = app.raid3.BrideNorUtilsKt.getIntValue(app.icons.DrawableIds.INSTANCE.getChevronRight());
        }

        // 0x7ff5 is the union of the eleven per-value masks. It leaves out 0x2 and 0x8, so a
        // change in an included binding alone skips every LiveData read below.
        if ((dirtyFlags & 0x7ff5L) != 0) {


            // Example: a new validityText value raises 0x1, and 0x1 & 0x6001 is nonzero, so this
            // block re-reads it and titleText is rewritten further down. A null view model or
            // wrapper leaves the text null.
            if ((dirtyFlags & 0x6001L) != 0) {
                app.observable.ObservableData viewModelValidityText = null;
                androidx.lifecycle.LiveData viewModelValidityTextMutableLiveDataR1 = null;

                if (viewModel != null) {
                    // read viewModel.validityText
                    viewModelValidityText = viewModel.validityText;
                }
                if (viewModelValidityText != null) {
                    viewModelValidityTextMutableLiveDataR1 = (androidx.lifecycle.MutableLiveData) viewModelValidityText.liveData;
                }

                // Registering under local id 0 sends later changes of this LiveData back as bit
                // 0x1. Registering null drops the earlier observer for that id, so a replaced view
                // model stops driving the view.
                updateLiveDataRegistration(0, viewModelValidityTextMutableLiveDataR1);

                if (viewModelValidityTextMutableLiveDataR1 != null) {
                    // read viewModel.validityText.getValue()
                    viewModelValidityTextMutableLiveDataR = (dev.icerock.moko.resources.desc.StringDesc) viewModelValidityTextMutableLiveDataR1.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                app.observable.ObservableData<java.lang.String> viewModelAdRemovalStateBackgroundColor = null;
                androidx.lifecycle.LiveData<java.lang.String> viewModelAdRemovalStateBackgroundColorMutableLiveDataString = null;

                if (viewModel != null) {
                    // read viewModel.adRemovalStateBackgroundColor
                    viewModelAdRemovalStateBackgroundColor = viewModel.adRemovalStateBackgroundColor;
                }
                if (viewModelAdRemovalStateBackgroundColor != null) {
                    viewModelAdRemovalStateBackgroundColorMutableLiveDataString = viewModelAdRemovalStateBackgroundColor.liveData;
                }

                // Local id 2 matches bit 0x4, and the read color string is later given unchanged
                // to setBackgroundTintHex on rootLayout.
                updateLiveDataRegistration(2, viewModelAdRemovalStateBackgroundColorMutableLiveDataString);

                if (viewModelAdRemovalStateBackgroundColorMutableLiveDataString != null) {
                    // read viewModel.adRemovalStateBackgroundColor.getValue()
                    viewModelAdRemovalStateBackgroundColorMutableLiveDataStringJavaLangStringRootLayoutTintHex = viewModelAdRemovalStateBackgroundColorMutableLiveDataString.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelDiscountCoinAmountText = null;
                androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelDiscountCoinAmountTextMutableLiveDataR1 = null;

                if (viewModel != null) {
                    // read viewModel.discountCoinAmountText
                    viewModelDiscountCoinAmountText = viewModel.discountCoinAmountText;
                }
                if (viewModelDiscountCoinAmountText != null) {
                    viewModelDiscountCoinAmountTextMutableLiveDataR1 = viewModelDiscountCoinAmountText.liveData;
                }

                // Local id 4 matches bit 0x10; the text read here is shown in actionText, whose
                // visibility comes from a separate value under id 10.
                updateLiveDataRegistration(4, viewModelDiscountCoinAmountTextMutableLiveDataR1);

                if (viewModelDiscountCoinAmountTextMutableLiveDataR1 != null) {
                    // read viewModel.discountCoinAmountText.getValue()
                    viewModelDiscountCoinAmountTextMutableLiveDataR = viewModelDiscountCoinAmountTextMutableLiveDataR1.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                app.observable.ObservableData<java.lang.Integer> viewModelCouponIcon = null;
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelCouponIconMutableLiveDataInteger = null;

                if (viewModel != null) {
                    // read viewModel.couponIcon
                    viewModelCouponIcon = viewModel.couponIcon;
                }
                if (viewModelCouponIcon != null) {
                    viewModelCouponIconMutableLiveDataInteger = viewModelCouponIcon.liveData;
                }

                // Local id 5 matches bit 0x20; the Integer may stay null and is handed to
                // setSrcRes for imageThree without unboxing.
                updateLiveDataRegistration(5, viewModelCouponIconMutableLiveDataInteger);

                if (viewModelCouponIconMutableLiveDataInteger != null) {
                    // read viewModel.couponIcon.getValue()
                    viewModelCouponIconMutableLiveDataIntegerSetSrcResJavaLangIntegercouponIcon = viewModelCouponIconMutableLiveDataInteger.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                app.observable.ObservableData<java.lang.String> viewModelCouponCellTextColor = null;
                androidx.lifecycle.LiveData<java.lang.String> viewModelCouponCellTextColorMutableLiveDataString = null;

                if (viewModel != null) {
                    // read viewModel.couponCellTextColor
                    viewModelCouponCellTextColor = viewModel.couponCellTextColor;
                }
                if (viewModelCouponCellTextColor != null) {
                    viewModelCouponCellTextColorMutableLiveDataString = viewModelCouponCellTextColor.liveData;
                }

                // Local id 6 matches bit 0x40; this color and the couponCellText read under id 12
                // both target footerText.
                updateLiveDataRegistration(6, viewModelCouponCellTextColorMutableLiveDataString);

                if (viewModelCouponCellTextColorMutableLiveDataString != null) {
                    // read viewModel.couponCellTextColor.getValue()
                    viewModelCouponCellTextColorMutableLiveDataStringJavaLangStringFooterTextTextColorHex = viewModelCouponCellTextColorMutableLiveDataString.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                app.observable.ObservableData viewModelSubscriptionStatusInfo = null;
                androidx.lifecycle.LiveData viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel = null;

                if (viewModel != null) {
                    // read viewModel.subscriptionStatusInfo
                    viewModelSubscriptionStatusInfo = viewModel.subscriptionStatusInfo;
                }
                if (viewModelSubscriptionStatusInfo != null) {
                    viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel = (androidx.lifecycle.MutableLiveData) viewModelSubscriptionStatusInfo.liveData;
                }

                updateLiveDataRegistration(7, viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel);

                // This value is bound to no view here; it is handed to the included
                // subscriptionStatus binding further down.
                if (viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel != null) {
                    // read viewModel.subscriptionStatusInfo.getValue()
                    viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModelSubscriptionStatus = (me.dravomex.subscription.SubscriptionStatusInfoViewModel) viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModel.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                app.observable.ObservableData<java.lang.Boolean> viewModelDisplayCouponsCell = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayCouponsCellMutableLiveDataBoolean1 = null;

                if (viewModel != null) {
                    // read viewModel.displayCouponsCell
                    viewModelDisplayCouponsCell = viewModel.displayCouponsCell;
                }
                if (viewModelDisplayCouponsCell != null) {
                    viewModelDisplayCouponsCellMutableLiveDataBoolean1 = viewModelDisplayCouponsCell.liveData;
                }

                updateLiveDataRegistration(8, viewModelDisplayCouponsCellMutableLiveDataBoolean1);

                // A missing wrapper, a missing LiveData or a null value all unbox to false.
                viewModelDisplayCouponsCellMutableLiveDataBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayCouponsCellMutableLiveDataBoolean1 != null ? viewModelDisplayCouponsCellMutableLiveDataBoolean1.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                app.observable.ObservableData viewModelStatusIcon = null;
                androidx.lifecycle.LiveData viewModelStatusIconMutableLiveDataInteger = null;

                if (viewModel != null) {
                    // read viewModel.statusIcon
                    viewModelStatusIcon = viewModel.statusIcon;
                }
                if (viewModelStatusIcon != null) {
                    viewModelStatusIconMutableLiveDataInteger = (androidx.lifecycle.MutableLiveData) viewModelStatusIcon.liveData;
                }

                // Local id 9 matches bit 0x200; the value is cast to Integer and later drawn into
                // imageOne.
                updateLiveDataRegistration(9, viewModelStatusIconMutableLiveDataInteger);

                if (viewModelStatusIconMutableLiveDataInteger != null) {
                    // read viewModel.statusIcon.getValue()
                    viewModelStatusIconMutableLiveDataIntegerSetSrcResJavaLangIntegerstatusIcon = (java.lang.Integer) viewModelStatusIconMutableLiveDataInteger.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                app.observable.ObservableData<java.lang.Boolean> viewModelDisplayDiscountCoinAmount = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayDiscountCoinAmountMutableLiveDataBoolean = null;

                if (viewModel != null) {
                    // read viewModel.displayDiscountCoinAmount
                    viewModelDisplayDiscountCoinAmount = viewModel.displayDiscountCoinAmount;
                }
                if (viewModelDisplayDiscountCoinAmount != null) {
                    viewModelDisplayDiscountCoinAmountMutableLiveDataBoolean = viewModelDisplayDiscountCoinAmount.liveData;
                }

                updateLiveDataRegistration(10, viewModelDisplayDiscountCoinAmountMutableLiveDataBoolean);

                // Example: if displayDiscountCoinAmount holds null, safeUnbox gives false, and
                // setVisibleIf receives false for actionText.
                viewModelDisplayDiscountCoinAmountMutableLiveDataBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayDiscountCoinAmountMutableLiveDataBoolean != null ? viewModelDisplayDiscountCoinAmountMutableLiveDataBoolean.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                app.observable.ObservableData viewModelStatusText = null;
                androidx.lifecycle.LiveData viewModelStatusTextMutableLiveDataR = null;

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.statusText;
                }
                if (viewModelStatusText != null) {
                    viewModelStatusTextMutableLiveDataR = (androidx.lifecycle.MutableLiveData) viewModelStatusText.liveData;
                }

                // Local id 11 matches bit 0x800; the cast value is shown in descriptionText.
                updateLiveDataRegistration(11, viewModelStatusTextMutableLiveDataR);

                if (viewModelStatusTextMutableLiveDataR != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextMutableLiveDataR1 = (dev.icerock.moko.resources.desc.StringDesc) viewModelStatusTextMutableLiveDataR.getValue();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelCouponCellText = null;
                androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelCouponCellTextMutableLiveDataR = null;

                if (viewModel != null) {
                    // read viewModel.couponCellText
                    viewModelCouponCellText = viewModel.couponCellText;
                }
                if (viewModelCouponCellText != null) {
                    viewModelCouponCellTextMutableLiveDataR = viewModelCouponCellText.liveData;
                }

                // Local id 12 matches bit 0x1000, the highest observed bit; together with 0x6000
                // it forms the mask 0x7000.
                updateLiveDataRegistration(12, viewModelCouponCellTextMutableLiveDataR);

                if (viewModelCouponCellTextMutableLiveDataR != null) {
                    // read viewModel.couponCellText.getValue()
                    viewModelCouponCellTextMutableLiveDataR1 = viewModelCouponCellTextMutableLiveDataR.getValue();
                }
            }
        }
        // Each write uses the same mask as the block that computed its value, so a view is touched
        // only when its input was re-read in this pass.
        if ((dirtyFlags & 0x6800L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.descriptionText, viewModelStatusTextMutableLiveDataR1);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The listener is attached only on a full invalidate. Because the handler reads
            // mViewModel at click time, a new view model needs no re-attachment.
            this.contentLayout.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setSrcRes(this.imageTwo, imageTwoSrcRes);
            // The chevron resource is the third of the four drawable arguments; the other three
            // are null.
            app.listeners2.ViewBindingAdaptersKt.setCompoundDrawableRes(this.actionText, null, null, actionTextDrawableRes, null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // footerText takes its color and its text from two separate LiveData values with their
            // own bits, so either can change without rewriting the other.
            ViewBindingAdaptersKt.setTextColorHex(this.footerText, viewModelCouponCellTextColorMutableLiveDataStringJavaLangStringFooterTextTextColorHex);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.footerText, viewModelCouponCellTextMutableLiveDataR1);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            ViewBindingAdaptersKt.setBackgroundTintHex(this.rootLayout, viewModelAdRemovalStateBackgroundColorMutableLiveDataStringJavaLangStringRootLayoutTintHex);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // actionText's visibility and its text come from different LiveData, so a hidden
            // actionText may still receive new text.
            ViewBindingAdaptersKt.setVisibleIf(this.actionText, viewModelDisplayDiscountCoinAmountMutableLiveDataBooleanSafeUnbox);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.actionText, viewModelDiscountCoinAmountTextMutableLiveDataR);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // Hiding contentLayout also covers its click listener, since the coupon cell is the
            // view that carries mCallback1.
            ViewBindingAdaptersKt.setVisibleIf(this.contentLayout, viewModelDisplayCouponsCellMutableLiveDataBooleanSafeUnbox);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.imageOne, viewModelStatusIconMutableLiveDataIntegerSetSrcResJavaLangIntegerstatusIcon);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.imageThree, viewModelCouponIconMutableLiveDataIntegerSetSrcResJavaLangIntegercouponIcon);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelValidityTextMutableLiveDataR);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // Setting the child's view model before executeBindingsOn lets the child apply it
            // within this same pass.
            this.subscriptionStatus.setViewModel(viewModelSubscriptionStatusInfoMutableLiveDataSubscriptionStatusInfoViewModelSubscriptionStatus);
        }
        // The children are asked to execute on every pass, whatever bits were set, and after this
        // binding's own writes.
        executeBindingsOn(subscriptionStatus);
        executeBindingsOn(priceBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        me.dravomex.ads.remove.RemoveAdsViewModel viewModel = mViewModel;

        // Without a view model the click is ignored; otherwise onCouponCellClicked runs on
        // whichever view model is current at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCouponCellClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validityText
        flag 1 (0x2L): subscriptionStatus
        flag 2 (0x4L): viewModel.adRemovalStateBackgroundColor
        flag 3 (0x8L): priceBinding
        flag 4 (0x10L): viewModel.discountCoinAmountText
        flag 5 (0x20L): viewModel.couponIcon
        flag 6 (0x40L): viewModel.couponCellTextColor
        flag 7 (0x80L): viewModel.subscriptionStatusInfo
        flag 8 (0x100L): viewModel.displayCouponsCell
        flag 9 (0x200L): viewModel.statusIcon
        flag 10 (0x400L): viewModel.displayDiscountCoinAmount
        flag 11 (0x800L): viewModel.statusText
        flag 12 (0x1000L): viewModel.couponCellText
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
