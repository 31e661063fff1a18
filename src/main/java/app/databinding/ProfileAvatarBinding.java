/*
 * Abstract data binding for an avatar card with eleven views: five ImageViews, a SimpleDraweeView
 * and five TextViews, bound from a PvpHistoryPokemonViewModel. Besides the @Bindable field,
 * setViewModel is declared abstract here, so each concrete subclass defines how a model is applied
 * to the views.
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

import app.pvp.history.PvpHistoryPokemonViewModel;

public abstract class ProfileAvatarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backgroundIconView;
    @NonNull
    public final ImageView badgeView;
    /**
     * Unlike the other image fields, this is a SimpleDraweeView, which loads its picture from a
     * URI instead of taking a drawable directly.
     */
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final ImageView frameView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView typeIconView;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView localTimeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    // variables
    @Bindable
    public PvpHistoryPokemonViewModel mViewModel;

    /**
     * Arguments arrive in the same order as the fields are declared and are assigned one to one
     * after ViewDataBinding is set up.
     */
    public ProfileAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundIconView
        , ImageView badgeView
        , SimpleDraweeView avatarView
        , ImageView frameView
        , ImageView iconView
        , ImageView typeIconView
        , TextView levelText
        , TextView localTimeText
        , TextView titleText
        , TextView nameText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundIconView = backgroundIconView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.frameView = frameView;
        this.iconView = iconView;
        this.typeIconView = typeIconView;
        this.levelText = levelText;
        this.localTimeText = localTimeText;
        this.titleText = titleText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    /**
     * Abstract, so the concrete binding decides what setting a model, or null, does to the views.
     */
    public abstract void setViewModel(@Nullable PvpHistoryPokemonViewModel viewModel);
}
