/*
 * Base binding that only carries a bindable PokemonSelectionObserver, null until assigned, and
 * forwards its constructor arguments to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.pokemon.PokemonSelectionObserver;

abstract public class ItemBinding extends ViewDataBinding {

  @Bindable public PokemonSelectionObserver mViewModel;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
