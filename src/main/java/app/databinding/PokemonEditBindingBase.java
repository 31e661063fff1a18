package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.showdown.edit.EditPokemonViewModel;

/**
 * Base of the PvP showdown edit-Pokémon binding (EditPokemonBinding): the save button area, the five
 * option rows, the shadow and shiny switches, the options column, its scroll view, the included toolbar,
 * the CP texts and the row labels, and the view model variable. The scroll view and the button area take
 * their layout ids (svOptions, btnSave), as nothing reads them by another name.
 */
public abstract class PokemonEditBindingBase extends ViewDataBinding {
    @NonNull
    public final ButtonArea btnSave;

    @NonNull
    public final SettingsItemBinding chargedMoveItem;

    @NonNull
    public final SettingsItemBinding fastMoveItem;

    @NonNull
    public final SettingsItemBinding ivItem;

    @NonNull
    public final SettingsItemBinding levelItem;

    @NonNull
    public final SettingsItemBinding pokemonItem;

    @NonNull
    public final ToggleSettingsBinding shadowItem;

    @NonNull
    public final ToggleSettingsBinding shinyItem;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final ScrollView svOptions;

    @NonNull
    public final ToolbarBinding3 toolbar;

    @NonNull
    public final TextView txtCPValue;

    @NonNull
    public final TextView txtErrorCp;

    @NonNull
    public final TextView txtLabelCP;

    @NonNull
    public final TextView txtLabelIV;

    @NonNull
    public final TextView txtLabelLevel;

    @Bindable
    public EditPokemonViewModel viewModel;

    public PokemonEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ButtonArea btnSave, SettingsItemBinding chargedMoveItem, SettingsItemBinding fastMoveItem,
                                  SettingsItemBinding ivItem, SettingsItemBinding levelItem, SettingsItemBinding pokemonItem,
                                  ToggleSettingsBinding shadowItem, ToggleSettingsBinding shinyItem, LinearLayout optionsLayout,
                                  ScrollView svOptions, ToolbarBinding3 toolbar, TextView txtCPValue, TextView txtErrorCp,
                                  TextView txtLabelCP, TextView txtLabelIV, TextView txtLabelLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.chargedMoveItem = chargedMoveItem;
        this.fastMoveItem = fastMoveItem;
        this.ivItem = ivItem;
        this.levelItem = levelItem;
        this.pokemonItem = pokemonItem;
        this.shadowItem = shadowItem;
        this.shinyItem = shinyItem;
        this.optionsLayout = optionsLayout;
        this.svOptions = svOptions;
        this.toolbar = toolbar;
        this.txtCPValue = txtCPValue;
        this.txtErrorCp = txtErrorCp;
        this.txtLabelCP = txtLabelCP;
        this.txtLabelIV = txtLabelIV;
        this.txtLabelLevel = txtLabelLevel;
    }
}
