/*
 * Binding base for a recap layout that keeps an icon and two FrameLayout containers, left and
 * right, and declares the recap view model variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.recap.RecapViewModel;

public abstract class RecapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @Bindable
  public RecapViewModel mViewModel;

  /**
   * Each view argument is stored in the matching final field after the base class is set up.
   */
  public RecapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      FrameLayout leftContainer, FrameLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}
