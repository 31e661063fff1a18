/*
 * Pairs a nested ToolbarBinding header with a @Bindable TransactionHistoryViewModel; the
 * constructor forwards the root and field count to ViewDataBinding and stores the header.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.history.TransactionHistoryViewModel;

public abstract class TransactionHistoryBinding2 extends ViewDataBinding {
  /**
   * A nested binding, so the toolbar's views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding header;

  @Bindable
  public TransactionHistoryViewModel viewModel;

  public TransactionHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
