/*
 * Holds the account settings screen's views for data binding. It keeps a nested toolbar binding,
 * set once by the constructor, and a bindable view model field that subclasses read when they
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.settings.account.AccountSettingsViewModel;

public abstract class AccountSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding appBar;
    @Bindable
    public AccountSettingsViewModel viewModel;

    public AccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ToolbarBinding appBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned only here, so the nested toolbar binding can't be swapped after
        // construction.
        this.appBar = appBar;

    }
}
