/*
 * Wraps a layout whose only exposed child is a RecyclerView. The RecyclerView is passed to the
 * constructor and kept final, so adapters and layout managers can be attached through this binding
 * without a view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;

    }
    public static final int NO_ID = 0;
}
