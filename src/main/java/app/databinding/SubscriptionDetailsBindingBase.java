/*
 * Holds the views of a subscription details screen, including the benefits RecyclerView, and the
 * view model behind them. A subclass calls the protected constructor with seven views in parameter
 * order, and each is kept in a final field; the view model is protected and bindable, with no
 * accessor declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.subscription.details.SubscriptionDetailsViewModel;

/**
 * Content of the subscription details screen (fragment_subscription_details_content): status, icons
 * and the benefit list.
 */
public abstract class SubscriptionDetailsBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clSubPackets;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView megaIconView;

    @NonNull
    public final LinearLayout llScreenHeader;

    @NonNull
    public final LinearLayout llScreenHeaderInvisible;

    /**
     * Only the RecyclerView itself is stored here; this class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rvBenefits;

    @NonNull
    public final TextView statusTextView;

    @Bindable
    protected SubscriptionDetailsViewModel viewModel;

    protected SubscriptionDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clSubPackets, ImageView iconView, ImageView megaIconView, LinearLayout llScreenHeader,
        LinearLayout llScreenHeaderInvisible, RecyclerView rvBenefits, TextView statusTextView) {
        // Runs the ViewDataBinding setup before any field is assigned, as Java requires for a
        // super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.clSubPackets = clSubPackets;
        this.iconView = iconView;
        this.megaIconView = megaIconView;
        this.llScreenHeader = llScreenHeader;
        this.llScreenHeaderInvisible = llScreenHeaderInvisible;
        this.rvBenefits = rvBenefits;
        this.statusTextView = statusTextView;
    }
}
