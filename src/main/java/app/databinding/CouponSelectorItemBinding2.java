/*
 * Binds a coupon selector row, which is a FrameLayout root that includes an item_coupon layout, to
 * a CouponSelectorItemViewModel set through setVariable. Thirteen LiveData values from the view
 * model are observed under local field ids 0 to 12, and each change handler sets the matching
 * dirty bit. executeBindings then clears the flags, rereads only the values whose bits are set (or
 * all of them after a view-model change or full invalidate), and pushes them into the included
 * itemCoupon binding or onto the root. Clicks on the root go through _internalCallbackOnClick,
 * which reads the current view model at click time. The dirty flags are always accessed inside
 * synchronized (this).
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.coupon.selector.CouponSelectorItemViewModel;
import me.dravomex.network.model.Coupon;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;

public class CouponSelectorItemBinding2 extends CouponSelectorItemBinding implements OnClickListener.Listener {

    /**
     * Describes the single include: at layout index 0, the root, the item_coupon layout is bound
     * into slot 1 of the mapped bindings array, which the constructor later casts to itemCoupon.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"item_coupon"}, new int[]{1}, new int[]{R.layout.item_coupon});
    }

    /**
     * Bit set of pending work. Bits 0 to 12 mirror the observed LiveData local field ids (bit = 1
     * << id), 0x2000 means the view model was replaced, and 0x4000 means a full invalidate. It
     * starts at -1L, every bit set, until the constructor's invalidateAll overwrites it with
     * 0x4000. Within this class it is read and written inside synchronized (this).
     */
    public long dirtyFlags = -1L;
    /**
     * Binding of the included item_coupon layout. It receives most of the bound values and is run
     * from the end of executeBindings through executeBindingsOn.
     */
    @Nullable
    public final CheckableItemBinding2 itemCoupon;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Generated listener that forwards clicks to _internalCallbackOnClick with id 1. It is
     * attached to rootLayout only during the initial binding pass.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Maps the root's views into a two-element array, with slot 0 holding the root FrameLayout and
     * slot 1 the included binding, and hands it to the private constructor.
     */
    public CouponSelectorItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private CouponSelectorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local field ids available for LiveData registration, matching ids 0
        // to 12 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 13);
        itemCoupon = (CheckableItemBinding2) bindings[1];
        setContainedBinding(itemCoupon);
        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that view mapping relied on, so the root no longer carries the binding
        // marker.
        rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        // Marks everything for the first executeBindings pass. Only that pass attaches the click
        // listener and sets the one-time values on itemCoupon.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        CouponSelectorItemViewModel viewModel = mCouponSelectorItem;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            Coupon coupon = viewModel.getCoupon();
            if (coupon != null) {
                (viewModel.isSelected() ? viewModel.getOnItemChecked() : viewModel.getOnItemClick()).invoke(coupon);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CouponSelectorItemViewModel viewModel = mCouponSelectorItem;
        // bit 0x4000 is only set by invalidateAll(), i.e. on the first binding
        long initialBinding = dirtyFlags & 0x4000L;
        int position;
        int index;
        // position and index are looked up from DrawableIds only on the first pass. The zeros in
        // the else branch are never applied, because they are used only under the same
        // initialBinding test.
        if (initialBinding != 0L) {
            position = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBackgroundStyle(DrawableIds.INSTANCE));
            index = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIndexIcon());
        } else {
            position = 0;
            index = 0;
        }

        // These defaults are what gets applied when the view model or one of its ObservableData is
        // null. Boxed values pass through as null, while enabled and checked fall back to false.
        Boolean checkboxVisible = null;
        String amountBackgroundColor = null;
        boolean enabled = false;
        StringDesc timer = null;
        String descriptionColor = null;
        String titleColor = null;
        boolean checked = false;
        Integer icon = null;
        Boolean expiringSoonIcon = null;
        Boolean hasSelection = null;
        String amountTextColor = null;
        StringDesc amount = null;
        StringDesc title = null;

        // 0x7FFF covers all fifteen flag bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7FFFL) != 0L) {
            // Every read block follows the same pattern: get the ObservableData from the view
            // model, take its LiveData, re-register it under the block's local field id (here 5,
            // bit 0x20), and read the current value. Re-registering makes the binding observe a
            // replaced view model's LiveData instead of the old one's.
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.checkboxVisible;
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(5, live1);
                if (live1 != null) {
                    checkboxVisible = live1.getValue();
                }
            }
            // Id 1, bit 0x2: this value is later handed to itemCoupon.setHint.
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableData<String> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.amountBackgroundColor;
                }
                LiveData<String> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(1, live1);
                if (live1 != null) {
                    amountBackgroundColor = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.displayExpiringSoonIcon;
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(0, live1);
                if (live1 != null) {
                    expiringSoonIcon = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableData<StringDesc> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.timer;
                }
                LiveData<StringDesc> live1 = null;
                if (observableData != null) {
                    // timer, hasSelection and checked read the liveData field directly, cast to
                    // MutableLiveData, instead of calling getLiveData. Their registration and read
                    // are otherwise the same.
                    live1 = (MutableLiveData<StringDesc>) observableData.liveData;
                }
                updateLiveDataRegistration(3, live1);
                if (live1 != null) {
                    timer = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableData<? extends StringDesc> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.title;
                }
                LiveData<? extends StringDesc> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(9, live1);
                if (live1 != null) {
                    title = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableData<String> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.descriptionColor;
                }
                LiveData<String> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(6, live1);
                if (live1 != null) {
                    descriptionColor = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableData<String> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.titleColor;
                }
                LiveData<String> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(11, live1);
                if (live1 != null) {
                    titleColor = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableData<String> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.amountTextColor;
                }
                LiveData<String> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(10, live1);
                if (live1 != null) {
                    amountTextColor = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.hasSelection;
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Boolean>) observableData.liveData;
                }
                updateLiveDataRegistration(7, live1);
                if (live1 != null) {
                    hasSelection = live1.getValue();
                }
            }
            // checked uses 0x7000, which is 0x6000 combined with its own bit 0x1000 (1 << 12).
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.checked;
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = (MutableLiveData<Boolean>) observableData.liveData;
                }
                updateLiveDataRegistration(12, live1);
                // safeUnbox turns a null value or a missing LiveData into false, so checked stays
                // false until a non-null value is set.
                checked = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableData<? extends StringDesc> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.amount;
                }
                LiveData<? extends StringDesc> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(8, live1);
                if (live1 != null) {
                    amount = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableData<Integer> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.icon;
                }
                LiveData<Integer> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(2, live1);
                if (live1 != null) {
                    icon = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableData<Boolean> observableData = null;
                if (viewModel != null) {
                    observableData = viewModel.enabled;
                }
                LiveData<Boolean> live1 = null;
                if (observableData != null) {
                    live1 = observableData.getLiveData();
                }
                updateLiveDataRegistration(4, live1);
                enabled = ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
            }
        }

        // Each setter in the apply phase runs only under the same mask used to read its value.
        // This way, a value left null because its read block was skipped is never pushed to the
        // view.
        if ((dirtyFlags & 0x6020L) != 0L) {
            itemCoupon.setSelected(checkboxVisible);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            itemCoupon.setEnabled(hasSelection);
        }
        // One-time setup: checked is forced to FALSE on itemCoupon, position and index come from
        // DrawableIds, and the click listener is attached. The 0x2000 bit set by setVariable does
        // not repeat this setup.
        if (initialBinding != 0L) {
            itemCoupon.setChecked(Boolean.FALSE);
            itemCoupon.setPosition(position);
            itemCoupon.setIndex(index);
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            itemCoupon.setHint(amountBackgroundColor);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            itemCoupon.setTitleText(amount);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            itemCoupon.setDescription(amountTextColor);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            itemCoupon.setVisible(expiringSoonIcon);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            itemCoupon.setBadgeCount(icon);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            itemCoupon.setIconText(timer);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            itemCoupon.setTitleString(descriptionColor);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            itemCoupon.setSubtitleText(title);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            itemCoupon.setSubtitleString(titleColor);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            rootLayout.setEnabled(enabled);
        }
        // Driven by the checked LiveData (local id 12), with null treated as false.
        if ((dirtyFlags & 0x7000L) != 0L) {
            ViewBindingAdaptersKt.setTranslucentIf(rootLayout, checked);
        }
        // Runs the included binding's pending work now, after the setters above have marked it
        // dirty, so both layouts update in the same pass.
        executeBindingsOn(itemCoupon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x4000 alone already forces every read and apply block,
            // so keeping individual bits would change nothing.
            dirtyFlags = 0x4000L;
        }
        itemCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeExpiringSoonIcon((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeAmountBackgroundColor((LiveData<String>) object, fieldId);
            case 2:
                return onChangeIcon((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeTimer((LiveData<StringDesc>) object, fieldId);
            case 4:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeCheckboxVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeDescriptionColor((LiveData<String>) object, fieldId);
            case 7:
                return onChangeHasSelection((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeAmount((LiveData<StringDesc>) object, fieldId);
            case 9:
                return onChangeCheckboxTitle((LiveData<StringDesc>) object, fieldId);
            case 10:
                return onChangeAmountTextColor((LiveData<String>) object, fieldId);
            case 11:
                return onChangeTitleColor((LiveData<String>) object, fieldId);
            case 12:
                return onChangeChecked((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below has the same shape: only fieldId 0, which LiveData changes report, marks
     * the bit, and the LiveData argument is unused. Here id 0 sets bit 1, which the 0x6001 masks
     * test.
     */
    private boolean onChangeExpiringSoonIcon(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeAmountBackgroundColor(LiveData<String> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeIcon(LiveData<Integer> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeTimer(LiveData<StringDesc> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeEnabled(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeCheckboxVisible(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeDescriptionColor(LiveData<String> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeHasSelection(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeAmount(LiveData<StringDesc> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Registered under id 9 for the title LiveData in executeBindings. It sets 512 = 0x200, which
     * the 0x6200 masks test.
     */
    private boolean onChangeCheckboxTitle(LiveData<StringDesc> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeAmountTextColor(LiveData<String> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean onChangeTitleColor(LiveData<String> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Id 12 sets 4096 = 0x1000, the bit checked by the 0x7000 masks that drive setTranslucentIf.
     */
    private boolean onChangeChecked(LiveData<Boolean> live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4096L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemCoupon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int var, @Nullable Object value) {
        boolean hasVariable = true;
        if (62 == var) {
            mCouponSelectorItem = (CouponSelectorItemViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            hasVariable = false;
        }
        return hasVariable;
    }
}
