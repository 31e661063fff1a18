/*
 * Holds the onboarding rank selector's views: a button area, a card, a progress bar, and title and
 * description text views. The rank selector view model sits in a bindable field. Each reference is
 * final and set once by the constructor, in declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherOnboardingRankSelectorViewModel;
import me.dravomex.design.ButtonArea;

public abstract class RankSelectorOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Title and description are both TextViews, so only their constructor positions keep them
     * apart.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @Bindable
    public PvpMatcherOnboardingRankSelectorViewModel viewModel;

    public RankSelectorOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ButtonArea buttonArea
        ,CardView cardView
        ,ProgressBar progressBar
        ,TextView titleView
        ,TextView descriptionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.descriptionView = descriptionView;

    }
}
