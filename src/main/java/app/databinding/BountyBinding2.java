/*
 * Declares the abstract binding for a bounty screen. It exposes a primary button, an included
 * stateful-data binding and an included toolbar binding, along with a bindable BountyViewModel
 * that starts out null. A subclass passes the views through the constructor, and the constructor
 * keeps the three listed above.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.raid.bounty.BountyViewModel;

public abstract class BountyBinding2 extends ViewDataBinding {

    @Bindable
    public BountyViewModel viewModel;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final StatefulDataBinding statefulData;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Stores primaryButton, statefulData and toolbar in their final fields; the binding component,
     * root and local field count go to ViewDataBinding.
     */
    public BountyBinding2(Object _bindingComponent, View _root, int _localFieldCount, PrimaryButton primaryButton, ButtonArea separatorView, StatefulDataBinding statefulData, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount );
        this.primaryButton = primaryButton;
        this.statefulData = statefulData;
        this.toolbar = toolbar;
    }
}
