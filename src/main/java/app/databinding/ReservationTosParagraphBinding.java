/*
 * Base binding for a terms paragraph with a title and a body text view and a bindable paragraph
 * item view model, null until assigned. The constructor only stores the two views after the base
 * setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.reservation.confirmation.ReservationTosParagraphItemViewModel;

public abstract class ReservationTosParagraphBinding extends ViewDataBinding {

  @NonNull public final TextView title;

  @NonNull public final TextView body;

  @Bindable public ReservationTosParagraphItemViewModel mParagraphItem;

  public ReservationTosParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.body = body;
  }
}
