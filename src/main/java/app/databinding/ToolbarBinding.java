/*
 * Binding base for a toolbar layout: it keeps the Toolbar view and a bindable title string, which
 * subclasses set through setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Accepts null as a title.
   */
  public abstract void setTitle(@Nullable String title);
}
