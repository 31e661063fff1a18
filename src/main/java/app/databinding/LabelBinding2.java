/*
 * Abstract binding for a layout with one label text view. It passes the component, root and local
 * field count to ViewDataBinding and keeps the label for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  public LabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
