/*
 * Stores a LinearLayout and a nested ToolbarBinding3 footer for a layout that has no bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearFooterBinding extends ViewDataBinding {
  /**
   * This root is a field set from its own constructor argument. It is separate from the _root
   * passed to super, which getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarBinding3 footer;

  public LinearFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ToolbarBinding3 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.footer = footer;
  }
}
