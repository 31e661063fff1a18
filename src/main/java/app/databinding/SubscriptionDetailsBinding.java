/*
 * Abstract binding holder for a linear layout wrapping a RecyclerView, with bindable view model
 * and adapter fields that a generated subclass reads; no setters are declared here, so the
 * subclass decides how both are set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.subscription.details.SubscriptionDetailsViewModel;
import me.dravomex.view.BaseRecyclerViewAdapter;

public abstract class SubscriptionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    @Bindable
    public SubscriptionDetailsViewModel viewModel;
    @Bindable
    public BaseRecyclerViewAdapter adapter;

    /**
     * Only stores the two views; viewModel and adapter start null until they are set.
     */
    public SubscriptionDetailsBinding(Object obj, View view, int i, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.itemList = recyclerView;
    }

}
