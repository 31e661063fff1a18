/*
 * Binds one transaction row to a TransactionItemViewModel, copying seventeen LiveData properties
 * into the row's text, icon, color and visibility attributes and sending row clicks back to the
 * view model. Every change is recorded as a bit in the shared dirtyFlags mask: setVariable sets
 * bit 17, each LiveData change sets bit 0 to 16 through onFieldChange, and invalidateAll sets bit
 * 18. executeBindings later takes and clears that mask under the object lock, re-reads only the
 * properties whose bits are set, re-registers their observers, and then writes only the views
 * those bits feed. One-time setup, such as the click listener, fixed drawables, fixed texts and
 * the subscription label colors, runs only when bit 18 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.coin.history.TransactionItemViewModel;
import me.dravomex.network.model.TransactionItem;
import me.pokemate.R;

/**
 * Implements OnClickListener.Listener so that clickListener, built with source id 1, calls back
 * into _internalCallbackOnClick on this same object.
 */
public class TransactionItemBinding extends TransactionItemBindingBase implements OnClickListener.Listener {

    /**
     * Maps the barrier's view id to slot 11 of the bindings array, so mapBindings can place that
     * view even though no expression targets it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    // runtime flags
    public long   dirtyFlags = -1;

    /**
     * Walks the inflated view tree into a 12-slot array (indices 0 to 11) and passes it to the
     * private constructor, which casts each slot.
     */
    public TransactionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * The 17 passed up is the number of observable slots, local field ids 0 to 16, which must
     * match the cases in onFieldChange. Each bindings index is cast to the view type the
     * superclass expects at that parameter position, so the order of these arguments is fixed.
     */
    private TransactionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that the view lookup relied on are cleared once each view is stored in a field,
        // and setRootTag then links the root view to this binding.
        this.typeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinAmountView.setTag(null);
        this.couponAmountView.setTag(null);
        this.extraInfoView.setTag(null);
        this.oldPriceView.setTag(null);
        this.refundPendingView.setTag(null);
        this.refundedView.setTag(null);
        this.subscriptionLabelView.setTag(null);
        this.transactionDateView.setTag(null);
        this.transactionTypeView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Runs last, after every view field and clickListener exist, because it schedules the
        // first full bind that touches all of them.
        invalidateAll();
    }

    /**
     * Reads the mask under the same lock the writers use. It stays true from construction until
     * the first executeBindings clears the mask, since the field starts at -1 and invalidateAll
     * then sets bit 18.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, and sets only bit 18. That is enough because every read
            // and write mask in executeBindings includes 0x40000, so this single bit forces a full
            // re-read, full view writes and the one-time setup.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel variable. For any other id it returns false and changes no state,
     * so the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            this.viewModel = (TransactionItemViewModel) variable;
            synchronized(this) {
                // Bit 17 (0x20000) is part of every per-property mask, so a new view model makes
                // the next pass re-read and re-register all seventeen LiveData properties. The
                // bit-18 setup is not repeated.
                dirtyFlags |= 0x20000L;
            }
            // Notifies observers of this binding that variable 62 changed, then schedules
            // executeBindings instead of running it inline.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration,
     * and each case sets the dirty bit 1 << slot. For example, slot 14 (coinAmount) sets 0x4000. A
     * true return asks the framework to schedule a rebind, while an unknown slot returns false and
     * marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionLabelText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 1 :
                return onChangeViewModelCouponAmount((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 2 :
                return onChangeViewModelOldPriceText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.ResourceFormattedStringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelTransactionDateText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayExtraInfoText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCouponAmountColorHex((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSubscriptionLabelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDisplayRefundPending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDisplayCouponAmount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTransactionTypeIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelCoinAmountColorHex((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDisplayRefundedText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelOldPriceVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTransactionTypeText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 14 :
                return onChangeViewModelCoinAmount((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 15 :
                return onChangeViewModelDisplayCoinAmount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelExtraInfoText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's whole value, is treated as dirty; any other id
     * returns false. All sixteen handlers below follow this pattern and differ only in the bit
     * they set.
     */
    private boolean onChangeViewModelSubscriptionLabelText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelSubscriptionLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 only; executeBindings will re-read subscriptionLabelText and rewrite
                    // the label's text, but not its visibility.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponAmount(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelCouponAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPriceText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.ResourceFormattedStringDesc> viewModelOldPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionDateText(androidx.lifecycle.LiveData<java.lang.String> viewModelTransactionDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayExtraInfoText(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayExtraInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponAmountColorHex(androidx.lifecycle.LiveData<java.lang.String> viewModelCouponAmountColorHex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionLabelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubscriptionLabelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayRefundPending(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayRefundPending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayCouponAmount(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayCouponAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionTypeIcon(androidx.lifecycle.LiveData<java.lang.Integer> viewModelTransactionTypeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoinAmountColorHex(androidx.lifecycle.LiveData<java.lang.String> viewModelCoinAmountColorHex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayRefundedText(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayRefundedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPriceVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOldPriceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionTypeText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelTransactionTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoinAmount(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelCoinAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayCoinAmount(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayCoinAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraInfoText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelExtraInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and resets it to zero inside one lock, so a change that arrives while views
     * are being written sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        me.dravomex.coin.history.TransactionItemViewModel viewModel = this.viewModel;
        // values
        ResourceStringDesc refundPendingText = null;
        // These setup values keep their default 0 or null unless bit 18 is set, and they are only
        // used under that same bit further down.
        int couponAmountDrawable = 0;
        int subscriptionLabelDrawable = 0;
        ResourceStringDesc refundedText = null;
        int coinAmountDrawable = 0;
        int refundPendingDrawable = 0;
        // data
        boolean displayCoinAmount = false;
        StringDesc couponAmount = null;
        java.lang.String transactionDateText = null;
        StringDesc coinAmount = null;
        java.lang.Integer transactionTypeIcon = null;
        StringDesc subscriptionLabelText = null;
        boolean displayExtraInfoText = false;
        StringDesc extraInfoText = null;
        boolean displayRefundedText = false;
        boolean displayRefundPending = false;
        boolean subscriptionLabelVisible = false;
        java.lang.String couponAmountColorHex = null;
        java.lang.String coinAmountColorHex = null;
        boolean displayCouponAmount = false;
        StringDesc transactionTypeText = null;
        ResourceFormattedStringDesc oldPriceText = null;
        boolean oldPriceVisible = false;

        // Resolves the fixed strings and drawable ids only on a full invalidation, since they do
        // not depend on the view model.
        if ((dirtyFlags & 0x40000L) != 0) {
            refundPendingText = StringResolver.resource(StringIds.INSTANCE.getRefundPending());
            couponAmountDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCouponIcon());
            subscriptionLabelDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSubscriptionIcon());
            refundedText = StringResolver.resource(StringIds.INSTANCE.getRefunded());
            // The coin drawable id comes from applying toShadowStyle to the DrawableIds instance,
            // not from a plain getter like the other four icons.
            coinAmountDrawable = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toShadowStyle(DrawableIds.INSTANCE));
            refundPendingDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRefundPendingIcon());
        }

        // 0x7ffff covers bits 0 to 18, so this block is entered whenever any flag at all is set.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Each read mask is the property's own bit ORed with 0x60000 (bit 17 for a new view
            // model, bit 18 for full invalidation). Here 0x8000 | 0x60000 = 0x68000.
            if ((dirtyFlags & 0x68000L) != 0) {
                    // read viewModel.displayCoinAmount
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayCoinAmountData = (viewModel != null) ? viewModel.displayCoinAmount : null;
                    // ld() unwraps the view model's LiveData into the androidx LiveData that the
                    // binding observes. The chain yields null if the view model or the property is
                    // null.
                    LiveData<Boolean> displayCoinAmountLiveData = (displayCoinAmountData != null) ? displayCoinAmountData.ld() : null;
                    // Slot 15 must equal both this property's dirty bit and its case in
                    // onFieldChange. Re-registering on every read lets a replaced LiveData take
                    // over the slot, and passing null drops the earlier observer.
                    updateLiveDataRegistration(15, displayCoinAmountLiveData);
                    // safeUnbox maps a null Boolean to false, so a missing view model or an unset
                    // value leaves the coin amount hidden.
                    displayCoinAmount = safeUnbox((displayCoinAmountLiveData != null) ? displayCoinAmountLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x60002L) != 0) {
                    // read viewModel.couponAmount
                    dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> couponAmountData = (viewModel != null) ? viewModel.couponAmount : null;
                    LiveData<StringDesc> couponAmountLiveData = (couponAmountData != null) ? couponAmountData.ld() : null;
                    updateLiveDataRegistration(1, couponAmountLiveData);
                    // A StringDesc may stay null here; setTextValue receives it as is.
                    couponAmount = (couponAmountLiveData != null) ? couponAmountLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60008L) != 0) {
                    // read viewModel.transactionDateText
                    dev.icerock.moko.mvvm.livedata.LiveData<String> transactionDateTextData = (viewModel != null) ? viewModel.transactionDateText : null;
                    LiveData<String> transactionDateTextLiveData = (transactionDateTextData != null) ? transactionDateTextData.ld() : null;
                    // Slot 3 pairs with dirty bit 0x8, so mask 0x60008.
                    updateLiveDataRegistration(3, transactionDateTextLiveData);
                    transactionDateText = (transactionDateTextLiveData != null) ? transactionDateTextLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x64000L) != 0) {
                    // read viewModel.coinAmount
                    dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> coinAmountData = (viewModel != null) ? viewModel.coinAmount : null;
                    LiveData<StringDesc> coinAmountLiveData = (coinAmountData != null) ? coinAmountData.ld() : null;
                    // Slot 14 matches bit 0x4000. The coin amount text is read independently of
                    // its color (slot 10) and its visibility (slot 15).
                    updateLiveDataRegistration(14, coinAmountLiveData);
                    coinAmount = (coinAmountLiveData != null) ? coinAmountLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60200L) != 0) {
                    // read viewModel.transactionTypeIcon
                    dev.icerock.moko.mvvm.livedata.LiveData<Integer> transactionTypeIconData = (viewModel != null) ? viewModel.transactionTypeIcon : null;
                    LiveData<Integer> transactionTypeIconLiveData = (transactionTypeIconData != null) ? transactionTypeIconData.ld() : null;
                    updateLiveDataRegistration(9, transactionTypeIconLiveData);
                    // Kept as a boxed Integer, not unboxed, so a null icon id is passed as is to
                    // setSrcRes.
                    transactionTypeIcon = (transactionTypeIconLiveData != null) ? transactionTypeIconLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60001L) != 0) {
                    // read viewModel.subscriptionLabelText
                    dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> subscriptionLabelTextData = (viewModel != null) ? viewModel.subscriptionLabelText : null;
                    LiveData<StringDesc> subscriptionLabelTextLiveData = (subscriptionLabelTextData != null) ? subscriptionLabelTextData.ld() : null;
                    // Slot 0 uses the lowest bit, 0x1, so its read mask is exactly 0x60001.
                    updateLiveDataRegistration(0, subscriptionLabelTextLiveData);
                    subscriptionLabelText = (subscriptionLabelTextLiveData != null) ? subscriptionLabelTextLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60010L) != 0) {
                    // read viewModel.displayExtraInfoText
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayExtraInfoTextData = (viewModel != null) ? viewModel.displayExtraInfoText : null;
                    LiveData<Boolean> displayExtraInfoTextLiveData = (displayExtraInfoTextData != null) ? displayExtraInfoTextData.ld() : null;
                    updateLiveDataRegistration(4, displayExtraInfoTextLiveData);
                    // A null value again unboxes to false.
                    displayExtraInfoText = safeUnbox((displayExtraInfoTextLiveData != null) ? displayExtraInfoTextLiveData.getValue() : null);
            }

            // Bit 16 (0x10000) combined with 0x60000 gives 0x70000, the only read mask here whose
            // own bit lies in the same nibble.
            if ((dirtyFlags & 0x70000L) != 0) {
                    // read viewModel.extraInfoText
                    dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> extraInfoTextData = (viewModel != null) ? viewModel.extraInfoText : null;
                    LiveData<StringDesc> extraInfoTextLiveData = (extraInfoTextData != null) ? extraInfoTextData.ld() : null;
                    updateLiveDataRegistration(16, extraInfoTextLiveData);
                    extraInfoText = (extraInfoTextLiveData != null) ? extraInfoTextLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60800L) != 0) {
                    // read viewModel.displayRefundedText
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayRefundedTextData = (viewModel != null) ? viewModel.displayRefundedText : null;
                    LiveData<Boolean> displayRefundedTextLiveData = (displayRefundedTextData != null) ? displayRefundedTextData.ld() : null;
                    updateLiveDataRegistration(11, displayRefundedTextLiveData);
                    // Refund-related flags (slots 7 and 11) are read separately, so the two refund
                    // rows can be shown or hidden independently.
                    displayRefundedText = safeUnbox((displayRefundedTextLiveData != null) ? displayRefundedTextLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x60080L) != 0) {
                    // read viewModel.displayRefundPending
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayRefundPendingData = (viewModel != null) ? viewModel.displayRefundPending : null;
                    LiveData<Boolean> displayRefundPendingLiveData = (displayRefundPendingData != null) ? displayRefundPendingData.ld() : null;
                    updateLiveDataRegistration(7, displayRefundPendingLiveData);
                    displayRefundPending = safeUnbox((displayRefundPendingLiveData != null) ? displayRefundPendingLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x60040L) != 0) {
                    // read viewModel.subscriptionLabelVisible
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> subscriptionLabelVisibleData = (viewModel != null) ? viewModel.subscriptionLabelVisible : null;
                    LiveData<Boolean> subscriptionLabelVisibleLiveData = (subscriptionLabelVisibleData != null) ? subscriptionLabelVisibleData.ld() : null;
                    updateLiveDataRegistration(6, subscriptionLabelVisibleLiveData);
                    // The label's visibility (slot 6) and its text (slot 0) are separate
                    // properties with separate bits.
                    subscriptionLabelVisible = safeUnbox((subscriptionLabelVisibleLiveData != null) ? subscriptionLabelVisibleLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x60020L) != 0) {
                    // read viewModel.couponAmountColorHex
                    dev.icerock.moko.mvvm.livedata.LiveData<String> couponAmountColorHexData = (viewModel != null) ? viewModel.couponAmountColorHex : null;
                    LiveData<String> couponAmountColorHexLiveData = (couponAmountColorHexData != null) ? couponAmountColorHexData.ld() : null;
                    updateLiveDataRegistration(5, couponAmountColorHexLiveData);
                    // Color values are kept as strings and handed to setTextColorHex as is,
                    // including null.
                    couponAmountColorHex = (couponAmountColorHexLiveData != null) ? couponAmountColorHexLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                    // read viewModel.coinAmountColorHex
                    dev.icerock.moko.mvvm.livedata.LiveData<String> coinAmountColorHexData = (viewModel != null) ? viewModel.coinAmountColorHex : null;
                    LiveData<String> coinAmountColorHexLiveData = (coinAmountColorHexData != null) ? coinAmountColorHexData.ld() : null;
                    updateLiveDataRegistration(10, coinAmountColorHexLiveData);
                    // Slot 10 pairs with bit 0x400, mask 0x60400.
                    coinAmountColorHex = (coinAmountColorHexLiveData != null) ? coinAmountColorHexLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60100L) != 0) {
                    // read viewModel.displayCouponAmount
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> displayCouponAmountData = (viewModel != null) ? viewModel.displayCouponAmount : null;
                    LiveData<Boolean> displayCouponAmountLiveData = (displayCouponAmountData != null) ? displayCouponAmountData.ld() : null;
                    updateLiveDataRegistration(8, displayCouponAmountLiveData);
                    // Slot 8 controls only the coupon view's visibility.
                    displayCouponAmount = safeUnbox((displayCouponAmountLiveData != null) ? displayCouponAmountLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x62000L) != 0) {
                    // read viewModel.transactionTypeText
                    dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> transactionTypeTextData = (viewModel != null) ? viewModel.transactionTypeText : null;
                    LiveData<StringDesc> transactionTypeTextLiveData = (transactionTypeTextData != null) ? transactionTypeTextData.ld() : null;
                    updateLiveDataRegistration(13, transactionTypeTextLiveData);
                    // Slot 13 pairs with bit 0x2000, mask 0x62000.
                    transactionTypeText = (transactionTypeTextLiveData != null) ? transactionTypeTextLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x60004L) != 0) {
                    // read viewModel.oldPriceText
                    dev.icerock.moko.mvvm.livedata.LiveData<ResourceFormattedStringDesc> oldPriceTextData = (viewModel != null) ? viewModel.oldPriceText : null;
                    LiveData<ResourceFormattedStringDesc> oldPriceTextLiveData = (oldPriceTextData != null) ? oldPriceTextData.ld() : null;
                    updateLiveDataRegistration(2, oldPriceTextLiveData);
                    // oldPriceText is typed ResourceFormattedStringDesc rather than the general
                    // StringDesc used by the other texts.
                    oldPriceText = (oldPriceTextLiveData != null) ? oldPriceTextLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x61000L) != 0) {
                    // read viewModel.oldPriceVisible
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> oldPriceVisibleData = (viewModel != null) ? viewModel.oldPriceVisible : null;
                    LiveData<Boolean> oldPriceVisibleLiveData = (oldPriceVisibleData != null) ? oldPriceVisibleData.ld() : null;
                    updateLiveDataRegistration(12, oldPriceVisibleLiveData);
                    // Slot 12 pairs with bit 0x1000, mask 0x61000.
                    oldPriceVisible = safeUnbox((oldPriceVisibleLiveData != null) ? oldPriceVisibleLiveData.getValue() : null);
            }
        }

        // Each write uses the same mask as the read that filled its local. A view is therefore
        // only written in a pass where its value was actually loaded, never with the placeholder
        // default.
        if ((dirtyFlags & 0x60200L) != 0) {
                ViewBindingAdaptersKt.setSrcRes(this.typeIcon, transactionTypeIcon);
        }
        // One-time setup under bit 18 only: this attaches the click listener and applies the fixed
        // drawables, fixed texts, strike-through and label colors. A later view model change (bit
        // 17) does not repeat it.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.coinAmountView, null, null, coinAmountDrawable, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.couponAmountView, null, null, couponAmountDrawable, null);
            // Strike-through is always turned on for the old price; only its text and visibility
            // change afterwards.
            ViewBindingAdaptersKt.setStrikeThrough(this.oldPriceView, Boolean.TRUE);
            WidgetBindingAdaptersKt.setTextValue(this.refundPendingView, refundPendingText);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.refundPendingView, null, null, refundPendingDrawable, null);
            WidgetBindingAdaptersKt.setTextValue(this.refundedView, refundedText);
            // The subscription label's background tint and text color come from fixed hex
            // literals, not from the view model, unlike the coin and coupon colors.
            ViewBindingAdaptersKt.setBackgroundTintHex(this.subscriptionLabelView, "#F9EFFF");
            ViewBindingAdaptersKt.setTextColorHex(this.subscriptionLabelView, "#874DD1");
            // The subscription icon is passed in the first drawable position, while the coin,
            // coupon and refund-pending icons use the third.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.subscriptionLabelView, subscriptionLabelDrawable, null, null, null);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
                // The coin amount view gets its text, color and visibility from three separate
                // bits (14, 10, 15), so each can change without touching the other two.
                WidgetBindingAdaptersKt.setTextValue(this.coinAmountView, coinAmount);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
                ViewBindingAdaptersKt.setTextColorHex(this.coinAmountView, coinAmountColorHex);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.coinAmountView, displayCoinAmount);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
                // The coupon amount view mirrors the coin view, using bits 1, 5 and 8.
                WidgetBindingAdaptersKt.setTextValue(this.couponAmountView, couponAmount);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
                ViewBindingAdaptersKt.setTextColorHex(this.couponAmountView, couponAmountColorHex);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.couponAmountView, displayCouponAmount);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
                // Extra info text (bit 16) and its visibility (bit 4) are updated independently.
                WidgetBindingAdaptersKt.setTextValue(this.extraInfoView, extraInfoText);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.extraInfoView, displayExtraInfoText);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
                // The text is written even while the old price is hidden, so it is already current
                // when oldPriceVisible turns true.
                WidgetBindingAdaptersKt.setTextValue(this.oldPriceView, oldPriceText);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.oldPriceView, oldPriceVisible);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
                // Only visibility changes here; the refund-pending text and icon were set once
                // under bit 18.
                ViewBindingAdaptersKt.setVisibleIf(this.refundPendingView, displayRefundPending);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
                // As with refund-pending, only visibility depends on the view model.
                ViewBindingAdaptersKt.setVisibleIf(this.refundedView, displayRefundedText);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
                WidgetBindingAdaptersKt.setTextValue(this.subscriptionLabelView, subscriptionLabelText);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
                ViewBindingAdaptersKt.setVisibleIf(this.subscriptionLabelView, subscriptionLabelVisible);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
                // The date is a plain String, so it goes through the standard
                // TextViewBindingAdapter instead of setTextValue, which the StringDesc texts use.
                TextViewBindingAdapter.setText(this.transactionDateView, transactionDateText);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
                // The type text (bit 13) and the type icon written to typeIcon (bit 9) change
                // independently.
                WidgetBindingAdaptersKt.setTextValue(this.transactionTypeView, transactionTypeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        me.dravomex.coin.history.TransactionItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked, because clickListener, with id 1, is the only callback source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The item is read from itemState when the click happens, not when the row was bound,
            // so the current value is used.
            TransactionItem item = viewModel.itemState.getValue();
            // With a null item, or a null view model above, the click does nothing.
            if (item != null) {
                // Hands the clicked item to the view model's onItemClick function, which decides
                // what a row click does.
                viewModel.onItemClick.invoke(item);
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.subscriptionLabelText
        flag 1 (0x2L): viewModel.couponAmount
        flag 2 (0x4L): viewModel.oldPriceText
        flag 3 (0x8L): viewModel.transactionDateText
        flag 4 (0x10L): viewModel.displayExtraInfoText
        flag 5 (0x20L): viewModel.couponAmountColorHex
        flag 6 (0x40L): viewModel.subscriptionLabelVisible
        flag 7 (0x80L): viewModel.displayRefundPending
        flag 8 (0x100L): viewModel.displayCouponAmount
        flag 9 (0x200L): viewModel.transactionTypeIcon
        flag 10 (0x400L): viewModel.coinAmountColorHex
        flag 11 (0x800L): viewModel.displayRefundedText
        flag 12 (0x1000L): viewModel.oldPriceVisible
        flag 13 (0x2000L): viewModel.transactionTypeText
        flag 14 (0x4000L): viewModel.coinAmount
        flag 15 (0x8000L): viewModel.displayCoinAmount
        flag 16 (0x10000L): viewModel.extraInfoText
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
