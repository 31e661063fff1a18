/*
 * Binding holder that exposes a single RecyclerView passed in by a concrete subclass, with no
 * bindable variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
