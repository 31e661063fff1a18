/*
 * Holds the user coin screen's two nested bindings, a StatefulDataBinding coin panel and a toolbar
 * binding. Both are final and set by the constructor, and the coin view model sits in a public
 * bindable field that subclasses read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.UserCoinViewModel;

public abstract class UserCoinBinding extends ViewDataBinding {

    @NonNull
    public final StatefulDataBinding coinPanel;
    @NonNull
    public final ToolbarBinding appBar;
    @Bindable
    public UserCoinViewModel viewModel;

    public UserCoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,StatefulDataBinding coinPanel
        ,ToolbarBinding appBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinPanel = coinPanel;
        this.appBar = appBar;

    }
}
