/*
 * Binds the something-went-wrong bottom sheet: a container for option rows, a title, a divider and
 * a bindable item. The binding that inflate returns applies nothing by itself, because its binding
 * hooks are empty, so callers fill the views through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bridenor.SomethingWentWrongViewModel;

public abstract class ListRowBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @Bindable
    public SomethingWentWrongViewModel item;

    public ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout container
        ,TextView titleView
        ,View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.divider = divider;

    }
    public abstract void setItem(@Nullable SomethingWentWrongViewModel item);

    /** The rows' holder (the layout's llOptionHolder). */
    public LinearLayout getLlOptionHolder() {
        // Alias for container; both names give the same LinearLayout.
        return container;
    }

    /** The something-went-wrong sheet's layout, its title, option holder and divider found by id; the item is kept. */
    public static ListRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflated against root but not attached, so root supplies the layout params while
        // attaching is left to attachToRoot.
        View view = inflater.inflate(me.pokemate.R.layout.bottom_sheet_something_went_wrong, root, false);
        // With a null root the view comes back detached, even when attachToRoot is true.
        if (attachToRoot && root != null) root.addView(view);
        return new ListRowBinding(null, view, 0, view.findViewById(me.pokemate.R.id.llOptionHolder),
            view.findViewById(me.pokemate.R.id.tvTitle), view.findViewById(me.pokemate.R.id.vDivider)) {
            // Only stores the item; executeBindings is empty, so a new item never reaches the
            // views.
            @Override public void setItem(@Nullable SomethingWentWrongViewModel item) { this.item = item; }
            @Override protected void executeBindings() {}
            @Override public boolean hasPendingBindings() { return false; }
            @Override public void invalidateAll() {}
            @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
            // Returns false for every id, so generic callers of setVariable see no variable
            // accepted.
            @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
        };
    }
}
