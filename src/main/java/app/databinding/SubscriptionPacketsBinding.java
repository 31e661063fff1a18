/*
 * Holds the subscription packets card: a CardView, a LinearLayout container, a RecyclerView and a
 * title. It has two bindable fields, the packets view model and a BaseRecyclerViewAdapter, so the
 * adapter can be supplied apart from the model. The views are final and set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.subscription.packets.SubscriptionPacketsViewModel;
import me.dravomex.view.BaseRecyclerViewAdapter;

public abstract class SubscriptionPacketsBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public SubscriptionPacketsViewModel viewModel;
    /**
     * Public and mutable; nothing in this class attaches it to recyclerView, so wiring it up is
     * left to subclasses or callers.
     */
    @Bindable
    public BaseRecyclerViewAdapter adapter;

    public SubscriptionPacketsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,CardView card
        ,LinearLayout container
        ,RecyclerView recyclerView
        ,TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;

    }
}
