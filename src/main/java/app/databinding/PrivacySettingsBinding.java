/*
 * Links a privacy settings view model to a nested toolbar binding. The constructor initialises
 * ViewDataBinding and stores the toolbar binding once, while the view model field stays assignable
 * afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.settings.privacy.PrivacySettingsViewModel;

@SuppressWarnings("unchecked")
public abstract class PrivacySettingsBinding extends ViewDataBinding {
    @Bindable
    public PrivacySettingsViewModel viewModel;
    @NonNull
    public final ToolbarBinding buttonArea;

    public PrivacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding buttonArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
    }

}
