/*
 * Holds an included stateful content binding and an included action-button binding for the PvP
 * matcher room preview, along with a bindable view model field. The constructor forwards the root
 * and field count to ViewDataBinding before storing the two references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.matcher.PvpMatcherRoomPreviewViewModel;
import me.dravomex.design.ButtonArea;

public abstract class PvpMatcherRoomPreviewBinding extends ViewDataBinding {
    @NonNull
    public final StatefulDataBinding contentView;
    @NonNull
    public final ToolbarBinding3 actionButtons;
    @Bindable
    public PvpMatcherRoomPreviewViewModel viewModel;

    public PvpMatcherRoomPreviewBinding(Object bindingComponent, View root, int fieldCount,
            ButtonArea contentView, StatefulDataBinding actionButtons, ToolbarBinding3 contentLayout) {
        super(bindingComponent, root, fieldCount);
        this.contentView = actionButtons;
        this.actionButtons = contentLayout;
    }
}
