/*
 * Abstract base for the published-pokemon row. It stores the nine views handed in by a concrete
 * binding together with the bindable view model, and leaves setViewModel to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.publish.PublishedPokemonItemViewModel;

/**
 * Base binding of item_published_pokemon: the pokemon image, six texts and two dismiss icons, bound
 * to a PublishedPokemonItemViewModel.
 */
public abstract class ItemPublishedPokemonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemDismissSecondary;

    /**
     * SimpleDraweeView is Fresco's image view, which loads its picture through Fresco's image
     * pipeline.
     */
    @NonNull
    public final SimpleDraweeView pokemonImage;

    @NonNull
    public final ImageView itemDismissPrimary;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView infoText;

    @Bindable
    public PublishedPokemonItemViewModel mViewModel;

    /**
     * Parameters are stored in the order they are declared. Swapping two views of the same type
     * would still compile but would bind the wrong view, so callers must keep this order.
     */
    public ItemPublishedPokemonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView itemDismissSecondary, SimpleDraweeView pokemonImage, ImageView itemDismissPrimary,
            TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView descriptionText,
            TextView detailText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDismissSecondary = itemDismissSecondary;
        this.pokemonImage = pokemonImage;
        this.itemDismissPrimary = itemDismissPrimary;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.infoText = infoText;
    }

    /**
     * Abstract, so each concrete binding decides how the view model reaches the nine views.
     */
    public abstract void setViewModel(@Nullable PublishedPokemonItemViewModel viewModel);
}
