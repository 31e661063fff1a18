/*
 * Exposes one bindable item of type PokemonVariantObserver and no stored views; the constructor
 * only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.pokemon.PokemonVariantObserver;

@SuppressWarnings("unchecked")
public abstract class ItemBinding2 extends ViewDataBinding {
    @Bindable
    public PokemonVariantObserver item;

    public ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
