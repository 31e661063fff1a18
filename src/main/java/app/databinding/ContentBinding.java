/*
 * Holds a single bindable ScheduledPokemonLabelViewModel for a layout that exposes no views as
 * fields. No setter is declared here, so a subclass supplies how the content reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import reservation.ui.ScheduledPokemonLabelViewModel;

public abstract class ContentBinding extends ViewDataBinding {
  @Bindable
  public ScheduledPokemonLabelViewModel content;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
