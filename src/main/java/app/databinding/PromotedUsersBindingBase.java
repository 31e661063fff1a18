/*
 * Keeps the promoted-users header's text buttons, two-sided button, button areas, layout
 * containers, images and text views in final fields, plus a view model slot. A subclass hands the
 * views to the constructor in a fixed order. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then stores each view. No method here changes a view,
 * and only viewModel can be reassigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.TextButton;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.friendship.promotion.PromotedUsersViewModel;

/**
 * Binding of view_promoted_users_header: the fields are the 22 views PromotedUsersBinding3 passes
 * up, in its order; cardGroup is the one view found by id (no binding tag).
 */
public abstract class PromotedUsersBindingBase extends ViewDataBinding {
    /**
     * removeFromListButton and editCountryButton are both TextButton values, so swapping them in
     * the constructor call compiles but wires each field to the other view.
     */
    @NonNull
    public final TextButton removeFromListButton;
    @NonNull
    public final TextButton editCountryButton;
    /**
     * twoSidedButton is the only TwoSidedButton here, so it cannot be confused with another
     * argument.
     */
    @NonNull
    public final TwoSidedButton twoSidedButton;
    /**
     * The two ButtonArea fields, addButtonArea and bottomButtonArea, are kept apart only by
     * argument order.
     */
    @NonNull
    public final ButtonArea addButtonArea;
    @NonNull
    public final ButtonArea bottomButtonArea;
    /**
     * cardGroup is a Barrier, a ConstraintLayout helper that draws nothing, while couponBarrier
     * below is a full ConstraintLayout. The types, not the names, show which one is a container.
     */
    @NonNull
    public final Barrier cardGroup;
    @NonNull
    public final ConstraintLayout couponBarrier;
    @NonNull
    public final ConstraintLayout introductionCard;
    @NonNull
    public final ConstraintLayout userInListContainer;
    @NonNull
    public final ImageView discountIconContainer;
    @NonNull
    public final ImageView couponIcon;
    @NonNull
    public final ImageView friendshipBannerLogo;
    @NonNull
    public final ImageView addButtonIcon;
    @NonNull
    public final TextView couponCellTextView;
    /**
     * discountCoinAmountView is typed as AppCompatTextView, the only text field narrower than
     * TextView, so the AppCompat API is available on it without a cast.
     */
    @NonNull
    public final AppCompatTextView discountCoinAmountView;
    @NonNull
    public final TextView extendInfoView;
    @NonNull
    public final TextView introductionInfoView;
    @NonNull
    public final TextView introductionTitleView;
    @NonNull
    public final TextView pendingAddActionView;
    @NonNull
    public final TextView bannerMessageView;
    @NonNull
    public final TextView addButtonDescriptionView;
    @NonNull
    public final TextView vivillonDescriptionView;

    /**
     * Public and reassignable at any time. The class holds the reference and sends no change
     * notification when it is set.
     */
    @Bindable
    public PromotedUsersViewModel viewModel;

    /**
     * All 22 views follow the three binding arguments. The seven TextView values at the end share
     * one type, so their order must match the fields.
     */
    public PromotedUsersBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextButton removeFromListButton, TextButton editCountryButton, TwoSidedButton twoSidedButton,
            ButtonArea addButtonArea, ButtonArea bottomButtonArea, Barrier cardGroup,
            ConstraintLayout couponBarrier, ConstraintLayout introductionCard, ConstraintLayout userInListContainer,
            ImageView discountIconContainer, ImageView couponIcon, ImageView friendshipBannerLogo,
            ImageView addButtonIcon, TextView couponCellTextView, AppCompatTextView discountCoinAmountView,
            TextView extendInfoView, TextView introductionInfoView, TextView introductionTitleView,
            TextView pendingAddActionView, TextView bannerMessageView, TextView addButtonDescriptionView,
            TextView vivillonDescriptionView) {
        // Runs first, so the root view and local field count reach ViewDataBinding before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.removeFromListButton = removeFromListButton;
        this.editCountryButton = editCountryButton;
        this.twoSidedButton = twoSidedButton;
        this.addButtonArea = addButtonArea;
        this.bottomButtonArea = bottomButtonArea;
        this.cardGroup = cardGroup;
        this.couponBarrier = couponBarrier;
        this.introductionCard = introductionCard;
        this.userInListContainer = userInListContainer;
        this.discountIconContainer = discountIconContainer;
        this.couponIcon = couponIcon;
        this.friendshipBannerLogo = friendshipBannerLogo;
        this.addButtonIcon = addButtonIcon;
        this.couponCellTextView = couponCellTextView;
        this.discountCoinAmountView = discountCoinAmountView;
        this.extendInfoView = extendInfoView;
        this.introductionInfoView = introductionInfoView;
        this.introductionTitleView = introductionTitleView;
        this.pendingAddActionView = pendingAddActionView;
        this.bannerMessageView = bannerMessageView;
        this.addButtonDescriptionView = addButtonDescriptionView;
        this.vivillonDescriptionView = vivillonDescriptionView;
    }
}
