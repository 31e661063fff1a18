/*
 * Holds the edit profile screen's views for data binding. It keeps a nested toolbar binding, fixed
 * at construction, and a bindable view model that subclasses read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.profile.edit.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding appBar;
    /**
     * Public and mutable; assigning it here does not by itself update any view.
     */
    @Bindable
    public EditProfileViewModel viewModel;

    public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ToolbarBinding appBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;

    }
}
