/*
 * Binding holder for a battle history screen. The included toolbar binding is passed in through
 * the constructor, and the bindable history view model field starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.history.PvpHistoryViewModel;

public abstract class PvpHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    public PvpHistoryViewModel viewModel;

    public PvpHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
