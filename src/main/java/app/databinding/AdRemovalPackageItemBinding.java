/*
 * Binds one ad-removal package row: a price, a discounted coin amount, a struck-through old coin
 * amount whose visibility follows a boolean, a border icon and a secondary button. The view model
 * arrives through setVariable, and its four LiveData values are observed in slots 0 to 3. A change
 * marks that slot's bit in mDirtyFlags through onFieldChange. executeBindings later takes a
 * snapshot of the bits and refreshes only the views whose masks they touch. Bit 0x10 (new view
 * model) and 0x20 (full rebind) refresh every LiveData-driven view, and a button click passes the
 * selected package to onPackageSelected.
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
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.ads.remove.AdRemovalPackageItemViewModel;
import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.AdRemovalPackage;
import dev.icerock.moko.mvvm.livedata.LiveData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class AdRemovalPackageItemBinding extends AdRemovalPackageItemBindingBase implements OnClickListener.Listener {
    /**
     * Bit layout: 0x1 old-coin visibility, 0x2 price, 0x4 discount, 0x8 old coin text (slot ids 0
     * to 3 as bit positions), 0x10 view model and 0x20 full rebind. The all-ones start value is
     * replaced with 0x20 by invalidateAll at the end of the constructor, and every later read or
     * write holds the lock on this.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback9;

    public AdRemovalPackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the views under root into a six-entry array; the private constructor
        // casts each index to its view, with index 0 the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private AdRemovalPackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, matching ids 0 to 3 passed to
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 4, (SecondaryButton) bindings[5], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[4]);
        this.secondaryButton.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.discountAppliedCoinAmountView.setTag(null);
        this.priceView.setTag(null);
        this.oldCoinAmountView.setTag(null);
        setRootTag(root);
        this.mCallback9 = new OnClickListener(this, 1);
        // Schedules the first pass with bit 0x20. That bit is the only one that sets the border
        // icon, button text, strike-through and click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62, the view model, is consumed; any other id returns false.
        if (62 != variableId) {
            return false;
        }
        // A non-null object of another type makes this cast throw. Null is accepted and leads to
        // null texts and a false visibility on the next pass.
        this.mViewModel = (AdRemovalPackageItemViewModel) variable;
        synchronized (this) {
            // Bit 0x10 is part of every LiveData mask in executeBindings. A new view model
            // therefore rereads all four values and re-registers their observers.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x20 alone selects every branch in
            // executeBindings.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot id n maps to bit 1 << n. Only fieldId 0, a change of the whole value, marks it
        // dirty, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdRemovalPackageItemViewModel adRemovalPackageItemViewModel = this.mViewModel;
        boolean displayOldCoinAmount = false;
        // Bit 0x20 marks a full rebind; the static icon and button text are bound only then.
        long fullRebind = 0x20L & dirtyFlags;
        int borderIconRes;
        ResourceStringDesc btnText;
        if (fullRebind != 0L) {
            borderIconRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBorderStyle(DrawableIds.INSTANCE));
            btnText = StringResolver.resource(StringIds.INSTANCE.getButtonText());
        } else {
            borderIconRes = 0;
            btnText = null;
        }
        StringDesc priceLabel;
        StringDesc discountAppliedCoinAmount;
        StringDesc oldCoinAmount;
        // Worked case: the price LiveData emits, so onFieldChange(1, ..., 0) sets 0x2. Here 0x2
        // meets 0x32 but not 0x34, 0x31 or 0x38, so only the price is reread and only priceView is
        // updated.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData priceLabelData;
                if (adRemovalPackageItemViewModel != null) {
                    priceLabelData = adRemovalPackageItemViewModel.priceLabel;
                } else {
                    priceLabelData = null;
                }
                androidx.lifecycle.LiveData priceLabelLiveData;
                if (priceLabelData != null) {
                    // ld() yields the androidx LiveData behind the wrapper. Registering it in slot
                    // 1 replaces what was observed there, and passing null drops the observer when
                    // the view model or its field is missing.
                    priceLabelLiveData = (MutableLiveData) priceLabelData.ld();
                } else {
                    priceLabelLiveData = null;
                }
                updateLiveDataRegistration(1, priceLabelLiveData);
                if (priceLabelLiveData != null) {
                    priceLabel = (StringDesc) priceLabelLiveData.getValue();
                } else {
                    priceLabel = null;
                }
            } else {
                priceLabel = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<StringDesc> discountData;
                if (adRemovalPackageItemViewModel != null) {
                    discountData = adRemovalPackageItemViewModel.discountAppliedCoinAmountText;
                } else {
                    discountData = null;
                }
                androidx.lifecycle.LiveData<StringDesc> discountLiveData;
                if (discountData != null) {
                    discountLiveData = discountData.ld();
                } else {
                    discountLiveData = null;
                }
                updateLiveDataRegistration(2, discountLiveData);
                if (discountLiveData != null) {
                    discountAppliedCoinAmount = discountLiveData.getValue();
                } else {
                    discountAppliedCoinAmount = null;
                }
            } else {
                discountAppliedCoinAmount = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Boolean> displayOldCoinData;
                if (adRemovalPackageItemViewModel != null) {
                    displayOldCoinData = adRemovalPackageItemViewModel.displayOldCoinAmountObservable;
                } else {
                    displayOldCoinData = null;
                }
                androidx.lifecycle.LiveData<Boolean> displayOldCoinLiveData;
                if (displayOldCoinData != null) {
                    displayOldCoinLiveData = displayOldCoinData.ld();
                } else {
                    displayOldCoinLiveData = null;
                }
                updateLiveDataRegistration(0, displayOldCoinLiveData);
                // safeUnbox turns a null Boolean into false, so setVisibleIf receives false until
                // the LiveData holds true.
                displayOldCoinAmount = ViewDataBinding.safeUnbox(
                        displayOldCoinLiveData != null ? displayOldCoinLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<StringDesc> oldCoinData;
                if (adRemovalPackageItemViewModel != null) {
                    oldCoinData = adRemovalPackageItemViewModel.oldCoinAmountText;
                } else {
                    oldCoinData = null;
                }
                androidx.lifecycle.LiveData<StringDesc> oldCoinLiveData;
                if (oldCoinData != null) {
                    oldCoinLiveData = oldCoinData.ld();
                } else {
                    oldCoinLiveData = null;
                }
                updateLiveDataRegistration(3, oldCoinLiveData);
                if (oldCoinLiveData != null) {
                    oldCoinAmount = oldCoinLiveData.getValue();
                } else {
                    oldCoinAmount = null;
                }
            } else {
                oldCoinAmount = null;
            }
        } else {
            oldCoinAmount = null;
            discountAppliedCoinAmount = null;
            priceLabel = null;
        }
        // Applied only on a full rebind, since none of these values depends on the view model.
        if (fullRebind != 0L) {
            this.secondaryButton.setOnClickListener(this.mCallback9);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, btnText);
            ViewBindingAdaptersKt.setSrcRes(this.icon, borderIconRes);
            ViewBindingAdaptersKt.setStrikeThrough(this.oldCoinAmountView, Boolean.TRUE);
        }
        // Each view is written only when its own mask is dirty, so the null placeholders from
        // skipped branches never reach a view.
        if ((dirtyFlags & 0x34L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.discountAppliedCoinAmountView, discountAppliedCoinAmount);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.priceView, priceLabel);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.oldCoinAmountView, oldCoinAmount);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.oldCoinAmountView, displayOldCoinAmount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The source id is not checked because only one callback exists. With no view model or no
        // selected package, a click does nothing.
        AdRemovalPackageItemViewModel adRemovalPackageItemViewModel = this.mViewModel;
        boolean viewModelNotNull = adRemovalPackageItemViewModel != null;
        if (viewModelNotNull) {
            AdRemovalPackage selectedPackage = adRemovalPackageItemViewModel.selectedPackage;
            if (selectedPackage != null) {
                adRemovalPackageItemViewModel.onPackageSelected.invoke(selectedPackage);
            }
        }
    }
}
