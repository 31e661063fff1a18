/*
 * Binding base for a layout that exposes only a bindable coupon view model and keeps no view
 * references of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon3.CouponViewModel;

public abstract class ContentBinding2 extends ViewDataBinding {
	@Bindable
	public CouponViewModel contentModel;

	public ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
