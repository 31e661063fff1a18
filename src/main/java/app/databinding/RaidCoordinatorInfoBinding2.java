/*
 * Keeps an included header binding and an included action-button binding, plus a bindable view
 * model. The constructor forwards the root and field count to ViewDataBinding and stores both
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel;

public abstract class RaidCoordinatorInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final RaidCoordinatorInfoBinding headerView;
    @NonNull
    public final ToolbarBinding3 actionButtons;
    @Bindable
    public RaidCoordinatorInfoViewModel viewModel;

    public RaidCoordinatorInfoBinding2(Object bindingComponent, View root, int fieldCount,
            RaidCoordinatorInfoBinding headerView, ToolbarBinding3 actionButtons) {
        super(bindingComponent, root, fieldCount);
        this.headerView = headerView;
        this.actionButtons = actionButtons;
    }
}
