/*
 * Abstract data binding for a refund request layout that exposes a PrimaryButton, an icon, a title
 * and a subtitle, and holds a bindable RequestRefundViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.history.RequestRefundViewModel;
import me.dravomex.design.PrimaryButton;

public abstract class RequestRefundBinding3 extends ViewDataBinding {
  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  public RequestRefundViewModel mViewModel;

  public RequestRefundBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton button, ImageView icon, TextView title, TextView subtitle) {
    // Only the views are assigned here; mViewModel stays null until a view model is supplied
    // through the abstract setViewModel.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable RequestRefundViewModel viewModel);
}
