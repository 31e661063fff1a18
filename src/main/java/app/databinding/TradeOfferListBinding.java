/*
 * Abstract data binding for a trade offer list whose content field is itself a
 * StatefulDataBinding, so the nested layout is reached through it. It also holds a divider view
 * and a bindable TradeOfferListViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.negotiation.offer.TradeOfferListViewModel;

public abstract class TradeOfferListBinding extends ViewDataBinding {
  @NonNull
  public final StatefulDataBinding content;

  @NonNull
  public final View divider;

  @Bindable
  public TradeOfferListViewModel mViewModel;

  public TradeOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatefulDataBinding content, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.divider = divider;
  }
}
