/*
 * Binding base made of two nested bindings, a StatefulDataBinding named header and a
 * ToolbarBinding, with mViewModel as its bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.reservation.schedule.ScheduledPokemonViewModel;

public abstract class ScheduledPokemonBinding extends ViewDataBinding {
  /**
   * Named header but typed as a StatefulDataBinding, so it carries that binding's own views and
   * variables.
   */
  @NonNull
  public final StatefulDataBinding header;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  public ScheduledPokemonViewModel mViewModel;

  public ScheduledPokemonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatefulDataBinding header, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.toolbar = toolbar;
  }
}
