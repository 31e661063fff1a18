/*
 * Binds an in-app purchase promotion alert layout to an IapPromotionAlertViewModel. A new view
 * model or a change in one of the two observed LiveData values sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose bits are set. Local slot 0 tracks the timer visibility LiveData and slot 1 the timer state
 * text. Clicks on the close button and the main button come back through generated OnClickListener
 * ids, and _internalCallbackOnClick routes them to the view model.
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

import app.coin.ui.IapPromotionBinding;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import kotlin.text.StringsKt;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.DrawableIds;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

import me.dravomex.ads.AdsAnalytics;
import me.dravomex.alert.promotion.IapPromotionAlertViewModel;
import kotlin.Unit;
import me.pokemate.R;

public class IapPromotionAlertBinding extends IapPromotionAlertBindingBase implements OnClickListener.Listener {
  @Nullable
  public static final SparseIntArray idToIndex;

  static {
    // Maps the vgPrice view id to slot 14 of the array that mapBindings fills, so that view is
    // found by its id rather than by a binding tag.
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.vgPrice, 14);
  }

  /**
   * Attached to the main button in executeBindings; its id 2 makes _internalCallbackOnClick record
   * the ad click and then start a purchase or open the coin store.
   */
  @Nullable
  public final View.OnClickListener primaryClickListener;

  /**
   * Attached to closeButton; its id 1 sends clicks to the view model's onCloseButtonClicked.
   */
  @Nullable
  public final View.OnClickListener secondaryClickListener;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footer;

  // bit 0: badge visibility, bit 1: price label, bit 2: view model, bit 3: static bindings
  public long dirtyFlags = -1L;

  public IapPromotionAlertBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
    // Collects the layout's 15 bound views into an array, using idToIndex for views located by id,
    // and passes it to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, idToIndex));
  }

  private IapPromotionAlertBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root, Object[] bindings) {
    // The local field count of 2 gives one observer slot to each LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 2,
            (ImageView) bindings[2],
            (SimpleDraweeView) bindings[6],
            (ImageView) bindings[7],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[3],
            (ConstraintLayout) bindings[4],
            (LinearLayout) bindings[14]
    );
    // The tags served only to locate the views during mapBindings, so they are cleared once the
    // views are captured.
    this.closeButton.setTag(null);
    this.logoImage.setTag(null);
    this.iconImage.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.image = (SimpleDraweeView) bindings[1];
    this.image.setTag(null);
    this.title = (TextView) bindings[11];
    this.title.setTag(null);
    this.subtitle = (TextView) bindings[12];
    this.subtitle.setTag(null);
    this.button = (TextView) bindings[13];
    this.button.setTag(null);
    this.priceText = (TextView) bindings[5];
    this.priceText.setTag(null);
    this.footer = (TextView) bindings[8];
    this.footer.setTag(null);
    this.titleLabel.setTag(null);
    this.subtitleLabel.setTag(null);
    this.descriptionLabel.setTag(null);
    this.badgeContainer.setTag(null);
    // Records this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    // listeners
    primaryClickListener = new OnClickListener(this, 2);
    secondaryClickListener = new OnClickListener(this, 1);
    // This replaces the initial all-ones flags with 0x08 alone. Because 0x08 lies inside the 0x0c,
    // 0x0d and 0x0e masks, the first pass still runs every block.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the view model id is accepted; any other id leaves all state untouched and returns
    // false.
    boolean variableSet = true;
    // 62 is the binding id of the view model variable
    if (62 == variableId) {
      this.mViewModel = (IapPromotionAlertViewModel) variable;
      synchronized (this) {
        // Bit 0x04 lies inside the 0x0c, 0x0d and 0x0e masks. A new view model therefore rebinds
        // every view-model-driven view and re-registers both LiveData observers, but it skips the
        // static icons and listeners under 0x08.
        dirtyFlags |= 0x04L;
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
  public final void _internalCallbackOnClick(int flag, View view) {
    // Ids 1 and 2 come from the two listeners created in the constructor; any other id does
    // nothing.
    if (flag != 1) {
      if (flag == 2) {
        // The view model is read once into a local, and when it is null the click has no effect.
        IapPromotionAlertViewModel vm = this.mViewModel;
        if (vm != null) {
          // The click is recorded with the campaign id before any purchase or navigation event is
          // dispatched.
          vm.getAdsAnalytics().trackAdClick(AdsAnalytics.AdPlatform.InHouse, AdsAnalytics.AdSource.Server, AdsAnalytics.AdFormat.Alert, vm.alert.getResponse().getCampaignId());
          // When one-tap purchase is set, the original SKU of the new SKU details is bought
          // directly; otherwise the coin store is opened.
          if (vm.alert.getResponse().getOneTapPurchase()) {
            vm.events.dispatchEvent(events -> { events.purchaseSku(vm.alert.getNewSkuDetails().getOriginalSku()); return Unit.INSTANCE; });
          } else {
            vm.events.dispatchEvent(events -> { events.openCoinStore(); return Unit.INSTANCE; });
          }
        }
      }

    } else {
      IapPromotionAlertViewModel vm = this.mViewModel;
      if (vm != null) {
        vm.onCloseButtonClicked();
      }
    }
  }


  @Override
  public void executeBindings() {
    long dirtyFlag;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a change that arrives during binding
      // sets a fresh bit for the next pass instead of being lost.
      dirtyFlag = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    IapPromotionAlertViewModel viewModel = this.mViewModel;
    // Only invalidateAll sets 0x08. The icons, the strike-through and the listeners are therefore
    // applied on a full rebind and not on later changes.
    long staticFlag = (0x08L & dirtyFlag);
    int decorationIcon = 0;
    int labelIcon = 0;
    int closeIcon = 0;
    if (staticFlag != 0) {
      decorationIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getDecoration());
      labelIcon = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toTextStyle(DrawableIds.INSTANCE));
      closeIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getClose());
    }

    ResourceFormattedStringDesc discountBadge = null;
    ResourceFormattedStringDesc titleDesc = null;
    ResourceFormattedStringDesc subtitleDesc = null;
    StringDesc priceLabel = null;
    String oldPriceText = null;
    String price = null;
    String iconUrl = null;
    String imageUrl = null;
    String backgroundColor = null;
    String buttonText = null;
    String buttonTextColor = null;
    String buttonBackgroundColor = null;
    String titleTextColor = null;
    String subtitleTextColor = null;
    String priceTextColor = null;
    String priceBackgroundColor = null;
    String priceBorderColor = null;
    String titleLabelColor = null;
    String subtitleLabelColor = null;
    String description = null;
    String descriptionColor = null;
    boolean hasDescription = false;
    boolean badgeVisible = false;
    // Mask 0x0f covers all four bits, so values are gathered only when something is dirty.
    if ((dirtyFlag & 0x0fL) != 0) {
      // Alert values are read only on a full rebind or after a new view model is set. With a null
      // view model they stay null, and the setters below receive nulls.
      if (((dirtyFlag & 0x0cL) != 0) && viewModel != null) {
        discountBadge = viewModel.discountBadge;
        iconUrl = viewModel.alert.getResponse().iconUrl;
        buttonText = viewModel.alert.getResponse().buttonText;
        titleDesc = viewModel.title;
        oldPriceText = viewModel.oldPriceText;
        buttonTextColor = viewModel.alert.getResponse().buttonTextColor;
        price = viewModel.alert.getNewSkuDetails().price;
        description = viewModel.alert.getResponse().getTitle();
        priceBackgroundColor = viewModel.alert.getResponse().getBadgeBackgroundColor();
        buttonBackgroundColor = viewModel.alert.getResponse().buttonBackgroundColor;
        titleLabelColor = viewModel.alert.getResponse().getCoinAmountTextColor();
        descriptionColor = viewModel.alert.getResponse().getTitleTextColor();
        subtitleDesc = viewModel.subtitle;
        imageUrl = viewModel.alert.getResponse().getBackgroundUrl();
        priceTextColor = viewModel.alert.getResponse().getBadgeTextColor();
        subtitleLabelColor = viewModel.alert.getResponse().getCoinTypeTextColor();
        priceBorderColor = viewModel.alert.getResponse().getBadgeBackgroundStrokeColor();
        titleTextColor = viewModel.alert.getResponse().getOldPriceTextColor();
        subtitleTextColor = viewModel.alert.getResponse().getNewPriceTextColor();
        String descriptionValue = viewModel.alert.getResponse().getTitle();
        // A null or blank title counts as no description, and false is then passed to setVisibleIf
        // for descriptionLabel.
        hasDescription = !(descriptionValue == null || StringsKt.isBlank(descriptionValue));
        backgroundColor = viewModel.alert.getResponse().backgroundColor;
      }
      // Runs for a badge change (0x01), a new view model or a full rebind; a price-label change
      // alone (0x02) skips it.
      if ((dirtyFlag & 0x0dL) != 0) {
        ObservableData<Boolean> badgeVisibleData = null;
        if (viewModel != null) {
          badgeVisibleData = viewModel.timerVisible;
        }
        LiveData<Boolean> badgeVisibleLive = null;
        if (badgeVisibleData != null) {
          badgeVisibleLive = badgeVisibleData.liveData;
        }
        // Registering in slot 0 swaps the observer onto the current LiveData, or drops it when
        // that LiveData is null. Later value changes then reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, badgeVisibleLive);
        // safeUnbox turns a missing LiveData or a null value into false.
        badgeVisible = ViewDataBinding.safeUnbox(badgeVisibleLive != null ? badgeVisibleLive.getValue() : null);
      }
      // Works like the block above, but for the price label, which is tracked in slot 1 and driven
      // by bit 0x02.
      if ((dirtyFlag & 0x0eL) != 0) {
        ObservableData priceLabelData = null;
        if (viewModel != null) {
          priceLabelData = viewModel.timerState;
        }
        LiveData priceLabelLive = null;
        if (priceLabelData != null) {
          priceLabelLive = (MutableLiveData) priceLabelData.liveData;
        }
        updateLiveDataRegistration(1, priceLabelLive);
        if (priceLabelLive != null) {
          priceLabel = (StringDesc) priceLabelLive.getValue();
        }
      }
    }

    // closeButton gets the id-1 listener and the main button the id-2 one. The title is always
    // struck through because it shows the old price.
    if (staticFlag != 0) {
      closeButton.setOnClickListener(secondaryClickListener);
      ViewBindingAdaptersKt.setSrcRes(closeButton, closeIcon);
      ViewBindingAdaptersKt.setSrcRes(iconImage, decorationIcon);
      ViewBindingAdaptersKt.setStrikeThrough(title, Boolean.TRUE);
      button.setOnClickListener(primaryClickListener);
      ViewBindingAdaptersKt.setCompoundDrawableRes(titleLabel, null, null, labelIcon, null);
    }
    // Example: after setVariable the flags are 0x04, and 0x04 & 0x0c is nonzero. All alert-driven
    // texts, colours and images here are rebound, and both LiveData-driven blocks below run too.
    if ((dirtyFlag & 0x0cL) != 0) {
      ViewBindingAdaptersKt.setImageUrl(logoImage, iconUrl);
      ViewBindingAdaptersKt.setBackgroundColorHex(container, backgroundColor);
      ViewBindingAdaptersKt.setImageUrl(image, imageUrl);
      TextViewBindingAdapter.setText(title, oldPriceText);
      ViewBindingAdaptersKt.setTextColorHex(title, titleTextColor);
      TextViewBindingAdapter.setText(subtitle, price);
      ViewBindingAdaptersKt.setTextColorHex(subtitle, subtitleTextColor);
      TextViewBindingAdapter.setText(button, buttonText);
      ViewBindingAdaptersKt.setTextColorHex(button, buttonTextColor);
      // The button's corner radius is read from the dimension resource each time this block runs.
      IapPromotionBinding.bindPromotionStyle(button, buttonBackgroundColor, null, button.getResources().getDimension(R.dimen.iap_promotion_dialog_button_radius));
      ViewBindingAdaptersKt.setTextColorHex(priceText, priceTextColor);
      IapPromotionBinding.bindPromotionStyle(priceText, priceBackgroundColor, priceBorderColor, 999.0F);
      WidgetBindingAdaptersKt.setTextValue(footer, discountBadge);
      WidgetBindingAdaptersKt.setTextValue(titleLabel, titleDesc);
      ViewBindingAdaptersKt.setTextColorHex(titleLabel, titleLabelColor);
      WidgetBindingAdaptersKt.setTextValue(subtitleLabel, subtitleDesc);
      ViewBindingAdaptersKt.setTextColorHex(subtitleLabel, subtitleLabelColor);
      TextViewBindingAdapter.setText(descriptionLabel, description);
      ViewBindingAdaptersKt.setTextColorHex(descriptionLabel, descriptionColor);
      ViewBindingAdaptersKt.setVisibleIf(descriptionLabel, hasDescription);
    }
    // A price-label change alone (0x02) reaches only this block, so just priceText is rewritten.
    if ((dirtyFlag & 0x0eL) != 0) {
      WidgetBindingAdaptersKt.setTextValue(priceText, priceLabel);
    }
    // A badge visibility change alone (0x01) reaches only this block, which toggles
    // badgeContainer.
    if ((dirtyFlag & 0x0dL) != 0) {
      ViewBindingAdaptersKt.setVisibleIf(badgeContainer, badgeVisible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true while any dirty bit is still waiting for executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This overwrites rather than ORs the flags, dropping other pending bits. Nothing is lost,
      // because 0x08 alone triggers every block.
      dirtyFlags = 0x08L;
    }
    requestRebind();
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the timer visibility LiveData and slot 1 the timer state LiveData, matching the
    // updateLiveDataRegistration calls in executeBindings. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIapPromotionAlertViewModelTitleVisible((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeIapPromotionAlertViewModelOneTitle((LiveData<StringDesc>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIapPromotionAlertViewModelTitleVisible(
      LiveData<Boolean> IapPromotionAlertViewModelBadgeVisible, int fieldId) {
    // fieldId 0 is a change in the LiveData's value; returning true tells the base class that a
    // rebind is needed.
    if (fieldId == 0) {
      synchronized (this) {
        // Sets only bit 0x01, which is consumed by the 0x0d blocks that update badgeContainer.
        dirtyFlags |= 0x01L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIapPromotionAlertViewModelOneTitle(
      LiveData<StringDesc> IapPromotionAlertViewModelPriceLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Sets only bit 0x02, which is consumed by the 0x0e blocks that rebind priceText.
        dirtyFlags |= 0x02L;
      }
      return true;
    }
    return false;
  }
}
