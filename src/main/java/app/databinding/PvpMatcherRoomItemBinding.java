/*
 * Holds the views of one room row in the PvP matcher list, plus the row's view model. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each of the fifteen views in a final field. The view model field stays open for later
 * assignment and is the only member that can change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherRoomItemViewModel;

/**
 * Binding of one PvP room row (item_pvp_matcher_room): both trainers' name, avatar, rank and ready
 * mark, the league icon and the private / tap-to-join cards.
 */
public abstract class PvpMatcherRoomItemBinding extends ViewDataBinding {
    /**
     * The first trainer's container is clTrainer, with no digit, while the second is clTrainer2.
     * The rank, ready and text fields use the digits 1 and 2.
     */
    @NonNull
    public final ConstraintLayout clTrainer;
    @NonNull
    public final ConstraintLayout clTrainer2;
    @NonNull
    public final CardView cardPrivate;
    /**
     * cardTapToJoin1 and cardTapToJoin2 are both CardView values, so only argument order keeps
     * them apart.
     */
    @NonNull
    public final CardView cardTapToJoin1;
    @NonNull
    public final CardView cardTapToJoin2;
    @NonNull
    public final ImageView ivLeagueIcon;
    @NonNull
    public final ImageView ivTrainer1Rank;
    @NonNull
    public final ImageView ivTrainer1Ready;
    @NonNull
    public final ImageView ivTrainer2Rank;
    @NonNull
    public final ImageView ivTrainer2Ready;
    @NonNull
    public final LinearLayout llLeagueAndYouAreInside;
    /**
     * tvTrainer1Avatar and tvTrainer2Avatar are TextView values, not images.
     */
    @NonNull
    public final TextView tvTrainer1Avatar;
    @NonNull
    public final TextView tvTrainer1Name;
    @NonNull
    public final TextView tvTrainer2Avatar;
    @NonNull
    public final TextView tvTrainer2Name;
    /**
     * Public and reassignable. The class stores it with no change notification.
     */
    @Bindable
    public PvpMatcherRoomItemViewModel mViewModel;

    /**
     * Several runs of arguments share a type (three CardView, four ImageView, four TextView), so a
     * reordering compiles but misassigns fields.
     */
    public PvpMatcherRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTrainer, ConstraintLayout clTrainer2, CardView cardPrivate, CardView cardTapToJoin1,
            CardView cardTapToJoin2, ImageView ivLeagueIcon, ImageView ivTrainer1Rank, ImageView ivTrainer1Ready,
            ImageView ivTrainer2Rank, ImageView ivTrainer2Ready, LinearLayout llLeagueAndYouAreInside,
            TextView tvTrainer1Avatar, TextView tvTrainer1Name, TextView tvTrainer2Avatar, TextView tvTrainer2Name) {
        // Called first, so ViewDataBinding is set up before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTrainer = clTrainer;
        this.clTrainer2 = clTrainer2;
        this.cardPrivate = cardPrivate;
        this.cardTapToJoin1 = cardTapToJoin1;
        this.cardTapToJoin2 = cardTapToJoin2;
        this.ivLeagueIcon = ivLeagueIcon;
        this.ivTrainer1Rank = ivTrainer1Rank;
        this.ivTrainer1Ready = ivTrainer1Ready;
        this.ivTrainer2Rank = ivTrainer2Rank;
        this.ivTrainer2Ready = ivTrainer2Ready;
        this.llLeagueAndYouAreInside = llLeagueAndYouAreInside;
        this.tvTrainer1Avatar = tvTrainer1Avatar;
        this.tvTrainer1Name = tvTrainer1Name;
        this.tvTrainer2Avatar = tvTrainer2Avatar;
        this.tvTrainer2Name = tvTrainer2Name;
    }
}
