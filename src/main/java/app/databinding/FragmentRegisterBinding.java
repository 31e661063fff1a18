/*
 * Abstract base binding for the registration screen. A subclass hands the toolbar include's
 * binding to the constructor, which keeps it final, and supplies setViewModel to place a
 * RegisterViewModel in the bindable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.auth.register.RegisterViewModel;

/**
 * Base for the registration screen; toolbar is the binding of the included toolbar layout.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @Bindable
    public RegisterViewModel viewModel;

    public FragmentRegisterBinding(Object bindingComponent, View root, int fieldCount, ToolbarBinding toolbar) {
        super(bindingComponent, root, fieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Subclasses supply the body; the base class itself never writes viewModel.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
