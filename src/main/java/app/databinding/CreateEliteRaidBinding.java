/*
 * Holds the elite raid creation form's views as typed fields. These are name and description edit
 * texts, each with its own Material layout, an included picker binding, an error text view, and a
 * submit button inside a button area, plus a bindable view model field. The constructor forwards
 * the root and field count to ViewDataBinding and stores each reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.TextButton;
import me.dravomex.elite.create.CreateEliteRaidViewModel;

public abstract class CreateEliteRaidBinding extends ViewDataBinding {
    @NonNull
    public final TextButton submitButton;
    @NonNull
    public final ButtonArea buttonArea;
    /**
     * The edit text carries the typed value, while the matching TextInputLayout below shows the
     * hint and error state for it.
     */
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText descriptionInput;
    @NonNull
    public final ToolbarBinding3 pickerView;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TextView errorView;
    @Bindable
    public CreateEliteRaidViewModel viewModel;

    public CreateEliteRaidBinding(Object bindingComponent, View root, int fieldCount,
            TextButton submitButton, ButtonArea buttonArea, TextInputEditText nameInput, TextInputEditText descriptionInput, ToolbarBinding3 pickerView, TextInputLayout nameLayout, TextInputLayout descriptionLayout, TextView errorView) {
        super(bindingComponent, root, fieldCount);
        this.submitButton = submitButton;
        this.buttonArea = buttonArea;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.pickerView = pickerView;
        this.nameLayout = nameLayout;
        this.descriptionLayout = descriptionLayout;
        this.errorView = errorView;
    }
}
