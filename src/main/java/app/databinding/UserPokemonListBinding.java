/*
 * Abstract binding with no view fields that only holds a bindable UserPokemonListViewModel for its
 * concrete subclass to use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.profile.UserPokemonListViewModel;

public abstract class UserPokemonListBinding extends ViewDataBinding {

    @Bindable
    public UserPokemonListViewModel viewModel;

    public UserPokemonListBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
