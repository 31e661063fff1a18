/*
 * Abstract binding for the Pokémon search screen. It holds the included SelectableCountBinding as
 * searchBar and a bindable search view model that subclasses bind into that included layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.publish.search.SearchPokemonViewModel;

public abstract class SearchPokemonBinding extends ViewDataBinding {
  @NonNull
  public final SelectableCountBinding searchBar;

  @Bindable
  public SearchPokemonViewModel mSearchPokemonViewModel;

  public SearchPokemonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableCountBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
  }
}
