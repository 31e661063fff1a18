/*
 * Holds one FrameLayout for a layout with no bindable variables; the constructor forwards the root
 * and field count to ViewDataBinding and stores the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  public SingleFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
