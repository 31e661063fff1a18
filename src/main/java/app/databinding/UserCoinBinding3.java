/*
 * Abstract binding holder for a coin balance view that combines a RecyclerView, name and balance
 * texts and a constraint-layout container, all supplied through the constructor. The bindable view
 * model is a public field without a setter, so assigning it does not, through this class, request
 * a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.coin.UserCoinViewModel;

public abstract class UserCoinBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ConstraintLayout container;

    @Bindable
    public UserCoinViewModel mViewModel;

    public UserCoinBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView nameText, TextView balanceText,
        ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.balanceText = balanceText;
        this.container = container;
    }

}
