/*
 * Binds a coupon list row to a CouponListItemViewModel by feeding an included item_coupon binding
 * (CheckableItemBinding2) instead of setting views directly. Nine LiveData slots and the
 * view-model variable each own a bit of dirtyFlags. executeBindings snapshots the bits, reads only
 * the changed values, pushes them into the included binding's setters, then runs that binding in
 * the same pass. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * included binding so both stay in step. A tap on the included layout's root sends the current
 * coupon to the view model's click callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.coupon.couponList.CouponListItemViewModel;
import me.dravomex.network.model.Coupon;
import me.pokemate.R;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class CouponListItemBinding2 extends CouponListItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * Bits 1 to 256 are local fields 0 to 8 in onFieldChange order: amount, title, amount text
     * color, title color, expiring-soon flag, amount background color, icon, timer text and
     * description color. 512 is the view-model variable and 1024 the full rebind set by
     * invalidateAll. The -1 start value is replaced before construction ends.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final CheckableItemBinding2 itemCoupon;
    @Nullable
    public final View.OnClickListener onClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"item_coupon"}, new int[]{1}, new int[]{R.layout.item_coupon});
    }

    public CouponListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private CouponListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 9 is the number of local observable slots, matching ids 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9);
        CheckableItemBinding2 checkableItemBinding2 = (CheckableItemBinding2) bindings[1];
        this.itemCoupon = checkableItemBinding2;
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(checkableItemBinding2);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This is the only click source, and _internalCallbackOnClick ignores the id 1.
        this.onClickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }
        // The included binding is invalidated too, so its own values are redone alongside the
        // 1024-bit pass here.
        this.itemCoupon.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings finishes by
        // running it.
        if (this.itemCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the only variable id accepted; any other id returns false and leaves the view
        // model unchanged.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (CouponListItemViewModel) variable;
        synchronized (this) {
            // Bit 512 is in every value mask, so a new view model re-registers all nine LiveData
            // sources.
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData under the same
        // lifecycle as this one.
        this.itemCoupon.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << localFieldId, but only when fieldId is 0, a value change; any
        // other fieldId or an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAmount((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelAmountTextColor((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelTitleColor((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelShowExpiringSoonIcon((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelAmountBackgroundColor((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelIcon((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelTimerText((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelDescriptionColor((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 maps to bit 1; the handlers below follow the same pattern with bits 2 through 256,
     * and the LiveData argument itself is not used.
     */
    private boolean onChangeViewModelAmount(LiveData<ResourceFormattedStringDesc> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(LiveData<ResourceStringDesc> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelAmountTextColor(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTitleColor(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelShowExpiringSoonIcon(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelAmountBackgroundColor(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelIcon(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelTimerText(LiveData<StringDesc> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelDescriptionColor(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        int couponIconRes;
        int couponTagRes;
        int backgroundRes;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and schedule another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponListItemViewModel couponListItemViewModel = this.viewModel;
        long initialFlags = flags & 1024;
        // The three drawable ids are resolved only on a full rebind and applied under the same
        // bit, so their zero fallbacks never reach the included binding.
        if (initialFlags != 0) {
            couponIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCouponIcon());
            couponTagRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCouponTag());
            backgroundRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBackgroundStyle(DrawableIds.INSTANCE));
        } else {
            couponIconRes = 0;
            couponTagRes = 0;
            backgroundRes = 0;
        }
        String descriptionColorValue = null;
        String amountTextColorValue;
        ResourceFormattedStringDesc amountValue;
        String amountBackgroundColorValue;
        Boolean showExpiringSoonIconValue;
        Integer iconValue;
        StringDesc timerTextValue;
        ResourceStringDesc titleValue;
        String titleColorValue;
        // 2047 covers all eleven bits. With nothing dirty, every value stays null and every apply
        // step is skipped except the final executeBindingsOn.
        if ((2047 & flags) != 0) {
            // Each value mask is 1536 (variable plus full rebind) plus one source bit; here 1544 =
            // 1536 + 8 for the title color. For example, a title color change alone sets bit 8, so
            // only this read and its apply step run, and setSubtitleString gets the new value.
            if ((flags & 1544) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> titleColor = couponListItemViewModel != null ? couponListItemViewModel.getTitleColor() : null;
                // ld() returns the androidx LiveData that updateLiveDataRegistration can observe.
                LiveData<String> data = titleColor != null ? titleColor.ld() : null;
                // Id 3 routes changes back to onChangeViewModelTitleColor; a null source removes
                // any earlier observer in that slot.
                updateLiveDataRegistration(3, data);
                titleColorValue = data != null ? data.getValue() : null;
            } else {
                titleColorValue = null;
            }
            // 1540 = 1536 + 4, the amount text color.
            if ((flags & 1540) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> amountTextColor = couponListItemViewModel != null ? couponListItemViewModel.getAmountTextColor() : null;
                LiveData<String> data = amountTextColor != null ? amountTextColor.ld() : null;
                updateLiveDataRegistration(2, data);
                amountTextColorValue = data != null ? data.getValue() : null;
            } else {
                amountTextColorValue = null;
            }
            // 1537 = 1536 + 1, the amount.
            if ((flags & 1537) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<ResourceFormattedStringDesc> amount = couponListItemViewModel != null ? couponListItemViewModel.getAmount() : null;
                LiveData<ResourceFormattedStringDesc> data = amount != null ? amount.ld() : null;
                updateLiveDataRegistration(0, data);
                amountValue = data != null ? data.getValue() : null;
            } else {
                amountValue = null;
            }
            // 1568 = 1536 + 32, the amount background color.
            if ((flags & 1568) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> amountBackgroundColor = couponListItemViewModel != null ? couponListItemViewModel.getAmountBackgroundColor() : null;
                LiveData<String> data = amountBackgroundColor != null ? amountBackgroundColor.ld() : null;
                updateLiveDataRegistration(5, data);
                amountBackgroundColorValue = data != null ? data.getValue() : null;
            } else {
                amountBackgroundColorValue = null;
            }
            // 1552 = 1536 + 16, the expiring-soon flag.
            if ((flags & 1552) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> showExpiringSoonIcon = couponListItemViewModel != null ? couponListItemViewModel.getShowExpiringSoonIcon() : null;
                LiveData<Boolean> data = showExpiringSoonIcon != null ? showExpiringSoonIcon.ld() : null;
                updateLiveDataRegistration(4, data);
                showExpiringSoonIconValue = data != null ? data.getValue() : null;
            } else {
                showExpiringSoonIconValue = null;
            }
            // 1664 = 1536 + 128, the timer text. The raw types here are why the value is cast to
            // StringDesc.
            if ((flags & 1664) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData timerText = couponListItemViewModel != null ? couponListItemViewModel.getTimerText() : null;
                LiveData data = timerText != null ? timerText.ld() : null;
                updateLiveDataRegistration(7, data);
                timerTextValue = data != null ? (StringDesc) data.getValue() : null;
            } else {
                timerTextValue = null;
            }
            // 1538 = 1536 + 2, the title.
            if ((flags & 1538) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<ResourceStringDesc> title = couponListItemViewModel != null ? couponListItemViewModel.getTitle() : null;
                LiveData<ResourceStringDesc> data = title != null ? title.ld() : null;
                updateLiveDataRegistration(1, data);
                titleValue = data != null ? data.getValue() : null;
            } else {
                titleValue = null;
            }
            // 1600 = 1536 + 64, the icon.
            if ((flags & 1600) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> icon = couponListItemViewModel != null ? couponListItemViewModel.getIcon() : null;
                LiveData<Integer> data = icon != null ? icon.ld() : null;
                updateLiveDataRegistration(6, data);
                iconValue = data != null ? data.getValue() : null;
            } else {
                iconValue = null;
            }
            // 1792 = 1536 + 256, the description color. descriptionColorValue starts as null, so
            // it stays null when the source is missing.
            if ((flags & 1792) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> descriptionColor = couponListItemViewModel != null ? couponListItemViewModel.getDescriptionColor() : null;
                LiveData<String> data = descriptionColor != null ? descriptionColor.ld() : null;
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    descriptionColorValue = data.getValue();
                }
            }
        } else {
            timerTextValue = null;
            iconValue = null;
            descriptionColorValue = null;
            amountValue = null;
            titleValue = null;
            amountTextColorValue = null;
            amountBackgroundColorValue = null;
            showExpiringSoonIconValue = null;
            titleColorValue = null;
        }
        if (initialFlags != 0) {
            // The click listener and fixed values are set only on a full rebind. Selected and
            // enabled are false, checked is true, and the three drawable ids go to setCount,
            // setPosition and setIndex.
            this.itemCoupon.getRoot().setOnClickListener(this.onClickListener);
            Boolean falseValue = Boolean.FALSE;
            this.itemCoupon.setSelected(falseValue);
            this.itemCoupon.setEnabled(falseValue);
            this.itemCoupon.setCount(couponIconRes);
            this.itemCoupon.setChecked(Boolean.TRUE);
            this.itemCoupon.setPosition(backgroundRes);
            this.itemCoupon.setIndex(couponTagRes);
        }
        // Each source goes to one setter of the included binding under the same mask used to read
        // it: amount background color to setHint, amount to setTitleText, amount text color to
        // setDescription, and so on. Because the read and apply masks match, a null left by a
        // skipped read is never passed on.
        if ((flags & 1568) != 0) {
            this.itemCoupon.setHint(amountBackgroundColorValue);
        }
        if ((flags & 1537) != 0) {
            this.itemCoupon.setTitleText(amountValue);
        }
        if ((flags & 1540) != 0) {
            this.itemCoupon.setDescription(amountTextColorValue);
        }
        if ((flags & 1552) != 0) {
            this.itemCoupon.setVisible(showExpiringSoonIconValue);
        }
        if ((flags & 1600) != 0) {
            this.itemCoupon.setBadgeCount(iconValue);
        }
        if ((flags & 1664) != 0) {
            this.itemCoupon.setIconText(timerTextValue);
        }
        if ((1792 & flags) != 0) {
            this.itemCoupon.setTitleString(descriptionColorValue);
        }
        if ((1538 & flags) != 0) {
            this.itemCoupon.setSubtitleText(titleValue);
        }
        if ((flags & 1544) != 0) {
            this.itemCoupon.setSubtitleString(titleColorValue);
        }
        // This runs the included binding's pending bindings now, so the values just set reach its
        // views in this pass instead of waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(this.itemCoupon);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The view model is read at tap time; with no view model or no current coupon, the tap
        // does nothing.
        CouponListItemViewModel couponListItemViewModel = this.viewModel;
        if ((couponListItemViewModel != null ? 1 : 0) != 0) {
            Coupon coupon = couponListItemViewModel.getCurrentCoupon();
            if (coupon != null) {
                couponListItemViewModel.getOnItemClick().invoke(coupon);
            }
        }
    }
}
