/*
 * Abstract data binding for a raid list screen. It holds final references to nine views of one
 * layout, five of them bindings of nested layouts, plus a bindable ActiveRaidListViewModel. A
 * concrete subclass maps the views and calls the constructor, and ViewDataBinding then drives each
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.active.ActiveRaidListViewModel;

public abstract class ActiveRaidListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final StatefulDataBinding actionButtonsSection;
    @NonNull
    public final SelectableCountBinding actionsSection;
    @NonNull
    public final ChallengeBannerBinding emptyState;
    @NonNull
    public final AnnouncementBannerBinding footerState;
    @NonNull
    public final ViewDataBindingBase2 headerLayout;
    @NonNull
    public final ConstraintLayout upcomingSide;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView ongoingSide;
    @NonNull
    public final TextView ongoingStatusSide;
    // variables
    @Bindable
    public ActiveRaidListViewModel viewModel;

    /**
     * The parameter order differs from the field order, so a subclass must pass views exactly in
     * this order. The first three arguments go straight to ViewDataBinding, and each field is then
     * set from the parameter of the same name.
     */
    public ActiveRaidListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnnouncementBannerBinding footerState
        , ChallengeBannerBinding emptyState
        , ViewDataBindingBase2 headerLayout
        , SelectableCountBinding actionsSection
        , StatefulDataBinding actionButtonsSection
        , TextView ongoingStatusSide
        , TextView ongoingSide
        , TextView statusView
        , ConstraintLayout upcomingSide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtonsSection = actionButtonsSection;
        this.actionsSection = actionsSection;
        this.emptyState = emptyState;
        this.footerState = footerState;
        this.headerLayout = headerLayout;
        this.upcomingSide = upcomingSide;
        this.statusView = statusView;
        this.ongoingSide = ongoingSide;
        this.ongoingStatusSide = ongoingStatusSide;
    }
}
