/*
 * Keeps the views of one showdown team slot together with that slot's view model, for a concrete
 * binding that inflates the layout. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding. It then stores the twenty views in final fields, so each
 * reference is fixed for the life of the binding. The class has no logic of its own and sets no
 * view state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import pvp.showdown.PvpShowdownViewModel;

/**
 * Binding of a showdown team slot (item_pvp_showdown_main_pokemon): the views its concrete binding
 * fills, in the order that binding passes them, and the slot's view model.
 */
public abstract class PokemonStatsBindingBase extends ViewDataBinding {
    /**
     * The empty container and the content container are kept as separate fields, and this class
     * sets no visibility on either.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout clPokemonStats;
    /**
     * pokemonImage is a Fresco SimpleDraweeView rather than a plain ImageView, so images for it
     * are loaded through that library's controller.
     */
    @NonNull
    public final SimpleDraweeView pokemonImage;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final ImageView firstBadge;
    @NonNull
    public final ImageView secondBadge;
    @NonNull
    public final TextView chargedMoveText;
    @NonNull
    public final TextView secondChargedMoveText;
    @NonNull
    public final TextView chargedMovesLabel;
    @NonNull
    public final TextView powerLabel;
    @NonNull
    public final TextView powerText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView fastMoveText;
    @NonNull
    public final TextView fastMoveLabel;
    @NonNull
    public final TextView levelLabel;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView nameText;
    /**
     * Unlike the view fields, this one is public and mutable. The class only stores it and calls
     * no notify method, so assigning it does not by itself refresh any view.
     */
    @Bindable
    public PvpShowdownViewModel viewModel;

    /**
     * Eleven of the arguments are TextView values in a long run, so the call order is the only
     * thing tying each to its field. A swapped pair compiles and shows text in the wrong view.
     */
    public PokemonStatsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout emptyLayout, ConstraintLayout contentLayout, ConstraintLayout clPokemonStats,
            SimpleDraweeView pokemonImage, ImageView emptyIcon, ImageView primaryIcon, ImageView secondaryIcon,
            ImageView firstBadge, ImageView secondBadge, TextView chargedMoveText, TextView secondChargedMoveText,
            TextView chargedMovesLabel, TextView powerLabel, TextView powerText, TextView emptyText,
            TextView fastMoveText, TextView fastMoveLabel, TextView levelLabel, TextView levelText, TextView nameText) {
        // Runs before any field is stored, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.clPokemonStats = clPokemonStats;
        this.pokemonImage = pokemonImage;
        this.emptyIcon = emptyIcon;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.chargedMoveText = chargedMoveText;
        this.secondChargedMoveText = secondChargedMoveText;
        this.chargedMovesLabel = chargedMovesLabel;
        this.powerLabel = powerLabel;
        this.powerText = powerText;
        this.emptyText = emptyText;
        this.fastMoveText = fastMoveText;
        this.fastMoveLabel = fastMoveLabel;
        this.levelLabel = levelLabel;
        this.levelText = levelText;
        this.nameText = nameText;
    }
}
