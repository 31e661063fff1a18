/*
 * Pairs a nested ToolbarBinding3 with a @Bindable RequestRefundViewModel for a refund request
 * screen; the constructor forwards the root and field count to ViewDataBinding and stores the
 * toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.history.RequestRefundViewModel;

public abstract class RequestRefundBinding4 extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding3 toolbar;

  @Bindable
  public RequestRefundViewModel viewModel;

  public RequestRefundBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding3 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
