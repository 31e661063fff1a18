/*
 * Holds ten views of a friendship tracker plan card plus a protected bindable view model. The
 * views are two card containers, a cost row, the option layout and six text views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.friendship4.TrackerPlanItemViewModel;

/**
 * Abstract binding of item_friendship_tracker_plan: one plan card with its name, description,
 * status, count and level texts.
 */
public abstract class PlanOptionBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * A MaterialCardView kept as a field separate from the plain CardView above, so code touching
     * card styling must pick the right one.
     */
    @NonNull
    public final MaterialCardView planCard;
    @NonNull
    public final LinearLayout llCost;
    @NonNull
    public final ConstraintLayout llPlanOption;
    @NonNull
    public final TextView countStartDrawable;
    @NonNull
    public final TextView levelTextText;
    @NonNull
    public final TextView visibleTextText;
    @NonNull
    public final TextView primaryStatusText;
    @NonNull
    public final TextView planDescriptionText;
    @NonNull
    public final TextView planNameText;

    /**
     * Protected and bindable; this class declares no setter for it.
     */
    @Bindable
    protected TrackerPlanItemViewModel viewModel;

    /**
     * Views arrive containers first, then the six text views, and each goes to the final field of
     * the same name.
     */
    protected PlanOptionBindingBase(Object bindingComponent, View root, int localFieldCount, CardView cardView,
            MaterialCardView planCard, LinearLayout llCost, ConstraintLayout llPlanOption, TextView countStartDrawable,
            TextView levelTextText, TextView visibleTextText, TextView primaryStatusText, TextView planDescriptionText,
            TextView planNameText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.planCard = planCard;
        this.llCost = llCost;
        this.llPlanOption = llPlanOption;
        this.countStartDrawable = countStartDrawable;
        this.levelTextText = levelTextText;
        this.visibleTextText = visibleTextText;
        this.primaryStatusText = primaryStatusText;
        this.planDescriptionText = planDescriptionText;
        this.planNameText = planNameText;
    }
}
