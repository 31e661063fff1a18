/*
 * Holds the counter card's icon, body, buttons and texts and the CounterDetailsViewModel they
 * show; the subclass supplies the views through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import counter.details.CounterDetailsViewModel;

/**
 * Base of dialog_counter_details: the counter card's views (body holds the weakness icons) and its
 * view model. CounterDetailsBinding2 binds it; fragment_counter_details includes it as the header.
 */
public abstract class CounterDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * Declared as a LinearLayout, so child views added to it are laid out in the order they are
     * added.
     */
    @NonNull
    public final LinearLayout body;
    @NonNull
    public final TextView gotItButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView footer;
    @Bindable
    protected CounterDetailsViewModel viewModel;

    /**
     * Stores the seven views as received; the superclass keeps the binding component, the root and
     * the observable slot count.
     */
    protected CounterDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon,
            LinearLayout body, TextView gotItButton, TextView title, TextView copyButton, TextView description,
            TextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.body = body;
        this.gotItButton = gotItButton;
        this.title = title;
        this.copyButton = copyButton;
        this.description = description;
        this.footer = footer;
    }

    public abstract void setViewModel(@Nullable CounterDetailsViewModel viewModel);
}
