package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.active.ActiveRaidListViewModel;

/**
 * Five of these fields are nested bindings rather than plain views. They are reached through their
 * own binding objects.
 */
public abstract class ActiveRaidListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final StatefulDataBinding actionButtonsSection;
    @NonNull
    public final ActionsSectionBinding actionsSection;
    @NonNull
    public final ActiveRaidEmptyStateBinding emptyState;
    @NonNull
    public final ActiveRaidFooterBinding footerState;
    @NonNull
    public final ActiveRaidHeaderBinding headerLayout;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    public ActiveRaidListViewModel mViewModel;

    /**
     * Arguments are positional and in a different order than the fields. The three TextView
     * arguments share a type, so a swapped call compiles silently.
     */
    public ActiveRaidListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActiveRaidHeaderBinding headerLayout
        , ActiveRaidEmptyStateBinding emptyState
        , ActiveRaidFooterBinding footerState
        , ActionsSectionBinding actionsSection
        , StatefulDataBinding actionButtonsSection
        , TextView titleView
        , TextView subtitleView
        , TextView statusView
        , ConstraintLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtonsSection = actionButtonsSection;
        this.actionsSection = actionsSection;
        this.emptyState = emptyState;
        this.footerState = footerState;
        this.headerLayout = headerLayout;
        this.rootContainer = rootContainer;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
