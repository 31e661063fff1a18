/*
 * Binds a promotional banner layout to an IapPromotionBannerViewModel and sends taps on the root
 * layout back to it. Setters and the LiveData callback only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, then pushes the banner's colors,
 * texts and image URLs, plus the current timer value, into the views. The timer LiveData is
 * observed as local field 0, so its changes reach onChangeViewModelTimerState and mark bit 0. A
 * tap goes through the generated OnClickListener to _internalCallbackOnClick, which logs an ad
 * click and then either starts a purchase or closes the banner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.ui.style.StyleMappingKtKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.ads.AdsAnalytics;
import me.dravomex.ads.banner.IapPromotionBannerViewModel;
import app.raid3.BrideNorUtilsKt;
import kotlin.Unit;
import me.dravomex.network.model.IapPromotionBannerMeta;
import me.pokemate.R;
import textstyle.TextStyleAdapters;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class IapPromotionBannerBinding2 extends IapPromotionBannerBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.vgPrice, 11);
        viewIdMap.put(R.id.vgCoinAmount, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView coinAmountView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView ctaView;
    /**
     * Created once in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick and is attached to rootLayout only during the initial binding pass.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    // bit 0: timer state, bit 1: view model, bit 2: initial binding
    public long dirtyFlags = -1;

    public IapPromotionBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 13 views, in slots 0 to 12, from the inflated tree; views with
        // binding expressions are found by their tags and the rest through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private IapPromotionBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 passed here is the count of observed local fields, matching the single timer
        // LiveData that executeBindings registers under id 0.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (SimpleDraweeView) bindings[2], (TextView) bindings[10], (TextView) bindings[9], (LinearLayout) bindings[12], (LinearLayout) bindings[11]);
        this.iconImage.setTag(null);
        this.bannerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.coinAmountView = (TextView) bindings[6];
        this.coinAmountView.setTag(null);
        this.descriptionView = (TextView) bindings[7];
        this.descriptionView.setTag(null);
        this.ctaView = (TextView) bindings[8];
        this.ctaView.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, and replaces the initial -1
        // with only the initial-binding bit 0x4, so the first pass does both the one-time work and
        // the view-model work.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; right after setViewModel the value includes
            // 0x2, and this returns true until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false and leaves this binding
        // unchanged.
        if (62 == variableId) {
            setViewModel((IapPromotionBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IapPromotionBannerViewModel ViewModel) {
        // The reference is stored before the bit is set, so a pass triggered by requestRebind sees
        // the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the timer LiveData registered in executeBindings, which is what
                // makes this unchecked cast hold.
                return onChangeViewModelTimerState((LiveData<StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimerState(LiveData<StringDesc> ViewModelTimerState, int fieldId) {
        // Only fieldId 0 sets the timer bit and returns true, which asks for a rebind; other ids
        // return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IapPromotionBannerViewModel viewModel = this.viewModel;
        int descriptionEndIcon = 0;
        int iconImageRes = 0;
        String viewModelPromotionBannerIconUrl = null;
        String viewModelPromotionBannerImageUrl = null;
        String viewModelPromotionBannerIconBackgroundColor = null;
        String viewModelPromotionBannerTitleColor = null;
        String viewModelPromotionBannerCoinAmountColor = null;
        String viewModelPromotionBannerDescriptionColor = null;
        String viewModelPromotionBannerCtaColor = null;
        String viewModelPromotionBannerTitleTextColor = null;
        String viewModelPromotionBannerGradientStartColor = null;
        String viewModelPromotionBannerGradientEndColor = null;
        String viewModelPromotionBannerBody = null;
        String viewModelPromotionBannerBodyColor = null;
        String viewModelPromotionProductCoinAmount = null;
        String viewModelTitleText = null;
        ResourceFormattedStringDesc viewModelPriceText = null;
        ResourceFormattedStringDesc viewModelDescriptionText = null;
        ResourceFormattedStringDesc viewModelCtaText = null;
        StringDesc viewModelTimerStateValue = null;
        if ((dirtyFlags & 0x4L) != 0) {
            // Both drawable ids are resolved only on the initial pass, because they are used only
            // in the 0x4 branch below and do not depend on the view model.
            descriptionEndIcon = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.mapDrawable(DrawableIds.INSTANCE.getEndIcon()));
            iconImageRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBannerIcon());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Bit 0x2 or 0x4 reloads every banner field; with a null view model all these locals
            // stay null and the adapters below receive null values.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.promotion.banner
                IapPromotionBannerMeta banner = viewModel.promotion.getBanner();
                viewModelPromotionBannerIconUrl = banner.iconUrl;
                viewModelPriceText = viewModel.getPriceText();
                viewModelPromotionBannerImageUrl = banner.bannerImageUrl;
                viewModelPromotionBannerTitleTextColor = banner.titleTextColor;
                viewModelDescriptionText = viewModel.getDiscountText();
                viewModelPromotionBannerCtaColor = banner.ctaColor;
                viewModelPromotionBannerGradientEndColor = banner.gradientEndColor;
                viewModelTitleText = viewModel.getBannerText();
                viewModelPromotionBannerTitleColor = banner.titleColor;
                // The new quantity is turned into text with String.valueOf, so a quantity of 500
                // shows as "500".
                viewModelPromotionProductCoinAmount = String.valueOf(viewModel.promotion.getBanner().getNewQuantity());
                viewModelPromotionBannerBody = banner.body;
                viewModelPromotionBannerCoinAmountColor = banner.coinAmountColor;
                viewModelPromotionBannerGradientStartColor = banner.gradientStartColor;
                viewModelPromotionBannerDescriptionColor = banner.descriptionColor;
                viewModelPromotionBannerBodyColor = banner.bodyColor;
                viewModelCtaText = viewModel.getIconText();
                viewModelPromotionBannerIconBackgroundColor = banner.iconBackgroundColor;
            }

            // read viewModel.timerState
            ObservableData viewModelTimerState = null;
            if (viewModel != null) {
                viewModelTimerState = viewModel.getTimerState();
            }
            LiveData viewModelTimerStateLiveData = null;
            if (viewModelTimerState != null) {
                viewModelTimerStateLiveData = (MutableLiveData) viewModelTimerState.liveData;
            }
            // Registering on each pass that touches the timer follows a replaced view model;
            // passing null when there is no timer drops any earlier observer on field 0.
            updateLiveDataRegistration(0, viewModelTimerStateLiveData);

            if (viewModelTimerStateLiveData != null) {
                viewModelTimerStateValue = (StringDesc) viewModelTimerStateLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.iconImage, iconImageRes);
            // The click listener, the strike-through and the end icon do not change, so they are
            // set only on the initial pass; the title view is always struck through.
            this.rootLayout.setOnClickListener(this.clickListener);
            ViewBindingAdaptersKt.setStrikeThrough(this.titleView, Boolean.TRUE);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.descriptionView, null, null, descriptionEndIcon, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.setImageUrl(this.bannerImage, viewModelPromotionBannerImageUrl);
            ViewBindingAdaptersKt.setBackgroundColorHex(this.iconView, viewModelPromotionBannerIconBackgroundColor);
            ViewBindingAdaptersKt.setImageUrl(this.iconView, viewModelPromotionBannerIconUrl);
            WidgetBindingAdaptersKt.setTextValue(this.priceView, viewModelPriceText);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleText);
            ViewBindingAdaptersKt.setTextColorHex(this.titleView, viewModelPromotionBannerTitleColor);
            TextViewBindingAdapter.setText(this.coinAmountView, viewModelPromotionProductCoinAmount);
            ViewBindingAdaptersKt.setTextColorHex(this.coinAmountView, viewModelPromotionBannerCoinAmountColor);
            WidgetBindingAdaptersKt.setTextValue(this.descriptionView, viewModelDescriptionText);
            ViewBindingAdaptersKt.setTextColorHex(this.descriptionView, viewModelPromotionBannerDescriptionColor);
            WidgetBindingAdaptersKt.setTextValue(this.ctaView, viewModelCtaText);
            ViewBindingAdaptersKt.setTextColorHex(this.ctaView, viewModelPromotionBannerCtaColor);
            ViewBindingAdaptersKt.setTextColorHex(this.titleText, viewModelPromotionBannerTitleTextColor);
            // titleText takes its color and gradient from the banner, while its text comes from
            // the timer value set below.
            TextStyleAdapters.setGradient(this.titleText, viewModelPromotionBannerGradientStartColor, viewModelPromotionBannerGradientEndColor, 999.0F);
            TextViewBindingAdapter.setText(this.bodyText, viewModelPromotionBannerBody);
            ViewBindingAdaptersKt.setTextColorHex(this.bodyText, viewModelPromotionBannerBodyColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit, so a timer tick (bit 0 alone) updates only this text and
            // skips the banner views above.
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelTimerStateValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {

        // The view model is read at click time, so a tap before any view model is set does
        // nothing.
        IapPromotionBannerViewModel viewModel = this.viewModel;
        // viewModel != null
        if ((viewModel != null ? 1 : 0) != 0) {

            // The ad click is tracked first, with the banner's ad unit id, whichever branch
            // follows.
            viewModel.getAdsAnalytics().trackAdClick(AdsAnalytics.AdPlatform.InHouse, AdsAnalytics.AdSource.Server, AdsAnalytics.AdFormat.Banner, viewModel.promotion.getBanner().getAdUnitId());
            // directPurchase selects the event: true asks listeners to buy the original SKU of the
            // new SKU details, and false asks them to close; the lambdas return Unit.INSTANCE
            // because the dispatcher takes a Kotlin function.
            if(viewModel.promotion.getBanner().directPurchase)
                            viewModel.getEventsDispatcher().dispatchEvent(listener -> { listener.purchaseCoinPackage(viewModel.promotion.getNewSkuDetails().getOriginalSku()); return Unit.INSTANCE; });
                        else
                            viewModel.getEventsDispatcher().dispatchEvent(listener -> { listener.close(); return Unit.INSTANCE; });
                    }
            }
}
