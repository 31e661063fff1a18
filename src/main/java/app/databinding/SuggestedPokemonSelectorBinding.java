/*
 * Binding base for a selector screen with a primary button, a button area, a divider view and a
 * nested ToolbarBinding, bound to its selector view model through mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.pokemon.selector.SuggestedPokemonSelectorViewModel;

public abstract class SuggestedPokemonSelectorBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final ButtonArea buttonArea;

  /**
   * Held as a plain View; no subtype is assumed.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  public SuggestedPokemonSelectorViewModel mViewModel;

  public SuggestedPokemonSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrimaryButton primaryButton, ButtonArea buttonArea, View divider,
      ToolbarBinding toolbar) {
    // The four view and nested-binding arguments are stored after the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.buttonArea = buttonArea;
    this.divider = divider;
    this.toolbar = toolbar;
  }
}
