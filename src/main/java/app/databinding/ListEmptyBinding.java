/*
 * Holds a list layout's empty-state text view as a final field set once at construction, so
 * callers can change its text or visibility directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListEmptyBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    public ListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RecyclerView recyclerView
        ,TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;

    }
}
