/*
 * Abstract data-binding holder for the coin amount view, with one message text and a bindable
 * PokemonBoostViewModel that a generated subclass applies through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.negotiation.boost.PokemonBoostViewModel;

public abstract class PokemonBoostBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @Bindable
    public PokemonBoostViewModel viewModel;

    public static final int FLAG_NONE = 0;

    public PokemonBoostBinding(Object obj, final View view, int i, TextView textView) {
        super(obj, view, i);
        messageText = textView;
    }

    public abstract void setViewModel(@Nullable PokemonBoostViewModel viewModel);


    /** Binds the coin amount action view (view_coin_amount_pokemon_boost) already inflated. */
    public static PokemonBoostBinding bind(@NonNull View view) {
        // Passing the layout id with the default component tells data binding which layout's
        // binding to build for this view, so the cast to this type matches what it returns.
        return (PokemonBoostBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view,
                me.pokemate.R.layout.view_coin_amount_pokemon_boost);
    }
}
