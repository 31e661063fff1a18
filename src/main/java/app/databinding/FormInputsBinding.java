/*
 * Binding holder for a form screen. It exposes ten text input layouts for name, contact, address,
 * date and notes fields, plus a divider view, a submit button and an included toolbar, alongside a
 * bindable filter view model. A concrete subclass builds it by passing every view to the
 * constructor, which stores them in final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import filter.ui.FilterViewModel;
import me.dravomex.design.PrimaryButton;

// dataBinding
public abstract class FormInputsBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout countryLayout;

    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout notesLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final PrimaryButton submitButton;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputLayout zipLayout;

    @Bindable
    public FilterViewModel viewModel;

    /**
     * Subclasses must follow this argument order: submit button, scroll view, toolbar, then the
     * layouts and the divider. It differs from the field declaration order, and because the
     * layouts share one type, swapping two of them still compiles.
     */
    public FormInputsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                PrimaryButton submitButton, ScrollView scrollView, ToolbarBinding toolbar, TextInputLayout nameLayout,
                                TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout,
                                TextInputLayout cityLayout, TextInputLayout zipLayout, TextInputLayout countryLayout,
                                TextInputLayout stateLayout, TextInputLayout dateLayout, TextInputLayout notesLayout,
                                View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.stateLayout = stateLayout;
        this.dateLayout = dateLayout;
        this.notesLayout = notesLayout;
        this.divider = divider;
    }
}
