/*
 * Holds a single RecyclerView for a list layout; the other arguments go unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding5(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }
}
