/*
 * Binding base for a screen made of an included toolbar layout, held as its own ToolbarBinding,
 * and a FrameLayout that hosts the content; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedToolbarContentBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  public IncludedToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding includedToolbar, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.contentFrame = contentFrame;
  }
}
