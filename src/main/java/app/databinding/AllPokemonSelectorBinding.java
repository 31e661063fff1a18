/*
 * Holds the views of a selector screen: a search input, an included header binding, an included
 * toolbar binding, and a confirm button inside a button area. It also has a bindable selector view
 * model field, which starts null. A concrete subclass passes each view in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.pokemon.selector.AllPokemonSelectorViewModel;

public abstract class AllPokemonSelectorBinding extends ViewDataBinding {
    @NonNull
    public final ButtonArea buttonArea;

    @NonNull
    public final PrimaryButton confirmButton;

    @NonNull
    public final StatefulDataBinding header;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    public AllPokemonSelectorViewModel viewModel;

    /**
     * Parameter order differs from field order, so subclasses must pass the confirm button before
     * the button area. Each view argument is copied into its matching final field.
     */
    public AllPokemonSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        PrimaryButton confirmButton, ButtonArea buttonArea, StatefulDataBinding header, ToolbarBinding toolbar,
                                        TextInputEditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.buttonArea = buttonArea;
        this.header = header;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
    }
}
