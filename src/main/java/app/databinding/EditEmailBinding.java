/*
 * Declares the view references and the bindable view model slot for an email edit layout: a
 * toolbar include binding and two text input layouts. A concrete subclass finds the views and
 * hands them to the constructor, which forwards the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.ButtonArea;
import me.dravomex.settings.account.edit_email.EditEmailViewModel;

public abstract class EditEmailBinding extends ViewDataBinding {

    // variables
    @Bindable
    public EditEmailViewModel viewModel;
    // views
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextInputLayout emailInput;
    @NonNull
    public final TextInputLayout confirmInput;

    /**
     * The constructor only stores references, so the view model field stays null until a subclass
     * setter or setVariable fills it in.
     */
    public EditEmailBinding(Object bindingComponent, View root, int localFieldCount, ButtonArea buttonArea, ToolbarBinding toolbar, TextInputLayout emailInput, TextInputLayout confirmInput) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.confirmInput = confirmInput;
    }

}
