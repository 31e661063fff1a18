/*
 * Abstract binding for a title row in a text list. It keeps the title text view and a bindable
 * TextListAdapter.Item view state that subclasses bind into it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.TextListAdapter;

public abstract class TitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public TextListAdapter.Item mViewState;

  public TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
