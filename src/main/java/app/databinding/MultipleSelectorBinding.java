/*
 * Collects a multiple-choice selector screen's views: a confirm button, a text input with its
 * TextInputLayout, and a nested toolbar binding. The selector's base view model sits in a bindable
 * field. The references are final and fixed at construction, and subclasses read the view model to
 * drive the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.selector.BaseMultipleSelectorViewModel;

public abstract class MultipleSelectorBinding extends ViewDataBinding {

    @NonNull
    public final PrimaryButton confirmButton;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Typed as the base selector view model, so any subclass of it can be bound here.
     */
    @Bindable
    public BaseMultipleSelectorViewModel viewModel;

    public MultipleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,PrimaryButton confirmButton
        ,TextInputEditText inputEdit
        ,ToolbarBinding appBar
        ,TextInputLayout inputLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.inputEdit = inputEdit;
        this.appBar = appBar;
        this.inputLayout = inputLayout;

    }
}
