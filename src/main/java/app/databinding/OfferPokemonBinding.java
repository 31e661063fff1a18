/*
 * Declares the views and the bindable view model for a screen that offers a Pokémon. It holds
 * accept and decline buttons, an included published-Pokémon card and an included toolbar binding
 * kept in statsView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.PrimaryButton;
import me.dravomex.negotiation.offer.OfferPokemonViewModel;

public abstract class OfferPokemonBinding extends ViewDataBinding {

    @NonNull
    public final PrimaryButton acceptButton;

    @NonNull
    public final PrimaryButton declineButton;

    @NonNull
    public final ItemPublishedPokemonBinding pokemonCard;

    @NonNull
    public final ToolbarBinding statsView;

    @Bindable
    public OfferPokemonViewModel viewModel;

    /**
     * Argument order sets the mapping: the first button becomes acceptButton, the second
     * declineButton, then the card and the toolbar.
     */
    public OfferPokemonBinding(Object obj, View view, int i, PrimaryButton primaryButton, PrimaryButton primaryButton2, ItemPublishedPokemonBinding itemPublishedPokemonBinding, ToolbarBinding toolbarBinding, ImageView imageView) {
        super(obj, view, i);
        this.acceptButton = primaryButton;
        this.declineButton = primaryButton2;
        this.pokemonCard = itemPublishedPokemonBinding;
        this.statsView = toolbarBinding;
    }
}
