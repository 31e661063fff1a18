/*
 * Abstract binding with no view fields, only a bindable PokemonEventObserver field named viewModel
 * for subclasses to use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.pokemon.PokemonEventObserver;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

    @Bindable
    public PokemonEventObserver viewModel;

    public ViewModelBaseBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
