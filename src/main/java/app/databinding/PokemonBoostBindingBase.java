/*
 * Holds every view reference of the boost screen, plus a slot for its view model, so a concrete
 * subclass can hand each view in once and callers can reach them by field. The constructor first
 * passes the shared binding arguments to ViewDataBinding, then stores each view in a final field,
 * so no reference can be swapped later. getToolbarLayout only returns the toolbar field under a
 * second name, and the view model field is a holder that nothing here reads.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.negotiation.boost.PokemonBoostViewModel;

/**
 * Base of the boost screen binding (fragment_pokemon_boost): the country, state and city fields,
 * the region radio group, the coin text, the submit button and the two included layouts.
 */
public abstract class PokemonBoostBindingBase extends ViewDataBinding {
    // variables
    @Bindable
    public PokemonBoostViewModel viewModel;
    // views
    @NonNull
    public final TextInputEditText cityField;
    @NonNull
    public final TextInputEditText countryField;
    @NonNull
    public final TextInputEditText stateField;
    @NonNull
    public final RadioGroup rgRegion;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final TextInputLayout cityInputLayout;
    @NonNull
    public final TextInputLayout countryInputLayout;
    @NonNull
    public final TextInputLayout stateInputLayout;
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final TextView coinSpendTextView;
    @NonNull
    public final ItemPublishedPokemonBinding itemPublishedPokemonBinding;

    public PokemonBoostBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText cityField
        , TextInputEditText countryField
        , TextInputEditText stateField
        , RadioGroup rgRegion
        , ToolbarBinding toolbarBinding
        , TextInputLayout cityInputLayout
        , TextInputLayout countryInputLayout
        , TextInputLayout stateInputLayout
        , PrimaryButton submitButton
        , TextView coinSpendTextView
        , ItemPublishedPokemonBinding itemPublishedPokemonBinding
        ) {
        // Java requires this call first. ViewDataBinding sizes its per-field listener slots from
        // _localFieldCount, so that number must match what the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityField = cityField;
        this.countryField = countryField;
        this.stateField = stateField;
        this.rgRegion = rgRegion;
        this.toolbarBinding = toolbarBinding;
        this.cityInputLayout = cityInputLayout;
        this.countryInputLayout = countryInputLayout;
        this.stateInputLayout = stateInputLayout;
        this.submitButton = submitButton;
        this.coinSpendTextView = coinSpendTextView;
        this.itemPublishedPokemonBinding = itemPublishedPokemonBinding;
    }

    /** The included toolbar, as the boost fragment reads it. */
    @NonNull
    public ToolbarBinding getToolbarLayout() {
        // Returns the same object as the toolbarBinding field, so both names reach one binding.
        return toolbarBinding;
    }
}
