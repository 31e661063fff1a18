/*
 * Abstract data binding with no view fields and a single bindable UserClanListViewModel; its
 * constructor only forwards the component, the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.list.UserClanListViewModel;

public abstract class UserClanListBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public UserClanListViewModel mViewModel;

    public UserClanListBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
