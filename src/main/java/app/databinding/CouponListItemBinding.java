/*
 * Binding for a coupon list item that exposes no view fields, only a @Bindable
 * CouponListItemViewModel. The constructor just forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coupon.couponList.CouponListItemViewModel;

public abstract class CouponListItemBinding extends ViewDataBinding {
  @Bindable
  public CouponListItemViewModel viewModel;

  public CouponListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
