/*
 * Holds the views of the tracker type choice screen, two cards with their layouts and texts plus a
 * continue area, along with the view model. A subclass passes eleven views to the protected
 * constructor, each kept in a final field. getViewModel returns the bindable viewModel field as it
 * stands, so it is null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.dravomex.design.ButtonArea;
import me.dravomex.friendship.tracker.TrackerTypeSelectorViewModel;

/**
 * Abstract binding of fragment_create_friendship_tracker_type_selector: the personal and
 * collaborative cards, their titles and descriptions, and the Continue area.
 */
public abstract class TrackerTypeSelectorBindingBase extends ViewDataBinding {
    @NonNull
    public final ButtonArea btnContinue;
    /**
     * The two MaterialCardView options are separate fields; this class does not track which one is
     * chosen.
     */
    @NonNull
    public final MaterialCardView collaborativeCard;
    @NonNull
    public final MaterialCardView personalCard;
    @NonNull
    public final LinearLayout llCollaborative;
    @NonNull
    public final LinearLayout llPersonal;
    /**
     * The card texts arrive in the order collaborative description, collaborative title, personal
     * description, personal title; all four are TextViews, so a swapped argument still compiles.
     */
    @NonNull
    public final TextView tvCollaborativeDescription;
    @NonNull
    public final TextView tvCollaborativeTitle;
    @NonNull
    public final TextView tvPersonalDescription;
    @NonNull
    public final TextView tvPersonalTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Protected, so outside code reads it only through getViewModel and cannot assign it from
     * here.
     */
    @Bindable
    protected TrackerTypeSelectorViewModel viewModel;

    protected TrackerTypeSelectorBindingBase(Object bindingComponent, View root, int localFieldCount,
            ButtonArea btnContinue, MaterialCardView collaborativeCard, MaterialCardView personalCard,
            LinearLayout llCollaborative, LinearLayout llPersonal, TextView tvCollaborativeDescription,
            TextView tvCollaborativeTitle, TextView tvPersonalDescription, TextView tvPersonalTitle,
            TextView tvSubtitle, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.collaborativeCard = collaborativeCard;
        this.personalCard = personalCard;
        this.llCollaborative = llCollaborative;
        this.llPersonal = llPersonal;
        this.tvCollaborativeDescription = tvCollaborativeDescription;
        this.tvCollaborativeTitle = tvCollaborativeTitle;
        this.tvPersonalDescription = tvPersonalDescription;
        this.tvPersonalTitle = tvPersonalTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Nullable because nothing in this class sets the field; callers must check before use.
     */
    @Nullable
    public TrackerTypeSelectorViewModel getViewModel() {
        return viewModel;
    }
}
