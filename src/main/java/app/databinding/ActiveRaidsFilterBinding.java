/*
 * Abstract binding for a filter screen. It keeps a bindable view model, the button area and an
 * included toolbar binding, and a concrete subclass passes the views in once through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.raid.filter.ActiveRaidsFilterViewModel;

public abstract class ActiveRaidsFilterBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ActiveRaidsFilterViewModel viewModel;
    // views
    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final ToolbarBinding filterInclude;

    /**
     * The local field count goes to ViewDataBinding unchanged, and the two view arguments are
     * stored as final fields that never change.
     */
    public ActiveRaidsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonArea buttonArea
        , ToolbarBinding filterInclude
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.filterInclude = filterInclude;
    }
}
