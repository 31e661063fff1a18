/*
 * Binding base for one subscription benefit item that keeps only an icon reference and declares
 * the benefit item view model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.subscription.packets.SubscriptionBenefitItemViewModel;

public abstract class SubscriptionBenefitItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public SubscriptionBenefitItemViewModel mViewModel;

  public SubscriptionBenefitItemBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    // The base class is set up first, then the icon is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
