/*
 * Abstract data binding for a clan creation form. It holds two grids, name and description inputs
 * with their TextInputLayout wrappers and TableRowTitle rows, a type row and a nested
 * ToolbarBinding3 section, with a bindable CreateClanDetailsViewModel. A generated subclass maps
 * the views and performs the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.clan.create.details.CreateClanDetailsViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.table.TableRowTitle;

public abstract class CreateClanDetailsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final GridLayout firstGrid;
    @NonNull
    public final GridLayout secondGrid;
    @NonNull
    public final TextInputEditText descriptionInput;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final TableRowTitle descriptionRow;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TableRowTitle nameRow;
    /**
     * This is the binding of a nested layout rather than a plain view, so that layout's own views
     * are reached through it.
     */
    @NonNull
    public final ToolbarBinding3 sectionLayout;
    @NonNull
    public final TableRowTitle typeRow;
    // variables
    @Bindable
    public CreateClanDetailsViewModel mViewModel;

    /**
     * Arguments are grouped by view type rather than by form row, so their order differs from the
     * field order. Each field is assigned from the parameter of the same name, so a subclass must
     * pass same-typed views, such as the two inputs or the three rows, in exactly this order.
     */
    public CreateClanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonArea checklistsSection
        , TextInputEditText descriptionInput
        , TextInputEditText nameInput
        , ToolbarBinding3 sectionLayout
        , TextInputLayout descriptionLayout
        , TextInputLayout nameLayout
        , TableRowTitle descriptionRow
        , TableRowTitle nameRow
        , TableRowTitle typeRow
        , GridLayout firstGrid
        , GridLayout secondGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionInput = descriptionInput;
        this.descriptionLayout = descriptionLayout;
        this.descriptionRow = descriptionRow;
        this.firstGrid = firstGrid;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.nameRow = nameRow;
        this.secondGrid = secondGrid;
        this.sectionLayout = sectionLayout;
        this.typeRow = typeRow;
    }
}
