/*
 * Abstract binding holder for a dashboard screen. It holds a nested state-view binding, a top and
 * a bottom scroll view and a frame container, plus a bindable view model set through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardViewModel;

public abstract class RaidCoordinatorDashboardBinding2 extends ViewDataBinding {

    @NonNull
    public final StateViewModelBinding contentBinding;

    @NonNull
    public final ScrollView scrollTop;

    @NonNull
    public final ScrollView scrollBottom;
    @NonNull
    public final FrameLayout container;

    @Bindable
    public RaidCoordinatorDashboardViewModel mViewModel;

    public RaidCoordinatorDashboardBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, StateViewModelBinding contentBinding, Guideline guidelineHalf,
        ScrollView scrollTop, ScrollView scrollBottom, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.scrollTop = scrollTop;
        this.scrollBottom = scrollBottom;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable RaidCoordinatorDashboardViewModel viewModel);

}
