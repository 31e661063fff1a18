/*
 * Base binding for a coupon selector row that only carries the bindable item view model, null
 * until assigned, and passes its constructor arguments straight to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coupon.selector.CouponSelectorItemViewModel;

abstract public class CouponSelectorItemBinding extends ViewDataBinding {

  @Bindable public CouponSelectorItemViewModel mCouponSelectorItem;

  public CouponSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
