/*
 * Binds a header layout made of an included toolbar and a divider to a BrideNorViewModel; the
 * constructor forwards the root and field count to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.bridenor.BrideNorViewModel;

public abstract class BrideNorHeaderBinding extends ViewDataBinding {
  /**
   * header is a nested ToolbarBinding, so the toolbar's views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final View divider;

  @Bindable
  public BrideNorViewModel viewModel;

  public BrideNorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding header, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.divider = divider;
  }
}
