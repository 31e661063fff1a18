/*
 * Gives the ad-removal package row's binding typed fields for its button, its icon and its three
 * texts. It also holds the bindable view model that the concrete binding reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.ads.remove.AdRemovalPackageItemViewModel;
import me.dravomex.design.SecondaryButton;

/**
 * One ad-removal package row (item_ad_removal_package).
 */
public abstract class AdRemovalPackageItemBindingBase extends ViewDataBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView discountAppliedCoinAmountView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView oldCoinAmountView;

  /**
   * This field is protected and has no setter here, so only a subclass can assign it.
   */
  @Bindable
  protected AdRemovalPackageItemViewModel mViewModel;

  /**
   * The constructor is protected, so only a concrete binding subclass builds this. It must pass
   * the views in this order: button, icon, discounted amount, price, old amount.
   */
  protected AdRemovalPackageItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, SecondaryButton secondaryButton, ImageView icon,
      TextView discountAppliedCoinAmountView, TextView priceView, TextView oldCoinAmountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.discountAppliedCoinAmountView = discountAppliedCoinAmountView;
    this.priceView = priceView;
    this.oldCoinAmountView = oldCoinAmountView;
  }
}
