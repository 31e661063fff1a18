/*
 * Binding base that exposes only a bindable remove-ads view model and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.ads.remove.RemoveAdsViewModel;

public abstract class RemoveAdsBinding9 extends ViewDataBinding {
	@Bindable
	public RemoveAdsViewModel viewModel;

	public RemoveAdsBinding9(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
