/*
 * Abstract data binding for a subscription packet item that exposes a MaterialCardView, a
 * SimpleDraweeView photo, a title and three spacer views. It also holds a bindable
 * SubscriptionPacketItemViewModel, which subclasses accept through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import me.dravomex.subscription.packets.SubscriptionPacketItemViewModel;

public abstract class SubscriptionPacketBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final View middleSpacer;

  @NonNull
  public final View bottomSpacer;

  public static final int placeholderValue = 0x0;

  @Bindable
  public SubscriptionPacketItemViewModel mViewModel;

  public SubscriptionPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, SimpleDraweeView photo, TextView title, View topSpacer,
      View middleSpacer, View bottomSpacer) {
    // Each of the six views is stored once and stays fixed. mViewModel is not touched here, so it
    // remains null until a view model is supplied.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.photo = photo;
    this.title = title;
    this.topSpacer = topSpacer;
    this.middleSpacer = middleSpacer;
    this.bottomSpacer = bottomSpacer;
  }

  public abstract void setViewModel(@Nullable SubscriptionPacketItemViewModel viewModel);
}
