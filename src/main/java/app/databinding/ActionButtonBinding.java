/*
 * Binds a CoinPackageItemViewModel's five observable values to a row with a secondary button, and
 * forwards button clicks back to the view model. A new value, a new view model or a full
 * invalidation each sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object's lock and rewrites only the views whose inputs changed.
 * While reading each value it re-registers the source LiveData under a fixed local field id, which
 * onFieldChange maps back to the matching bit. The click handler reads the view model at click
 * time, not at bind time.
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
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.coin.ui.CoinPackageItemViewModel;
import app.coin.ui.ShopItem;
import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.desc.StringDesc;
import app.observable.ObservableData;
import me.dravomex.design.SecondaryButton;

public class ActionButtonBinding extends SecondaryActionTextBinding implements OnClickListener.Listener {

    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public ActionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views of the layout into an array; the two nulls
        // mean no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 given to the superclass is the number of observed local fields, ids 0 to 4, that
        // updateLiveDataRegistration and onFieldChange use; bindings[0] is the root layout.
        super(bindingComponent, root, 5
            , (SecondaryButton) bindings[4], (ImageView) bindings[1]
            , (TextView) bindings[3], (TextView) bindings[2]);
        // mapBindings finds views through tags set in the layout; each tag is cleared once its
        // view is held in a field.
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Called last, after clickListener exists, because the full pass it requests attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x40 is part of every mask in executeBindings, so on
                // its own it forces every view to be rewritten and any bits already pending add
                // nothing.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone 0x20 from a new view model, means executeBindings still has
            // views to update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("fallthrough")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id this binding accepts; for any other id nothing is stored and
        // false tells the caller the variable doesn't belong here.
        if (62 == variableId) {
            this.mViewModel = (CoinPackageItemViewModel) variable;
            synchronized(this) {
                // 0x20 appears in all five per-value masks, so a new view model re-reads every
                // value and moves each LiveData registration to the new model's sources; the click
                // listener is not re-attached.
                dirtyFlags |= 0x20L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 buyEnabled, 1 discount, 2
        // badgeIcon, 3 price, 4 bonus. A true result makes the base class request a rebind; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDiscount((LiveData<StringDesc>) object, fieldId);
            case 2 :
                return onChangeViewModelBadgeIcon((LiveData<ImageResource>) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((LiveData<StringDesc>) object, fieldId);
            case 4 :
                return onChangeViewModelBonus((LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBuyEnabled(LiveData<Boolean> ViewModelBuyEnabled, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; only then is the buyEnabled bit
        // 0x1 set, and the other handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(LiveData<StringDesc> ViewModelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeIcon(LiveData<ImageResource> ViewModelBadgeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(LiveData<StringDesc> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonus(LiveData<StringDesc> ViewModelBonus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so a change arriving while the
        // views are updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableData<StringDesc> viewModelBonus = null;
        LiveData<StringDesc> viewModelBonusLiveData = null;
        StringDesc viewModelBonusGetValue = null;
        ObservableData<StringDesc> viewModelPrice = null;
        LiveData<StringDesc> viewModelPriceLiveData = null;
        ImageResource viewModelBadgeIconGetValue = null;
        ObservableData<ImageResource> viewModelBadgeIcon = null;
        LiveData<ImageResource> viewModelBadgeIconLiveData = null;
        // Read once so every block in this pass works on the same view model even if setVariable
        // replaces it meanwhile.
        CoinPackageItemViewModel viewModel = this.mViewModel;
        ObservableData<Boolean> viewModelBuyEnabled = null;
        LiveData<Boolean> viewModelBuyEnabledLiveData = null;
        Boolean viewModelBuyEnabledGetValue = null;
        StringDesc viewModelPriceGetValue = null;
        ObservableData<StringDesc> viewModelDiscount = null;
        LiveData<StringDesc> viewModelDiscountLiveData = null;
        boolean viewModelBuyEnabledViewModelBuyEnabledGetValue = false;
        StringDesc viewModelDiscountGetValue = null;

        // 0x7f covers all seven bits. Each block below runs on its own value bit, on 0x20 or on
        // 0x40; for bonus that is 0x70 = 0x10 | 0x20 | 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a price change sets only 0x8; 0x8 & 0x70 is 0, so bonus is skipped, while
            // 0x8 & 0x68 is 0x8, so only the price block and the subtitle write run.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bonus
                        viewModelBonus = viewModel.getBonus();
                    }
                    if (viewModelBonus != null) {
                        viewModelBonusLiveData = viewModelBonus.getLiveData();
                    }

                    // Registering before reading means a later bonus change reaches onFieldChange
                    // as id 4; when the view model or its wrapper is null, a null registration
                    // drops the old one and the button text is set from null.
                    updateLiveDataRegistration(4, viewModelBonusLiveData);


                    if (viewModelBonusLiveData != null) {
                        // read viewModel.bonus.getValue()
                        viewModelBonusGetValue = viewModelBonusLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                    }
                    if (viewModelDiscount != null) {
                        viewModelDiscountLiveData = viewModelDiscount.getLiveData();
                    }

                    updateLiveDataRegistration(1, viewModelDiscountLiveData);


                    if (viewModelDiscountLiveData != null) {
                        // read viewModel.discount.getValue()
                        viewModelDiscountGetValue = viewModelDiscountLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    if (viewModelPrice != null) {
                        viewModelPriceLiveData = viewModelPrice.getLiveData();
                    }

                    updateLiveDataRegistration(3, viewModelPriceLiveData);


                    if (viewModelPriceLiveData != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceGetValue = viewModelPriceLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeIcon
                        viewModelBadgeIcon = viewModel.getBadgeIcon();
                    }
                    if (viewModelBadgeIcon != null) {
                        viewModelBadgeIconLiveData = viewModelBadgeIcon.getLiveData();
                    }

                    updateLiveDataRegistration(2, viewModelBadgeIconLiveData);


                    if (viewModelBadgeIconLiveData != null) {
                        // read viewModel.badgeIcon.getValue()
                        viewModelBadgeIconGetValue = viewModelBadgeIconLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyEnabled
                        viewModelBuyEnabled = viewModel.getBuyEnabled();
                    }
                    if (viewModelBuyEnabled != null) {
                        viewModelBuyEnabledLiveData = viewModelBuyEnabled.getLiveData();
                    }

                    updateLiveDataRegistration(0, viewModelBuyEnabledLiveData);


                    if (viewModelBuyEnabledLiveData != null) {
                        // read viewModel.buyEnabled.getValue()
                        viewModelBuyEnabledGetValue = viewModelBuyEnabledLiveData.getValue();
                    }


                    // safeUnbox turns a missing or null Boolean into false, so with no view model
                    // or no value the button ends up disabled.
                    viewModelBuyEnabledViewModelBuyEnabledGetValue = ViewDataBinding.safeUnbox(viewModelBuyEnabledGetValue);
            }
        }

        // Each write below uses the same mask as the block that produced its value, so a view is
        // only written in a pass that re-read that value.
        if ((dirtyFlags & 0x61L) != 0) {

            this.secondaryButton.setEnabled(viewModelBuyEnabledViewModelBuyEnabledGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full pass attaches the listener; it survives model changes because the click
            // handler reads mViewModel on each click.
            this.secondaryButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The bonus value becomes the button's label, while discount feeds titleText and price
            // feeds subtitleText below.
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, viewModelBonusGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdaptersKt.setSrc(this.iconView, viewModelBadgeIconGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelDiscountGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, viewModelPriceGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CoinPackageItemViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because clickListener, created with id 1, is the only source. A
        // click with no view model or no current ShopItem does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ShopItem viewModelItem = viewModel.getCurrentState();
            if (viewModelItem != null) {
                // Hands the item as it stands at click time, from getCurrentState, to the view
                // model's onStateEvent function.
                viewModel.getOnStateEvent().invoke(viewModelItem);
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buyEnabled
        flag 1 (0x2L): viewModel.discount
        flag 2 (0x4L): viewModel.badgeIcon
        flag 3 (0x8L): viewModel.price
        flag 4 (0x10L): viewModel.bonus
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
