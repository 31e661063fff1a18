/*
 * Holds the views of the raid coordinator info header and the view model they show. A subclass
 * passes the views in through the constructor and implements setViewModel. Nothing here binds or
 * observes anything; this type only stores the views and declares the setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel;

/**
 * Binding of fragment_raid_coordinator_info (impl RaidCoordinatorInfoBindingImpl); the floating
 * info window includes it as its header.
 */
public abstract class RaidCoordinatorInfoBinding extends ViewDataBinding {
    /**
     * The grid is the only layout container kept as a field; the icons and texts are kept
     * separately.
     */
    @NonNull
    public final GridLayout infoGrid;
    @NonNull
    public final ImageView pointsIcon;
    @NonNull
    public final ImageView bannerIcon;
    @NonNull
    public final TextView raidNameView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView timerStateView;
    @NonNull
    public final TextView timerTextView;
    @NonNull
    public final TextView bannerLabelView;

    @Bindable
    public RaidCoordinatorInfoViewModel viewModel;

    /**
     * The arguments after localFieldCount must follow this exact order. The two ImageViews and the
     * five TextViews share types, so swapping two compiles but stores the wrong view in a field.
     */
    public RaidCoordinatorInfoBinding(Object bindingComponent, View root, int localFieldCount,
            GridLayout infoGrid, ImageView pointsIcon, ImageView bannerIcon, TextView raidNameView,
            TextView locationView, TextView timerStateView, TextView timerTextView,
            TextView bannerLabelView) {
        super(bindingComponent, root, localFieldCount);
        this.infoGrid = infoGrid;
        this.pointsIcon = pointsIcon;
        this.bannerIcon = bannerIcon;
        this.raidNameView = raidNameView;
        this.locationView = locationView;
        this.timerStateView = timerStateView;
        this.timerTextView = timerTextView;
        this.bannerLabelView = bannerLabelView;
    }

    /**
     * Declared here so that callers holding this base type can set the model. How the model is
     * stored and rebound is up to the subclass.
     */
    public abstract void setViewModel(@Nullable RaidCoordinatorInfoViewModel viewModel);
}
