/*
 * Declares a binding that only holds the bindable privacy settings view model slot. The
 * constructor forwards the component, root and field count to ViewDataBinding and keeps no view
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.settings.privacy.PrivacySettingsViewModel;

public abstract class PrivacySettingsBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public PrivacySettingsViewModel viewModel;

    public PrivacySettingsBinding2(Object bindingComponent, View root, int localFieldCount, ButtonArea bottomButton) {
        super(bindingComponent, root, localFieldCount);
    }
}
