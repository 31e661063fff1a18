/*
 * Holds the room preview's cards, icons, layout rows and text views in final fields, with the
 * preview view model in a public slot. The constructor forwards the binding arguments to
 * ViewDataBinding and then stores all 24 views in argument order, so a subclass must pass them in
 * exactly that order. Nothing here changes a view, and only viewModel can be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.dravomex.battle.matcher.PvpMatcherRoomPreviewViewModel;

/**
 * Binding of the room preview's content (fragment_pvp_matcher_room_preview_content): the views its
 * concrete binding fills, in the order that binding passes them, and the view model.
 */
public abstract class PvpMatcherRoomPreviewBindingBase extends ViewDataBinding {
    /**
     * Five of the card fields are plain CardView values, so their order in the constructor call is
     * what ties each to its view.
     */
    @NonNull
    public final CardView battleStatusCard;
    /**
     * cvBattleVersus is the one MaterialCardView, so methods found only on MaterialCardView work
     * on this field alone.
     */
    @NonNull
    public final MaterialCardView cvBattleVersus;
    @NonNull
    public final CardView trainer2FlagContainer;
    @NonNull
    public final CardView trainer1NameContainer;
    @NonNull
    public final CardView trainer2NameContainer;
    /**
     * hostAvatarView is typed as a CardView, not as an image view.
     */
    @NonNull
    public final CardView hostAvatarView;
    @NonNull
    public final ImageView leagueIconView;
    @NonNull
    public final ImageView trainer1RankIconView;
    @NonNull
    public final ImageView trainer2RankIconView;
    /**
     * llIntervals and intervalsLayout are two separate LinearLayout fields, despite their similar
     * names.
     */
    @NonNull
    public final LinearLayout llIntervals;
    @NonNull
    public final LinearLayout intervalsLayout;
    @NonNull
    public final LinearLayout trainersLayout;
    @NonNull
    public final LinearLayout llTrainer1;
    @NonNull
    public final LinearLayout llTrainer2;
    /**
     * opponentLayout is a TextView, not a layout container; go by the type.
     */
    @NonNull
    public final TextView opponentLayout;
    @NonNull
    public final TextView opponentNameView;
    @NonNull
    public final TextView labelView;
    /**
     * hostAvatarTextView and opponentAvatarTextView hold text, while hostAvatarView above is the
     * card.
     */
    @NonNull
    public final TextView hostAvatarTextView;
    @NonNull
    public final TextView trainer1FlagView;
    @NonNull
    public final TextView trainer2FlagView;
    @NonNull
    public final TextView trainer1NameView;
    @NonNull
    public final TextView trainer2NameView;
    @NonNull
    public final TextView opponentAvatarTextView;
    @NonNull
    public final TextView captionView;
    /**
     * Public and reassignable. The class keeps the reference and sends no change notification.
     */
    @Bindable
    public PvpMatcherRoomPreviewViewModel viewModel;

    /**
     * Ten TextView and five LinearLayout arguments sit in long runs of one type, so a swap inside
     * a run compiles without error and binds the wrong view.
     */
    public PvpMatcherRoomPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView battleStatusCard, MaterialCardView cvBattleVersus, CardView trainer2FlagContainer,
            CardView trainer1NameContainer, CardView trainer2NameContainer, CardView hostAvatarView,
            ImageView leagueIconView, ImageView trainer1RankIconView, ImageView trainer2RankIconView,
            LinearLayout llIntervals, LinearLayout intervalsLayout, LinearLayout trainersLayout,
            LinearLayout llTrainer1, LinearLayout llTrainer2, TextView opponentLayout, TextView opponentNameView,
            TextView labelView, TextView hostAvatarTextView, TextView trainer1FlagView, TextView trainer2FlagView,
            TextView trainer1NameView, TextView trainer2NameView, TextView opponentAvatarTextView,
            TextView captionView) {
        // Must run before the assignments, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.battleStatusCard = battleStatusCard;
        this.cvBattleVersus = cvBattleVersus;
        this.trainer2FlagContainer = trainer2FlagContainer;
        this.trainer1NameContainer = trainer1NameContainer;
        this.trainer2NameContainer = trainer2NameContainer;
        this.hostAvatarView = hostAvatarView;
        this.leagueIconView = leagueIconView;
        this.trainer1RankIconView = trainer1RankIconView;
        this.trainer2RankIconView = trainer2RankIconView;
        this.llIntervals = llIntervals;
        this.intervalsLayout = intervalsLayout;
        this.trainersLayout = trainersLayout;
        this.llTrainer1 = llTrainer1;
        this.llTrainer2 = llTrainer2;
        this.opponentLayout = opponentLayout;
        this.opponentNameView = opponentNameView;
        this.labelView = labelView;
        this.hostAvatarTextView = hostAvatarTextView;
        this.trainer1FlagView = trainer1FlagView;
        this.trainer2FlagView = trainer2FlagView;
        this.trainer1NameView = trainer1NameView;
        this.trainer2NameView = trainer2NameView;
        this.opponentAvatarTextView = opponentAvatarTextView;
        this.captionView = captionView;
    }
}
