/*
 * Holds fifteen views of a trade offer row, two of them Fresco SimpleDraweeView photos, plus a
 * public bindable viewModel field. Binding the view model to these views is not done in this
 * class.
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

import app.navdirections.TradeOfferDetailViewModel;

/**
 * Base binding of item_trade_offer: the two sides of an offer (photo, avatar and its badge, moves
 * and description) and the action text, bound to a TradeOfferDetailViewModel.
 */
public abstract class OfferItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;

    /**
     * A Fresco SimpleDraweeView, which loads its own image from a URI it is given.
     */
    @NonNull
    public final SimpleDraweeView photoView;

    @NonNull
    public final ImageView primaryIconView;

    @NonNull
    public final ImageView secondaryAvatarView;

    @NonNull
    public final SimpleDraweeView secondaryPhotoView;

    @NonNull
    public final ImageView secondaryIconView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView pokemonNameText;

    @NonNull
    public final TextView actionText;

    /**
     * Public and bindable, with no setter in this class, so assigning it here schedules no rebind.
     */
    @Bindable
    public TradeOfferDetailViewModel viewModel;

    /**
     * Takes the six image views first, then the nine text views, each stored in the field of the
     * same name.
     */
    public OfferItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarView, SimpleDraweeView photoView, ImageView primaryIconView,
            ImageView secondaryAvatarView, SimpleDraweeView secondaryPhotoView, ImageView secondaryIconView,
            TextView dateText, TextView detailsText, TextView nameText, TextView noteText, TextView statusText,
            TextView labelText, TextView timeText, TextView pokemonNameText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.photoView = photoView;
        this.primaryIconView = primaryIconView;
        this.secondaryAvatarView = secondaryAvatarView;
        this.secondaryPhotoView = secondaryPhotoView;
        this.secondaryIconView = secondaryIconView;
        this.dateText = dateText;
        this.detailsText = detailsText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.timeText = timeText;
        this.pokemonNameText = pokemonNameText;
        this.actionText = actionText;
    }
}
