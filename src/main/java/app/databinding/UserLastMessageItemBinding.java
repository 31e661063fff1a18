/*
 * Abstract binding holder with no view fields, only a bindable view model; the layout's views are
 * reached through the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.list.UserLastMessageItemViewModel;

public abstract class UserLastMessageItemBinding extends ViewDataBinding {

    @Bindable
    public UserLastMessageItemViewModel mViewModel;

    public UserLastMessageItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
